/*
 * ORMLite row mapper for raw session queries: each row's column names and values go to a new
 * SessionTimeModel with the flag true.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class CombinationSearchRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   CombinationSearchRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
