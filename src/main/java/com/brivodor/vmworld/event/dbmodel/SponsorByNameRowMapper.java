/*
 * Builds an ExhibitorModelWithOrder from the values of every raw-query row. Column names are
 * ignored, so only column positions matter.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class SponsorByNameRowMapper implements RawRowMapper<ExhibitorModelWithOrder> {
   final QueryOrm queryOrm;

   SponsorByNameRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
      return new ExhibitorModelWithOrder(resultColumns);
   }
}
