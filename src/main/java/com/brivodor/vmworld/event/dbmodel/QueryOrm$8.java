package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Values without names, so the model depends on column position.
 */
class QueryOrm$8 implements RawRowMapper<ExhibitorModelWithOrder> {
   final QueryOrm queryOrm;

   QueryOrm$8(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
      return new ExhibitorModelWithOrder(resultColumns);
   }
}
