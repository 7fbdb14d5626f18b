/*
 * Converts every row of a raw query into a SessionTimeModel built from its column names and
 * values, always with the flag set to true.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class MyScheduleWithTracksRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   MyScheduleWithTracksRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
