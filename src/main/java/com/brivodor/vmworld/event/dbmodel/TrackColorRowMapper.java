/*
 * Yields the first column's text of each raw-query row. A row with no columns throws an index
 * exception.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class TrackColorRowMapper implements RawRowMapper<String> {
   final QueryOrm queryOrm;

   TrackColorRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public String mapRow(String[] columnNames, String[] resultColumns) {
      return resultColumns[0];
   }
}
