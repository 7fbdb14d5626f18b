/*
 * Stores a name with a parent id in the public_view_private_schedule table; the generated key lets
 * identical pairs be stored as separate rows.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "public_view_private_schedule")
public class PublicViewPrivateSchedule {

    @DatabaseField(generatedId = true)
    long _id;

    @DatabaseField
    public String public_view_private_sch;

    @DatabaseField
    public String parent_id;

    public PublicViewPrivateSchedule() {

    }

    /**
     * The name comes first and the parent id second, the same order as the other schedule tables'
     * constructors.
     */
    public PublicViewPrivateSchedule(String name, String id) {
        this.public_view_private_sch = name;
        this.parent_id = id;
    }

}
