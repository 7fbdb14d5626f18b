/*
 * Stores a name with a parent id in the private_view_private_schedule table; the generated key
 * lets identical pairs be stored as separate rows.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "private_view_private_schedule")
public class PrivateViewPrivateSchedule {

    @DatabaseField(generatedId = true)
    long _id;

    @DatabaseField
    public String private_view_private_sch;

    @DatabaseField
    public String parent_id;

    public PrivateViewPrivateSchedule() {

    }

    /**
     * The name comes first and the parent id second, the same order as the other schedule tables'
     * constructors.
     */
    public PrivateViewPrivateSchedule(String name, String id) {
        this.private_view_private_sch = name;
        this.parent_id = id;
    }

}
