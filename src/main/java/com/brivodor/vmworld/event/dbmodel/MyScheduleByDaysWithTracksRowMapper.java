/*
 * Builds a SessionTimeModel for every raw-query row from the row's column names and values, with
 * the constructor's boolean flag always true.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class MyScheduleByDaysWithTracksRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   MyScheduleByDaysWithTracksRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
