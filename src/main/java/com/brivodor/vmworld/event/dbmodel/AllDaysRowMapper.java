/*
 * Maps each row of an ORMLite raw query to a SessionTimeModel, passing the column names, the
 * values and the flag true to its constructor.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class AllDaysRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   AllDaysRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
