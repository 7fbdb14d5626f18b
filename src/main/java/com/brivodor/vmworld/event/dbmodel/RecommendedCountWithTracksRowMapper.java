/*
 * Returns the first column's string for each raw-query row and discards the rest. An empty row
 * would throw an index exception.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class RecommendedCountWithTracksRowMapper implements RawRowMapper<String> {
   final QueryOrm queryOrm;

   RecommendedCountWithTracksRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public String mapRow(String[] columnNames, String[] resultColumns) {
      return resultColumns[0];
   }
}
