package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Keeps just the first selected column; any other columns are dropped.
 */
class QueryOrm$5 implements RawRowMapper<String> {
   final QueryOrm queryOrm;

   QueryOrm$5(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public String mapRow(String[] columnNames, String[] resultColumns) {
      return resultColumns[0];
   }
}
