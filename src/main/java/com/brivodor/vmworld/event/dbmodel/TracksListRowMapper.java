/*
 * Maps each raw-query row to a TracksModel built from the values alone. Names are discarded, so
 * the query's column order determines the fields.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class TracksListRowMapper implements RawRowMapper<TracksModel> {
   final QueryOrm queryOrm;

   TracksListRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public TracksModel mapRow(String[] columnNames, String[] resultColumns) {
      return new TracksModel(resultColumns);
   }
}
