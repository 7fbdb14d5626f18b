/*
 * Builds a SessionTimeWithMyActivity from each raw-query row.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class SessionWithMyActivityRowMapper implements RawRowMapper<SessionTimeWithMyActivity> {
   final QueryOrm queryOrm;

   SessionWithMyActivityRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeWithMyActivity mapRow(String[] columnNames, String[] resultColumns) {
      // Unlike the SessionTimeModel mappers, this one passes no boolean flag, only the column
      // names and the values.
      return new SessionTimeWithMyActivity(columnNames, resultColumns);
   }
}
