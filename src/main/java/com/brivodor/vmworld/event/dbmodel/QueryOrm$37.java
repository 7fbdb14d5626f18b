package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * One SessionTimeModel per row, built with the column names included.
 */
class QueryOrm$37 implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   QueryOrm$37(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
