/*
 * Maps every raw-query row to a SessionTimeModel.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class RecommendedSessionRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   RecommendedSessionRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      // The names let the model match values to columns; the flag passed here is always true.
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
