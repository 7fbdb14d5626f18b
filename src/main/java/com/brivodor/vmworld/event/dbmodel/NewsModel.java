/*
 * Maps one news item row, with the description stored under the column desc and the publish date
 * under pub_date.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "news")
public class NewsModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String title;

    @DatabaseField(columnName = "desc")
    public String description;

    @DatabaseField(columnName = "pub_date")
    public String publishedDate;

    @DatabaseField
    public String updated_at;

    @DatabaseField
    public String linkTitle;

    @DatabaseField
    public String linkURL;

    @DatabaseField
    public String coverImage;

    public NewsModel() {

    }

    public NewsModel(JSONObject news) {

        _id = news.optString("uid");
        title = news.optString("title");
        description = news.optString("desc");
        // Read from published_date in the JSON but stored in the pub_date column.
        publishedDate = news.optString("published_date");
        updated_at = news.optString("updated_at");

        // opt with instanceof accepts link only when it is a JSON object. A string, null or
        // missing link leaves linkTitle and linkURL null.
        if (news.opt("link") instanceof JSONObject) {
            JSONObject linkObj = news.optJSONObject("link");
            if (linkObj != null) {
                linkTitle = linkObj.optString("title");
                linkURL = linkObj.optString("href");
            }
        }

        // Only the url of cover_image is kept, and only when cover_image is an object; otherwise
        // coverImage stays null.
        if (news.opt("cover_image") instanceof JSONObject) {
            JSONObject imgObj = news.optJSONObject("cover_image");
            if (imgObj != null) {
                coverImage = imgObj.optString("url");
            }
        }
        updated_at = news.optString("updated_at");
    }

}
