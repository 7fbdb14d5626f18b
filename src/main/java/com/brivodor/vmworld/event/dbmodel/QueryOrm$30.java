package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Column names come too, so the model can look columns up by name.
 */
class QueryOrm$30 implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   QueryOrm$30(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
