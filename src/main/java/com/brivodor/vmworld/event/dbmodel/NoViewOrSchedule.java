/*
 * Records a name together with a parent id in the no_view_no_schedule table. Because the key is
 * generated on insert, the same pair can be stored as more than one row.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "no_view_no_schedule")
public class NoViewOrSchedule {

    @DatabaseField(generatedId = true)
    long _id;

    @DatabaseField
    public String no_view_no_sch;

    @DatabaseField
    public String parent_id;

    public NoViewOrSchedule() {

    }

    public NoViewOrSchedule(String name, String id) {
        this.parent_id = id;
        this.no_view_no_sch = name;
    }

}
