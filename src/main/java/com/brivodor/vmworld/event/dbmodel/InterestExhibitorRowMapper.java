/*
 * Turns each ORMLite raw-query row into an ExhibitorModelWithOrder built only from the row's
 * values; the column names are not passed to it.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class InterestExhibitorRowMapper implements RawRowMapper<ExhibitorModelWithOrder> {
   final QueryOrm queryOrm;

   InterestExhibitorRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
      return new ExhibitorModelWithOrder(resultColumns);
   }
}
