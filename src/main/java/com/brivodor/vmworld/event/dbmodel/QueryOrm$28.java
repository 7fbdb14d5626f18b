package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Values only, so the query must select columns in the expected order.
 */
class QueryOrm$28 implements RawRowMapper<HOLModel> {
   final QueryOrm queryOrm;

   QueryOrm$28(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public HOLModel mapRow(String[] columnNames, String[] resultColumns) {
      return new HOLModel(resultColumns);
   }
}
