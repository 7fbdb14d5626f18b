package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Column names are dropped, so values are taken by position only.
 */
class QueryOrm$6 implements RawRowMapper<ExhibitorModelWithOrder> {
   final QueryOrm queryOrm;

   QueryOrm$6(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
      return new ExhibitorModelWithOrder(resultColumns);
   }
}
