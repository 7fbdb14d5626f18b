/*
 * Maps the local_tracks table, pairing a string key with a track name; the two-argument
 * constructor copies both straight from the caller's values without parsing any JSON.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "local_tracks")
public class LocalTracksModel {
    
    @DatabaseField(id = true)
    public String _id;
    
    @DatabaseField
    public String track_name;
    
    public LocalTracksModel(){
        
    }
    
    public LocalTracksModel(String uid, String track_name){
        this._id = uid;
        this.track_name = track_name;
    }
}
