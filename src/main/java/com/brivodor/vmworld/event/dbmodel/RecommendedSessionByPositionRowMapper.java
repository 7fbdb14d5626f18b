/*
 * Creates one SessionTimeModel per raw-query row, giving the constructor the row's column names,
 * its values and the flag true.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class RecommendedSessionByPositionRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   RecommendedSessionByPositionRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
