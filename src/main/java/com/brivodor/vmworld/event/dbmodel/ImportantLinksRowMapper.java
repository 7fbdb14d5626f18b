/*
 * ORMLite row mapper: each raw-query row becomes an ImportantLinksModel built from its values
 * alone, with the column names not passed on.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class ImportantLinksRowMapper implements RawRowMapper<ImportantLinksModel> {
   final QueryOrm queryOrm;

   ImportantLinksRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public ImportantLinksModel mapRow(String[] columnNames, String[] resultColumns) {
      return new ImportantLinksModel(resultColumns);
   }
}
