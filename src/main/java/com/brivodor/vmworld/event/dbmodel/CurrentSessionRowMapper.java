/*
 * Turns each row of an ORMLite raw query into a SessionTimeModel, handing over the column names,
 * the values and the flag true.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class CurrentSessionRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   CurrentSessionRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
