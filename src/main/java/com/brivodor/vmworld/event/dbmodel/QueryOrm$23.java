package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * One instance per row, given both column names and column values.
 */
class QueryOrm$23 implements RawRowMapper<SessionTimeWithMyActivity> {
   final QueryOrm queryOrm;

   QueryOrm$23(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeWithMyActivity mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeWithMyActivity(columnNames, resultColumns);
   }
}
