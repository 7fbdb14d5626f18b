/*
 * Represents one scheduled time slot of a session in the ORMLite table "session_time", with many
 * values copied from its parent SessionModel into columns of its own. The JSON constructor copies
 * the parent's values and then takes the slot values from the JSON object. If there is no slot id,
 * it falls back to the parent id and placeholder times. It then derives month, day and weekday and
 * a formatted start and end through AppUtilities, and has ModelParser rebuild the slot's
 * visibility records. Two array constructors rebuild an instance from row values, one by fixed
 * position and one by column name.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.content.Context;

import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

@DatabaseTable(tableName = "session_time")
public class SessionTimeModel implements Serializable {

    /**
     * Foreign reference stored in column parent_session_id and matched against the session's _id.
     * The session's sessionTimeModel collection is loaded through this column.
     */
    @DatabaseField(columnName = "parent_session_id", foreign = true, foreignColumnName = "_id")
    public SessionModel sessionModel;

    @DatabaseField
    public String cannot_view_or_schedule;
    @DatabaseField
    public String capacity;
    @DatabaseField
    public String end_date_in_format;
    @DatabaseField
    public String tracks;
    @DatabaseField
    public String start_time;
    @DatabaseField
    public String start_date_in_format;
    @DatabaseField
    public String length;
    @DatabaseField
    public String parent_abbreviation;
    /**
     * Primary key: the JSON session_time_id, or the parent session's _id when that value is null
     * or blank. A session without a slot id therefore gets one row under its own id.
     */
    @DatabaseField(columnName = "_id", id = true)
    public String _id;
    @DatabaseField
    public String parent_id;
    @DatabaseField
    public String private_view_private_schedule;
    @DatabaseField
    public String public_view_private_schedule;
    @DatabaseField
    public String registered;
    @DatabaseField
    public String room;
    @DatabaseField
    public String session_title;
    @DatabaseField
    public int isPopularSession;
    @DatabaseField
    public String seperated_speakers;
    @DatabaseField
    public String session_start_month;
    @DatabaseField
    public String session_start_date;
    @DatabaseField
    public String session_start_day;
    @DatabaseField
    public String start_date;
    @DatabaseField
    public String session_type;
    @DatabaseField
    public String session_published;
    @DatabaseField
    public String session_status;
    @DatabaseField
    public String session_abstracts;
    @DatabaseField
    public String session_technical_level;
    @DatabaseField
    public String session_skill_level;
    @DatabaseField
    public String session_sub_tracks;
    /**
     * Not a database field. Only the column-name constructor sets it, from a result column named
     * "track_color".
     */
    public String track_color;
    @DatabaseField
    public String session_audience;
    @DatabaseField
    public String session_market_segment;
    @DatabaseField
    public String competency;
    @DatabaseField
    public String role;
    @DatabaseField
    public String session_product_and_topic;
    /**
     * isMySession and isMyInterest are not set by the JSON constructor, so they stay 0 there. The
     * two array constructors parse them from text.
     */
    @DatabaseField
    public int isMySession;
    @DatabaseField
    public int isMyInterest;
    Context context;

    public SessionTimeModel() {
    }

    /**
     * sessionModel must not be null, because its fields are read before anything else. finalObject
     * may be null, which takes the placeholder path.
     */
    public SessionTimeModel(JSONObject finalObject, SessionModel sessionModel,
                            Context context) {
        this.context = context;

        this.sessionModel = sessionModel;
        this.session_title = sessionModel.title;
        this.seperated_speakers = sessionModel.seperated_speakers;
        this.tracks = sessionModel.tracks;
        this.session_status = sessionModel.session_status;
        this.isPopularSession = sessionModel.isPopular;
        this.parent_abbreviation = sessionModel.abbreviation;
        this.parent_id = sessionModel._id;
        this.session_skill_level = sessionModel.skill_level;
        this.session_published = sessionModel.session_published;
        this.session_sub_tracks = sessionModel.sub_tracks;
        this.session_technical_level = sessionModel.technical_level;
        this.session_market_segment = sessionModel.market_segment;
        this.competency = sessionModel.competency;
        this.role = sessionModel.role;
        this.session_product_and_topic = sessionModel.product_and_topic;
        this.session_audience = sessionModel.audience;
        this.session_type = sessionModel.type;
        this.session_abstracts = sessionModel.session_abstract;

        if (finalObject != null) {
            this._id = finalObject.optString("session_time_id");
            this.room = finalObject.optString("room");
            this.start_date = finalObject.optString("date");
            this.start_time = finalObject.optString("time");
            this.capacity = finalObject.optString("capacity");
            this.registered = finalObject.optString("registered");
            this.length = finalObject.optString("length");
        } else {
            this._id = sessionModel._id;
            this.start_date = "2020-01-01";
            this.start_time = "00:00";
            this.length = "0";
        }

        // Without a session time id, fall back to the parent session and placeholder times
        if (this._id == null) {
            this._id = sessionModel._id;
            this.start_date = "2020-01-01";
            this.start_time = "00:00";
            this.length = "0";
        } else if (this._id != null && this._id.toString().trim().length() == 0) {
            this._id = sessionModel._id;
            this.start_date = "2020-01-01";
            this.start_time = "00:00";
            this.length = "0";
        }

        // The three returned parts are used in order as month, day of month and weekday. Month and
        // weekday are lowercased with the device locale, and the day is kept as returned.
        String date[] = AppUtilities.getMonthDayWeekday(start_date);
        this.session_start_month = date[0].toLowerCase(Locale.getDefault());
        this.session_start_date = date[1];
        this.session_start_day = date[2].toLowerCase(Locale.getDefault());

        // The arguments go as date, length, then time. Element 0 becomes start_date_in_format and
        // element 1 becomes end_date_in_format.
        String isoStartDateAndEndtime[] = AppUtilities.getSessionTimeRange(start_date,
                length, start_time);
        this.start_date_in_format = isoStartDateAndEndtime[0];
        this.end_date_in_format = isoStartDateAndEndtime[1];
        this.public_view_private_schedule = sessionModel.public_view_private_schedule;
        this.private_view_private_schedule = sessionModel.private_view_private_schedule;
        this.cannot_view_or_schedule = sessionModel.cannot_view_or_schedule;


        // Each time slot builds its own ModelParser from the context that was passed in.
        ModelParser modelParser = new ModelParser(context);

        String noViewNoSchedule[];
        // deleteNoViewNoSch is called with this _id only when the list is non-empty, and before
        // any entry is created. A null or empty list therefore leaves whatever ModelParser already
        // holds for this id. Splitting "a,,b" gives "a", "" and "b"; the empty piece is skipped,
        // so there are two create calls.
        if (this.cannot_view_or_schedule != null && !this.cannot_view_or_schedule.equals("")) {
            noViewNoSchedule = this.cannot_view_or_schedule.split(",");
            modelParser.deleteNoViewNoSch(this._id);

            for (String aNoViewNoSchedule : noViewNoSchedule) {
                if (aNoViewNoSchedule != null && !aNoViewNoSchedule.equals("")) {
                    modelParser.createnoViewNoSchedule(aNoViewNoSchedule, this._id);
                }
            }
        }

        // The private-view list follows the same pattern: one delete call for this _id, then one
        // create call per non-empty entry.
        if (this.private_view_private_schedule != null && !this.private_view_private_schedule.equals("")) {
            noViewNoSchedule = this.private_view_private_schedule.split(",");
            modelParser.deletePriViewPriSch(this._id);

            for (String aNoViewNoSchedule : noViewNoSchedule) {
                if (aNoViewNoSchedule != null && !aNoViewNoSchedule.equals(""))
                    modelParser.createPrivateViewPrivateSchedule(aNoViewNoSchedule, this._id);
            }
        }

        // The public-view list uses the same delete-then-create order with its own pair of calls.
        if (this.public_view_private_schedule != null && !this.public_view_private_schedule.equals("")) {
            noViewNoSchedule = this.public_view_private_schedule.split(",");
            modelParser.deletePubViewPriSch(this._id);

            for (String aNoViewNoSchedule : noViewNoSchedule) {
                if (aNoViewNoSchedule != null && !aNoViewNoSchedule.equals(""))
                    modelParser.createPublicViewPrivateSchedule(aNoViewNoSchedule, this._id);
            }
        }
    }

    /**
     * Reads values by fixed position: text values at indices 0 to 30, then three integer flags at
     * 31 to 33, so data needs 34 entries. A shorter array throws ArrayIndexOutOfBoundsException;
     * below 31 entries it leaves the constructor uncaught, while at 31 to 33 it is caught inside
     * the try.
     */
    public SessionTimeModel(String data[]) {
        int i = 0;
        this._id = data[i++];
        this.cannot_view_or_schedule = data[i++];
        this.capacity = data[i++];
        this.end_date_in_format = data[i++];
        this.tracks = data[i++];
        this.start_time = data[i++];
        this.start_date_in_format = data[i++];
        this.length = data[i++];
        this.parent_abbreviation = data[i++];
        this.parent_id = data[i++];
        this.private_view_private_schedule = data[i++];
        this.public_view_private_schedule = data[i++];
        this.registered = data[i++];
        this.room = data[i++];
        this.seperated_speakers = data[i++];
        // the value at index 15 is not used
        i++;
        this.session_abstracts = data[i++];
        this.session_audience = data[i++];
        this.session_market_segment = data[i++];
        this.session_product_and_topic = data[i++];
        this.session_published = data[i++];
        this.session_skill_level = data[i++];
        this.session_start_date = data[i++];
        this.session_start_day = data[i++];
        this.session_start_month = data[i++];
        this.session_status = data[i++];
        this.session_sub_tracks = data[i++];
        this.session_technical_level = data[i++];
        this.session_title = data[i++];
        this.session_type = data[i++];
        this.start_date = data[i++];
        // Parsing stops at the first failure. If data[31] is not a number, none of the three flags
        // is set and all stay 0. If only data[33] fails, isPopularSession and isMySession keep
        // their parsed values.
        try {
            this.isPopularSession = Integer.parseInt(data[i++]);
            this.isMySession = Integer.parseInt(data[i++]);
            this.isMyInterest = Integer.parseInt(data[i++]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches each name in column against known field names and copies the value at the same index
     * in data, so the two arrays must line up index by index. Unknown names are ignored, and a
     * name that appears twice keeps the later value.
     */
    public SessionTimeModel(String[] column, String[] data, boolean nullify) {

        int i = 0;
        // The whole loop runs in one try. The first failure, such as a non-numeric or null
        // isMySession value or data shorter than column, prints the stack trace and stops the
        // loop, leaving every later column unset.
        try {
            for (i = 0; i < column.length; i++) {
                if (column[i].equals("_id")) {
                    this._id = data[i];
                } else if (column[i].equals("cannot_view_or_schedule")) {
                    this.cannot_view_or_schedule = data[i];
                } else if (column[i].equals("capacity")) {
                    this.capacity = data[i];
                } else if (column[i].equals("end_date_in_format")) {
                    this.end_date_in_format = data[i];
                } else if (column[i].equals("tracks")) {
                    this.tracks = data[i];
                } else if (column[i].equals("start_time")) {
                    this.start_time = data[i];
                } else if (column[i].equals("start_date_in_format")) {
                    this.start_date_in_format = data[i];
                } else if (column[i].equals("length")) {
                    this.length = data[i];
                } else if (column[i].equals("parent_abbreviation")) {
                    this.parent_abbreviation = data[i];
                } else if (column[i].equals("parent_id")) {
                    this.parent_id = data[i];
                } else if (column[i].equals("private_view_private_schedule")) {
                    this.private_view_private_schedule = data[i];
                } else if (column[i].equals("public_view_private_schedule")) {
                    this.public_view_private_schedule = data[i];
                } else if (column[i].equals("registered")) {
                    this.registered = data[i];
                } else if (column[i].equals("room")) {
                    this.room = data[i];
                } else if (column[i].equals("seperated_speakers")) {
                    this.seperated_speakers = data[i];
                } else if (column[i].equals("session_abstracts")) {
                    this.session_abstracts = data[i];
                } else if (column[i].equals("session_audience")) {
                    this.session_audience = data[i];
                } else if (column[i].equals("session_market_segment")) {
                    this.session_market_segment = data[i];
                } else if (column[i].equals("session_product_and_topic")) {
                    this.session_product_and_topic = data[i];
                } else if (column[i].equals("session_published")) {
                    this.session_published = data[i];
                } else if (column[i].equals("session_skill_level")) {
                    this.session_skill_level = data[i];
                } else if (column[i].equals("session_start_date")) {
                    this.session_start_date = data[i];
                } else if (column[i].equals("session_start_day")) {
                    this.session_start_day = data[i];
                } else if (column[i].equals("session_start_month")) {
                    this.session_start_month = data[i];
                } else if (column[i].equals("session_status")) {
                    this.session_status = data[i];
                } else if (column[i].equals("session_sub_tracks")) {
                    this.session_sub_tracks = data[i];
                } else if (column[i].equals("session_technical_level")) {
                    this.session_technical_level = data[i];
                } else if (column[i].equals("session_title")) {
                    this.session_title = data[i];
                } else if (column[i].equals("session_type")) {
                    this.session_type = data[i];
                } else if (column[i].equals("start_date")) {
                    this.start_date = data[i];
                } else if (column[i].equals("isPopularSession")) {
                    this.isPopularSession = Integer.parseInt(data[i]);
                } else if (column[i].equals("isMySession")) {
                    this.isMySession = Integer.parseInt(data[i]);
                } else if (column[i].equals("isMyInterest")) {
                    this.isMyInterest = Integer.parseInt(data[i]);
                } else if (column[i].equals("track_color")) {
                    this.track_color = data[i];
                } else if (column[i].equals("competency")) {
                    this.competency = data[i];
                } else if (column[i].equals("session_market_segment")) {
                    this.session_market_segment = data[i];
                } else if (column[i].equals("role")) {
                    this.role = data[i];

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
