package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Column names accompany the values, so lookup need not follow position.
 */
class QueryOrm$43 implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   QueryOrm$43(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
