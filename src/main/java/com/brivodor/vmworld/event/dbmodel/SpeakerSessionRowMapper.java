/*
 * Maps raw-query rows one at a time to SessionTimeModel objects, from column names, values and a
 * constant true flag.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class SpeakerSessionRowMapper implements RawRowMapper<SessionTimeModel> {
   final QueryOrm queryOrm;

   SpeakerSessionRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
      return new SessionTimeModel(columnNames, resultColumns, true);
   }
}
