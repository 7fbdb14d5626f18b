/*
 * Maps each raw-query row to a SessionTimeModel. ORMLite calls mapRow once per result row, passing
 * names and values by column position.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class MyScheduleRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   MyScheduleRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
