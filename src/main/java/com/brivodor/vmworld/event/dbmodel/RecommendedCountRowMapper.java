/*
 * Reduces each raw-query row to the text of its first column.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class RecommendedCountRowMapper implements RawRowMapper<String> {
   final QueryOrm queryOrm;

   RecommendedCountRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public String mapRow(String[] columnNames, String[] resultColumns) {
      // Any further columns are dropped, and a row with no columns throws
      // ArrayIndexOutOfBoundsException.
      return resultColumns[0];
   }
}
