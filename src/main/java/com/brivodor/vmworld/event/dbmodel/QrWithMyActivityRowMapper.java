/*
 * Maps each raw-query row to a QRWithMyActivityModel.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class QrWithMyActivityRowMapper implements RawRowMapper<QRWithMyActivityModel> {
   final QueryOrm queryOrm;

   QrWithMyActivityRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public QRWithMyActivityModel mapRow(String[] columnNames, String[] resultColumns) {
      // Only the values reach the model, so it can read them by position alone, and the query's
      // column order matters.
      return new QRWithMyActivityModel(resultColumns);
   }
}
