package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * The model receives names and values, one instance per raw row.
 */
class QueryOrm$9 implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   QueryOrm$9(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
