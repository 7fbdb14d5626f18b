package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class QueryOrm$2 implements RawRowMapper<ExhibitorModelWithOrder> {
   final QueryOrm queryOrm;

   QueryOrm$2(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   /**
    * Only the values are passed, so the model relies on column position.
    */
   @Override
   public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
      return new ExhibitorModelWithOrder(resultColumns);
   }
}
