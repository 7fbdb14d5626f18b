/*
 * Maps each raw-query row to a MySurveyWithMyActivityModel.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.RawRowMapper;

class SurveyWithMyActivityRowMapper implements RawRowMapper<MySurveyWithMyActivityModel> {
   final QueryOrm queryOrm;

   SurveyWithMyActivityRowMapper(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public MySurveyWithMyActivityModel mapRow(String[] columnNames, String[] resultColumns) {
      // Column names are ignored, so the model reads the values by position alone.
      return new MySurveyWithMyActivityModel(resultColumns);
   }
}
