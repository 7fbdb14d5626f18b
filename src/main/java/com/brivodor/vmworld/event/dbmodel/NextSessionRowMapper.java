/*
 * Each raw-query row becomes a SessionTimeModel built from the row's column names and string
 * values, with the constructor flag always set to true.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class NextSessionRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   NextSessionRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
