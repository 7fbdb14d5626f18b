/*
 * Maps each raw-query row to an ExhibitorModelWithOrder.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class SponsorByContributionRowMapper implements RawRowMapper<ExhibitorModelWithOrder> {
   final QueryOrm queryOrm;

   SponsorByContributionRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
      // The model gets only the values, so its fields depend on the query's column order.
      return new ExhibitorModelWithOrder(resultColumns);
   }
}
