/*
 * Maps one entry of the others table: a uid key, a title, a url and a sequence number.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "others")
public class OthersModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String title;

    @DatabaseField
    public String url;

    @DatabaseField
    int sequence;

    public OthersModel() {

    }

    public OthersModel(JSONObject others) {

        _id = others.optString("uid");
        title = others.optString("title");
        url = others.optString("url");
        // optInt gives 0 when sequence is missing or not numeric, so such entries all share
        // sequence 0.
        sequence = others.optInt("sequence");

    }

}
