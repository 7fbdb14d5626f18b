/*
 * Holds one HOL session entry keyed by uid, filled either from JSON or from a positional String[]
 * row. Speaker names come from a JSON array that AppUtilities.joinJsonStrings joins into a single
 * string. The abstract text is stored in a column named abstract, because that word is a Java
 * keyword and cannot be the field name.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "hol")
public class HOLModel {

    @DatabaseField(id = true)
    public String uid;

    @DatabaseField
    public String hol_category;

    @DatabaseField
    public String session_id;

    @DatabaseField
    public String title;

    @DatabaseField(columnName = "abstract")
    public String hol_abstract;

    @DatabaseField
    public String speaker;

    @DatabaseField
    public String duration;

    @DatabaseField
    public String capacity;

    @DatabaseField
    public String hashtag;

    @DatabaseField
    public int sequence;

    public HOLModel() {

    }

    public HOLModel(JSONObject object) {
        this.uid = object.optString("uid");
        this.hol_category = object.optString("hol_category");
        this.session_id = object.optString("session_id");
        this.title = object.optString("title");
        this.hol_abstract = object.optString("abstract");
        this.speaker = AppUtilities.joinJsonStrings(object.optJSONArray("speaker"));
        this.duration = object.optString("duration");
        this.capacity = object.optString("capacity");
        this.hashtag = object.optString("hashtag");
        this.sequence = object.optInt("sequence");
    }

    /**
     * Expects ten entries in this column order: uid, category, session id, title, abstract,
     * speaker, duration, capacity, hashtag and sequence. Fewer entries throw.
     */
    public HOLModel(String[] holData){
        this.uid = holData[0];
        this.hol_category = holData[1];
        this.session_id = holData[2];
        this.title = holData[3];
        this.hol_abstract =holData[4];
        this.speaker = holData[5];
        this.duration =holData[6];
        this.capacity =holData[7];
        this.hashtag =holData[8];
        // A non-numeric or null sequence, such as "n/a", is caught and leaves sequence at 0.
        try {
            this.sequence =  Integer.parseInt(holData[9]);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
