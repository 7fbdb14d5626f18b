package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Names and values both reach the model, one instance per row.
 */
class QueryOrm$31 implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   QueryOrm$31(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
