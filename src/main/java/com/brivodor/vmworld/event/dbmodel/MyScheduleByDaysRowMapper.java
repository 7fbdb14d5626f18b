/*
 * Turns each row of an ORMLite raw query into a SessionTimeModel, handing its constructor the
 * column names, the values and a true flag.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class MyScheduleByDaysRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   MyScheduleByDaysRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
