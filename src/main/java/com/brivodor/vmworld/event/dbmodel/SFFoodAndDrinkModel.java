/*
 * Stores one food-and-drink venue per row in the food_n_drink table, filled from a JSON object.
 * The JSON constructor copies plain string fields, then parses the icon string as nested JSON to
 * fill the four image fields, and finally scans link_group to pick a single link. The no-argument
 * constructor leaves every field null for ORMLite to populate.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(
   tableName = "food_n_drink"
)
public class SFFoodAndDrinkModel {
   @DatabaseField(
      id = true
   )
   public String _id;
   @DatabaseField
   public String venue_name;
   @DatabaseField
   public String address;
   @DatabaseField
   public String icon;
   @DatabaseField
   public String categery;
   @DatabaseField
   public String app_user_object_uid;
   @DatabaseField
   public String created_at;
   @DatabaseField
   public String updated_at;
   @DatabaseField
   public String android_link;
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

   public SFFoodAndDrinkModel() {
   }

   /**
    * Missing keys become empty strings through optString rather than null; the JSON key category
    * is stored in categery.
    */
   public SFFoodAndDrinkModel(JSONObject object) {
      this._id = object.optString("uid");
      this.venue_name = object.optString("venue_name");
      this.address = object.optString("address");
      this.icon = object.optString("icon");
      this.categery = object.optString("category");
      this.app_user_object_uid = object.optString("app_user_object_uid");
      this.created_at = object.optString("created_at");
      this.updated_at = object.optString("updated_at");
      this.android_link = object.optString("android_link");
      // The icon is parsed only when it is non-blank; if it is not valid JSON the stack trace is
      // printed and the image fields stay null.
      if(this.icon != null && this.icon.trim().toString().length() > 0) {
         try {
            JSONObject iconObject = new JSONObject(this.icon.toString().trim());
            this.imageUrl = iconObject.optString("url");
            this.imageUID = iconObject.optString("uid");
            this.file_size = iconObject.optString("file_size");
            this.contentType = iconObject.optString("content_type");
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      if(object.has("link_group")) {
         JSONArray array = object.optJSONArray("link_group");
         int length = array.length();

         // An "android" link ends the search; an "all" link is kept until one is found.
         for(int i = 0; i < length; ++i) {
            JSONObject linkObject = array.optJSONObject(i);
            // technology is overwritten on every entry, so after the loop it holds the last
            // entry's value even when link came from an earlier entry.
            this.technology = linkObject.optString("technology");
            if(this.technology.equalsIgnoreCase("android")) {
               try {
                  this.link = linkObject.optString("link");
                  return;
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            // Later all links replace earlier ones: for [all A, ios B, all C] with no android
            // entry, link ends as C.
            if(this.technology.equalsIgnoreCase("all")) {
               try {
                  this.link = linkObject.optString("link");
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }

   }
}
