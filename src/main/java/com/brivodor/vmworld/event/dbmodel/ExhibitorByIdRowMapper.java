/*
 * Maps each ORMLite raw-query row to an ExhibitorModelWithOrder built from the row's values alone;
 * the column names are not passed.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class ExhibitorByIdRowMapper implements RawRowMapper<ExhibitorModelWithOrder> {
   final QueryOrm queryOrm;

   ExhibitorByIdRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
      return new ExhibitorModelWithOrder(resultColumns);
   }
}
