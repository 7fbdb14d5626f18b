package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Each row builds one QRWithMyActivityModel from its values, by position.
 */
class QueryOrm$26 implements RawRowMapper<QRWithMyActivityModel> {
   final QueryOrm queryOrm;

   QueryOrm$26(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public QRWithMyActivityModel mapRow(String[] columnNames, String[] resultColumns) {
      return new QRWithMyActivityModel(resultColumns);
   }
}
