/*
 * Maps an achievement JSON object onto one row of the achievements table, keyed by its uid string.
 * The no-argument constructor lets ORMLite build instances when it reads rows back.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.vellator.built.UploadedFileModel;

import org.json.JSONObject;

@DatabaseTable(tableName = "achievements")
public class AchievementsModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String image_url;

    @DatabaseField
    public String info;

    @DatabaseField
    public String short_info;


    public AchievementsModel() {

    }

    public AchievementsModel(JSONObject object) {
        this._id = object.optString("uid");
        this.name = object.optString("name").trim();

        // fromJson gets the image sub-object, which is null when the key is missing. image_url is
        // set only when a file model comes back; otherwise it stays null.
        UploadedFileModel imageFile = UploadedFileModel.fromJson(object.optJSONObject("image"));
        if (imageFile != null) {
            this.image_url = imageFile.getUrl();
        }

        this.info = object.optString("info");
        this.short_info = object.optString("short_info");

    }


}
