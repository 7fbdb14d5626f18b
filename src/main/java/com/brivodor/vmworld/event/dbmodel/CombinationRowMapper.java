/*
 * Builds one SessionTimeModel per ORMLite raw-query row from both the column names and the values,
 * with the constructor flag true.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class CombinationRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   CombinationRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
