/*
 * Builds a row of the ORMLite table "session" from one session JSON object; ORMLite itself uses
 * the no-argument constructor. Plain values are copied, array values are flattened to comma-joined
 * text through AppUtilities, and a blank track becomes "No Track". After all fields are set, the
 * constructor hands the session id, the final track and the raw skill_level array to ModelParser.
 * Session times and files are attached through lazily loaded foreign collections keyed on _id.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.content.Context;
import android.text.TextUtils;

import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

@DatabaseTable(tableName = "session")
public class SessionModel implements Serializable {

    @DatabaseField
    public String abbreviation;
    /**
     * Primary key, filled from "session_id". SessionTimeModel rows point back to it through their
     * parent_session_id column.
     */
    @DatabaseField(columnName = "_id", id = true)
    public String _id;
    @DatabaseField
    public String title;
    /**
     * With eager set to false, ORMLite reads the matching session_time rows only when the
     * collection is iterated, not when the session is loaded.
     */
    @ForeignCollectionField(eager = false, maxEagerLevel = 5)
    public ForeignCollection<SessionTimeModel> sessionTimeModel;
    @ForeignCollectionField(eager = false, maxEagerLevel = 5)
    public ForeignCollection<SessionFileModel> sessionFileModel;
    /**
     * Not a database field. The JSON constructor stores the Context it was given here.
     */
    Context context;
    @DatabaseField
    public String session_abstract;
    @DatabaseField
    public int times_offered;
    @DatabaseField
    public int capacity;
    @DatabaseField
    public String type;
    @DatabaseField
    public String session_status;
    @DatabaseField
    public int length;
    @DatabaseField
    public String session_created;
    @DatabaseField
    public String modified;
    @DatabaseField
    public String session_published;
    @DatabaseField
    public String public_view_private_schedule;
    @DatabaseField
    public String private_view_private_schedule;
    @DatabaseField
    public String cannot_view_or_schedule;
    @DatabaseField
    public String sddc_topics;
    @DatabaseField
    public String solutions;
    @DatabaseField
    public String role;
    @DatabaseField
    public String tracks;
    @DatabaseField
    public String hybrid_cloud_topics;
    @DatabaseField
    public String mobility_topics;
    @DatabaseField
    public String vmware_value_network_topics;
    /**
     * Stored as 1 when the JSON flag "is_popular" is true and 0 otherwise, including when the flag
     * is missing.
     */
    @DatabaseField
    public int isPopular;

    @DatabaseField
    public String seperated_speakers;

    @DatabaseField
    public String skill_level = "";
    @DatabaseField
    public String sub_tracks;
    @DatabaseField
    public String audience;
    @DatabaseField
    public String market_segment;
    @DatabaseField
    public String competency;
    @DatabaseField
    public String product_and_topic;
    @DatabaseField
    public String program_location;
    @DatabaseField
    public String technical_level;

    public SessionModel() {
    }

    public SessionModel(JSONObject finalObject, Context context) {
        this.context = context;
        ModelParser modelParser = new ModelParser(context);

        this.abbreviation = finalObject.optString("abbreviation");
        this._id = finalObject.optString("session_id");
        this.title = finalObject.optString("title");
        this.session_abstract = finalObject.optString("abstract");
        this.times_offered = finalObject.optInt("times_offered");
        this.capacity = finalObject.optInt("capacity");
        this.type = finalObject.optString("type");
        // Lowercased with the device locale and trimmed, so " Accepted " is stored as "accepted".
        this.session_status = finalObject.optString("status")
                .toLowerCase(Locale.getDefault()).trim();
        this.length = finalObject.optInt("length");
        this.session_created = finalObject.optString("session_created");
        this.modified = finalObject.optString("modified");
        this.session_published = finalObject
                .optString("session_published");
        // The three visibility lists pass through cleanCommaList. SessionTimeModel later splits
        // each on commas to make one ModelParser record per entry.
        this.public_view_private_schedule = AppUtilities.cleanCommaList(finalObject
                .optString("public_view_private_schedule"));
        this.private_view_private_schedule = AppUtilities.cleanCommaList(finalObject
                .optString("private_view_private_schedule"));
        this.cannot_view_or_schedule = AppUtilities.cleanCommaList(finalObject
                .optString("cannot_view_or_schedule"));
        this.sddc_topics = finalObject.optString("sddc_topics");
        // optJSONArray returns null when the key is missing or not an array, and that null is what
        // joinJsonStrings receives.
        this.solutions = AppUtilities.joinJsonStrings(finalObject.optJSONArray("solutions"));
        this.role = AppUtilities.joinJsonStrings(finalObject.optJSONArray("role"));
        // The track is trimmed before the empty test, so a whitespace-only track such as "  " also
        // becomes "No Track".
        this.tracks = finalObject.optString("track").trim();
        if (TextUtils.isEmpty(tracks)) {
            this.tracks = "No Track".trim();
        }
        this.hybrid_cloud_topics = finalObject
                .optString("hybrid_cloud_topics");
        this.mobility_topics = finalObject.optString("mobility_topics");
        this.vmware_value_network_topics = finalObject
                .optString("vmware_value_network_topics");
        this.isPopular = finalObject.optBoolean("is_popular") ? 1 : 0;
        this.seperated_speakers = AppUtilities.joinJsonField(
                finalObject.optJSONArray("speaker"), "sessions");
        // Kept as "a,b" (no space after the comma): the filter clauses match ",name" and "name,".
        this.skill_level =AppUtilities.cleanCommaList(AppUtilities.joinJsonStrings(finalObject.optJSONArray("skill_level")));
        // sub_track gets the same cleaning as skill_level. audience, market_segment and competency
        // below are only joined.
        this.sub_tracks = AppUtilities.cleanCommaList(AppUtilities.joinJsonStrings(finalObject.optJSONArray("sub_track")));
        this.audience = AppUtilities.joinJsonStrings(finalObject.optJSONArray("audience"));
        this.market_segment = AppUtilities.joinJsonStrings(finalObject.optJSONArray("market_segment"));
        this.competency = AppUtilities.joinJsonStrings(finalObject.optJSONArray("competency"));
        this.product_and_topic = finalObject.optString("product_and_topic");
        this.program_location = finalObject.optString("program_location");
        this.technical_level = finalObject.optString("technical_level");

        // These calls run only after every field is set. createTracksByName receives the track
        // after the "No Track" fallback, while createSkillLevel receives the raw skill_level array
        // rather than the joined string.
        modelParser.createTracksByName(_id, tracks);
        modelParser.createSkillLevel(finalObject.optJSONArray("skill_level"));
    }
}
