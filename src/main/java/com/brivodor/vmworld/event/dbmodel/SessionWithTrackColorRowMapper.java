/*
 * Each raw-query row becomes a SessionTimeModel made from its column names and values, and the
 * boolean flag passed to the constructor is always true.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class SessionWithTrackColorRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   SessionWithTrackColorRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
