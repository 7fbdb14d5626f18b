/*
 * ORMLite row mapper: every raw-query row becomes an ExhibitorModelWithOrder built only from its
 * values, without the column names.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class ExhibitorListRowMapper implements RawRowMapper<ExhibitorModelWithOrder> {
   final QueryOrm queryOrm;

   ExhibitorListRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
      return new ExhibitorModelWithOrder(resultColumns);
   }
}
