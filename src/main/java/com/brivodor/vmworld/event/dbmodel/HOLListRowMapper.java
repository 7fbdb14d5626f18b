/*
 * Maps each ORMLite raw-query row to an HOLModel built only from the row's values; the column
 * names are not passed.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class HOLListRowMapper implements RawRowMapper<HOLModel> {
   final QueryOrm queryOrm;

   HOLListRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public HOLModel mapRow(String[] columnNames, String[] resultColumns) {
      return new HOLModel(resultColumns);
   }
}
