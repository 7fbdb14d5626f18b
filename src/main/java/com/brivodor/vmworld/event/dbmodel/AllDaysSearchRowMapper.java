/*
 * ORMLite raw-query row mapper: each row becomes a SessionTimeModel built from the column names
 * and values, with the constructor flag set true.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class AllDaysSearchRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   AllDaysSearchRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
