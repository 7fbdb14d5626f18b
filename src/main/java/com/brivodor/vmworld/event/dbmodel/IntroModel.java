/*
 * Builds one intro screen entry from JSON under a generated id, storing the colors and text as
 * given plus the URL of the background image. When an image is present, the constructor also
 * starts an AQuery image load, so it needs a non-null Context in that case.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.content.Context;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.vellator.built.UploadedFileModel;

import org.json.JSONObject;

@DatabaseTable(tableName = "intro")
public class IntroModel {

    @DatabaseField(generatedId = true)
    public int _id;

    @DatabaseField
    public String desc;

    @DatabaseField
    public String bg_color;

    @DatabaseField
    public String text_color;

    @DatabaseField
    public String bg_image_url;

    public IntroModel(){

    }

    public IntroModel(JSONObject object, Context context) {
        this.desc = object.optString("desc");
        this.bg_color = object.optString("bg_color");
        this.text_color = object.optString("text_color");

        UploadedFileModel file = UploadedFileModel.fromJson(object.optJSONObject("bg_image"));

        if (file != null) {
            this.bg_image_url = file.getUrl();
            // Invalidating first drops any cached copy for this URL, so the load below fetches the
            // image anew.
            new AQuery(context).invalidate(this.bg_image_url);
            // Load the background image into a throwaway view so it gets cached.
            ImageView imageView = new ImageView(context);
            new AQuery(context).id(imageView).image(this.bg_image_url);
        }
    }



}
