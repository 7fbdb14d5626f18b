/*
 * ORMLite maps each row of the recommended table to one session id, with a database-generated
 * numeric key.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(
   tableName = "recommended"
)
public class RecommendedModel {
   @DatabaseField(
      generatedId = true
   )
   public long _id;
   @DatabaseField
   public String session_id;

   /**
    * ORMLite needs this no-argument constructor to build rows it reads.
    */
   public RecommendedModel() {
   }

   public RecommendedModel(String session_id) {
      this.session_id = session_id;
   }
}
