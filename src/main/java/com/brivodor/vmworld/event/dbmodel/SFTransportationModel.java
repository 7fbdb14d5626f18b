/*
 * Maps one transportation entry from a JSON feed onto a row of the ORMLite table "transportation".
 * The JSON constructor copies the plain fields, normalizes the category and derives a sort letter
 * from it, unpacks the icon's JSON text into the image fields, and picks one link from the link
 * group. The no-argument constructor lets ORMLite build instances when it reads rows.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "transportation")
public class SFTransportationModel {

    /**
     * Primary key, filled from the JSON key "uid" rather than from "_id".
     */
    @DatabaseField(id = true)
    public String _id;
    @DatabaseField
    public String name;
    @DatabaseField
    public String short_desc;
    @DatabaseField
    public String icon;
    @DatabaseField
    public String android_link;
    @DatabaseField
    public String ios_link;
    @DatabaseField
    public String categery;
    /**
     * Sort letter set by the JSON constructor: "A", "B" and "C" for the three known categories and
     * "D" for any other, so sorting this column as text puts those three first.
     */
    @DatabaseField
    public String orderBy;
    @DatabaseField
    public String imageUrl;
    @DatabaseField
    public String imageUID;
    @DatabaseField
    public String file_size;
    @DatabaseField
    public String contentType;

    @DatabaseField
    public String technology;
    @DatabaseField
    public String link;
    public SFTransportationModel() {

    }

    public SFTransportationModel(JSONObject obj) {

        this._id = obj.optString("uid");
        this.name = obj.optString("name");
        this.short_desc = obj.optString("short_desc");
        this.icon=obj.optString("icon");
        this.android_link = obj.optString("android_link");
        this.ios_link = obj.optString("ios_link");
        this.categery = obj.optString("category");
        // Category matching ignores case, so "Public Transit" gives "B". A missing category comes
        // back from optString as an empty string, fails all three tests and becomes "OTHER
        // CATEGORY" with "D".
        if(this.categery!=null && this.categery.equalsIgnoreCase("CAR SERVICES")) {
            this.orderBy="A";
        } else if(this.categery!=null && this.categery.equalsIgnoreCase("PUBLIC TRANSIT")) {
            this.orderBy="B";
        } else if(this.categery!=null && this.categery.equalsIgnoreCase("PUBLIC TRANSPORTATION")) {
            this.orderBy="C";
        } else {
            this.orderBy="D";
            this.categery="OTHER CATEGORY";
        }
        // The icon text is parsed as a JSON object of its own. If it is not valid JSON, the stack
        // trace is printed and the four image fields stay null. optString returns the JSON text of
        // a nested object, so an icon sent as an object also parses here.
        if(this.icon!=null && this.icon.trim().toString().length()>0) {
            try {
                JSONObject iconObject = new JSONObject(icon.toString().trim());
                this.imageUrl = iconObject.optString("url");
                this.imageUID = iconObject.optString("uid");
                this.file_size = iconObject.optString("file_size");
                this.contentType = iconObject.optString("content_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(obj.has("link_group"))
        {
            JSONArray linkArr = obj.optJSONArray("link_group");
            int count = linkArr.length();

            // An android link wins; an "all" link is used only until one is found
            for (int i = 0; i < count; i++) {
                JSONObject linkObj = linkArr.optJSONObject(i);
                // technology is overwritten for each entry visited. It ends as the android entry's
                // value when one is found, otherwise as the last entry's. For example, [all: x,
                // ios: y] leaves link as x but technology as "ios".
                this.technology = linkObj.optString("technology");
                if(this.technology.equalsIgnoreCase("android"))
                {
                    try
                    {
                        this.link = linkObj.optString("link");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }
                else if(this.technology.equalsIgnoreCase("all"))
                {
                    try
                    {
                        this.link = linkObj.optString("link");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
