package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Only the first column of each row is kept; the rest are dropped.
 */
class QueryOrm$33 implements RawRowMapper<String> {
   final QueryOrm queryOrm;

   QueryOrm$33(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public String mapRow(String[] columnNames, String[] resultColumns) {
      return resultColumns[0];
   }
}
