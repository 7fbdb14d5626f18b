package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Builds each row from column values only, so column order in the select matters.
 */
class QueryOrm$18 implements RawRowMapper<ExhibitorModelWithOrder> {
   final QueryOrm queryOrm;

   QueryOrm$18(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   /**
    * Column names are dropped here, unlike the session mappers.
    */
   @Override
   public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
      return new ExhibitorModelWithOrder(resultColumns);
   }
}
