/*
 * Reads and writes the local SQLite store through OrmLite DAOs taken from AppDatabaseHelper. It
 * covers sessions, speakers, exhibitors, agenda, news, notes, surveys, activities, menus and
 * configuration, plus a few user actions that call cloud functions or show dialogs. Most read
 * methods follow one of four shapes: build raw SQL, run queryRaw, then map rows to a list, pick
 * one row with LIMIT 1 OFFSET, parse a count(*) string, or return the Android Cursor underneath.
 * Session queries share filter and order fragments from AppUtilities and AppConstants, and several
 * raise static AppConstants flags while they build SQL. Nearly every method catches its own
 * failures and returns null, an empty list, 0 or false.
 */
package com.brivodor.vmworld.event.dbmodel;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.sync.ScheduleWidgetProvider;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppDatabaseHelper;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.ConfigUtils;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.vellator.built.CloudFunctionCaller;
import com.vellator.built.DataLink;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every query goes through the helper set in the private constructor, so getInstance is the way
 * in. The class holds no state besides the instance and the helper: per-query data lives in
 * locals, and cross-call flags live as statics in AppConstants.
 */
public class QueryOrm {


    /**
     * Created on the first getInstance call and reused after that; nothing in this class ever
     * clears it.
     */
    private static QueryOrm sInstance;
    /**
     * Supplies every DAO used below. The constructor assigns it once and nothing replaces it
     * later.
     */
    AppDatabaseHelper helper ;

     private QueryOrm(final Context context) {

         // Receives the context that getInstance passed in, which is already the application
         // context.
         helper = AppDatabaseHelper.getInstance(context);
    }
    /**
     * Returns the shared instance and builds it on first use. Once the instance exists, later
     * calls ignore their context argument.
     */
    public static QueryOrm getInstance(final Context context){

        if (sInstance == null) {
            // Only the application context goes down to the helper, whether the caller passed an
            // Activity, a Service or any other Context.
            sInstance = new QueryOrm(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Returns sessions linked to the recommended table that have not yet ended, each joined to its
     * tracks row for colour fields, or null when the query fails. The dashboard form pages ten
     * rows; the other form returns every match.
     */
    public List<SessionTimeModel> getAllRecommendedSessionsWithTracks(Context context, long offset, boolean isFromDashboard) {
        List<SessionTimeModel> recommendedTimeSessionList = null;

        try {
            // This raw SQL runs through the tracks DAO. With an explicit RawRowMapper, queryRaw
            // only takes the database connection from the DAO, and the mapper decides the row
            // type.
            Dao daoSessionTimes = helper.getTracksDao();

            String selectquery = "";
            // The conference time goes into a quoted literal and is compared with
            // st.end_date_in_format as text. That ordering follows time only when both strings use
            // the same fixed-width, most-significant-first format.
            String dateStr = AppUtilities.getCurrentConferenceTime();
            // Dashboard page size is ten. For example, offset 20 returns matches 21 to 30, ordered
            // by start, then end, then title ignoring case.
            if (isFromDashboard) {
                selectquery = " SELECT st.* , tr.*" +
                        " FROM session_time st " +
                        "left outer join tracks tr on st.tracks = tr.track_name " +
                        " , recommended rec where st.parent_session_id = rec.session_id and "
                        + AppUtilities.buildAliasedSessionFilter(context) + " and '" + dateStr +
                        "'  <= st.end_date_in_format " +
                        " ORDER BY st.start_date_in_format , st.end_date_in_format , st.session_title collate nocase limit " + "10 offset " + offset;
            } else {
                // Same join, filter and order with no LIMIT, so every recommended session still
                // running or yet to start comes back.
                selectquery = " SELECT st.* , tr.*" +
                        " FROM session_time st " +
                        "left outer join tracks tr on st.tracks = tr.track_name " +
                        " , recommended rec where st.parent_session_id = rec.session_id  and "
                        + AppUtilities .buildAliasedSessionFilter(context) +" and '" + dateStr +
                        "'  <= st.end_date_in_format " +
                        " ORDER BY st.start_date_in_format , st.end_date_in_format , st.session_title collate nocase";
            }

            // Each joined st.* plus tr.* row goes through SessionTimeRowMapper, which receives
            // this instance.
            GenericRawResults<SessionTimeModel> rawResults =
                    daoSessionTimes.queryRaw(selectquery.trim()
                            , new SessionTimeRowMapper(this));

            // getResults reads every row into the list first, so closing the raw results
            // afterwards leaves the returned list intact.
            recommendedTimeSessionList = rawResults.getResults();
            rawResults.close();

        } catch (Exception ex) {
            // On any failure the trace is printed and the list stays null. Callers must handle
            // null as well as an empty list.
            ex.printStackTrace();
        }
        return recommendedTimeSessionList;
    }

    /**
     * Returns the Android cursor behind an iterator over every user row. The iterator is not
     * closed here, so the cursor stays open and the caller must close it. Returns null on failure.
     */
    public Cursor getUserCursor() {
        Cursor cursor = null;
        try {
            // iterator() runs the query. The cast to AndroidDatabaseResults exposes the platform
            // Cursor that sits under OrmLite's result wrapper.
            cursor = ((AndroidDatabaseResults) helper.getUserDao().queryBuilder().iterator().getRawResults()).getRawCursor();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * Turns a name into the ordinal of the ConfigUtils constant whose toString equals it ignoring
     * case; a match on the third constant returns 2. When nothing matches it returns 0, which is
     * also the first constant's ordinal, so callers cannot tell a miss from a first-constant hit.
     */
    public int getIntForDays(String constant) {
        int nRet = 0;
        // values() returns the constants in declaration order, which is the order their ordinals
        // follow.
        ConfigUtils [] abc= ConfigUtils.values();

        for (ConfigUtils val : abc) {
            // equalsIgnoreCase returns false for a null argument, so a null constant never matches
            // and the result stays 0.
            if ( val.toString().equalsIgnoreCase(constant)) {
                nRet =  val.ordinal();
                // Stops at the first match. A later constant with the same text, ignoring case, is
                // never reached.
                break;
            }
        }

        return nRet ;

    }


    /**
     * Looks up one approved exhibitor by _id, joined to the sponsor-order config row whose type
     * matches exhibitor_type ignoring case. Several config rows of that type give several rows. An
     * exhibitor with no config row, or with another status, gives an empty list. Returns null on
     * failure.
     */
    public List<ExhibitorModelWithOrder> getExhibitorById(String abbr) {

        List<ExhibitorModelWithOrder> exhibitorModelWithOrders = null;


        try {
            Dao daoExhibitor = helper.getExhibitorDao();

            // The id is trimmed and bound to the ? placeholder instead of being pasted into the
            // SQL text. A null id throws on trim inside the try and the method returns null.
            GenericRawResults<ExhibitorModelWithOrder> rawResults =
                    daoExhibitor.queryRaw((" select * from exhibitor exhibt, " +
                                    "app_config_sponsor_order config where exhibt.exhibitor_status ='approved' and exhibt._id  = ?"
                                    + " and exhibt.exhibitor_type = config.type collate nocase")
                                    .trim()
                            , new ExhibitorByIdRowMapper(this), abbr.trim());

            // On success this holds the mapped rows, possibly none.
            exhibitorModelWithOrders = rawResults.getResults();
            rawResults.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return exhibitorModelWithOrders;
    }

    /**
     * Returns every approved exhibitor that has a matching sponsor-order config row, sorted by
     * sponsor order and then by name, or null on failure.
     */
    public List<ExhibitorModelWithOrder> getExhibitorListByOrder(boolean isAsc) {

        List<ExhibitorModelWithOrder> exhibitorModelWithOrders = null;


        try {
            Dao daoExhibitor = helper.getExhibitorDao();

            // CAST makes the sort numeric. Compared as text, '10' would come before '2'; as
            // integers, 2 comes first. Ties fall back to exhibitor name ignoring case, ascending.
            String orderclause = "ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase  ASC";

            GenericRawResults<ExhibitorModelWithOrder> rawResults =
                    daoExhibitor.queryRaw((" select * from exhibitor exhibt, " +
                                    "app_config_sponsor_order config where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase "
                                    + orderclause)
                                    .trim()
                            , new ExhibitorListRowMapper(this));

            exhibitorModelWithOrders = rawResults.getResults();
            rawResults.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return exhibitorModelWithOrders;
    }


    /**
     * Returns one TracksModel per distinct track name in local_tracks, leaving out the literal 'No
     * Track', each with its colour from tracks, sorted by the tracks-side name. Returns null on
     * failure.
     */
    public List<TracksModel> getTracksList() {

        List<TracksModel> tracksModels = null;


        try {
            Dao daoExhibitor = helper.getTracksDao();
            // The left outer join keeps local track names that have no row in tracks. For those,
            // track_color comes back null and the mapper puts a default in its place.
            GenericRawResults<TracksModel> rawResults =
                    daoExhibitor.queryRaw((" select distinct (lt.track_name), tr.track_color from local_tracks lt left outer join tracks tr on lt.track_name = tr.track_name where lt.track_name != 'No Track' ORDER BY tr.track_name")
                                    .trim()
                            , new RawRowMapper<TracksModel>() {
                                // Fields are read by position in the two-column select: column 0
                                // is the track name and column 1 the colour.
                                @Override
                                public TracksModel mapRow(String[] columnNames, String[] resultColumns) {
                                    TracksModel model = new TracksModel();

                                    for (int i = 0; i < columnNames.length; i++) {
                                        // trim removes surrounding spaces from the name. A null
                                        // name throws here, and the whole query ends in the catch
                                        // below with a null result.
                                        model.track_name = resultColumns[0].trim();
                                        // A null or empty colour becomes 'dddddd', so every model
                                        // built here carries a non-empty colour string.
                                        if(resultColumns[1] != null && resultColumns[1].length() > 0)
                                        {
                                            model.track_color = resultColumns[1];
                                        }
                                        else
                                        {
                                            model.track_color = "dddddd";
                                        }


                                    }

                                    return model;
                                }
                            });

            tracksModels = rawResults.getResults();
            rawResults.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return tracksModels;
    }


    /**
     * Returns the stored colour for an exact track name, trimmed, or null when no row matches or
     * the query fails. A matching row whose colour is null or empty yields 'dddddd'.
     */
    public String getTracksColorByName(String trackName) {

       String m_ret = null;


        try {
            Dao daoExhibitor = helper.getTracksDao();
            // The name is trimmed and bound as a parameter. The select returns one column, so the
            // mapper loop reads only that column.
            GenericRawResults<String> rawResults =
                    daoExhibitor.queryRaw((" select tr.track_color from  tracks tr where tr.track_name = ?")
                                    .trim()
                            , new RawRowMapper<String>() {
                                @Override
                                public String mapRow(String[] columnNames, String[] resultColumns) {
                                    TracksModel model = new TracksModel();

                                    for (int i = 0; i < columnNames.length; i++) {
                                        // Null or empty colours fall back to 'dddddd', the same
                                        // default getTracksList uses.
                                        if(resultColumns[i] != null && resultColumns[i].length() > 0)
                                        {
                                            model.track_color = resultColumns[i];
                                        }
                                        else
                                        {
                                            model.track_color = "dddddd";
                                        }
                                    }

                                    return model.track_color.trim();
                                }
                            }, trackName.trim());

            // Only the first row is used when several tracks rows share the name; which row comes
            // first is up to SQLite because there is no ORDER BY.
            List<String> tracksModels = rawResults.getResults();
            if( tracksModels != null && tracksModels.size() > 0)
            {
                m_ret = tracksModels.get(0).trim();
            }

            rawResults.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return m_ret;
    }


    /**
     * Returns an open cursor over speaker rows whose _id equals the trimmed id. The caller owns
     * the cursor and must close it. Returns null on failure, including a null id, which throws on
     * trim inside the try.
     */
    public Cursor getSpeakerById(String speakerId) {
        Cursor cursor = null;
        try {
            QueryBuilder qbSpeakerList = helper.getSpeakerDao().queryBuilder();

            // where() on the builder sets the single equality condition; the id is bound by
            // OrmLite rather than pasted in.
            qbSpeakerList.where().eq("_id", speakerId.trim());

            // The iterator wrapping this cursor is never closed here; closing the cursor is left
            // to the caller.
            cursor = ((AndroidDatabaseResults) qbSpeakerList.iterator().getRawResults()).getRawCursor();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * Returns the speakers whose _id equals the trimmed id as models: an empty list when none
     * match, null on failure.
     */
    public List<SpeakerModel> getSpeakerByIdList(String speakerId) {
        List<SpeakerModel> result = null;
        try {
            Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
            QueryBuilder<SpeakerModel, String> qb = dao.queryBuilder();
            // A null speakerId throws on trim inside the try and the method returns null.
            qb.where().eq("_id", speakerId.trim());
            result = dao.query(qb.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }



    /**
     * Runs the same query as getSpeakerByIdList, speakers matched on the trimmed _id, and returns
     * null on failure.
     */
    public List<SpeakerModel> getSpeakerByIdUserRef(String speakerId) {
        List<SpeakerModel> result = null;
        try {
            Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
            QueryBuilder<SpeakerModel, String> qb = dao.queryBuilder();
            qb.where().eq("_id", speakerId.trim());
            result = dao.query(qb.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Returns every speaker sorted by first and last name joined with a space, ignoring case,
     * ascending, or null on failure.
     */
    public List<SpeakerModel> getSpeakerByOrderList(Boolean isAsc) {
        List<SpeakerModel> result = null;
        try {
            Dao<SpeakerModel, String> dao = helper.getSpeakerDao();

            QueryBuilder<SpeakerModel, String> qb = dao.queryBuilder();
            String orderClause = " ASC";

            // Sorting on the joined name puts 'Ann Zed' before 'Anna Bell', because the space
            // after 'Ann' sorts below the letter 'a'. A NULL first or last name makes the whole
            // joined value NULL, and SQLite sorts NULLs first in ascending order.
            qb.orderByRaw("first_name ||' '|| last_name collate nocase" + orderClause);

            result = dao.query(qb.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Returns every approved exhibitor that has a sponsor-order config row, with the config's
     * type, parent reference and order appended after the exhibitor columns. Rows are sorted by
     * numeric order, then by name. Returns null on failure.
     */
    public List<ExhibitorModelWithOrder> getAllSponsors() {
        List<ExhibitorModelWithOrder> model = null;
        try {
            Dao dao = helper.getExhibitorDao();
            // Rows go to SponsorListRowMapper with this instance. Because exhibt.* comes first,
            // the three config columns are the last three columns of each row.
            GenericRawResults<ExhibitorModelWithOrder> raw =
                    dao.queryRaw((" select exhibt.*,  config.type, config.parent_config_ref , config.sponsors_order" +
                                    "  from exhibitor exhibt, " +
                                    "app_config_sponsor_order config where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase " +
                                    "ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase  ASC ")
                                    .trim(), new SponsorListRowMapper(this)
                    );

            model = raw.getResults();
            raw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * Same rows and order as getAllSponsors, optionally narrowed to names that contain nameFilter.
     * A null or blank filter means no narrowing. Returns null on failure.
     */
    public List<ExhibitorModelWithOrder> getAllSponsorsByContribution(boolean isAsc, String nameFilter) {
        List<ExhibitorModelWithOrder> model = null;
        try {
            Dao dao = helper.getExhibitorDao();
            // Each branch appends ' ASC' after this clause, so the name tiebreak is ascending; the
            // numeric sponsor order is ascending by default.
            String orderClause = "ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase";
            String subQuery;
            String[] queryArgs = new String[0];

            // A filter of only spaces counts as blank and takes the unfiltered branch.
            if ( nameFilter != null && nameFilter.trim().length() > 0 ) {
                subQuery = " select exhibt.*,  config.type, config.parent_config_ref , config.sponsors_order" +
                        "  from exhibitor exhibt " +
                        "," +
                        " app_config_sponsor_order config " +
                        " where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_name like ? " +
                        " and exhibt.exhibitor_type = config.type collate nocase " + " "
                                             + orderClause + " ASC";
                // The filter is wrapped in % and bound, so 'ab' matches 'Lab Inc'. SQLite LIKE
                // ignores case for ASCII letters, and a % or _ typed by the user acts as a
                // wildcard. The untrimmed filter is used, so surrounding spaces take part in the
                // match.
                queryArgs = new String[]{"%" + nameFilter + "%"};
            } else {
                subQuery = " select exhibt.*,  config.type, config.parent_config_ref , config.sponsors_order" +
                        "  from exhibitor exhibt " +
                        "," +
                        " app_config_sponsor_order config " +
                        " where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase " +
                        " " + orderClause  + " ASC";
            }
            // With no filter, queryArgs is the empty array, which matches a query without
            // placeholders.
            GenericRawResults<ExhibitorModelWithOrder> raw =
                    dao.queryRaw(subQuery.trim(), new SponsorByContributionRowMapper(this), queryArgs

            );

            model = raw.getResults();
            raw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }


    /**
     * Same approved, sponsor-order-joined rows and order as getAllSponsors, mapped through
     * SponsorByNameRowMapper. Returns null on failure.
     */
    public List<ExhibitorModelWithOrder> getAllSponsorsByName(boolean isAsc) {
        List<ExhibitorModelWithOrder> model = null;
        try {
            Dao dao = helper.getExhibitorDao();
            String orderClause;

            orderClause = "ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase";

            GenericRawResults<ExhibitorModelWithOrder> raw =
                    dao.queryRaw((" select exhibt.*,  config.type, config.parent_config_ref , config.sponsors_order" +
                                    "  from exhibitor exhibt, " +
                                    "app_config_sponsor_order config where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase " +
                                    orderClause + " ASC ")
                                    .trim(), new SponsorByNameRowMapper(this)
                    );

            model = raw.getResults();
            raw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }



    /**
     * Writes ival into isMySession for the session_time row with this _id. No matching row means
     * nothing is updated. SQL errors are printed and swallowed, so the caller gets no signal.
     */
    public void updateMySchedule(String sessionid, int ival) {
        try {
            UpdateBuilder<SessionTimeModel, String> stub = helper.getSessionTimeDao().updateBuilder();
            // The id is compared as given, without trimming, unlike most lookups in this class.
            stub.where().eq("_id", sessionid);

            stub.updateColumnValue("isMySession", ival);
            stub.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isMyInterest to ival on every session_time row whose parent_abbreviation equals abbr,
     * issuing one UPDATE per row keyed by its _id. A failed lookup returns null from
     * getSessionByAbbreviation, and the size check then skips every update.
     */
    public void updateMyInterestSession(String abbr, int ival) {
        try {
            List<SessionTimeModel> model = getSessionByAbbreviation(abbr);
            if ( model != null && model.size() > 0 ) {
                for( int i = 0; i < model.size(); i++ ) {
                    // A fresh UpdateBuilder per row keeps each UPDATE limited to that row's own
                    // _id.
                    UpdateBuilder<SessionTimeModel, String> stub = helper.getSessionTimeDao().updateBuilder();
                    stub.where().eq("_id", model.get(i)._id);
                    stub.updateColumnValue("isMyInterest", ival);
                    stub.update();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same per-row update as updateMyInterestSession, except the rows are found by parent_id
     * through getSessionById.
     */
    public void updateMyInterestSessionById(String id, int ival) {
        try {
            // Several session_time rows can share one parent_id; every one of them gets the new
            // flag.
            List<SessionTimeModel> model = getSessionById(id);
            if ( model != null && model.size() > 0 ) {
                for( int i = 0; i < model.size(); i++ ) {
                    UpdateBuilder<SessionTimeModel, String> stub = helper.getSessionTimeDao().updateBuilder();
                    stub.where().eq("_id", model.get(i)._id);
                    stub.updateColumnValue("isMyInterest", ival);
                    stub.update();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes ival into isMyInterest for the exhibitor whose _id equals abbr, untrimmed. No match
     * means nothing is updated.
     */
    public void updateMyInterestExhibitor(String abbr, int ival) {
        try {
            UpdateBuilder<ExhibitorModel, String> stub = helper.getExhibitorDao().updateBuilder();
            stub.where().eq("_id", abbr);

            stub.updateColumnValue("isMyInterest", ival);

            stub.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes ival into isMyInterest for the speaker whose _id equals abbr, untrimmed. No match
     * means nothing is updated.
     */
    public void updateMyInterestSpeaker(String abbr, int ival) {
        try {
            UpdateBuilder<SpeakerModel, String> stub = helper.getSpeakerDao().updateBuilder();
            stub.where().eq("_id", abbr);

            stub.updateColumnValue("isMyInterest", ival);

            stub.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns the distinct approved exhibitor types that have a sponsor-order config row, in
     * sponsor order, as plain strings. An empty list, not null, comes back when nothing matches or
     * the query fails.
     */
    public List<String> getAllSponsorsType( String nameFilter, boolean shouldQueryHiddenTypes) {
        List<String> m_strList = new ArrayList<String>();
        List<ExhibitorModel> m_ExhibitorModel = null;

        String selectquery = "";
        String[] queryArgs = new String[0];

        try {
            Dao dao = helper.getExhibitorDao();
            // With AppConstants.filterSponsorsByOrder set, types whose sponsors_order is '0' are
            // left out. Hidden config types are also left out unless shouldQueryHiddenTypes is
            // true.
            if( AppConstants.filterSponsorsByOrder )
            {
                if( nameFilter != null && nameFilter.trim().length() > 0 )
                {
                    // shouldQueryHiddenTypes set to true drops the is_hidden = '0' condition, so
                    // hidden types are listed too.
                    if( shouldQueryHiddenTypes ) {
                        selectquery = " select distinct(exhibt.exhibitor_type) from exhibitor exhibt, " +
                                "app_config_sponsor_order config " +
                                "where exhibt.exhibitor_status = 'approved' " +
                                "and sponsors_order != '0' and exhibt.exhibitor_name like ? " +
                                " and exhibt.exhibitor_type = config.type collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER) ," +
                                " exhibt.exhibitor_name  collate nocase  ASC";
                    } else {
                        // This form adds config.is_hidden = '0' to the filtered query, leaving
                        // hidden types out.
                        selectquery = " select distinct(exhibt.exhibitor_type) from exhibitor exhibt, " +
                                "app_config_sponsor_order config " +
                                "where exhibt.exhibitor_status = 'approved' and config.is_hidden = '0' " +
                                "and sponsors_order != '0' and exhibt.exhibitor_name like ? " +
                                " and exhibt.exhibitor_type = config.type collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER) ," +
                                " exhibt.exhibitor_name  collate nocase  ASC";
                    }
                    // The bound pattern serves the single ? in whichever name-filtered query was
                    // chosen above.
                    queryArgs = new String[]{"%" + nameFilter + "%"};
                }
                else
                {
                    if( shouldQueryHiddenTypes ) {
                        selectquery = " select distinct(exhibt.exhibitor_type) from exhibitor exhibt, " +
                                "app_config_sponsor_order config " +
                                "where exhibt.exhibitor_status = 'approved' and sponsors_order != '0'" +
                                " and exhibt.exhibitor_type = config.type collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER), exhibt.exhibitor_name  collate nocase  ASC";
                    } else {
                        selectquery = " select distinct(exhibt.exhibitor_type) from exhibitor exhibt, " +
                                "app_config_sponsor_order config " +
                                "where exhibt.exhibitor_status = 'approved'  and config.is_hidden ='0'" +
                                " and sponsors_order != '0' and exhibt.exhibitor_type = config.type " +
                                "collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER), exhibt.exhibitor_name  collate nocase  ASC";
                    }
                }
            }
            else
            {
                // Without filterSponsorsByOrder, neither sponsors_order nor is_hidden is checked;
                // only approval and the type join remain.
                if( nameFilter != null && nameFilter.trim().length() > 0 )
                {
                    selectquery = " select distinct(exhibt.exhibitor_type) from exhibitor exhibt, " +
                            "app_config_sponsor_order config " +
                            "where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_name like ? " +
                            " and exhibt.exhibitor_type = config.type collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER) ," +
                            " exhibt.exhibitor_name  collate nocase  ASC";
                    queryArgs = new String[]{"%" + nameFilter + "%"};
                }
                else
                {
                    selectquery = " select distinct(exhibt.exhibitor_type) from exhibitor exhibt, " +
                            "app_config_sponsor_order config " +
                            "where exhibt.exhibitor_status = 'approved' " +
                            " and exhibt.exhibitor_type = config.type collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER), exhibt.exhibitor_name  collate nocase  ASC";

                }
            }

            // The DAO's default raw row mapper fills only exhibitor_type, the one selected column.
            // The list keeps the order SQLite returned.
            GenericRawResults<ExhibitorModel> raw =
                    dao.queryRaw((selectquery)
                                    .trim(), dao.getRawRowMapper(), queryArgs);

            m_ExhibitorModel = raw.getResults();
            raw.close();

            // Types are copied out in query order. A null type is added as null.
            for (ExhibitorModel model : m_ExhibitorModel) {
                m_strList.add(model.exhibitor_type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return m_strList;
    }

    /**
     * Counts config rows with is_hidden = 1 and reads the count through the iterator's cursor.
     * Returns 0 on failure.
     */
    public int getHiddenSponsorsCount() {
        int  m_ret = 0;
        try {
            Dao daoExhibitor = helper.getExhibitorDao();
            String selectquery = "select count(_id) from app_config_sponsor_order where is_hidden =1 ";
            CloseableIterator iterator =
                    daoExhibitor.queryRaw(selectquery, daoExhibitor.getRawRowMapper()).closeableIterator();

            // The count is read from the cursor directly because the count row has no
            // ExhibitorModel shape. moveToFirst positions the cursor on its one result row.
            Cursor cursor = ((AndroidDatabaseResults) iterator.getRawResults()).getRawCursor();
            cursor.moveToFirst();
            String strHidden = cursor.getString(0);
            // The count comes back as a string from getString(0) and is parsed. An unparsable
            // value throws, and the method returns 0.
            m_ret = Integer.parseInt(strHidden);
            iterator.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return m_ret;
    }

    /**
     * Counts approved exhibitors whose type equals name, optionally only those whose name contains
     * nameFilter. Both values are bound. Returns 0 on failure.
     */
    public int getAllSponsorsTypeByName(String name, String nameFilter) {
        int count = 0;
        try {
            Dao dao = helper.getExhibitorDao();
            String filterquery = "";
            String[] queryArgs;
            if( nameFilter != null && nameFilter.trim().length() > 0 )
            {
                filterquery = "select count(exhibitor_type) as count from exhibitor where  exhibitor_type = ?" +
                        " and exhibitor_status = 'approved' and exhibitor_name like ? ";
                // Argument order follows the placeholders, type first and pattern second; for
                // example {"Gold", "%cloud%"}.
                queryArgs = new String[]{name, "%" + nameFilter + "%"};
            }
            else
            {
                filterquery = "select count(exhibitor_type) as count from exhibitor where  exhibitor_type = ?" +
                        " and exhibitor_status = 'approved'";
                queryArgs = new String[]{name};
            }


            // A mapper-based result is opened only to reach its cursor; the count is read from
            // column 0 rather than through ExhibitorModel.
            GenericRawResults<ExhibitorModel> rawResults =
                    dao.queryRaw(filterquery, dao.getRawRowMapper(), queryArgs);
            // Access the Android cursor from the results
            CloseableIterator<ExhibitorModel> iterator = rawResults.closeableIterator();

            Cursor cursor = ((AndroidDatabaseResults) iterator.getRawResults()).getRawCursor();
            cursor.moveToFirst();
            String strcount = cursor.getString(0);
            count = Integer.parseInt(strcount);
            iterator.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  count;
    }

    /**
     * Counts every session_time row with no filter at all. Returns 0 on failure.
     */
    public int getAllDaysAllTracksCount() {
        int count = 0;
        try {
            Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
            QueryBuilder<SessionTimeModel, String> qb = dao.queryBuilder();
            qb.setCountOf(true);
            // countOf returns a long. The cast to int keeps the exact value for counts below 2^31.
            count = (int) dao.countOf(qb.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * Returns one string per agenda row, sorted by agenda_date ascending, in the form
     * day:month:date:id, for example 'Wed:May:12:7'. Returns an empty list when there are no rows
     * or on failure.
     */
    public List<String> getAgendaDatesbyOrder() {
        List<String> m_strList = new ArrayList<String>();
        try {
            Dao<AgendaModel, String> dao = helper.getAgendaDao();
            QueryBuilder<AgendaModel, String> qb = dao.queryBuilder();
            // agenda_date is sorted as stored; the order follows dates only if the stored text
            // sorts that way.
            qb.orderBy("agenda_date", true);

            List<AgendaModel> listItems = dao.query(qb.prepare());

            if ( listItems != null && listItems.size() > 0 )  {
                for (AgendaModel item : listItems) {
                    // Java string concatenation writes any null field as the text 'null' inside
                    // the joined value.
                    String strVal = item.day_of_week + ":" + item.month_of_year + ":"
                            + item.date_of_month + ":" + item.agenda_day_id;
                    m_strList.add(strVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return m_strList;
    }

    /**
     * Returns the agenda items whose parent_agenda_id equals the given id, ordered by
     * agenda_item_id as an integer, or null on failure.
     */
    public List<AgendaItemsModel> getAgendaItemsById(String parent_reference_id) {
        List<AgendaItemsModel> result = null;
        try {
            Dao<AgendaItemsModel, Long> dao = helper.getAgendaItemsDao();
            QueryBuilder<AgendaItemsModel, Long> qb = dao.queryBuilder();
            qb.where().eq("parent_agenda_id", parent_reference_id);
            // The cast sorts '2' before '10'; compared as text, '10' would come first. Text that
            // does not start with a number casts to 0 and sorts first.
            qb.orderByRaw(" CAST ( agenda_item_id AS INTEGER ) collate nocase");
            result = dao.query(qb.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns an open cursor over the distinct start day, month and date triples of sessions with
     * a usable start_date, ordered by start_date. The caller must close it. Returns null on
     * failure.
     */
    public Cursor getSessionDaysByOrder() {
        Cursor cursor = null;
        try {
            Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
            // Rows whose start_date is empty, the text 'null', SQL NULL or '2020-01-01' are
            // removed before the distinct triples are formed.
            GenericRawResults<SessionTimeModel> iterator = dao.queryRaw("select distinct  session_start_day, session_start_month ,  session_start_date"
                            + " from session_time where start_date <> '' and  start_date <> 'null' and"
                            + " start_date not null and start_date != '2020-01-01' order by start_date , session_title collate nocase  ",
                    dao.getRawRowMapper());

            // The iterator is not closed, so the cursor it wraps stays readable after the method
            // returns.
            CloseableIterator<SessionTimeModel> iterator1 = iterator.closeableIterator();

            cursor = ((AndroidDatabaseResults) iterator1.getRawResults()).getRawCursor();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return cursor;

    }


    /**
     * Counts approved sessions whose start date, weekday and month all equal the trimmed
     * arguments. Returns 0 on failure, including when an argument is null and trim throws.
     */
    public int getAllSessionByWeekDaysCount(String strDay, String strMonth, String date) {
        int count = 0;
        try {
            Dao<SessionTimeModel, String> daosessionTime = helper.getSessionTimeDao();
            QueryBuilder<SessionTimeModel, String> qb = daosessionTime.queryBuilder();
            qb.setCountOf(true);
            // The where chain is built and prepared inside the countOf call; setCountOf(true)
            // makes the prepared query select count(*).
            count = (int) daosessionTime.countOf(qb.where()
                    .eq("session_start_date", date.trim())
                    .and().eq("session_start_day", strDay.trim())
                    .and().eq("session_start_month", strMonth.trim()).and().eq("session_status", "approved")
                    .prepare());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;

    }

    /**
     * Returns the approved session_time rows with this _id; a row with any other status is left
     * out. Returns null on failure.
     */
    public List<SessionTimeModel> getSession(String parent_reference_id) {
        List<SessionTimeModel> sessionTimeModels = null;
        try {
            Dao<SessionTimeModel, String> daosessionTime = helper.getSessionTimeDao();
            QueryBuilder<SessionTimeModel, String> qb = daosessionTime.queryBuilder();
            qb.where().eq("_id", parent_reference_id).and().eq("session_status", "approved");
            sessionTimeModels = daosessionTime.query(qb.prepare());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sessionTimeModels;
    }

    /**
     * Collects one speaker's sessions. It reads the speaker's comma-separated seperated_sessions
     * and runs one filtered query per id, appending results in id order. Returns an empty list
     * when the speaker is not found or a SQL error occurs before any query.
     */
    public List<SessionTimeModel> getSessionsFromSpeakerList(Context context, String parent_reference_id) {
        Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
        QueryBuilder<SpeakerModel, String> qb = dao.queryBuilder();
        List<SpeakerModel> result = null;
        List<SessionTimeModel> senssionModelList = new ArrayList<>();
        try {
            qb.where().eq("_id", parent_reference_id.trim());
            result = dao.query(qb.prepare());
            // An empty result skips the loop entirely, and the flag in AppConstants is not
            // touched.
            if (result.size() > 0) {
                String str = result.get(0).seperated_sessions;
                // For 'S1, S2' the split gives 'S1' and ' S2'; each part is trimmed before it is
                // bound.
                String[] strSplit = str.split(",");
                Dao daosession_time = helper.getSessionTimeDao();

                // raised while the speaker's sessions are being queried
                AppConstants.isLoadingSpeakerSessions = true;
                for (int i = 0; i < strSplit.length; i++) {
                    // The query text is rebuilt on each pass, calling
                    // buildSecondaryAliasedSessionFilter again, and the session id is bound to the
                    // single ?.
                    String query = AppConstants.sessionSelectQuery + " where " + AppUtilities.buildSecondaryAliasedSessionFilter(context)
                            + " and  st.parent_session_id = ? " + AppConstants.sessionOrderClauseQualified;
                    GenericRawResults<SessionTimeModel> rawResults = daosession_time.queryRaw(query, new SpeakerSessionRowMapper(this), strSplit[i].trim());
                    List<SessionTimeModel> sessions = rawResults.getResults();
                    if (sessions != null && sessions.size() > 0) {
                        for (SessionTimeModel model : sessions) {
                            senssionModelList.add(model);
                        }
                    }
                    // Clearing the per-id list is harmless because its models were already copied
                    // into senssionModelList.
                    sessions.clear();
                    rawResults.close();
                }
                // Lowered only after every id has been queried, so the flag stays raised for the
                // whole loop.
                AppConstants.isLoadingSpeakerSessions = false;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return senssionModelList;
    }

    /**
     * Collects the speakers of one approved session from its comma-separated seperated_speakers,
     * one query per id, appended in the order the ids appear. Returns an empty list when the
     * session is not found.
     */
    public List<SpeakerModel> getSpeakersFromSessionList(String parent_reference_id) {
        Dao<SessionModel, String> dao = helper.getSessionDao();
        QueryBuilder<SessionModel, String> qb = dao.queryBuilder();
        List<SessionModel> result = null;
        List<SpeakerModel> speakers = new ArrayList<>();
        try {
            // Only approved sessions are looked up; an unapproved session yields no speakers.
            qb.where().eq("_id", parent_reference_id.trim())
                    .and().eq("session_status", "approved");
            result = dao.query(qb.prepare());
            if (result.size() > 0) {
                // Speaker ids are split on commas and trimmed one by one in the loop below.
                String str = result.get(0).seperated_speakers;
                String[] strSplit = str.split(",");
                QueryBuilder<SpeakerModel, String> qb2 = helper.getSpeakerDao().queryBuilder();
                // The ordering set here survives every where() call below, because where()
                // replaces only the condition.
                qb2.orderBy("first_name", true);


                for (int i = 0; i < strSplit.length; i++) {
                    // where() replaces the previous id condition, so one builder serves every id.
                    // Each query returns the speakers with that exact id.
                    List<SpeakerModel> result2 = qb2.where().eq("_id", strSplit[i].trim()).query();
                    if (result2 != null && result2.size() > 0) {
                        for (SpeakerModel model : result2) {
                            speakers.add(model);
                        }
                    }
                    // The models were already added to speakers, so clearing this list does not
                    // affect the result.
                    result2.clear();
                }

            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return speakers;
    }



	
	
	
	/**
	 * This method returns all Sessions of every day.
	 * @param paging either paging required or not.
	 * @param pageIndex offset value for page
	 * @return A List of SessionTimeModel having all Sessions.
	 */
	
	public List<SessionTimeModel> getSessionForAllDaysList(Context context,boolean isShowUnScheduled,long pageIndex, boolean paging)
	{
		// Stays null on failure; otherwise holds the filtered rows in the shared session order.
		List<SessionTimeModel> sesionCategory = null;
		String query = "";
		
		try
		{		
			
			Dao<SessionTimeModel, String> sessionsDao = helper.getSessionTimeDao();
			
			// Paging returns 15 rows starting at pageIndex, which is a row offset; pageIndex 15
			// returns the second page. Without paging, every filtered row comes back.
			if(paging){		
				query = " select * from session_time where "+ 
							AppUtilities.buildSessionFilter(context) +
							AppConstants.sessionOrderClause +
							" limit 15 offset "+pageIndex;
				
			}else{ // not paging case
				query = " select * from session_time where "+ 
							AppUtilities.buildSessionFilter(context) +
							AppConstants.sessionOrderClause;
				
			}
			
			// The DAO's default raw row mapper fills SessionTimeModel fields from session_time
			// columns matched by name.
			GenericRawResults<SessionTimeModel> rawQuery =
					sessionsDao.queryRaw(query,sessionsDao.getRawRowMapper());
			
			sesionCategory = rawQuery.getResults();
			
			rawQuery.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sesionCategory;
	
	}
	
	/**
	 * This method returns all Sessions of every day with all tracks.
	 * @param pageIndex offset value for page
	 * @return A List of SessionTimeModel having all Sessions of every day with all tracks.
	 */
	
	public List<SessionTimeModel> getAllDaysAllTracks(Context context,boolean paging, long pageIndex)
	{
		
		List<SessionTimeModel> sesionCategory = null;
		String query = "";
		
		try
		{
			Dao<SessionTimeModel, String> sessionsDao =	helper.getSessionTimeDao();
			
			// Returns 15 rows from pageIndex, using the shared session filter and order.
			query = "select * from session_time where "+
					AppUtilities.buildSessionFilter(context) +				
					AppConstants.sessionOrderClause +						
					" limit 15 offset "+pageIndex;
			
			GenericRawResults<SessionTimeModel> rawQueryResult =
					sessionsDao.queryRaw(query,
											sessionsDao.getRawRowMapper());
			
			sesionCategory = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return sesionCategory;
		
	}
	
	/**
	 * This method returns all Sessions of every day with specified track.
	 * @param pageIndex offset value for page
	 * @param trackName = track name filter
	 * @return A List of SessionTimeModel having all Sessions of every day with specified track.
	 */
	
	public List<SessionTimeModel> getAllDaysTracksByName(Context context,String trackName, long pageIndex)
	{
		
		List<SessionTimeModel> sesionCategory = null;
		String query = "";
		
		try
		{
			Dao<SessionTimeModel, String> sessionsDao =	helper.getSessionTimeDao();
			
			// The track name is trimmed and bound to the leading ?; the rest of the WHERE comes
			// from buildSessionFilter.
			query = " select * from session_time where tracks = ? and "+
					AppUtilities.buildSessionFilter(context) +							
					AppConstants.sessionOrderClause +					
					" limit 15 offset "+pageIndex;
			
		
			// Only the query text is trimmed here; the track was already trimmed for binding.
			GenericRawResults<SessionTimeModel> rawQueryResult =
					sessionsDao.queryRaw(query.trim(),
											sessionsDao.getRawRowMapper(),
											trackName.trim());
			
			sesionCategory = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return sesionCategory;
		
	}
	
	/**
	 * This method returns all Sessions of every day on specified weekday.
	 * @param day : example 'wed' or 'thu' etc.
	 * @param month : its value like 'may' or 'jan' etc 
	 * @param date : date example 12, 08 etc
	 * @param pageIndex : offset value for page
	 * @return A List of SessionTimeModel having sessions on a specified weekday.
	 */
	
	public List<SessionTimeModel> getAllSessionByWeekDaysCursor(Context context,String day, String month,String date,long pageIndex)
	{
		
		List<SessionTimeModel> sesionCategory = null;
		String query = "";
		
		try
		{
			Dao<SessionTimeModel, String> sessionsDao =	helper.getSessionTimeDao();
			
			// The three placeholders bind in condition order: date, then day, then month.
			query = " select * from session_time where "+
					AppUtilities.buildSessionFilter(context) +								
					" and session_start_date = ? "+			
					" and session_start_day = ? "+
					" and session_start_month = ? "+
					AppConstants.sessionOrderClause +
					" limit 15 offset "+pageIndex;
			
			query = query.trim();
			
			// Trimming the whole query removes the leading space only; the arguments are trimmed
			// separately below.
			GenericRawResults<SessionTimeModel> rawQueryResult =
					sessionsDao.queryRaw(query,
											sessionsDao.getRawRowMapper(),
											date.trim(), day.trim(), month.trim());
			
			sesionCategory = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return sesionCategory;
		
	}
	
	/**
	 * This method returns all Sessions of every day on specified weekday with a specified track.
	 * @param day : example 'wed' or 'thu' etc.
	 * @param month : its value like 'may' or 'jan' etc 
	 * @param date : date example 12, 08 etc
	 * @param pageIndex offset value for page
	 * @param trackName = track name filter
	 * @return A List of SessionTimeModel having sessions on a specified weekday
	 * with a specified track.
	 */
	
	public List<SessionTimeModel> getAllSessionByDaysAndTracks(Context context,String day, String month,String date,String trackName,
																long pageIndex)
	{
		
		List<SessionTimeModel> sesionCategory = null;
		String query = "";
		
		try
		{
			Dao<SessionTimeModel, String> sessionsDao =	helper.getSessionTimeDao();
			
			// Four placeholders bind in order: date, day, month, track. The arguments below follow
			// the same order.
			query = " select * from session_time where "+
					AppUtilities.buildSessionFilter(context) +					
					" and session_start_date = ? "+			
					" and session_start_day = ? "+
					" and session_start_month = ? "+
					" and tracks = ? "+
					AppConstants.sessionOrderClause +		
					" limit 15 offset "+pageIndex;
			
			query = query.trim();
			
			GenericRawResults<SessionTimeModel> rawQueryResult =
					sessionsDao.queryRaw(query,
											sessionsDao.getRawRowMapper(),
											date.trim(), day.trim(), month.trim(), trackName.trim());
			
			sesionCategory = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return sesionCategory;
		
	}
	
	
	/**
	 * This method returns the sessions going on at current time from every days.
	 * @param page maximum number of sessions returned.
	 */
	
	public List<SessionTimeModel> getCurrentSessionList(Context context,long page){
		
		
		List<SessionTimeModel> sesionCategory = null;
		String query = "";
		
		String sysTime = AppUtilities.getCurrentConferenceTime(); //get current time to perform filter.
		
		try
		{

			Dao<SessionTimeModel, String> sessionsDao =
					helper.getSessionTimeDao();
			
			// A session is current when sysTime lies between its start and end, both ends
			// inclusive, compared as text. page caps the row count; page 5 returns at most five
			// sessions.
			query = " SELECT * FROM session_time  WHERE "+
					AppUtilities.buildSessionFilter(context) +					
					" and '"+sysTime.trim()+"' >= start_date_in_format and "+
					" '"+sysTime+"' <= end_date_in_format limit "+page;
			
			query = query.trim();
			
			GenericRawResults<SessionTimeModel> rawQueryResult =
					sessionsDao.queryRaw(query,
										 sessionsDao.getRawRowMapper());	
			
			
			sesionCategory = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
		}catch(Exception e){
			
			e.printStackTrace();
			
		}
		
		return sesionCategory;
		
	}
	
	/**
	 * This method returns the Current sessions in the Conference.
	 * @param position index of session.
	 */
	
	public SessionTimeModel getCurrentSessionListByPosition(Context context,long position){
		
		SessionTimeModel stModel=null;
		List<SessionTimeModel> sesionCategory = null;
		String query = "";
		String sysTime = AppUtilities.getCurrentConferenceTime(); //get current time to perform filter.
		
		try
		{

			Dao<SessionTimeModel, String> sessionsDao =
					helper.getSessionTimeDao();
			
			// LIMIT 1 OFFSET position picks one row at a zero-based position among current
			// sessions. No ORDER BY is given, so which row sits at a position is up to SQLite.
			query = " SELECT * FROM session_time  WHERE "+
					AppUtilities.buildSessionFilter(context) +					
					" and '"+sysTime.trim()+"' >= start_date_in_format and "+
					" '"+sysTime+"' <= end_date_in_format limit 1 offset "+position;
			
			query = query.trim();
			
			GenericRawResults<SessionTimeModel> rawQueryResult =
					sessionsDao.queryRaw(query,
										 sessionsDao.getRawRowMapper());	
			
			
			sesionCategory = rawQueryResult.getResults();
						
			// An empty result makes get(0) throw, and the catch below turns that into a null
			// return.
			stModel= sesionCategory.get(0);
			
			sesionCategory.clear();
			
			rawQueryResult.close();
			
		}catch(Exception e){
			
			e.printStackTrace();
			
		}
		
		return stModel;
		
	}

	/**
	 * This method returns the sessions going to start in future from current time.
	 * @param myDaySelected true  if we want to get only mySessions
	 * @param offset maximum number of sessions returned.
	 */
	
	public List<SessionTimeModel> getNextSessionList(Context context,boolean myDaySelected,long offset){
		
		
		List<SessionTimeModel> sessionCategory = null;
		String query = "";
		
		String sysTime = AppUtilities.getCurrentConferenceTime(); //get current time to perform filter.
		
		
		try
		{

			Dao<SessionTimeModel, String> sessionsDao =
					helper.getSessionTimeDao();
			
			// myDaySelected adds isMySession = 1. Both forms keep sessions that start at or after
			// sysTime, compared as text, in shared order, capped at offset rows.
			if(myDaySelected){
				
				// offset here is a row cap, not a skip count: offset 3 returns at most the next
				// three sessions.
				query = " SELECT * FROM session_time  WHERE isMySession = 1 and "+
						AppUtilities.buildSessionFilter(context) +							
						" and start_date_in_format >= '"+sysTime+"' "+
						AppConstants.sessionOrderClause +
						" limit "+offset;
				
			}else{
				
				query = " SELECT * FROM session_time  WHERE "+
						AppUtilities.buildSessionFilter(context) +						
						" and start_date_in_format >= '"+sysTime+"' "+
						AppConstants.sessionOrderClause +
						" limit "+offset;
			}
			
			query = query.trim();
			
			GenericRawResults<SessionTimeModel> rawQueryResult =
					sessionsDao.queryRaw(query,
										 sessionsDao.getRawRowMapper());	
			
			sessionCategory = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
		}catch(Exception e){
			
			e.printStackTrace();
			
		}
		
		return sessionCategory;
		
	}
	
	/**
	 * This method returns the session at the given position among those going to start in future from current time.
	 * @param myDaySelected true  if we want to get only mySessions
	 * @param position index of session.
	 */
	
	public SessionTimeModel getNextSessionListByPosition(Context context,boolean myDaySelected,long position){
		
		
		List<SessionTimeModel> sessionCategory = null;
		String query = "";
		
		String sysTime = AppUtilities.getCurrentConferenceTime(); //get current time to perform filter.
		
		SessionTimeModel sessionTimeModel=null;
		
		try
		{

			Dao<SessionTimeModel, String> sessionsDao =
					helper.getSessionTimeDao();
			
			// Same filters and order as getNextSessionList, so position n here is the n-th row,
			// counted from zero, of that list.
			if(myDaySelected){
				
				query = " SELECT * FROM session_time  WHERE isMySession = 1 and "+
						AppUtilities.buildSessionFilter(context) +							
						" and start_date_in_format >= '"+sysTime+"' "+
						AppConstants.sessionOrderClause +
						" limit 1 offset "+position;
				
			}else{
				
				query = " SELECT * FROM session_time  WHERE "+
						AppUtilities.buildSessionFilter(context) +						
						" and start_date_in_format >= '"+sysTime+"' "+
						AppConstants.sessionOrderClause +
						" limit 1 offset "+position;
			}
			
			query = query.trim();
			
			GenericRawResults<SessionTimeModel> rawQueryResult =
					sessionsDao.queryRaw(query,
										 sessionsDao.getRawRowMapper());	
			
			sessionCategory = rawQueryResult.getResults();
			
			// An empty result makes get(0) throw, and the method returns null.
			sessionTimeModel=sessionCategory.get(0);
			
			sessionCategory.clear();

			rawQueryResult.close();
			
		}catch(Exception e){
			
			e.printStackTrace();
			
		}
		
		return sessionTimeModel;
		
	}
	
	/**
	 * This method checks isSessionCompleted or not on current time.
	 * @param sessionTimeId Session id.
	 */
	
	public boolean isSessionCompleted(String sessionTimeId){
		String query = "";				
		boolean isCompleted = false;		
		String systemTime = AppUtilities.getCurrentConferenceTime(); // get current time		
		try
		{


			Dao<SessionTimeModel, String> sessionsDao =
					helper.getSessionTimeDao();
			
			// Selects the id only when the session's end is at or before now, compared as text; a
			// session ending exactly now counts as completed.
			query = " SELECT _id FROM session_time WHERE _id = ?"+
					" and end_date_in_format <= '"+systemTime+"'";
			query = query.trim();
			
			GenericRawResults<SessionTimeModel> rawQueryResult = sessionsDao.queryRaw(query,sessionsDao.getRawRowMapper(),
					String.valueOf(sessionTimeId));
			
			List<SessionTimeModel> sessionTimeModelResultCursor = rawQueryResult.getResults();
				
			// No row means the session has not ended or does not exist. get(0) then throws and the
			// catch returns false, so false covers both cases as well as query errors.
			SessionTimeModel persistentModel = sessionTimeModelResultCursor.get(0);
			
			rawQueryResult.close();
			
			// A returned row is never null in practice, so reaching this check means the session
			// has ended.
			if(null != persistentModel)
				isCompleted = true;
			else
				isCompleted = false;
		}catch(Exception e){

			isCompleted = false;
			
		}		
		return isCompleted;
	}
	
	/**
	 * This method returns all the Sessions which are marked as my Sessions.
	 */
	
	public List<SessionTimeModel> getMySession(){
		
		List<SessionTimeModel> myAdded = null;
		try {
			
			Dao<SessionTimeModel, String> sessionsDao =
					helper.getSessionTimeDao();
			
			QueryBuilder<SessionTimeModel, String> queryBuilder = sessionsDao.queryBuilder();
			// Both conditions must hold: scheduled by the user and approved. Rows come back in
			// table order.
			queryBuilder.where().eq("isMySession", 1)
								.and()
								.eq("session_status", "approved");
			
			PreparedQuery<SessionTimeModel> preparedQuery = queryBuilder.prepare();
			myAdded = (List<SessionTimeModel>) sessionsDao.query(preparedQuery);		
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return myAdded;
		
	}  
	
	/**
	 * This method returns all the SkillLevel Names.
	 */
	
	public List<String> getAllSkillLevelsName(){
		
		// Starts empty and is filled in table order; on failure, whatever was added before the
		// error is returned.
		List<String> levelsName = new ArrayList<String>();	
		
		try
		{
			
			Dao<SkillLevelModel, String> levelModelDao =
					helper.getSkillLevelDao();		
			
			QueryBuilder<SkillLevelModel, String> querySkillLevel = levelModelDao.queryBuilder();
			
			PreparedQuery<SkillLevelModel> preparedQueryLevel = querySkillLevel.prepare();
			
			List<SkillLevelModel> skillLevelsCursor = levelModelDao.query(preparedQueryLevel);
			
			// Names are copied as stored, including duplicates if several rows hold the same
			// level.
			for (SkillLevelModel skillLevelsModel : skillLevelsCursor) {

				levelsName.add(skillLevelsModel.skill_level);				

			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return levelsName;
		
	}
	
	/**
	 * This method returns All the sessions that have a skillLevel
	 * @param pageIndex offset value for page
	 * @return A List of SessionTime having skillLevel name.
	 */
	
	public List<SessionTimeModel> getAllSkillLevels(Context context,long pageIndex){
		
		List<SessionTimeModel> sesionSkillLevelList = null;
		String query = "";
		
		try
		{
			
			Dao<SessionTimeModel, String> sessionsDao =	helper.getSessionTimeDao();
			// Keeps sessions with a non-empty skill level, 15 per page from pageIndex. No order
			// clause is appended in this query.
			query = " SELECT * from session_time  WHERE "+
					AppUtilities.buildSessionFilter(context) +						
					" and  session_skill_level != '' "+
					"  limit 15 offset "+pageIndex;
			query = query.trim();
			
			GenericRawResults<SessionTimeModel> rawQueryResult = sessionsDao.queryRaw(query,sessionsDao.getRawRowMapper());
			
			sesionSkillLevelList = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return sesionSkillLevelList;
		
	}
	
	/**
	 * This method returns All the sessions with specified skillLevel
	 * @param skillLevelName string value of session skill level.
	 * @param pageIndex offset value for page
	 * @return A List of SessionTime having skillLevel name.
	 */
	
	public List<SessionTimeModel> getAllSkillLevelsByType(Context context,long pageIndex,String skillLevelName){
		
		List<SessionTimeModel> sesionSkillLevelList = null;
		String query = "";
		
		try
		{
			
			Dao<SessionTimeModel, String> sessionsDao =	helper.getSessionTimeDao();
			// For skillLevelName 'Advanced' the four patterns match 'Advanced,Beginner',
			// 'Beginner,Advanced,Expert', 'Beginner,Advanced' and 'Advanced'. 'AdvancedPlus'
			// matches none of them.
			query = " SELECT * from session_time  WHERE "+
					AppUtilities.buildSessionFilter(context) +							
					" and  session_skill_level != '' "+
					" and (session_skill_level  LIKE ? "+
					" or session_skill_level  LIKE ? "+
					" or session_skill_level  LIKE ? " +
					" or session_skill_level  LIKE ? ) "+
					AppConstants.sessionOrderClause +
					" limit 15 offset "+pageIndex;
			query = query.trim();
			
			// skill levels are stored comma separated, so match the name at start, middle, end or alone
			GenericRawResults<SessionTimeModel> rawQueryResult = sessionsDao.queryRaw(query,sessionsDao.getRawRowMapper(),
					skillLevelName.trim()+",%",
					"%,"+skillLevelName+",%",
					"%,"+skillLevelName,
					skillLevelName);
			
			sesionSkillLevelList = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return sesionSkillLevelList;
		
	}
	
	/**
	 * This method returns All the sessions with specified skillLevel on a specified day.
	 * @param Day : this day as a parameter example 'wed' or 'thu' etc.
	 * @param month : this month as a parameter example 'jan' or 'may' etc.
	 * @param date : this date as a parameter example '12'
	 * @param skillLevelName string value of session skill level.
	 * @param pageIndex offset value for page
	 * @return A List of SessionTime having skillLevel name.
	 */
	
	public List<SessionTimeModel> getAllSkillLevelsByDaysAndType(Context context,String Day,String month,String date,String skillLevelName,long pageIndex){
		
		List<SessionTimeModel> sesionSkillLevelList = null;
		String query = "";
		
		try
		{
			Dao<SessionTimeModel, String> sessionsDao =	helper.getSessionTimeDao();
			// Seven values bind in order: the four skill patterns, then date, day and month.
			query = " SELECT * from session_time  WHERE "+
					AppUtilities.buildSessionFilter(context) +			
					" and  session_skill_level != '' "+
					" and (session_skill_level  LIKE ? "+
					" or session_skill_level  LIKE ? "+
					" or session_skill_level  LIKE ? " +
					" or session_skill_level  LIKE ?) "+
					" and session_start_date = ? "+
					" and session_start_day = ? "+
					" and session_start_month = ?"+
					AppConstants.sessionOrderClause +
					" limit 15 offset "+pageIndex;
			query = query.trim();
			
			// The patterns use skillLevelName as in getAllSkillLevelsByType; the three date parts
			// are trimmed.
			GenericRawResults<SessionTimeModel> rawQueryResult = sessionsDao.queryRaw(query,sessionsDao.getRawRowMapper(),
					skillLevelName.trim()+",%",
					"%,"+skillLevelName+",%",
					"%,"+skillLevelName,
					skillLevelName,
					date.trim(),
					Day.trim(),
					month.trim());
			
			sesionSkillLevelList = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return sesionSkillLevelList;
		
	}
	
	/**
	 * This method returns All the sessions that have a skillLevel on specified weekday. 
	 * @param day : this day as a parameter example 'wed' or 'thu' etc.
	 * @param month : this month as a parameter example 'jan' or 'may' etc.
	 * @param date : this date as a parameter example '12'
	 * @param pageIndex offset value for page
	 * @return A List of SessionTime having skillLevel name on a specified weekday
	 */
	
	public List<SessionTimeModel> getAllSkillsLevelByWeekDays(Context context,String day,String month,String date,long pageIndex){
		
		List<SessionTimeModel> sesionSkillLevelList = null;
		String query = "";
		
		try
		{
			Dao<SessionTimeModel, String> sessionsDao =	helper.getSessionTimeDao();
			// Like getAllSkillLevels but narrowed to one start date, weekday and month, and sorted
			// by the shared order clause.
			query = " SELECT * from session_time  WHERE "+
					AppUtilities.buildSessionFilter(context) +			
					" and  session_skill_level != '' "+					
					" and session_start_date = ? "+
					" and session_start_day = ? "+
					" and session_start_month = ? "+
					AppConstants.sessionOrderClause +
					" limit 15 offset "+pageIndex;
			query = query.trim();
			GenericRawResults<SessionTimeModel> rawQueryResult = sessionsDao.queryRaw(query,sessionsDao.getRawRowMapper(),
					date.trim(), day.trim(), month.trim());
			
			sesionSkillLevelList = rawQueryResult.getResults();
			
			rawQueryResult.close();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return sesionSkillLevelList;
		
	}

	
	/**
	 * This is a local method to add particular session into MyAgenda, if user is logged in.
	 */

	public void addToMySession(final Context context,final OnPlayerStateListener listener, final String sessionId,final int aPlaylistIndex, int position) {
		

		// A logged-out user gets the login prompt and no network call is made.
		if(AppPreferences.isLoggedIn(context))
		{
			ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conManager.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active. The user then only sees
			// a toast, and nothing is sent or tracked.
			if (netInfo == null) {
				Toast.makeText(context, context.getResources().getString(R.string.no_internet_connection_text), Toast.LENGTH_LONG).show();
			}
			else {

				//calling add to my session.
				HashMap<String, Object> objectAddSession = new HashMap<String, Object>();
				objectAddSession.put("session_time_id", sessionId);
				// The analytics event is recorded before the server call, so it is logged even if
				// that call later fails.
				AppUtilities.trackEvent(context, "session_add_to_schedule", objectAddSession);

				// A non-cancellable progress dialog blocks the screen. The dialog is handed to the
				// callback with the session and listener.
				final ProgressDialog progress = new ProgressDialog(context);
				progress.setCancelable(false);
				progress.setMessage(context.getResources().getString(R.string.please_wait));
				progress.show();

				HashMap<String, Object> objectForCloud = new HashMap<String, Object>();
				objectForCloud.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
				objectForCloud.put("session_time_id", sessionId);

				// Calls the 'addSession' cloud function with the user's external id as clientID.
				// AddSessionCallback receives this instance, the context, the session id, the
				// listener, the playlist index and the dialog.
				CloudFunctionCaller.callFunction("addSession", objectForCloud, new AddSessionCallback(this, context, sessionId, listener, aPlaylistIndex, progress));
				objectForCloud.clear();
			}

		}
		else
		{
			showAskForLoginDialog(context);
		}

	}

	/**
	 * This is the local method to remove particular session from MyAgenda, if user is logged in.
	 */

	public void removeFromMySession(final Context context,final OnPlayerStateListener listener, final String sessionId, final int aPlaylistIndex, int position) {

		// Same login and connectivity gate as addToMySession; either failure stops before any
		// lookup.
		if (AppPreferences.isLoggedIn(context)) {
			ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conManager.getActiveNetworkInfo();
			if (netInfo == null) {
				Toast.makeText(context, context.getResources().getString(R.string.no_internet_connection_text), Toast.LENGTH_LONG).show();
			}
			else {
				//checking for mandatory type by session id

				List<SessionTimeModel> sessionTimeModelList = getSessionTimeModelById(sessionId);

				// Sessions of type 'General Session' or 'Conference Function', compared ignoring
				// case, cannot be removed and only get a toast. When the lookup finds no row or
				// the type is null, the confirmation dialog is shown.
				if (sessionTimeModelList != null && sessionTimeModelList.size() > 0 && sessionTimeModelList.get(0).sessionModel.type != null &&
						(sessionTimeModelList.get(0).sessionModel.type.equalsIgnoreCase("General Session") || sessionTimeModelList.get(0).sessionModel.type.equalsIgnoreCase("Conference Function"))) {
					Toast.makeText(context,context.getResources().getString(R.string.you_can_not_unschedule_text), Toast.LENGTH_SHORT).show();
				}else {

					// Removal waits for confirmation. The dialog cannot be dismissed by tapping
					// outside or pressing back, because setCancelable(false) is set.
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle(context.getResources().getString(R.string.session_alert_dialog_title_text)).setCancelable(false);

					// RemoveSessionClickListener on the positive button receives this instance,
					// the context, the session id, the listener and the playlist index.
					alertDialogBuilder.setMessage(context.getResources().getString(R.string.remove_session_alert_text))
							.setPositiveButton(context.getResources().getString(R.string.session_alert_dialog_confirm_text), new RemoveSessionClickListener(this, context, sessionId, listener, aPlaylistIndex))
							.setNegativeButton(context.getResources().getString(R.string.session_alert_dialog_cancel_text), new DialogInterface.OnClickListener() {

						// Cancel does nothing more; AlertDialog buttons close the dialog on their
						// own.
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();

				}
			}

		}
		else
		{
			showAskForLoginDialog(context);
		}

	}

	
	/**
	 * Sends an ACTION_APPWIDGET_UPDATE broadcast aimed at ScheduleWidgetProvider with an id array
	 * in EXTRA_APPWIDGET_IDS, which triggers the provider's update handling.
	 */
	public void updateWidget(Context context){
		
		// An explicit component intent, so only ScheduleWidgetProvider receives the broadcast.
		Intent intent = new Intent(context, ScheduleWidgetProvider.class);    

        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);    

        int[] ids = {R.xml.widget_provider_layout};    

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);    

        // sendBroadcast returns immediately; the widget update runs later in the provider.
        context.sendBroadcast(intent);  
		
	}
	
	/**
	 * This method can be used to mark or unmark a particular session from interested session list.
	 */

	public void toggleMySessionInterest(final Context context, final OnPlayerStateListener listener, final int aPlaylistIndex, final String sessionId){
		
		// Same login and connectivity gate as the schedule actions, with the login dialog as the
		// fallback.
		if(AppPreferences.isLoggedIn(context))
		{
			ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conManager.getActiveNetworkInfo();
			if (netInfo == null) {
				Toast.makeText(context, context.getResources().getString(R.string.no_internet_connection_text), Toast.LENGTH_LONG).show();
			}
			else {				
				
				// The dialog is created non-cancellable and passed to
				// ToggleInterestSessionCallback together with the session id and playlist index.
				final ProgressDialog progress = new ProgressDialog(context);
				progress.setMessage(context.getResources().getString(R.string.please_wait));
				progress.setCancelable(false);
				progress.show();

				//calling cloud function for interest
				
				HashMap<String, Object> objectForCloud = new HashMap<String, Object>();
				objectForCloud.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
				objectForCloud.put("sessionID", sessionId);
				
				// Calls the 'toggleInterest' cloud function with clientID and sessionID. The
				// exhibitor and speaker variants below call the same function and differ by the
				// key sent.
				CloudFunctionCaller.callFunction("toggleInterest", objectForCloud, new ToggleInterestSessionCallback(this, context, listener, sessionId, aPlaylistIndex, progress));
			}
						
		}else{
			
			showAskForLoginDialog(context);
			
		}		
		
	}

	
	/**
	 * This method can be used to add Qr_code and Survey Id to MyActivity field.
	 */
	
public void addToMyActivity(final Context context, final String[] qrCodeIds, final String[] surveyTitle, final String[] surveyId) {
		
		//Cloud function for activities		
		HashMap<String, Object> objectForCloudMyActivity = new HashMap<String, Object>();
		// No login check runs here; the user identifiers are read from AppPreferences as they are,
		// even if empty.
		objectForCloudMyActivity.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
		objectForCloudMyActivity.put("user_uid", AppPreferences.getLoggedInUserUID(context));
		
		
		JSONObject jsonPayload = null;
		try {
			
				// Each QR id becomes {activity_id: id, activity_desc: 'QR Added'}; for
				// {'q1','q2'}, qr_codes holds two such objects in that order.
				JSONArray jsonArray = new JSONArray();
				if (qrCodeIds != null) {

					for (int i = 0; i < qrCodeIds.length; i++) {
						jsonPayload = new JSONObject();

						if (qrCodeIds != null) {

							jsonPayload.put("activity_id", qrCodeIds[i]);
							jsonPayload.put("activity_desc", "QR Added");
							jsonArray.put(jsonPayload);
						}
					}
					objectForCloudMyActivity.put("qr_codes", jsonArray);

				}

				// surveyId is read at each index of surveyTitle, so it needs at least as many
				// entries. A shorter array throws inside the try, and 'surveys' is never added.
				if (surveyTitle != null) {                        
					jsonArray = new JSONArray();
					for (int i = 0; i < surveyTitle.length; i++) {
						jsonPayload = new JSONObject();

						// The id comes from surveyId and the description from surveyTitle at the
						// same index.
						jsonPayload.put("activity_id", surveyId[i]);

						if (surveyTitle != null) {
							jsonPayload.put("activity_desc", surveyTitle[i]);
							jsonArray.put(jsonPayload);

						}
					}
					// The JSONArray goes into the map under 'surveys' as an object.
					objectForCloudMyActivity.put("surveys", jsonArray);

				}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		// The call is made even when building the JSON failed part-way, carrying whichever keys
		// were added. QrCodeCallback receives the three input arrays.
		CloudFunctionCaller.callFunction("addMyActivity", objectForCloudMyActivity, new QrCodeCallback(this, context, qrCodeIds, surveyTitle, surveyId));
	}

/**
 * This method can be used to mark or unmark a previously marked exhibitor from interested exhibitor list.
 * @param exhibitorId id of the exhibitor
 * @param position position passed back to the listener
 */
	public void toggleMyExhibitorInterest(final Context context, final OnPlayerStateListener listener, final String exhibitorId, final int position){
		// Only a login check gates this action; logged-out users get the login prompt.
		if(AppPreferences.isLoggedIn(context)) {

			
			// Unlike the session toggle, there is no connectivity check, and the dialog stays
			// cancellable because setCancelable is not called.
			final ProgressDialog progress = new ProgressDialog(context);
			progress.setMessage(context.getResources().getString(R.string.please_wait));
			progress.show();

			//calling cloud function for interest
		
			HashMap<String, Object> objectForCloud = new HashMap<String, Object>();
			objectForCloud.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
			objectForCloud.put("exhibitorID", exhibitorId);

			// Sends clientID and exhibitorID to 'toggleInterest'. ToggleInterestExhibitorCallback
			// receives the exhibitor id, the listener, the position and the dialog.
			CloudFunctionCaller.callFunction("toggleInterest", objectForCloud, new ToggleInterestExhibitorCallback(this, context, exhibitorId, listener, position, progress));

		}
		else {
			showAskForLoginDialog(context);
		}


	}

	/**
	 * This method can be used to mark or unmark a previously marked speaker from interested speaker list.
	 * @param speakerId id of the speaker
	 * @param position position passed back to the listener
	 */
	public void toggleMySpeakerInterest(final Context context, final OnPlayerStateListener listener, final String speakerId, final int position){
		// Gated only by login, like the exhibitor toggle, with a cancellable progress dialog.
		if(AppPreferences.isLoggedIn(context)) {

			final ProgressDialog progress = new ProgressDialog(context);
			progress.setMessage(context.getResources().getString(R.string.please_wait));
			progress.show();

			//calling cloud function for interest

			HashMap<String, Object> objectForCloud = new HashMap<String, Object>();
			objectForCloud.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
			// The speaker id is sent under the key interestUserRef.
			objectForCloud.put("interestUserRef", speakerId);

			CloudFunctionCaller.callFunction("toggleInterest", objectForCloud, new ToggleInterestSpeakerCallback(this, context, speakerId, listener, position, progress));

		}
		else {
			showAskForLoginDialog(context);
		}
	}
	
	/**
	 * Returns surveys whose status is 'new' or 'old'; rows marked 'done' or 'gain' are left out.
	 * Returns null on failure.
	 */
	public List<MySurveyModel> getMySurvey(){
		
		List<MySurveyModel> sessionList = null;
		String query = "";
		
		try
		{
			Dao<MySurveyModel, String> featuredDao = helper.getMySurveyDao();
			// trim on a literal has no effect beyond removing edge spaces; the status list is
			// fixed in the SQL.
			query = "select * from my_survey where status in ('new' , 'old')".trim();
			
			GenericRawResults<MySurveyModel> rawQueryResult = featuredDao.queryRaw(query,featuredDao.getRawRowMapper());
			sessionList = rawQueryResult.getResults();
			rawQueryResult.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sessionList;
		
	}
	
	/**
	 * Returns only surveys with status 'done'; 'gain' rows are not included. Returns null on
	 * failure.
	 */
	public List<MySurveyModel> getMySurveyCompleted(){
		
		List<MySurveyModel> sessionList = null;
		String query = "";
		
		try
		{
			Dao<MySurveyModel, String> featuredDao = helper.getMySurveyDao();
			query = "select * from my_survey where status = 'done'".trim();
			
			GenericRawResults<MySurveyModel> rawQueryResult = featuredDao.queryRaw(query,featuredDao.getRawRowMapper());
			sessionList = rawQueryResult.getResults();
			rawQueryResult.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sessionList;
		
	}
	/**
	 * True when no my_survey row has this id, and also when the lookup fails, since sessionList
	 * then stays null.
	 */
	public boolean isNewSurvey(String surveyId){
		
		List<MySurveyModel> sessionList = null;
		String query = "";
		
		boolean isNew = false;
		
		try
		{
			Dao<MySurveyModel, String> featuredDao = helper.getMySurveyDao();
			query = "select _id from my_survey where _id = ?";
			query = query.trim();
			
			GenericRawResults<MySurveyModel> rawQueryResult = featuredDao.queryRaw(query,featuredDao.getRawRowMapper(),
					String.valueOf(surveyId));
			sessionList = rawQueryResult.getResults();
			rawQueryResult.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A null list, from a failure, and an empty list both count as new.
		if(sessionList == null || sessionList.size() <= 0){
			isNew = true;
		}		
		
		return isNew;
		
	}
	
	/**
	 * Marks every survey not in 'gain' as 'done'. Rows whose status is NULL are not matched,
	 * because a <> comparison with NULL is never true in SQL.
	 */
	public void updateMySurveyAsDone(){
		try {
			
			Dao<MySurveyModel, String> myActivityQrDao = helper.getMySurveyDao();			
			UpdateBuilder<MySurveyModel, String> updateBuilder = myActivityQrDao.updateBuilder();
			// ne builds status <> 'gain'. Together with the update below, it turns 'new' and 'old'
			// into 'done' in one statement.
			updateBuilder.where().ne("status", "gain");
			updateBuilder.updateColumnValue("status", "done");			
			updateBuilder.update();
			
		} catch (java.sql.SQLException e) {
			
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Marks one survey, matched on its trimmed id, as 'gain'; updateMySurveyAsDone leaves such
	 * rows alone afterwards.
	 */
	public void updateMySurveyAsGained(String surveyId){
		try {
			
			Dao<MySurveyModel, String> myActivityQrDao = helper.getMySurveyDao();			
			UpdateBuilder<MySurveyModel, String> updateBuilder = myActivityQrDao.updateBuilder();
			updateBuilder.where().eq("_id", surveyId.trim());
			updateBuilder.updateColumnValue("status", "gain");			
			updateBuilder.update();
			
		} catch (java.sql.SQLException e) {
			
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Writes any status string to one survey matched on its trimmed id. The reads above look only
	 * for 'new', 'old' and 'done'.
	 */
	public void updateSurveyStatus(String id, String status){
		try {
			
			Dao<MySurveyModel, String> myActivityQrDao = helper.getMySurveyDao();			
			UpdateBuilder<MySurveyModel, String> updateBuilder = myActivityQrDao.updateBuilder();
			updateBuilder.where().eq("_id", id.trim());
			updateBuilder.updateColumnValue("status", status);			
			updateBuilder.update();
			
		} catch (java.sql.SQLException e) {
			
			e.printStackTrace();
			
		}
		
	}

	/**
	 * Turns every 'new' survey into 'old'; getNewSurveyCount then returns 0 until more 'new' rows
	 * arrive.
	 */
	public void updateNewSurvey(){
		try {
			
			Dao<MySurveyModel, String> myActivityQrDao = helper.getMySurveyDao();			
			UpdateBuilder<MySurveyModel, String> updateBuilder = myActivityQrDao.updateBuilder();
			updateBuilder.where().eq("status", "new");
			updateBuilder.updateColumnValue("status", "old");			
			updateBuilder.update();
			
		} catch (java.sql.SQLException e) {
			
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Returns every venue row sorted by name ignoring case, or null on failure.
	 */
	public List<MosconeCenterModel> getmosconeCenterList()
	{
					
		List<MosconeCenterModel> moscone = null;
		String query = "";
		
			try
			{
				Dao<MosconeCenterModel, String> mosconeCenterDao =
						helper.getMosconeCenterDao();
				
				query = "select * from venue order by name collate nocase ";
				
				query= query.trim();
				
				GenericRawResults<MosconeCenterModel> rawQueryResult = mosconeCenterDao.queryRaw(query, mosconeCenterDao.getRawRowMapper());
				
				moscone = rawQueryResult.getResults();
				
				rawQueryResult.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			}
					
			return moscone;
								
	}
	
	/**
	 * Returns the venue rows whose _id equals the value. String.valueOf turns a null argument into
	 * the text 'null' instead of throwing.
	 */
	public List<MosconeCenterModel> getMosconeCenterById(String selected_venue_field_level){
		
		List<MosconeCenterModel> moscone = null;
		String query = "";
		
			try
			{
				Dao<MosconeCenterModel, String> mosconeCenterDao =
						helper.getMosconeCenterDao();
				
				query = "select * from venue where _id = ?";
				
				query= query.trim();
				
				// The id is bound, not pasted, so the query text never changes with the argument.
				GenericRawResults<MosconeCenterModel> rawQueryResult = mosconeCenterDao.queryRaw(query, mosconeCenterDao.getRawRowMapper(),
						String.valueOf(selected_venue_field_level));
				
				moscone = rawQueryResult.getResults();
				
				rawQueryResult.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			}
					
			return moscone;
								
	}
	
	/**
	 * Returns every transportation row sorted by orderBy, then by name ignoring case, or null on
	 * failure.
	 */
	public List<SFTransportationModel> getSFTransportationList()
	{
					
		List<SFTransportationModel> sftransport = null;
		String query = "";
		
			try
			{
				Dao<SFTransportationModel, String> transportationDao =
						helper.getTransportationDao();
				
				// orderBy is sorted as stored; if it holds digits as text, '10' sorts before '2'.
				query = "select * from transportation order by orderBy , name collate nocase ";
				
				query= query.trim();
				
				GenericRawResults<SFTransportationModel> rawQueryResult = transportationDao.queryRaw(query, transportationDao.getRawRowMapper());
				
				sftransport = rawQueryResult.getResults();
				
				rawQueryResult.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			}
					
			return sftransport;
								
	}
	
	/**
	 * Returns food and drink rows whose categery contains the argument, sorted by venue name
	 * ignoring case. A null argument gives the pattern '%null%'.
	 */
	public List<SFFoodAndDrinkModel> getFoodNdrinkByCategory(String foodOrDrink)
	{
					
		List<SFFoodAndDrinkModel> foodAndDrinkModel = null;
		String query = "";
		
			try
			{
				Dao<SFFoodAndDrinkModel, String> foodAndDrinkDao =
						helper.getFoodAndDrinkDao();
				
				query = "select * from food_n_drink where categery like ? order by venue_name collate nocase ";
				
				query= query.trim();
				
				// The pattern is bound, so quotes in the category need no doubling.
				GenericRawResults<SFFoodAndDrinkModel> rawQueryResult = foodAndDrinkDao.queryRaw(query, foodAndDrinkDao.getRawRowMapper(),
						"%"+foodOrDrink+"%");
				
				foodAndDrinkModel = rawQueryResult.getResults();
				
				rawQueryResult.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			}
					
			return foodAndDrinkModel;
								
	}
	
	/**
	 * Returns every news row in table order through queryForAll, or null on failure.
	 */
	public List<NewsModel> getAllNewsContents()
	{					
		List<NewsModel> news = null;
		
		try {
			Dao<NewsModel, String> newsModelDao = helper.getNewsDao();
			news = newsModelDao.queryForAll();
			
		} catch (SQLException e) {
			
			e.printStackTrace();
			
		}
		
		return news;
			
	}

	
// News and notes queries, plus the session listing and counting queries that filter
// by date, track, skill level, sub-track and search text.



	public List<NewsModel> getAllNewsList() {
		// Stays null on failure; otherwise holds every news row, newest first.
		List<NewsModel> announceModels=null;
		Dao<NewsModel, String> newsDao;
		try {
			newsDao = helper.getNewsDao();
			QueryBuilder<NewsModel, String> queryBuilder = newsDao
					.queryBuilder();
			// false makes the order descending, so the latest updated_at comes first.
			queryBuilder.orderBy("updated_at", false);
			PreparedQuery<NewsModel> preparedQuery = queryBuilder
					.prepare();
			announceModels = newsDao.query(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return announceModels;
	}

	/**
	 * Returns the first news row whose _id equals the trimmed id, or null when none matches or the
	 * query fails.
	 */
	public NewsModel getNewsById(String id) {

		try {
			Dao<NewsModel, String> newsDao = helper.getNewsDao();

			String query = " SELECT "+ "* FROM news "
					+ " where _id = ?";
			query = query.trim();
			GenericRawResults<NewsModel> rawResults = newsDao
					.queryRaw(query, newsDao.getRawRowMapper(), id.trim());

			List<NewsModel> resultsList = rawResults.getResults();
			// A non-empty list returns its first row straight away; several rows with one id keep
			// only the first.
			if (resultsList != null && resultsList.size() > 0) {

				return resultsList.get(0);
			}

			return null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * queryForId looks the row up by the entity's id field. Returns null when absent or on
	 * failure.
	 */
	public NewsModel getSelectedNewsContent(String id) {
		NewsModel newsModel = null;
		try {
			Dao<NewsModel, String> newsDao = helper.getNewsDao();
			// The id is used as given, without trimming.
			newsModel = newsDao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return newsModel;
	}



	/**
	 * Returns every note, newest first by updatedAt, or null on failure.
	 */
	public List<NotesModel> getMyNotesbyDate() {
		List<NotesModel> notesModels = null;
		try {
			Dao<NotesModel, String> notesModelDao = helper.getNotesDao();

			String My_Notes_By_Date = "select * from notes order by updatedAt DESC";
			My_Notes_By_Date = My_Notes_By_Date.trim();
			GenericRawResults<NotesModel> rawResults =
					notesModelDao.queryRaw(My_Notes_By_Date, notesModelDao.getRawRowMapper());
			notesModels = rawResults.getResults();
			rawResults.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notesModels;
	}

	/**
	 * Returns notes whose tags are neither empty nor the text 'null', sorted by title ignoring
	 * case. NULL tags are excluded too, because a <> comparison with NULL is never true.
	 */
	public List<NotesModel> getMyNotesbyTitle() {
		List<NotesModel> notesModels = null;
		try {
			Dao<NotesModel, String> notesModelDao = helper.getNotesDao();

			String My_Notes_By_Date = "select * from notes where "
					+ "tags <> '' and tags <> 'null' "
					+ "order by title collate nocase asc";
			My_Notes_By_Date = My_Notes_By_Date.trim();
			GenericRawResults<NotesModel> rawResults =
					notesModelDao.queryRaw(My_Notes_By_Date, notesModelDao.getRawRowMapper());
			notesModels = rawResults.getResults();
			rawResults.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notesModels;
	}

	/**
	 * Returns every note sorted by title ignoring case, tagged or not, or null on failure.
	 */
	public List<NotesModel> getMyNotesbyTitleNoTag() {
		List<NotesModel> notesModels = null;
		try {
			Dao<NotesModel, String> notesModelDao = helper.getNotesDao();

			String My_Notes_By_Date = "select * from notes"
					+ " " + "order by title collate nocase asc";
			My_Notes_By_Date = My_Notes_By_Date.trim();
			GenericRawResults<NotesModel> rawResults =
					notesModelDao.queryRaw(My_Notes_By_Date, notesModelDao.getRawRowMapper());
			notesModels = rawResults.getResults();
			rawResults.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notesModels;
	}

	/**
	 * Returns notes whose _id equals noteId, bound untrimmed, or null on failure.
	 */
	public List<NotesModel> getMyNotebyId(String noteId) {
		List<NotesModel> notesModels = null;
		try {
			Dao<NotesModel, String> notesModelDao = helper.getNotesDao();

			String My_Notes_By_Date = "select * from notes"
					+ " where _id" + " = ?";
			My_Notes_By_Date = My_Notes_By_Date.trim();
			GenericRawResults<NotesModel> rawResults =
					notesModelDao.queryRaw(My_Notes_By_Date, notesModelDao.getRawRowMapper(), noteId);
			notesModels = rawResults.getResults();
			rawResults.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notesModels;
	}

	/**
	 * Returns notes whose tags contain NoteTAG as a substring, so 'java' also matches
	 * 'javascript'. Untagged notes are excluded.
	 */
	public List<NotesModel> getMyNotesbyTAG(String NoteTAG) {
		List<NotesModel> notesModels = null;
		try {
			Dao<NotesModel, String> notesModelDao = helper.getNotesDao();

			// NoteTAG is trimmed before it is wrapped in %, so leading or trailing spaces in the
			// tag do not affect the match.
			String TAG_Notes =
					" select * from notes "
							+ "where tags <> '' and tags <> 'null' and tags like ?";
			TAG_Notes = TAG_Notes.trim();
			GenericRawResults<NotesModel> rawResults =
					notesModelDao.queryRaw(TAG_Notes, notesModelDao.getRawRowMapper(),
							"%" + NoteTAG.trim() + "%");
			notesModels = rawResults.getResults();
			rawResults.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notesModels;
	}

	/**
	 * Returns the distinct tag strings ordered ignoring case. Each NotesModel carries only its
	 * tags field; an empty or NULL tag can appear as its own row.
	 */
	public List<NotesModel> getMyNotesAllTags() {
		List<NotesModel> notesModels = null;
		try {
			Dao<NotesModel, String> notesModelDao = helper.getNotesDao();

			String All_Tags = " select distinct " + "tags from notes "
					+ "order by tags collate nocase ";
			All_Tags = All_Tags.trim();
			GenericRawResults<NotesModel> rawResults =
					notesModelDao.queryRaw(All_Tags, notesModelDao.getRawRowMapper());
			notesModels = rawResults.getResults();
			rawResults.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notesModels;
	}

	/*
	 * Load All Days Sessions.
	 */
	public List<SessionTimeModel> fetchAllDaysSessionsNoSearch(Context context,
			String track, String skillLevel, String subTracks, long offset) {
		// Stays null on failure; otherwise holds one page of up to 15 sessions.
		List<SessionTimeModel> bos = null;
		GenericRawResults<SessionTimeModel> rawResults;
		String query = null;

		// Escape quotes so the track stays inside the SQL string literal.
		if (track != null) {
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			// Branches are tried in order: track with skill level, then skill level alone, then
			// track alone, else no filter. Sub tracks count only alongside a track.
			if (track != null && skillLevel != null
					&& track.trim().length() > 0
					&& skillLevel.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {
					// Skill level, sub tracks and track are ANDed after the session filter. The
					// page is 15 rows from offset, so offset 45 gives rows 46 to 60.
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and "
							+ AppUtilities.buildSubTracksClause(subTracks)
							+ " and " + "tracks = '" + track.trim() + "'"
							+ AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				} else {
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and " + "tracks = '" + track.trim() + "'"
							+ AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				}
			} else if (skillLevel != null && skillLevel.trim().length() > 0) {
				// Skill level alone: sub tracks are ignored even if given.
				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildSkillLevelClause(skillLevel)
						+ AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;
			} else if (track != null && track.length() > 0) {
				// Track alone, with or without sub tracks; trim is applied when the value is
				// pasted.
				if (subTracks != null && subTracks.trim().length() > 0) {
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and " + "tracks = '" + track.trim() + "'"
							+ " and "
							+ AppUtilities.buildSubTracksClause(subTracks)
							+ AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				} else {
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and " + "tracks = '" + track.trim() + "'"
							+ AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				}

			} else {

				// Raised only on the no-filter path, while buildSessionFilter runs for that query,
				// and lowered right after the branches on every path.
				AppConstants.unfilteredSessionQuery = true;

				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context)
						+ AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;

			}

			// Lowered even when a filtered branch ran, so the flag never outlives query
			// construction.
			AppConstants.unfilteredSessionQuery = false;
			query = query.trim();
			// The string is trimmed before it runs; the default mapper fills fields by column
			// name.
			rawResults = boDAO.queryRaw(query, boDAO.getRawRowMapper());

			bos = rawResults.getResults();
			rawResults.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bos;
	}

	public List<SessionTimeModel> fetchSessionsByCombinationNoSearch(
			Context context, String dateSelected, String fromTime,
			String toTime, String track, String skillLevel, String subTracks,
			long offset) {
		// Stays null on failure; otherwise holds one 15-row page.
		List<SessionTimeModel> bos = null;

		// Escape quotes so the track stays inside the SQL string literal.
		if (track != null) {
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			String query;

			// Same branch order as the all-days version, with buildDateClause of the selected date
			// and time window added to every query.
			if (track != null && skillLevel != null
					&& track.trim().length() > 0
					&& skillLevel.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {

					// The date clause comes right after the session filter; then track, skill
					// level and sub tracks, each ANDed.
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildDateClause(dateSelected,
									fromTime, toTime) + " and "
							+ "tracks = '" + track.trim() + "' " + " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and " + AppUtilities.buildSubTracksClause(subTracks)
							+ AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				} else {

					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildDateClause(dateSelected,
									fromTime, toTime) + " and "
							+ "tracks = '" + track.trim() + "' " + " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				}
			} else if (skillLevel != null && skillLevel.trim().length() > 0) {

				// The skill-only branch also requires a non-empty session_skill_level before the
				// skill clause.
				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ "session_skill_level != '' " + " and "
						+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime)
						+ " and " + AppUtilities.buildSkillLevelClause(skillLevel)
						+ AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;

			} else if (track != null && track.length() > 0) {
				if (subTracks != null && subTracks.trim().length() > 0) {
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildDateClause(dateSelected,
									fromTime, toTime) + " and "
							+ "tracks = '" + track.trim() + "' " + " and "
							+ AppUtilities.buildSubTracksClause(subTracks) +
							AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				} else {
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildDateClause(dateSelected,
									fromTime, toTime) + " and "
							+ "tracks = '" + track.trim() + "'" + " "
							+ AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				}

			} else {
				// With no track or skill level, only the session filter and date clause narrow the
				// rows.
				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime)
						+ AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;
			}

			query = query.trim();
			GenericRawResults<SessionTimeModel> rawResults = boDAO.queryRaw(
					query, boDAO.getRawRowMapper());

			bos = rawResults.getResults();
			rawResults.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bos;
	}

	public int fetchAllDaysSessionCountNoSearch(Context context, String track,
			String skillLevel, String subTracks) {
		// Returns the number of rows fetchAllDaysSessionsNoSearch would list across all pages,
		// using the same branches without order or limit. Returns 0 on failure.
		int count = 0;

		// Escape quotes so the track stays inside the SQL string literal.
		if (track != null) {
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			String query;

			// Branch order and clauses match the list method, so the count and the pages describe
			// the same rows.
			if (track != null && skillLevel != null
					&& track.trim().length() > 0
					&& skillLevel.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {

					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and " + AppUtilities.buildSubTracksClause(subTracks)
							+ " and " + "tracks = '" + track.trim() + "' ";
				} else {

					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and " + "tracks = '" + track.trim() + "' ";

				}
			} else if (skillLevel != null && skillLevel.trim().length() > 0) {

				query = " select " + "count(*) from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildSkillLevelClause(skillLevel);

			} else if (track != null && track.length() > 0) {
				if (subTracks != null && subTracks.trim().length() > 0) {
					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and " + "tracks = '" + track.trim() + "' "
							+ " and "
							+ AppUtilities.buildSubTracksClause(subTracks);
				} else {
					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and " + "tracks = '" + track.trim() + "' ";
				}

			} else {

				AppConstants.unfilteredSessionQuery = true;

				query = " select " + "count(*) from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context);

			}

			query = query.trim();

			// queryRaw without a mapper yields String arrays. count(*) returns one row whose first
			// cell is the count as text.
			GenericRawResults<String[]> rawResults = boDAO.queryRaw(query);

			// The text is parsed to int; for example '37' becomes 37.
			count = Integer.parseInt(rawResults.getResults().get(0)[0]);
			rawResults.close();
			// Lowered only here, after the count has been read.
			AppConstants.unfilteredSessionQuery = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	public int fetchSessionsByCombinationCount(Context context,
			String dateSelected, String fromTime, String toTime, String track,
			String skillLevel, String subTracks) {
		// Count counterpart of fetchSessionsByCombinationNoSearch, with the same branches and date
		// clause. Returns 0 on failure.
		int count = 0;

		// Escape quotes so the track stays inside the SQL string literal.
		if (track != null) {
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			String query;

			// Keep these branches in step with the list method, or the count and the pages will
			// disagree.
			if (track != null && skillLevel != null
					&& track.trim().length() > 0
					&& skillLevel.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {

					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildDateClause(dateSelected,
									fromTime, toTime) + " and "
							+ "tracks = '" + track.trim() + "' " + " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and " + AppUtilities.buildSubTracksClause(subTracks);
				} else {

					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildDateClause(dateSelected,
									fromTime, toTime) + " and "
							+ "tracks = '" + track.trim() + "' " + " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel);
				}
			} else if (skillLevel != null && skillLevel.trim().length() > 0) {

				query = " select " + "count(*) from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ "session_skill_level != '' " + " and "
						+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime)
						+ " and " + AppUtilities.buildSkillLevelClause(skillLevel);

			} else if (track != null && track.length() > 0) {
				if (subTracks != null && subTracks.trim().length() > 0) {
					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildDateClause(dateSelected,
									fromTime, toTime) + " and "
							+ "tracks = '" + track.trim() + "' " + " and "
							+ AppUtilities.buildSubTracksClause(subTracks);
				} else {
					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildDateClause(dateSelected,
									fromTime, toTime) + " and "
							+ "tracks = '" + track.trim() + "' ";

				}
			} else {

				// No track or skill level: the count covers every filtered session in the date
				// window.
				query = " select " + "count(*) from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime);

			}

			query = query.trim();

			// One String[] row comes back; its first cell holds the count.
			GenericRawResults<String[]> rawResults = boDAO.queryRaw(query);

			count = Integer.parseInt(rawResults.getResults().get(0)[0]);
			rawResults.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}



	/******************************************************************************************************************************
	 * 
	 * All Days Sessions Single Search()
	 * 
	 ******************************************************************************************************************************/

	/**
	 * Search All Days Session .
	 * 
	 */
	public List<SessionTimeModel> searchAllDaysSessions(Context context,
			String track, String skillLevel, String searchCriteria,
			String subTracks, long offset) {

		List<SessionTimeModel> bos = null;
		// Any non-empty text, even spaces only, takes the search path; null or '' lists without
		// search.
		if (searchCriteria != null && !searchCriteria.equals("")) {
			bos = fetchAllDaysSessionsWithSearch(context, track, skillLevel,
					searchCriteria, subTracks, offset);
		} else {
			bos = fetchAllDaysSessionsNoSearch(context, track, skillLevel,
					subTracks, offset);
		}
		return bos;
	}

	/**
	 * Fetch All Days Session Search . searchCriteria must not be null.
	 * 
	 */

	private List<SessionTimeModel> fetchAllDaysSessionsWithSearch(
			Context context, String track, String skillLevel,
			String searchCriteria, String subTracks, long offset) {
		// Stays null on failure.
		List<SessionTimeModel> bos = null;

		// Escape quotes so the search text and track stay inside the SQL string literals.
		if (searchCriteria != null) {
			searchCriteria = searchCriteria.replace("'", "''");
		}
		if (track != null) {
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			String query;

			// A row matches when session_title, parent_session_id or parent_abbreviation contains
			// the text; for 'cloud' each pattern is '%cloud%'. Text of only spaces trims to '%%',
			// which matches every non-null value.
			if (track != null && skillLevel != null
					&& track.trim().length() > 0
					&& skillLevel.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {
					// Order of the ANDed parts: session filter, skill level, sub tracks, track,
					// then the search group in parentheses.
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and "
							+ AppUtilities.buildSubTracksClause(subTracks)
							+ " and " + "tracks = '" + track.trim() + "' "
							+ " and "
							+ "( session_title like '%" + searchCriteria.trim()
							+ "%' "
							+ " or parent_session_id like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_abbreviation like '%"
							+ searchCriteria.trim() + "%' ) " +
							AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				} else {
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and " + "tracks = '" + track.trim() + "' "
							+ " and "
							+ "( session_title like '%" + searchCriteria.trim()
							+ "%' "
							+ " or parent_session_id like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_abbreviation like '%"
							+ searchCriteria.trim() + "%' ) " +
							AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				}
			} else if (skillLevel != null && skillLevel.trim().length() > 0) {
				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildSkillLevelClause(skillLevel) + " "
						+ "and " + "( session_title like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_session_id like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_abbreviation like '%"
						+ searchCriteria.trim() + "%' ) " +
						AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;
			} else if (track != null && track.length() > 0) {
				if (subTracks != null && subTracks.trim().length() > 0) {
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and " + "tracks = '" + track.trim() + "'"
							+ " and "
							+ AppUtilities.buildSubTracksClause(subTracks)
							+ " and " + "( session_title like '%"
							+ searchCriteria.trim() + "%'"
							+ " or parent_session_id like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_abbreviation like '%"
							+ searchCriteria.trim() + "%' ) " +
							AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;
				} else {
					query = " select " + "* from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and " + "tracks = '" + track.trim() + "'"
							+ " and " + "( session_title like '%"
							+ searchCriteria.trim() + "%'"
							+ " or parent_session_id like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_abbreviation like '%"
							+ searchCriteria.trim() + "%' ) " +
							AppConstants.sessionOrderClause + " limit "
							+ 15 + " offset " + offset;

				}
			} else {
				// Raised for the no-filter branch and lowered after the results are read.
				AppConstants.unfilteredSessionQuery = true;
				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ "( session_title like '%" + searchCriteria.trim()
						+ "%' " + " or parent_session_id like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_abbreviation like '%"
						+ searchCriteria.trim() + "%' ) " +
						AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;

			}

			query = query.trim();

			GenericRawResults<SessionTimeModel> rawResults = boDAO.queryRaw(
					query, boDAO.getRawRowMapper());

			bos = rawResults.getResults();
			rawResults.close();
			// Lowered only after a successful read.
			AppConstants.unfilteredSessionQuery = false;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bos;
	}

	/**
	 * Search Sessions By Combination multi- search or Combi Search.
	 * 
	 */

	public List<SessionTimeModel> searchSessionsByCombination(Context context,
			String dateSelected, String fromTime, String toTime, String track,
			String skillLevel, String searchCriteria, String subTracks,
			long offset) {
		List<SessionTimeModel> bos = null;
		// An empty string lists without search; any other non-null text, including spaces,
		// searches.
		if (searchCriteria != null && !searchCriteria.equals("")) {
			bos = fetchSessionByCombinationSearch(context, dateSelected,
					fromTime, toTime, track, skillLevel, searchCriteria,
					subTracks, offset);
		} else {
			bos = fetchSessionsByCombinationNoSearch(context, dateSelected,
					fromTime, toTime, track, skillLevel, subTracks, offset);
		}
		return bos;
	}

	private List<SessionTimeModel> fetchSessionByCombinationSearch(
			Context context, String dateSelected, String fromTime,
			String toTime, String track, String skillLevel,
			String searchCriteria, String subTracks, long offset) {
		// Stays null if the query fails.
		List<SessionTimeModel> bos = null;

		// Escape quotes so the search text and track stay inside the SQL string literals.
		if (searchCriteria != null) {
			searchCriteria = searchCriteria.replace("'", "''");
		}
		if (track != null) {
			track = track.replace("'", "''");
		}

		// The DAO is fetched and the SQL built outside the try; only running the query is guarded,
		// and only SQLException is caught there.
		Dao<SessionTimeModel, String> boDAO = helper
				.getSessionTimeDao();
		String query;
		// Same branch order as the other combination methods; the search group and the skill
		// clause come after the date and track parts.
		if (track != null && skillLevel != null && track.trim().length() > 0
				&& skillLevel.trim().length() > 0) {

			if (subTracks != null && subTracks.trim().length() > 0) {

				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime)
						+ " and " + "tracks = '" + track.trim() + "' " + " and "
						+ AppUtilities.buildSubTracksClause(subTracks)
						+ " and " + "( session_title like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_session_id like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_abbreviation like '%"
						+ searchCriteria.trim() + "%' ) " + " and "
						+ AppUtilities.buildSkillLevelClause(skillLevel) +
						AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;
			} else {

				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime)
						+ " and " + "tracks = '" + track.trim() + "' " + " and "
						+ "( session_title like '%" + searchCriteria.trim() + "%' "
						+ " or parent_session_id like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_abbreviation like '%"
						+ searchCriteria.trim() + "%' ) " + " and "
						+ AppUtilities.buildSkillLevelClause(skillLevel) +
						AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;

			}
		} else if (skillLevel != null && skillLevel.trim().length() > 0) {

			query = " select " + "* from session_time " + "where " + " "
					+ AppUtilities.buildSessionFilter(context) + " and "
					+ "session_skill_level != '' " + " and "
					+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime)
					+ " and " + AppUtilities.buildSkillLevelClause(skillLevel)
					+ " " + "and " + "( session_title like '%"
					+ searchCriteria.trim() + "%' "
					+ " or parent_session_id like '%"
					+ searchCriteria.trim() + "%' "
					+ " or parent_abbreviation like '%" + searchCriteria.trim()
					+ "%' )" + " " + AppConstants.sessionOrderClause + " limit "
					+ 15 + " offset " + offset;
		} else if (track != null && track.length() > 0) {
			if (subTracks != null && subTracks.trim().length() > 0) {
				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime)
						+ " and " + "tracks = '" + track.trim() + "' " + " and "
						+ AppUtilities.buildSubTracksClause(subTracks) + " and "
						+ "( session_title like '%" + searchCriteria.trim()
						+ "%' " + " or parent_session_id like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_abbreviation like '%"
						+ searchCriteria.trim() + "%' ) " +
						AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;
			} else {

				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime)
						+ " and " + "tracks = '" + track.trim() + "' " + " and "
						+ "( session_title like '%" + searchCriteria.trim()
						+ "%' " + " or parent_session_id like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_abbreviation like '%"
						+ searchCriteria.trim() + "%' ) " +
						AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;

			}

		} else {

			// No track or skill level: filter, date window and search text only.
			query = " select " + "* from session_time " + "where " + " "
					+ AppUtilities.buildSessionFilter(context) + " and "
					+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime)
					+ " and " + "( session_title like '%"
					+ searchCriteria.trim() + "%' "
					+ " or parent_session_id like '%" + searchCriteria.trim()
					+ "%' " + " or parent_abbreviation like '%"
					+ searchCriteria.trim() + "%' ) " +
					AppConstants.sessionOrderClause + " limit "
					+ 15 + " offset " + offset;

		}

		query = query.trim();

		GenericRawResults<SessionTimeModel> rawResults;
		// On SQLException the list stays null.
		try {
			rawResults = boDAO.queryRaw(query, boDAO.getRawRowMapper());
			bos = rawResults.getResults();
			rawResults.close();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		return bos;
	}

	/**
	 * Search Sessions Count All Days .
	 * 
	 */
	public int searchAllDaysSessionsCount(Context context, String track,
			String skillLevel, String subTracks, String searchCriteria) {

		int count = 0;
		// Raised before either path; each callee lowers it after its count has been read, whatever
		// branch ran.
		AppConstants.unfilteredSessionQuery = true;
		if (searchCriteria != null && !searchCriteria.equals("")) {
			count = fetchAllDaysSessionCountWithSearch(context, track,
					skillLevel, subTracks, searchCriteria);
		} else {
			count = fetchAllDaysSessionCountNoSearch(context, track,
					skillLevel, subTracks);
		}

		return count;
	}

	/**
	 * Where SearchCriteria Must be not null not empty.
	 * 
	 */
	private int fetchAllDaysSessionCountWithSearch(Context context,
			String track, String skillLevel, String subTracks,
			String searchCriteria) {
		// Returns 0 on failure.
		int count = 0;

		// Escape quotes so the search text and track stay inside the SQL string literals.
		if (searchCriteria != null) {
			searchCriteria = searchCriteria.replace("'", "''");
		}
		if (track != null) {
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			String query;

			// Same branches and search group as fetchAllDaysSessionsWithSearch, with count(*) in
			// place of the column list and no limit.
			if (track != null && skillLevel != null
					&& track.trim().length() > 0
					&& skillLevel.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {
					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and " + "tracks = '" + track.trim() + "' "
							+ " and "
							+ AppUtilities.buildSubTracksClause(subTracks)
							+ " and " + "( session_title like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_session_id like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_abbreviation like '%"
							+ searchCriteria.trim() + "%' ) " +
							AppConstants.sessionOrderClause;
				} else {
					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and "
							+ AppUtilities.buildSkillLevelClause(skillLevel)
							+ " and " + "tracks = '" + track.trim() + "' "
							+ " and " + "( session_title like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_session_id like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_abbreviation like '%"
							+ searchCriteria.trim() + "%' ) " +
							AppConstants.sessionOrderClause;
				}
			} else if (skillLevel != null && skillLevel.trim().length() > 0) {
				query = " select " + "count(*) from session_time " + "where "
						+ " " + AppUtilities.buildSessionFilter(context)
						+ " and "
						+ AppUtilities.buildSkillLevelClause(skillLevel) + " "
						+ "and " + "( session_title like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_session_id like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_abbreviation like '%"
						+ searchCriteria.trim() + "%' ) " +
						AppConstants.sessionOrderClause;
			} else if (track != null && track.length() > 0) {
				if (subTracks != null && subTracks.trim().length() > 0) {
					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and " + "tracks = '" + track.trim() + "' "
							+ " and "
							+ AppUtilities.buildSubTracksClause(subTracks)
							+ " and " + "( session_title like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_session_id like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_abbreviation like '%"
							+ searchCriteria.trim() + "%' ) " +
							AppConstants.sessionOrderClause;
				} else {
					query = " select " + "count(*) from session_time " + "where "
							+ " " + AppUtilities.buildSessionFilter(context)
							+ " and " + "tracks = '" + track.trim() + "' "
							+ " and " + "( session_title like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_session_id like '%"
							+ searchCriteria.trim() + "%' "
							+ " or parent_abbreviation like '%"
							+ searchCriteria.trim() + "%' ) " +
							AppConstants.sessionOrderClause;

				}
			} else {
				// Raised here as well as in searchAllDaysSessionsCount, and lowered after the
				// count has been read.
				AppConstants.unfilteredSessionQuery = true;
				query = " select " + "count(*) from session_time " + "where "
						+ " " + AppUtilities.buildSessionFilter(context)
						+ " and " + "( session_title like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_session_id like '%"
						+ searchCriteria.trim() + "%' "
						+ " or parent_abbreviation like '%"
						+ searchCriteria.trim() + "%' ) " +
						AppConstants.sessionOrderClause;

			}

			query = query.trim();

			// One row comes back; its first cell is parsed as the count.
			GenericRawResults<String[]> rawResults = boDAO.queryRaw(query);

			count = Integer.parseInt(rawResults.getResults().get(0)[0]);
			rawResults.close();
			AppConstants.unfilteredSessionQuery = false;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return count;
	}



    public int searchSessionsByCombinationCount(Context context, String dateFrom, String dateTo, String dayOfSelectedDate, String trackFilter, String skillLevelFilter, String sub_tracks_list_string, String searchQuery) {
        // Stays 0 when the chosen count fails.
        int countValue = 0;
        // null or '' takes the plain count; other text counts with search. The three date
        // arguments are passed on in the same positions.
        if (searchQuery == null || searchQuery.equals("")) {
            countValue = fetchSessionsByCombinationCount(context, dateFrom, dateTo, dayOfSelectedDate, trackFilter, skillLevelFilter, sub_tracks_list_string);
        } else {
            countValue = fetchSessionsByCombinationSearch(context, dateFrom, dateTo, dayOfSelectedDate, trackFilter, skillLevelFilter, sub_tracks_list_string, searchQuery);
        }
        return countValue;
    }

    private int fetchSessionsByCombinationSearch(Context context, String dateFrom, String dateTo, String dayOfSelectedDate, String trackFilter, String skillLevelFilter, String sub_tracks_list_string, String searchQuery) {
        // Counts sessions matching the date clause, optional track, sub tracks and skill level,
        // and the search text. Returns 0 on failure.
        int countValue = 0;
        try {
            // quotes are doubled so the search and track text stay inside their SQL literals
            searchQuery = searchQuery.replace("'", "''");
            if (trackFilter != null) {
                trackFilter = trackFilter.replace("'", "''");
            }
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            // Track with skill level first, then skill level alone, then track alone, else date
            // and text only; sub tracks count only with a track.
            if (trackFilter != null && skillLevelFilter != null && trackFilter.trim().length() > 0 && skillLevelFilter.trim().length() > 0) {
                if (sub_tracks_list_string == null || sub_tracks_list_string.trim().length() <= 0) {
                    sql = " select count(*) from session_time where  "
                            + AppUtilities.buildSessionFilter(context)
                            + " and " + AppUtilities.buildDateClause(dateFrom, dateTo, dayOfSelectedDate)
                            + " and tracks = '" + trackFilter.trim() + "' "
                            + " and ( session_title like '%" + searchQuery.trim() + "%'  or parent_session_id like '%" + searchQuery.trim() + "%' "
                            + " or parent_abbreviation like '%" + searchQuery.trim() + "%' )"
                            + "  and " + AppUtilities.buildSkillLevelClause(skillLevelFilter)
                            + AppConstants.sessionOrderClause;


                } else {
                    sql = " select count(*) from session_time where  "
                            + AppUtilities.buildSessionFilter(context)
                            + " and " + AppUtilities.buildDateClause(dateFrom, dateTo, dayOfSelectedDate)
                            + " and tracks = '" + trackFilter.trim() + "' "
                            + " and " + AppUtilities.buildSubTracksClause(sub_tracks_list_string)
                            + " and ( session_title like '%" + searchQuery.trim() + "%'  or parent_session_id like '%" + searchQuery.trim() + "%' "
                            + " or parent_abbreviation like '%" + searchQuery.trim() + "%' )"
                            + "  and " + AppUtilities.buildSkillLevelClause(skillLevelFilter)
                            + AppConstants.sessionOrderClause;
                }

            } else if (skillLevelFilter != null && skillLevelFilter.trim().length() > 0) {
                sql = " select count(*) from session_time where  "
                        + AppUtilities.buildSessionFilter(context)
                        + " and session_skill_level != '' "
                        + " and " + AppUtilities.buildDateClause(dateFrom, dateTo, dayOfSelectedDate)
                        + " and " + AppUtilities.buildSkillLevelClause(skillLevelFilter)
                        + " and ( session_title like '%" + searchQuery.trim() + "%'  or parent_session_id like '%" + searchQuery.trim() + "%' "
                        + " or parent_abbreviation like '%" + searchQuery.trim() + "%' ) "
                        + AppConstants.sessionOrderClause;



            } else if (trackFilter != null && trackFilter.length() > 0) {

                if (sub_tracks_list_string != null && sub_tracks_list_string.trim().length() > 0) {
                    sql = " select count(*) from session_time where  "
                            + AppUtilities.buildSessionFilter(context)
                            + " and " + AppUtilities.buildDateClause(dateFrom, dateTo, dayOfSelectedDate)
                            + " and tracks = '" + trackFilter.trim() + "' "
                            + " and " + AppUtilities.buildSubTracksClause(sub_tracks_list_string)
                            + " and ( session_title like '%" + searchQuery.trim() + "%'  or parent_session_id like '%" + searchQuery.trim() + "%' "
                            + " or parent_abbreviation like '%" + searchQuery.trim() + "%' ) "
                            + AppConstants.sessionOrderClause;


                } else {

                    sql = " select count(*) from session_time where  "
                            + AppUtilities.buildSessionFilter(context)
                            + " and " + AppUtilities.buildDateClause(dateFrom, dateTo, dayOfSelectedDate)
                            + " and tracks = '" + trackFilter.trim() + "' "
                            + " and ( session_title like '%" + searchQuery.trim() + "%'  or parent_session_id like '%" + searchQuery.trim() + "%' "
                            + " or parent_abbreviation like '%" + searchQuery.trim() + "%' ) "
                            + AppConstants.sessionOrderClause;

                }

            } else {
                sql = " select count(*) from session_time where  "
                        + AppUtilities.buildSessionFilter(context)
                        + " and " + AppUtilities.buildDateClause(dateFrom, dateTo, dayOfSelectedDate)
                        + " and ( session_title like '%" + searchQuery.trim() + "%'  or parent_session_id like '%" + searchQuery.trim() + "%' "
                        + " or parent_abbreviation like '%" + searchQuery.trim() + "%' ) "
                        + AppConstants.sessionOrderClause;


            }

            // count(*) returns one row; its first cell is parsed below.
            GenericRawResults<String[]> countSessions = sessionDAO.queryRaw(sql.trim());
            String countforSessions = countSessions.getResults().get(0)[0];
            countValue = Integer.parseInt(countforSessions);
            countSessions.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return countValue;

    }

    /**
     * @param searchString method is used to get the list of speakers based on search string
     * @return list of speakers
     */
    public List<SpeakerModel> searchSpeakers(String searchString, long offset) {
        // Stays null when the search query fails.
        List<SpeakerModel> speakersList = null;
        // Blank or null text falls back to every speaker sorted by full name. Otherwise the
        // trimmed text is matched as a substring of the name, company, title and full-name fields.
        if (searchString != null && searchString.trim().length() > 0) {
            try {

                // Doubling quotes keeps text such as O'Neil inside the '%...%' literals.
                searchString = searchString.trim().replace("'", "''");
                Dao<SpeakerModel, String> speakerDAO = helper.getSpeakerDao();
                // Six LIKE conditions joined by OR, ordered by the joined first and last name.
                GenericRawResults<SpeakerModel> results = speakerDAO.queryRaw(
                        (" select * from speaker where first_name like '%" + searchString + "%'" +
                                " or last_name like '%" + searchString + "%'" +
                                " or  company_name like '%" + searchString + "%'" +
                                " or  job_title like  '%" + searchString + "%'" +
                                " or  full_name like  '%" + searchString + "%'" +
                                " or  first_name ||' '|| last_name  like  '%" + searchString + "%' " +
                                " order by first_name ||' '|| last_name ").trim(),
                        speakerDAO.getRawRowMapper());

                speakersList = results.getResults();
                results.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {


            // The fallback returns every speaker, not a page.
            speakersList = getSpeakerByOrderList(true);


        }
        return speakersList;
    }

    /**
     * @return method is used to get the content value
     */
    public IntroModel getIntroContent() {
        // Stays null on SQL failure.
        IntroModel introModel = null;
        try {
            // Takes the first intro row from queryForAll.
            introModel = (IntroModel) helper.getIntroDao().queryForAll().get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return introModel;
    }

    /**
     * @param abbre Method is used for getting the session for the respective abbreviation
     * @return list of sessions
     */
    public List<SessionTimeModel> getSessionByAbbreviation(String abbre) {

        // Returns every session_time row with this parent_abbreviation, with no status filter, or
        // null on failure.
        List<SessionTimeModel> sessionTimeModelList = null;

        try {

            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            QueryBuilder<SessionTimeModel, String> sessionTimeModelQB = sessionTImeModelDao.queryBuilder();
            Where<SessionTimeModel, String> where = sessionTimeModelQB.where();
            where.eq("parent_abbreviation", abbre);
            sessionTimeModelList = sessionTImeModelDao.query(sessionTimeModelQB.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;

    }

    /**
     * @param sessionId Method is used for getting the session for the respective parent id
     * @return list of sessions
     */
    public List<SessionTimeModel> getSessionById(String sessionId) {

        // Returns every session_time row whose parent_id equals sessionId, with no status filter,
        // or null on failure.
        List<SessionTimeModel> sessionTimeModelList = null;

        try {

            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            QueryBuilder<SessionTimeModel, String> sessionTimeModelQB = sessionTImeModelDao.queryBuilder();
            Where<SessionTimeModel, String> where = sessionTimeModelQB.where();
            where.eq("parent_id", sessionId);
            sessionTimeModelList = sessionTImeModelDao.query(sessionTimeModelQB.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;

    }

    /**
     * @param sessionId Method is used for getting the session for the respective sessionId
     * @return list of sessions
     */
    public List<SessionTimeModel> getSessionTimeModelById(String sessionId) {

        // Returns the session_time rows whose _id equals sessionId, with no status filter, or null
        // on failure; removeFromMySession reads the first row's type from this list.
        List<SessionTimeModel> sessionTimeModelList = null;

        try {

            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            QueryBuilder<SessionTimeModel, String> sessionTimeModelQB = sessionTImeModelDao.queryBuilder();
            Where<SessionTimeModel, String> where = sessionTimeModelQB.where();
            where.eq("_id", sessionId);
            sessionTimeModelList = sessionTImeModelDao.query(sessionTimeModelQB.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;

    }

    /**
     * @param abbreviation Method is used for getting the session for the respective abbreviation
     * @return list of sessions
     */
    public List<SessionTimeModel> getSessionTimeModelByAbbrevation(String abbreviation) {
        // Same query as getSessionByAbbreviation: rows whose parent_abbreviation equals the
        // argument, untrimmed.
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            QueryBuilder<SessionTimeModel, String> sessionTimeModelQB = sessionTImeModelDao.queryBuilder();
            Where<SessionTimeModel, String> where = sessionTimeModelQB.where();
            where.eq("parent_abbreviation", abbreviation);
            sessionTimeModelList = sessionTImeModelDao.query(sessionTimeModelQB.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;

    }

    /**
     * Method is used for getting the my interest session list
     *
     * @return list of sessionTimeModels
     */
    public List<SessionTimeModel> getMyInterestsSession() {
        // Returns sessions marked isMyInterest = 1, skipping start_date '2020-01-01', sorted by
        // start time and then title. No session filter helper is applied. Returns null on failure.
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            // Column names carry the st. alias that AppConstants.sessionSelectQuery gives
            // session_time.
            String query = AppConstants.sessionSelectQuery + " where  st.isMyInterest = 1 and st.start_date != '2020-01-01'  ORDER BY  st.start_date_in_format , st.session_title collate nocase ";
            // Each column label of AppConstants.sessionSelectQuery fills the SessionTimeModel field
            // of that name; labels without such a field are skipped.
            GenericRawResults<SessionTimeModel> result = sessionTImeModelDao.queryRaw(query, new SessionTimeListRowMapper(this));
            sessionTimeModelList = result.getResults();
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;
    }


    /**
     * Method is used for getting the my interest speaker list
     *
     * @return list of SpeakerModel
     */
    public List<SpeakerModel> getMyInterestsSpeaker() {
        // Returns speakers marked isMyInterest = 1, sorted by first name, or null on failure.
        List<SpeakerModel> speakerModels = null;
        try {
            Dao<SpeakerModel, String> speakerModelDao = helper.getSpeakerDao();
            GenericRawResults<SpeakerModel> result = speakerModelDao.queryRaw(
                    "select * from speaker where isMyInterest = 1 order by first_name".trim(),
                    speakerModelDao.getRawRowMapper());
            speakerModels = result.getResults();
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return speakerModels;
    }

    /**
     * Method is used for getting the user's approved interest exhibitors in sponsor order, at most 15
     *
     * @return list of ExhibitorModelWithOrder
     */
    public List<ExhibitorModelWithOrder> getMyInterestsEXhibitor() {
        // Stays null on failure.
        List<ExhibitorModelWithOrder> exhibitorModels = null;
        try {
            // Also requires a matching sponsor-order config row, so exhibitors of a type without a
            // config row are dropped.
            String exhboitorOrderQuery = " select * from exhibitor exhibt, app_config_sponsor_order config where exhibt.isMyInterest = 1 and exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name limit 15";
            Dao<ExhibitorModel, String> exhibitorModelDao = helper.getExhibitorDao();
            GenericRawResults<ExhibitorModelWithOrder> result = exhibitorModelDao.queryRaw(
                    exhboitorOrderQuery.trim(),
                    new InterestExhibitorRowMapper(this));
            exhibitorModels = result.getResults();
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exhibitorModels;
    }

    /**
     * Method is used for getting the my schedule session list
     *
     * @param offset value for querying range for pagination
     * @return list of sessionTimeModel
     */
    public List<SessionTimeModel> fetchAllSessionForMySchdeule(Context context, long offset, String searchQuery) {
        // Returns one page of up to 15 scheduled sessions from offset, optionally narrowed by
        // search text, through sessionSelectQuery and the secondary aliased filter. Returns null
        // on failure.
        List<SessionTimeModel> sessions = null;
        try {
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();

            String sql = "";
            // Text of only spaces counts as no search.
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");

                // The search group uses the st. alias, matching the select from
                // sessionSelectQuery.
                sql = AppConstants.sessionSelectQuery + " where "
                        + AppUtilities.buildSecondaryAliasedSessionFilter(context)
                        + " and st.isMySession = 1 "
                        + " and ( st.session_title like '%" + searchQuery + "%'  or st.parent_session_id like '%" + searchQuery + "%' "
                        + " or st.parent_abbreviation like '%" + searchQuery + "%' ) "
                        + AppConstants.sessionOrderClauseQualified
                        + " limit 15 offset " + offset;


            } else {

                sql = AppConstants.sessionSelectQuery
                        + " where "
                        + AppUtilities.buildSecondaryAliasedSessionFilter(context)
                        + " and st.isMySession = 1 "
                        + AppConstants.sessionOrderClauseQualified
                        + " limit 15 offset " + offset;


            }




            // This uses the same label-to-field mapping as getMyInterestsSession and
            // fetchSessionForMySchdeuleByDays.
            GenericRawResults<SessionTimeModel> countSessions = sessionDAO.queryRaw(sql, new MyScheduleRowMapper(this));
            sessions = countSessions.getResults();
            countSessions.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessions;

    }

    /**
     * Method is used for getting the session for current position for the my schedule list
     *
     * @param offset value for querying range for pagination
     * @return SessionTimeModel
     */
    public SessionTimeModel fetchAllSessionForMySchdeuleByPosition(Context context, long offset, String searchQuery) {
        // Returns the scheduled session at zero-based position offset, using the unaliased
        // session_time query with sessionOrderClause, whereas the list version uses
        // sessionOrderClauseQualified. Returns null when there is no row or on failure.
        SessionTimeModel sessionTimeModel = null;
        try {
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
                // Quote-doubled text is pasted into three LIKE literals, each wrapped in %.
                sql = "select * from session_time where "
                        + AppUtilities.buildSessionFilter(context)
                        + " and isMySession = 1 "
                        + " and ( session_title like '%" + searchQuery + "%'  or parent_session_id like '%" + searchQuery + "%' "
                        + " or parent_abbreviation like '%" + searchQuery + "%' ) "
                        + AppConstants.sessionOrderClause
                        + " limit 1 offset " + offset;


            } else {
                sql = "select * from session_time where "
                        + AppUtilities.buildSessionFilter(context)
                        + " and isMySession = 1 "
                        + AppConstants.sessionOrderClause
                        + " limit 1 offset " + offset;
            }
            GenericRawResults<SessionTimeModel> countSessions = sessionDAO.queryRaw(sql, sessionDAO.getRawRowMapper());
            List<SessionTimeModel> session = countSessions.getResults();
            // An empty result makes get(0) throw, and the method returns null.
            sessionTimeModel = session.get(0);
            session.clear();
            countSessions.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModel;

    }

    /**
     * Method is used for getting the session list for the given date
     *
     * @param dayName      String value of day
     * @param monthName    String value of month
     * @param dateDDFormat String value of date
     * @param offset       value for querying range for pagination
     * @return list of SessionTimeModel
     */
    public List<SessionTimeModel> fetchSessionForMySchdeuleByDays(Context context, String dayName, String monthName, String dateDDFormat, long offset, String searchQuery) {

        // Returns scheduled sessions for one date, weekday and month, optionally searched, 15 per
        // page. Returns null on failure.
        List<SessionTimeModel> sessions = null;
        try {
            // Quotes are doubled because the three values are pasted into quoted literals. A null
            // argument throws here, and the method returns null.
            dayName = dayName.replace("'", "''");
            monthName = monthName.replace("'", "''");
            dateDDFormat = dateDDFormat.replace("'", "''");
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
                // The date parts are trimmed once more as they are pasted; the search text was
                // trimmed when it was escaped.
                sql = AppConstants.sessionSelectQuery + " where "
                        + AppUtilities.buildSecondaryAliasedSessionFilter(context)
                        + " and st.session_start_date = '" + dateDDFormat.trim() + "' "
                        + " and st.session_start_day = '" + dayName.trim() + "' "
                        + " and st.session_start_month = '" + monthName.trim() + "'"
                        + " and st.isMySession = 1 "
                        + " and ( st.session_title like '%" + searchQuery + "%'  or st.parent_session_id like '%" + searchQuery + "%' "
                        + " or st.parent_abbreviation like '%" + searchQuery + "%' ) "
                        + AppConstants.sessionOrderClauseQualified
                        + " limit 15 offset " + offset;


            } else {

                sql = AppConstants.sessionSelectQuery + " where "
                        + AppUtilities.buildSecondaryAliasedSessionFilter(context)
                        + " and st.session_start_date = '" + dateDDFormat.trim() + "' "
                        + " and st.session_start_day = '" + dayName.trim() + "' "
                        + " and st.session_start_month = '" + monthName.trim() + "'"
                        + " and st.isMySession = 1 "
                        + AppConstants.sessionOrderClauseQualified
                        + " limit 15 offset " + offset;


            }

            // This is the same label-to-field mapping as the other two list methods.
            GenericRawResults<SessionTimeModel> countSessions = sessionDAO.queryRaw(sql.trim(), new MyScheduleByDaysRowMapper(this));
            sessions = countSessions.getResults();
            countSessions.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessions;
    }

    /**
     * Method is used for getting the session for current position for the session pertaining to the given date
     *
     * @param dayName      String value of day
     * @param monthName    String value of month
     * @param dateDDFormat String value of date
     * @param offset       value for querying range for pagination
     * @return SessionTimeModel
     */
    public SessionTimeModel fetchSessionForMySchdeuleByDaysByPosition(Context context, String dayName, String monthName, String dateDDFormat, long offset, String searchQuery) {

        // Returns the scheduled session at one position for the given day, with the same filters
        // as the by-days list but unaliased columns. Returns null when there is no row or on
        // failure.
        SessionTimeModel sessionTimeModel = null;
        try {
            dayName = dayName.replace("'", "''");
            monthName = monthName.replace("'", "''");
            dateDDFormat = dateDDFormat.replace("'", "''");
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
                // Filter order: session filter, date, day, month, scheduled flag, then the search
                // group.
                sql = " select * from session_time where "
                        + AppUtilities.buildSessionFilter(context)
                        + " and session_start_date = '" + dateDDFormat.trim() + "' "
                        + " and session_start_day = '" + dayName.trim() + "' "
                        + " and session_start_month = '" + monthName.trim() + "'"
                        + " and isMySession = 1 "
                        + " and ( session_title like '%" + searchQuery + "%'  or parent_session_id like '%" + searchQuery + "%' "
                        + " or parent_abbreviation like '%" + searchQuery + "%' ) "
                        + AppConstants.sessionOrderClause
                        + " limit 1 offset " + offset;


            } else {

                sql = " select * from session_time where "
                        + AppUtilities.buildSessionFilter(context)
                        + " and session_start_date = '" + dateDDFormat.trim() + "' "
                        + " and session_start_day = '" + dayName.trim() + "' "
                        + " and session_start_month = '" + monthName.trim() + "'"
                        + " and isMySession = 1 "
                        + AppConstants.sessionOrderClause
                        + " limit 1 offset " + offset;

            }

            GenericRawResults<SessionTimeModel> countSessions = sessionDAO.queryRaw(sql.trim(), sessionDAO.getRawRowMapper());
            List<SessionTimeModel> session = countSessions.getResults();
            // An empty result makes get(0) throw, and the method returns null.
            sessionTimeModel = session.get(0);
            session.clear();
            countSessions.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModel;
    }

    /**
     * Method is used for getting the session list count for the my schedule
     *
     * @return integer value
     */
    public int fetchAllSessionForMySchdeuleCount(Context context, String searchQuery) {

        // Counts scheduled sessions with the same filter as
        // fetchAllSessionForMySchdeuleByPosition. Returns 0 on failure.
        int countValue = 0;
        try {
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
                // No ORDER BY or LIMIT: only the single count row matters.
                sql = "select count(*) from session_time where "
                        + AppUtilities.buildSessionFilter(context)
                        + " and isMySession = 1 "
                        + " and ( session_title like '%" + searchQuery + "%'  or parent_session_id like '%" + searchQuery + "%' "
                        + " or parent_abbreviation like '%" + searchQuery + "%' ) ";


            } else {

                sql = "select count(*) from session_time where "
                        + AppUtilities.buildSessionFilter(context)
                        + " and isMySession = 1 ";

            }




            // The first cell of the one row is parsed as the count.
            GenericRawResults<String[]> countSessions = sessionDAO.queryRaw(sql.trim());
            String countforSessions = countSessions.getResults().get(0)[0];
            countValue = Integer.parseInt(countforSessions);
            countSessions.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return countValue;


    }

    /**
     * Method is used for getting the session list count for the the selected date for my schedule list
     *
     * @return integer value
     */
    public int fetchSessionForMySchdeuleByDaysCount(Context context, String dayName, String monthName, String dateDDFormat, String searchQuery) {
        // Counts scheduled sessions for one date, weekday and month, optionally searched. Returns
        // 0 on failure, including when a date part is null.
        int countValue = 0;
        try {
            dayName = dayName.replace("'", "''");
            monthName = monthName.replace("'", "''");
            dateDDFormat = dateDDFormat.replace("'", "''");
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
                // The same conditions as fetchSessionForMySchdeuleByDaysByPosition, without order
                // or limit.
                sql = " select count(*) from session_time where "
                        + AppUtilities.buildSessionFilter(context)
                        + " and session_start_date = '" + dateDDFormat.trim() + "' "
                        + " and session_start_day = '" + dayName.trim() + "' "
                        + " and session_start_month = '" + monthName.trim() + "'"
                        + " and isMySession = 1 "
                        + " and ( session_title like '%" + searchQuery + "%'  or parent_session_id like '%" + searchQuery + "%' "
                        + " or parent_abbreviation like '%" + searchQuery + "%' ) ";


            } else {


                sql = " select count(*) from session_time where "
                        + AppUtilities.buildSessionFilter(context)
                        + " and session_start_date = '" + dateDDFormat.trim() + "' "
                        + " and session_start_day = '" + dayName.trim() + "' "
                        + " and session_start_month = '" + monthName.trim() + "'"
                        + " and isMySession = 1 ";

            }
            GenericRawResults<String[]> countSessions = sessionDAO.queryRaw(sql.trim());
            String countforSessions = countSessions.getResults().get(0)[0];
            countValue = Integer.parseInt(countforSessions);
            countSessions.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return countValue;
    }


    /**
     * @param sessionId Method is used for getisMySession, isMyInterest fro the respective sessiopm
     * @return integer array with isMyInterest, isMySession value
     */
    int[] getMySessionMySchdule(String sessionId) {
        // Returns {isMyInterest, isMySession} for one session; an interesting but unscheduled
        // session gives {1, 0}. Returns {0, 0} when no row matches or the query fails.
        int isMyInterest = 0;
        int isMySession = 0;
        Dao<SessionTimeModel, String> mScheduleDAO = helper.getSessionTimeDao();
        QueryBuilder<SessionTimeModel, String> mScheduleQB = mScheduleDAO.queryBuilder();
        // Only the two flag columns are selected, so the other fields of the returned models stay
        // at their defaults.
        mScheduleQB.selectColumns(AppConstants.isMySessionKey, AppConstants.isMyInterestKey);
        try {
            Where<SessionTimeModel, String> where = mScheduleQB.where();
            where.eq("_id", sessionId.trim());
            List<SessionTimeModel> les = mScheduleDAO.query(mScheduleQB.prepare());
            if (les.size() > 0) {
                isMyInterest = les.get(0).isMyInterest;
                isMySession = les.get(0).isMySession;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Array order is interest first, then schedule; callers index it that way.
        return new int[]{isMyInterest, isMySession};

    }

    /**
     * @param sessionId Method is used for getisMyInterest fro the respective speaker
     * @return isMyInterest value
     */
    int getSpeakerMyInterest(String sessionId) {
        // Returns the speaker's isMyInterest flag, or 0 when the speaker is missing or the query
        // fails. The argument is matched against speaker _id after trimming.
        int isMyInterest = 0;
        Dao<SpeakerModel, String> mSpeakerDAO = helper.getSpeakerDao();
        QueryBuilder<SpeakerModel, String> mSpeakerQB = mSpeakerDAO.queryBuilder();
        // Only the flag column is selected, so other model fields are left empty.
        mSpeakerQB.selectColumns(AppConstants.isMyInterestKey);
        try {
            Where<SpeakerModel, String> where = mSpeakerQB.where();
            where.eq("_id", sessionId.trim());
            List<SpeakerModel> les = mSpeakerDAO.query(mSpeakerQB.prepare());
            if (les.size() > 0) {
                isMyInterest = les.get(0).isMyInterest;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return isMyInterest;

    }

    /**
     * @param sessionId Method is used for getisMyInterest fro the respective exhibitor
     * @return isMyInterest value
     */
    int getExhibitorMyInterest(String sessionId) {
        // Returns the exhibitor's isMyInterest flag, or 0 when the exhibitor is missing or the
        // query fails; the argument is matched against exhibitor _id after trimming.
        int isMyInterest = 0;
        Dao<ExhibitorModel, String> mExhibitorDAO = helper.getExhibitorDao();
        QueryBuilder<ExhibitorModel, String> mSpeakerQB = mExhibitorDAO.queryBuilder();
        mSpeakerQB.selectColumns(AppConstants.isMyInterestKey);
        try {
            Where<ExhibitorModel, String> where = mSpeakerQB.where();
            where.eq("_id", sessionId.trim());
            List<ExhibitorModel> les = mExhibitorDAO.query(mSpeakerQB.prepare());
            if (les.size() > 0) {
                isMyInterest = les.get(0).isMyInterest;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return isMyInterest;

    }

    /**
     * Clears per-user data in a fixed order: session flags, notes, surveys, activities, then user
     * rows. Every step catches its own SQL failures, so one failing table does not stop the later
     * steps.
     */
    public void resetValues() {
        // Speaker and exhibitor interest flags are not touched; resetSpeakerMyInterest and
        // resetExhibitorMyInterest clear those separately.
        resetSessionMyInterestAndMySchedule();
        deleteNotes();
        deleteMySuevey();
        deleteMyActivity();
        // User rows go last, after every table above has been cleared.
        deleteUserModelData();
    }

    /**
     * Removes every note row.
     */
    public void deleteNotes() {

        try {
            Dao<NotesModel, String> notesDao = helper.getNotesDao();
            // A DeleteBuilder with no where clause deletes all rows of the table.
            DeleteBuilder<NotesModel, String> notesDB = notesDao.deleteBuilder();
            notesDB.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes every my_survey row.
     */
    public void deleteMySuevey() {
        try {
            helper.getMySurveyDao().deleteBuilder().delete();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every my_activity row.
     */
    public void deleteMyActivity() {
        try {
            helper.getMyActivityDao().deleteBuilder().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Method is used for reseting the isMyInterest & isMySchedule data in SessionTimeModal table
     */
    public void resetSessionMyInterestAndMySchedule() {

        // Sets both isMySession and isMyInterest to 0 on every session_time row in one UPDATE.
        try {
            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            UpdateBuilder<SessionTimeModel, String> stUB = sessionTImeModelDao.updateBuilder();
            // No where clause, so the update reaches every row.
            stUB.updateColumnValue("isMySession", 0);
            stUB.updateColumnValue("isMyInterest", 0);
            stUB.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Method is used for reseting the isMySchedule data in SessionTimeModal table
     */
    public void resetMySchedule() {

        // Sets isMySession to 0 on every session_time row; interest flags stay as they are.
        try {
            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            UpdateBuilder<SessionTimeModel, String> stUB = sessionTImeModelDao.updateBuilder();
            stUB.updateColumnValue("isMySession", 0);
            stUB.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Method is used for reseting the isMyInterest data in SessionTimeModal table
     */
    public void resetMyInterest() {

        // Sets isMyInterest to 0 on every session_time row; schedule flags stay as they are.
        try {
            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            UpdateBuilder<SessionTimeModel, String> stUB = sessionTImeModelDao.updateBuilder();
            stUB.updateColumnValue("isMyInterest", 0);
            stUB.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Method is used for reseting the isMyInterest data in speaker table
     */
    public void resetSpeakerMyInterest() {

        // Sets isMyInterest to 0 on every speaker row.
        try {
            Dao<SpeakerModel, String> speakerDao = helper.getSpeakerDao();
            UpdateBuilder<SpeakerModel, String> stUB = speakerDao.updateBuilder();
            stUB.updateColumnValue("isMyInterest", 0);
            stUB.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Method is used for reseting the isMyInterest data in ExhibitorModel table
     */
    public void resetExhibitorMyInterest() {

        // Sets isMyInterest to 0 on every exhibitor row.
        try {
            Dao<ExhibitorModel, String> exhDao = helper.getExhibitorDao();
            UpdateBuilder<ExhibitorModel, String> stUB = exhDao.updateBuilder();
            stUB.updateColumnValue("isMyInterest", 0);
            stUB.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * @param searchQuery text matched against the exhibitor name
     * @return list of String values
     */
    public List<String> getAllSponsorsTypeBySearch(String searchQuery) {
        // Returns the distinct approved exhibitor types whose exhibitor name contains the text,
        // ordered by sequence. A null text becomes the pattern '%null%'. Returns an empty list on
        // failure.
        List<String> sponsorTypes = new ArrayList<String>();
        try {
            if (searchQuery != null) {
                searchQuery = searchQuery.replace("'", "''");
            }
            Dao<ExhibitorModel, String> sponsorsModelDao = helper.getExhibitorDao();
            // The quote-doubled text is pasted into '%...%'; an empty text matches every name that
            // is not NULL.
            GenericRawResults<ExhibitorModel> results = sponsorsModelDao.queryRaw(
                    (" select distinct exhibitor_type from exhibitor where exhibitor_status = 'approved' and exhibitor_name like '%" + searchQuery + "%'  order by sequence").trim(),
                    sponsorsModelDao.getRawRowMapper());
            List<ExhibitorModel> list = results.getResults();
            for (ExhibitorModel model : list) {
                sponsorTypes.add(model.exhibitor_type);
            }
            results.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sponsorTypes;
    }

    /**
     * @param leftOnly true also includes the LeftFirstMenuBlanck section
     * @return list of MenuSectionsItemsModel
     */
    public List<MenuSectionsItemsModel> getLeftMenuItems(boolean leftOnly) {
        // Stays null on failure.
        List<MenuSectionsItemsModel> itemsModels = null;
        try {
            Dao<MenuSectionsItemsModel, Long> menuSectionsItemsModelDao = helper.getMenuSectionsItemsDao();
            // Both forms keep left-side items sorted by section_order, then itemOrder.
            String qry = (leftOnly) ? "select * from menu_section_items where menu_position = 'left' order by  section_order , itemOrder  " : "select * from menu_section_items where menu_position = 'left'  AND section_name != 'LeftFirstMenuBlanck'  order by  section_order , itemOrder  ";
            GenericRawResults<MenuSectionsItemsModel> results = menuSectionsItemsModelDao.queryRaw(
                    qry.trim(),
                    menuSectionsItemsModelDao.getRawRowMapper());
            itemsModels = results.getResults();
            results.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemsModels;

    }

    /**
     * @param itemOrder Integer value to get name based on position
     * @return list of MenuSectionsItemsModel
     */
    public List<MenuSectionsItemsModel> getLeftMenuItemsNameByPosition(int itemOrder, int sectionOrder) {
        // Stays null on failure.
        List<MenuSectionsItemsModel> itemsModels = null;
        try {
            Dao<MenuSectionsItemsModel, Long> menuSectionsItemsModelDao = helper.getMenuSectionsItemsDao();
            // Returns the rows whose itemOrder and section_order equal the given numbers, each
            // written into the SQL as a quoted literal.
            GenericRawResults<MenuSectionsItemsModel> results = menuSectionsItemsModelDao.queryRaw(
                    ("select * from menu_section_items where itemOrder = '" + itemOrder + "' and section_order = '" + sectionOrder + "'").trim(),
                    menuSectionsItemsModelDao.getRawRowMapper());
            itemsModels = results.getResults();
            results.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemsModels;

    }

    /**
     * @param noteId method is used to delete the note based on noteId
     */
    public void deleteMyNote(String noteId) {
        // Deletes the note whose _id equals noteId, untrimmed; no match deletes nothing.
        try {
            Dao<NotesModel, String> notesDao = helper.getNotesDao();
            DeleteBuilder<NotesModel, String> notesDB = notesDao.deleteBuilder();
            // The condition is attached to the DeleteBuilder, so only matching rows are removed.
            Where<NotesModel, String> where = notesDB.where();
            where.eq("_id", noteId);
            notesDB.delete();

        } catch (SQLException e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns right-side menu items sorted by section_order, then itemOrder, or null on failure.
     */
    public List<MenuSectionsItemsModel> getRightMenuItems() {
        List<MenuSectionsItemsModel> itemsModels = null;
        try {
            Dao<MenuSectionsItemsModel, Long> menuSectionsItemsModelDao = helper.getMenuSectionsItemsDao();
            String qry = "select * from menu_section_items where menu_position = 'right' order by  section_order , itemOrder  ";
            GenericRawResults<MenuSectionsItemsModel> results = menuSectionsItemsModelDao.queryRaw(
                    qry.trim(),
                    menuSectionsItemsModelDao.getRawRowMapper());
            itemsModels = results.getResults();
            results.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemsModels;
    }




    /**
     * Returns every notification, newest first by created_at, or null on failure.
     */
    public List<NotificationModel> getEventNotification() {
        List<NotificationModel> Eventlst = null;
        try {
            Dao<NotificationModel, String> Eventnotification = helper.getNotificationDao();
            GenericRawResults<NotificationModel> rawResults = Eventnotification.queryRaw(("SELECT * FROM notification order by created_at desc").trim(),
                    Eventnotification.getRawRowMapper());
            Eventlst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Eventlst;
    }

    /**
     * Returns the first app_config row, or null when the table is empty or the query fails.
     * Failures are swallowed without printing anything.
     */
    public AppConfig getAppConfig() {
        AppConfig config = null;
        try {
            Dao<AppConfig, String> componentDao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = componentDao.queryRaw(("select * from app_config").trim(),
                    componentDao.getRawRowMapper());
            List<AppConfig> list = rawResults.getResults();
            // An empty table makes get(0) throw, and the silent catch leaves config null.
            config = list.get(0);
            rawResults.close();
        } catch (Exception ex) {
        }
        return config;
    }
    
    /**
     * Returns every app_config row, or null on failure, without printing anything.
     */
    public List<AppConfig> getAppConfigList() {
        List<AppConfig> list = null;
        try {
            Dao<AppConfig, String> componentDao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = componentDao.queryRaw(("select * from app_config").trim(),
                    componentDao.getRawRowMapper());
            list = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        }
        return list;
    }

    /**
     * Returns every legal row, or null on failure.
     */
    public List<LegalModel> getLegalList() {
        List<LegalModel> legalList = null;
        try {
            Dao<LegalModel, String> componentDao = helper.getLegalDao();
            GenericRawResults<LegalModel> rawResults = componentDao.queryRaw(("select * from legal").trim(),
                    componentDao.getRawRowMapper());
            legalList = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return legalList;
    }

    /**
     * Returns the number of surveys with status 'new', or 0 on failure.
     */
    public int getNewSurveyCount() {
        int newSurveycount = 0;
        List<MySurveyModel> lst = null;
        try {
            Dao<MySurveyModel, String> componentDao = helper.getMySurveyDao();
            // Only _id is selected, since only the number of rows matters.
            GenericRawResults<MySurveyModel> rawResults = componentDao.queryRaw(("select _id from my_survey where status = " +
                    "'new'").trim(), componentDao.getRawRowMapper());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (lst != null && lst.size() > 0) {
            newSurveycount = lst.size();
        }
        return newSurveycount;
    }
    
    /**
     * Returns the ids of surveys with status 'new'; an empty list on failure or when there are
     * none.
     */
    public ArrayList<String> getNewSurveyIDList() {
        List<MySurveyModel> lst = null;
        ArrayList<String> lstids = new ArrayList<String>();
        try {
            Dao<MySurveyModel, String> componentDao = helper.getMySurveyDao();
            GenericRawResults<MySurveyModel> rawResults = componentDao.queryRaw(("select _id from my_survey where status = " +
                    "'new'").trim(), componentDao.getRawRowMapper());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (lst != null && lst.size() > 0) {
            // Ids are copied in query order.
            for (int i=0;i  < lst.size() ; i++) {
            	lstids.add(lst.get(i)._id);
            }
        }
        return lstids;
    }


    /**
     * Returns every activity row, or null on failure.
     */
    public List<ActivityModel> getActivityModel() {
        List<ActivityModel> activityModels = null;
        try {
            Dao<ActivityModel, String> componentDao = helper.getActivityDao();
            GenericRawResults<ActivityModel> rawResults = componentDao.queryRaw(("select * from activity").trim(),
                    componentDao.getRawRowMapper());
            activityModels = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return activityModels;
    }

    /**
     * Returns every my_activity row, or null on failure.
     */
    public List<MyActivityModel> getMyActivityModel() {
        List<MyActivityModel> myActivityModels = null;
        try {
            Dao<MyActivityModel, String> componentDao = helper.getMyActivityDao();
            GenericRawResults<MyActivityModel> rawResults = componentDao.queryRaw(("select * from my_activity").trim(),
                    componentDao.getRawRowMapper());
            myActivityModels = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return myActivityModels;
    }

    /**
     * Returns my_activity rows of one type whose activity_id is in the given list, newest first by
     * updated_at. Returns null on failure.
     */
    public List<MyActivityModel> getMyActivityModelByType(String type, String mySessions) {
        List<MyActivityModel> modelList = null;
        try {
            Dao<MyActivityModel, String> dao = helper.getMyActivityDao();
            // mySessions is pasted after IN unchanged, so it must already be a parenthesised list
            // such as ('a','b'); type is bound.
            GenericRawResults<MyActivityModel> rawResults = dao.queryRaw
                    (("select * from my_activity where type = ? and activity_id IN " + mySessions + " ORDER BY updated_at DESC ").trim(),
                            dao.getRawRowMapper(), String.valueOf(type));
            modelList = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return modelList;
    }

    /**
     * Returns every achievement row, or null on failure.
     */
    public List<AchievementsModel> getAchievements() {
        List<AchievementsModel> lst = null;
        try {
            Dao<AchievementsModel, String> dao = helper.getAchievementsDao();
            GenericRawResults<AchievementsModel> rawResults = dao.queryRaw
                    (("select * from achievements").trim(), dao.getRawRowMapper());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lst;
    }

    /**
     * Returns achievements whose name is in the given list, or null on failure.
     */
    public List<AchievementsModel> getMyAchievements(String completedarray) {
        List<AchievementsModel> lst = null;
        try {
            Dao<AchievementsModel, String> dao = helper.getAchievementsDao();
            // completedarray is appended after IN as it is, so it must be a parenthesised list,
            // for example ('First Steps','Explorer').
            GenericRawResults<AchievementsModel> rawResults = dao.queryRaw
                    (("SELECT * FROM achievements WHERE name IN " + completedarray).trim(),
                            dao.getRawRowMapper());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lst;
    }

    /**
     * Returns achievements whose _id equals the argument; a null argument is bound as the text
     * 'null'.
     */
    public List<AchievementsModel> getAchievement(String achievements_String) {
        List<AchievementsModel> lst = null;
        try {
            Dao<AchievementsModel, String> dao = helper.getAchievementsDao();
            GenericRawResults<AchievementsModel> rawResults = dao.queryRaw
                    (("select * from achievements where _id = ?").trim(), dao.getRawRowMapper(), String.valueOf(achievements_String));
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }
    
    /**
     * Returns user rows whose _id equals userid, or null on failure.
     */
    public List<UserModel> getUserData(String userid) {
        List<UserModel> usermodel = null;
        try {
            Dao<UserModel, String> dao = helper.getUserDao();
            GenericRawResults<UserModel> rawResults = dao.queryRaw(("select * from user where _id = ?").trim(),
                    dao.getRawRowMapper(), String.valueOf(userid));
            usermodel = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return usermodel;
    }


    /**
     * Reads one column of the first app_config row. Returns null when the table is empty or the
     * query fails. The getters below repeat this pattern, each for its own column.
     */
    public String getSocialTwitterExhibitorTweets() {
        String socialTwitterExhibitorTweets = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select  exhibitor_tweet_text from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                socialTwitterExhibitorTweets = lst.get(0).exhibitor_tweet_text;
            }
            rawResults.close();
            // Runs after close; the list already holds its data.
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return socialTwitterExhibitorTweets;
    }

    /**
     * Returns speaker_tweet_text from the first app_config row, or null.
     */
    public String getSocialTwitterSpeakerTweets() {
        String socialTwitterSpeakerTweets = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select  speaker_tweet_text from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                socialTwitterSpeakerTweets = lst.get(0).speaker_tweet_text;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return socialTwitterSpeakerTweets;
    }

    /**
     * Returns session_tweet_text from the first app_config row, or null.
     */
    public String getSocialTwitterSessionTweets() {
        String socialTwitterSessionTweets = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select  session_tweet_text from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                socialTwitterSessionTweets = lst.get(0).session_tweet_text;

            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return socialTwitterSessionTweets;
    }

    /**
     * Returns social_twitter_hashtags from the first app_config row, or null.
     */
    public String getSocialTwitterHashTags() {
        String social_twitter_hashtags = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select  social_twitter_hashtags from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                social_twitter_hashtags = lst.get(0).social_twitter_hashtags;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return social_twitter_hashtags;
    }

    /**
     * Returns all_feeds_selfie_hashtags from the first app_config row, or null.
     */
    public String getSelfieTwitterHashTags() {
        String all_feeds_selfie_hashtags = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select  all_feeds_selfie_hashtags from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_selfie_hashtags = lst.get(0).all_feeds_selfie_hashtags;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_selfie_hashtags;
    }

    /**
     * Returns all_feeds_email_subject from the first app_config row, or null.
     */
    public String getAllFeedsEmailSubject() {
        String all_feeds_email_subject = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select  all_feeds_email_subject from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_email_subject = lst.get(0).all_feeds_email_subject;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_email_subject;
    }


    /**
     * Returns all_feeds_tweets_text from the first app_config row, or null.
     */
    public String getAllFeedsTweetsText() {
        String all_feeds_tweets_text = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select  all_feeds_tweets_text from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_tweets_text = lst.get(0).all_feeds_tweets_text;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_tweets_text;
    }

    /**
     * Returns all_feeds_url from the first app_config row, or null.
     */
    public String getAllFeedsURL() {
        String all_feeds_url = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select all_feeds_url  from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_url = lst.get(0).all_feeds_url;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_url;
    }

    /**
     * Returns all_feeds_photo_hash_tags from the first app_config row, or null.
     */
    public String getAllFeedPhotoHashTags() {
        String all_feeds_photo_hash_tags = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select all_feeds_photo_hash_tags  from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_photo_hash_tags = lst.get(0).all_feeds_photo_hash_tags;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_photo_hash_tags;
    }

    /**
     * Returns all_feeds_hashTags from the first app_config row, or null.
     */
    public String getAllFeedsHashTags() {
        String all_feeds_hash_tags = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select all_feeds_hashTags from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_hash_tags = lst.get(0).all_feeds_hashTags;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_hash_tags;
    }

    /**
     * Returns the exhibitor_file rows whose parent_exhibitor_model equals the trimmed id, or null
     * on failure.
     */
    public List<ExhibitorFileModel> getExhibitorFileModel(String _id) {
        List<ExhibitorFileModel> lst = null;
        try {
            Dao<ExhibitorFileModel, Integer> dao = helper.getExhibitorFileDao();
            GenericRawResults<ExhibitorFileModel> rawResults = dao.queryRaw
                    ((" select * from exhibitor_file where parent_exhibitor_model = ?").trim(), dao.getRawRowMapper(), _id.trim());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }

    /**
     * Returns the qr_codes rows with this code; a null code is bound as the text 'null'. Returns
     * null on failure.
     */
    public List<QRCodeModel> getQRCodes(String code) {
        List<QRCodeModel> lst = null;
        try {
            Dao<QRCodeModel, String> dao = helper.getQRCodeDao();
            GenericRawResults<QRCodeModel> rawResults = dao.queryRaw
                    (("select * from qr_codes where code = ?").trim(), dao.getRawRowMapper(), String.valueOf(code));
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }

    /**
     * Runs the same query as getQRCodes: qr_codes rows whose code equals the argument.
     */
    public List<QRCodeModel> getValidQRCode(String code) {
        List<QRCodeModel> lst = null;
        try {
            Dao<QRCodeModel, String> dao = helper.getQRCodeDao();
            GenericRawResults<QRCodeModel> rawResults = dao.queryRaw
                    (("select * from qr_codes where code = ?").trim(), dao.getRawRowMapper(), String.valueOf(code));
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }

    /**
     * Returns the first usable last_syn_delta_time, meaning one that is not empty, not the text
     * 'null' and not NULL, or null when none exists or the query fails.
     */
    public String getLastSyncedDeltaTime() {
        String dateTime = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            // Rows failing any of the three checks are removed in SQL, so the first returned row
            // already holds a usable value.
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select last_syn_delta_time  from app_config where last_syn_delta_time <> '' " +
                            " and last_syn_delta_time <> 'null' " +
                            " and  last_syn_delta_time not null ").trim(), dao.getRawRowMapper());
            List<AppConfig> list = rawResults.getResults();
            if (list != null && list.size() > 0) {
                dateTime = list.get(0).last_syn_delta_time;
            }
            rawResults.close();
            list.clear();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Asks whether to log in. 'Yes' goes to AskLoginConfirmListener; 'No' closes the dialog. The
     * dialog can be dismissed with back or by tapping outside.
     */
    public void showAskForLoginDialog(final Context activity) {
        // The stored click function name is set to null before the dialog appears.
        AppPreferences.setClickFunctionName(activity, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Login Required").setCancelable(true);
        // The prompt and button labels are literal strings, not string resources.
        alertDialogBuilder.setMessage("You need to be logged-in to access this feature. Do you want to login?").setCancelable(true).setPositiveButton("Yes",
                new AskLoginConfirmListener(this, activity)).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Returns the first important_links row whose _id equals the trimmed id, or null.
     */
    public ImportantLinksModel getImportantLinksById(String link_id) {
        ImportantLinksModel importantLinksModel = null;
        try {
            Dao<ImportantLinksModel, String> dao = helper.getImportantLinksDao();
            GenericRawResults<ImportantLinksModel> rawResults = dao.queryRaw
                    (("select * from important_links where _id = ?").trim(), dao.getRawRowMapper(), link_id.trim());
            List<ImportantLinksModel> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                importantLinksModel = lst.get(0);
            }
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return importantLinksModel;
    }

    /**
     * Sets unread_read to 0 on every notification row. After this, getAllUnreadNotificationCount,
     * which counts unread_read = 1, returns 0.
     */
    public void makeAllEventNotificationUnread() {
        try {
            Dao<NotificationModel, String> componentDao = helper.getNotificationDao();
            UpdateBuilder<NotificationModel, String> updateBuildercomponentDao = componentDao.updateBuilder();
            // No where clause, so every notification row changes.
            updateBuildercomponentDao.updateColumnValue("unread_read", 0);
            updateBuildercomponentDao.update();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }

    /**
     * Counts notifications whose unread_read is 1; returns 0 on failure.
     */
    public long getAllUnreadNotificationCount() {
        long totalCount = 0;
        try {
            Dao<NotificationModel, String> componentDao = helper.getNotificationDao();
            QueryBuilder<NotificationModel, String> query = componentDao.queryBuilder();
            // The count uses the condition only; setCountOf turns the select into count(*).
            query.where().eq("unread_read", 1);
            query.setCountOf(true);
            totalCount = componentDao.countOf(query.prepare());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalCount;
    }



    /**
     * Returns the non-empty sub tracks listed for a track name, trimmed before binding. Returns an
     * empty list on failure.
     */
    public List<String> getSubTracksByTracksName(String tracks) {
        List<String> subTrackByTrackName = new ArrayList<String>();
        try {
            Dao<SubTracksModel, Long> groupSubtrackDao = helper.getSubTracksDao();

            // DISTINCT applies to the whole tracks and sub_tracks pair, so each sub track appears
            // once for the track. Empty values, the text 'null' and NULLs are removed.
            GenericRawResults<SubTracksModel> result = groupSubtrackDao
                    .queryRaw(("select distinct(tracks) , sub_tracks from sub_tracks where tracks = ?"
                            + " and sub_tracks != '' and sub_tracks not null and sub_tracks != 'null'").trim(), groupSubtrackDao.getRawRowMapper(),
                            tracks.trim());

            // Only sub_tracks is copied out; tracks equals the argument on every row.
            List<SubTracksModel> groupSubTracks = result.getResults();
            if (groupSubTracks != null && groupSubTracks.size() > 0) {
                for (SubTracksModel subTracksModel : groupSubTracks) {
                    subTrackByTrackName.add(subTracksModel.sub_tracks);
                }
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return subTrackByTrackName;
    }

    /**
     * Returns every others row ordered by sequence, or null on failure.
     */
    public List<OthersModel> getListOfOthers() {
        List<OthersModel> list = null;
        try {
            Dao<OthersModel, String> othersModelDao = helper.getOthersDao();
            String query = "select * from others order by sequence";
            GenericRawResults<OthersModel> result = othersModelDao.queryRaw(query.trim(), othersModelDao.getRawRowMapper());
            list = result.getResults();
            result.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the first others row whose _id equals the trimmed id, or null.
     */
    public OthersModel getOthersById(String othersID) {
        OthersModel othersModel = null;
        try {
            Dao<OthersModel, String> othersModelDao = helper.getOthersDao();
            String query = "select * from others where _id = ?";
            GenericRawResults<OthersModel> result = othersModelDao.queryRaw(query.trim(), othersModelDao.getRawRowMapper(), othersID.trim());
            List<OthersModel> list = result.getResults();
            if (list != null && list.size() > 0) {
                othersModel = list.get(0);
            }
            result.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return othersModel;
    }
    
    /**
     * Returns sessions linked to my_activity rows of type 'session', each with its track colour
     * through a left join. mySessions must be a parenthesised id list, appended after IN.
     */
    public List<SessionTimeWithMyActivity> getSessionTimeWithMyActivity(String mySessions) {
        List<SessionTimeWithMyActivity> sessionTimeWithMyActivities = null;
        try {
            Dao<OthersModel, String> dao = helper.getOthersDao();
            // The left outer join keeps sessions whose track has no row in tracks, with a NULL
            // colour.
            String queryString = " SELECT st.*, tr.track_color FROM session_time st left outer join tracks tr on st.tracks = tr.track_name , my_activity ma" +
                    " where st._id = ma.activity_id and ma.type = \'session\'" +
                    "and ma.activity_id IN " + mySessions;
            GenericRawResults<SessionTimeWithMyActivity> sessionTimeWithMyActivityRawResults = dao.queryRaw(queryString.trim(), new SessionWithMyActivityRowMapper(this));
            sessionTimeWithMyActivities = sessionTimeWithMyActivityRawResults.getResults();
            sessionTimeWithMyActivityRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeWithMyActivities;
    }

    /**
     * Sends gaming_enabled to the current user's profile through DataLink.updateProfile.
     * GamificationSaveCallback receives this instance, the user, a ModelParser, the listener and
     * the token.
     */
    public void setGamificationONAndOFF(OnPlayerStateListener listener, Context context, boolean is_set, String access_token) {
        try {
            ModelParser parser = new ModelParser(context);
            // If getCurrentUser returns null, the updateProfile call below throws and the catch
            // reports the error to the listener.
            DataLink data = DataLink.getCurrentUser();
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("gaming_enabled", is_set);
            // Success or failure of the update itself is reported by the callback, not here.
            data.updateProfile(param, new GamificationSaveCallback(this, data, parser, listener, access_token));


        } catch (Exception ex) {
            ex.printStackTrace();
            // Errors before the callback is registered reach the listener as onError followed by
            // onPlayerStop, in that order.
            listener.onError();
            listener.onPlayerStop();
        }
    }
    /**
     * Returns approved exhibitors whose config sponsors_order lies between '1' and '3', sorted
     * numerically and then by name, or null on failure.
     */
    public List<ExhibitorModelWithOrder> getTopThreeSponsorsList() {
        List<ExhibitorModelWithOrder> lst = null;
        try {
            Dao<ExhibitorModel, String> exhibitroDao = helper.getExhibitorDao();
            // The config join matches exhibitor_type to config.type ignoring case.
            String query = " select * from exhibitor exhibt, app_config_sponsor_order config " +
                    "where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase " +
                    "and config.sponsors_order between '1' and '3' " +
                    " ORDER BY CAST(config.sponsors_order  AS INTEGER) , exhibt.exhibitor_name collate nocase  ASC ";
            GenericRawResults<ExhibitorModelWithOrder> rawResults = exhibitroDao.queryRaw(query.trim(), new TopSponsorRowMapper(this));
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }


    /**
     * Reads the first legal row through the default mapper and returns its
     * open_source_license_android_href field, or null.
     */
    public String getOpenSourceLicenceAndroid() {
        String open_source_license_android = null;
        try {
            Dao<LegalModel, String> dao = helper.getLegalDao();
            GenericRawResults<LegalModel> rawResults = dao.queryRaw
                    (("select open_source_license_android from legal").trim(), dao.getRawRowMapper());
            List<LegalModel> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                open_source_license_android = lst.get(0).open_source_license_android_href;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return open_source_license_android;
    }

    /**
     * Reads the first legal row through the default mapper and returns its
     * trademark_copyright_href field, or null.
     */
    public String getTrademarkNcopyright() {
        String trademark_copyright = null;
        try {
            Dao<LegalModel, String> dao = helper.getLegalDao();
            GenericRawResults<LegalModel> rawResults = dao.queryRaw
                    (("select trademark_copyright from legal").trim(), dao.getRawRowMapper());
            List<LegalModel> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                trademark_copyright = lst.get(0).trademark_copyright_href;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return trademark_copyright;
    }

    /**
     * Reads the first legal row through the default mapper and returns its
     * gaming_rules_json_obj_href field, or null.
     */
    public String getGamingRules() {
        String gaming_rules = null;
        try {
            Dao<LegalModel, String> dao = helper.getLegalDao();
            GenericRawResults<LegalModel> rawResults = dao.queryRaw
                    (("select gaming_rules from legal").trim(), dao.getRawRowMapper());
            List<LegalModel> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                gaming_rules = lst.get(0).gaming_rules_json_obj_href;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return gaming_rules;
    }

    /**
     * Returns my_activity rows of type 'qr' joined to the qr_codes row whose code equals
     * activity_id, or null on failure.
     */
    public List<QRWithMyActivityModel> getQrWithMyActivity() {
        List<QRWithMyActivityModel> sessionTimeWithMyActivities = null;
        try {
            Dao<MyActivityModel, String> dao = helper.getMyActivityDao();
            // An activity without a matching code is dropped by the inner join.
            String queryString = " SELECT * FROM  my_activity ma , qr_codes qr " +
                    "where qr.code = ma.activity_id and ma.type = \'qr\' ";
            GenericRawResults<QRWithMyActivityModel> sessionTimeWithMyActivityRawResults = dao.queryRaw(queryString.trim(), new QrWithMyActivityRowMapper(this));
            sessionTimeWithMyActivities = sessionTimeWithMyActivityRawResults.getResults();
            sessionTimeWithMyActivityRawResults.close();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return sessionTimeWithMyActivities;
    }

    /**
     * Returns my_activity rows of type 'survey' joined to the my_survey row whose _id equals
     * activity_id, or null on failure.
     */
    public List<MySurveyWithMyActivityModel> getMySurveyWithMyActivity() {
        List<MySurveyWithMyActivityModel> sessionTimeWithMyActivities = null;
        try {
            Dao<MyActivityModel, String> dao = helper.getMyActivityDao();
            String queryString = " SELECT * FROM  my_activity ma , my_survey ms " +
                    "where ms._id = ma.activity_id and ma.type = \'survey\'";
            GenericRawResults<MySurveyWithMyActivityModel> sessionTimeWithMyActivityRawResults = dao.queryRaw(queryString.trim(), new SurveyWithMyActivityRowMapper(this));
            sessionTimeWithMyActivities = sessionTimeWithMyActivityRawResults.getResults();
            sessionTimeWithMyActivityRawResults.close();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return sessionTimeWithMyActivities;
    }

    /**
     * Returns the first filtered session, in shared order, whose parent_abbreviation equals the
     * trimmed tag, or null.
     */
    public SessionTimeModel getSessionByAbbreviationTag(Context mContext, String abbreviationTag) {
        SessionTimeModel sessionTimeModel = null;
        try {
            Dao<SessionTimeModel, String> sessionModelDao = helper.getSessionTimeDao();
            // The tag is bound, and the session filter and order clause come from AppUtilities and
            // AppConstants.
            String query = " select * from session_time where  " + AppUtilities.buildSessionFilter(mContext)
                    + " and parent_abbreviation = ?"
                    + "  "
                    + AppConstants.sessionOrderClause;
            GenericRawResults<SessionTimeModel> result = sessionModelDao.queryRaw(
                    query.trim(),
                    sessionModelDao.getRawRowMapper(),
                    abbreviationTag.trim());
            List<SessionTimeModel> lst = result.getResults();
            if (lst != null && lst.size() > 0) {
                sessionTimeModel = lst.get(0);
            }
            result.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sessionTimeModel;
    }


/**
 * Returns the menuName of the first menu item whose link equals the trimmed link, or null.
 */
public String getMenuNameByLink(String link) {
    String menuName = null;
    try {
        Dao<MenuSectionsItemsModel, Long> dao = helper.getMenuSectionsItemsDao();
        String rawQuery = "SELECT menuName FROM menu_section_items where link = ?";
        GenericRawResults<MenuSectionsItemsModel> results = dao.queryRaw(rawQuery.trim(), dao.getRawRowMapper(), link.trim());
        List<MenuSectionsItemsModel> list = results.getResults();
        if (list != null && list.size() > 0) {
            MenuSectionsItemsModel model = list.get(0);
            menuName = model.menuName;
            list.clear();
        } else {
            menuName = null;
        }
        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

    return menuName;
}

/**
 * Returns HOL rows sorted by the category's hol_sequence_seq from app_config_hol_order, then the
 * item's sequence, then title ignoring case. Categories with no order row are dropped by the inner
 * join.
 */
public List<HOLModel> getHOLListByOrder() {
    List<HOLModel> listData = null;
    
    try {
        Dao<HOLModel, String> dao = helper.getHolDao();
        // Ten columns are listed explicitly; HOLListRowMapper receives them in this order.
        String rawQuery = " SELECT hl.uid " + ", hl.hol_category" + ", hl.session_id" + ", hl.title" + ", hl.abstract" + ", hl.speaker" + ", hl.duration" + ", hl.capacity" + ", " + " hl.hashtag " + ",  hl.sequence FROM hol hl " + ", app_config_hol_order app_hol where hl.hol_category = app_hol.hol_category order by " + " app_hol.hol_sequence_seq" + ", hl.sequence " + ", hl.title collate nocase ";
        GenericRawResults<HOLModel> results = dao.queryRaw(rawQuery.trim(), new HOLListRowMapper(this));
        listData = results.getResults();
        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

    return listData;
}

/**
 * Returns the first hol row whose uid equals the trimmed uid, or null.
 */
public HOLModel getHOLById(String uid) {
    HOLModel model = null;
    try {

        Dao<HOLModel, String> dao = helper.getHolDao();
        String rawQuery = " SELECT * FROM hol where uid = ?";
        GenericRawResults<HOLModel> results = dao.queryRaw(rawQuery.trim(), dao.getRawRowMapper(), uid.trim());
        List<HOLModel> list = results.getResults();
        if (list != null && list.size() > 0) {
            model = list.get(0);
        }
        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

    return model;
}


/**
 * Removes every notification row.
 */
public void deleteNotification() {
    try {
        Dao<NotificationModel, String> dao = helper.getNotificationDao();
        DeleteBuilder<NotificationModel, String> deleteBuilder = dao.deleteBuilder();
        deleteBuilder.delete();
    } catch (Exception e) {
        e.printStackTrace();
    }
}


/**
 * Returns important links ordered by their category's link_sequence, then by their own sequence as
 * an integer, or null on failure.
 */
public List<ImportantLinksModel> getAllImportantLinksByOrder() {
    List<ImportantLinksModel> listLinksData = null;
    try {
        Dao<ImportantLinksModel, String> dao = helper.getImportantLinksDao();
        // Links whose category has no row in app_config_imp_links_order are dropped by the inner
        // join.
        String rawQuery = " SELECT imp_links._id " + ", imp_links.title" + ",  imp_links.description" + ", imp_links.link_title" + ", imp_links.link_href" + ", " + " imp_links.category" + ", imp_links.sequence" + " FROM app_config_imp_links_order imp_links_order" + " , " + " important_links imp_links " + " where imp_links.category = imp_links_order.link_category " + " order by imp_links_order.link_sequence " + " , CAST ( imp_links.sequence AS INTEGER ) ";
        GenericRawResults<ImportantLinksModel> results = dao.queryRaw(rawQuery.trim(), new RawRowMapper<ImportantLinksModel>() {
            // Columns are read by position in select order, from 0 for _id to 6 for sequence;
            // changing the select list means changing these indexes.
            public ImportantLinksModel mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                ImportantLinksModel model = new ImportantLinksModel();

                model._id = resultColumns[0];
                model.title = resultColumns[1];
                model.description = resultColumns[2];
                model.link_title = resultColumns[3];
                model.link_href = resultColumns[4];
                model.category = resultColumns[5];
                model.sequence = resultColumns[6];
                return model;
            }
        });
        listLinksData = results.getResults();
        results.close();

    } catch (Exception e) {
        e.printStackTrace();
    }

    return listLinksData;
}

/**
 * Removes every user row.
 */
public void deleteUserModelData() {
    try {
        Dao<UserModel, String> dao = helper.getUserDao();
        DeleteBuilder<UserModel, String> deleteBuilder = dao.deleteBuilder();
        deleteBuilder.delete();
    } catch (Exception e) {
        e.printStackTrace();
    }
}


/**
 * Returns recommended sessions not yet ended, one row per session. isLimitRequired pages 10 rows
 * and places the limit argument after OFFSET. Returns null on failure.
 */
public List<SessionTimeModel> getAllRecommendedSessions(Context context, long limit, boolean isLimitRequired) {
    List<SessionTimeModel> countList = null;
    try {

        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String start_date = AppUtilities.getCurrentConferenceTime();

        String rawQuery;
        // group by st._id collapses duplicates when several recommended rows point at the same
        // parent session; two rows for session 'S1' still give one S1 row.
        if (isLimitRequired)
            rawQuery = " SELECT * FROM session_time st " + ",  recommended rec where st.parent_session_id = " + "rec.session_id and " + AppUtilities.buildAliasedSessionFilter(context) + " and '" + start_date + "' " + " <= st.end_date_in_format  " + " group by (st._id) " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase limit 10 offset " + limit;
        else
            rawQuery = " SELECT * FROM session_time st " + ",  recommended rec where st.parent_session_id = " + "rec.session_id and " + AppUtilities.buildAliasedSessionFilter(context) + " and '" + start_date + "' " + " <= st.end_date_in_format  " + " group by (st._id) " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase";

        // Columns are read by name from SELECT * over the join; the recommended table's columns
        // that match no SessionTimeModel field are skipped.
        GenericRawResults<SessionTimeModel> results = dao.queryRaw(rawQuery.trim(), new RecommendedSessionRowMapper(this));

        countList = results.getResults();
        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

    return countList;
}

/**
 * Returns the recommended session at a zero-based position, using the same filter, grouping and
 * order as getAllRecommendedSessions.
 */
public SessionTimeModel getAllRecommendedSessionsByPosition(Context context, long offset) {
    SessionTimeModel stModel = null;
    try {

        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String start_date = AppUtilities.getCurrentConferenceTime();

        String rawQuery = " SELECT st.* FROM session_time st " + ",  recommended rec where st.parent_session_id = " + "rec.session_id and " + AppUtilities.buildAliasedSessionFilter(context) + " and  '" + start_date + "' " + " <= st.end_date_in_format  " + " group by(st._id) " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase limit 1 offset " + offset;

        // Same mapping by name as in getAllRecommendedSessions, here over st.* only. An offset
        // at or past the number of matches leaves the list empty, get(0) throws, and the catch
        // turns that into a null return.
        GenericRawResults<SessionTimeModel> results = dao.queryRaw(rawQuery.trim(), new RecommendedSessionByPositionRowMapper(this));

        List<SessionTimeModel> listPreferenceData = results.getResults();
        stModel = listPreferenceData.get(0);
        listPreferenceData.clear();
        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

    return stModel;
}


/**
 * Returns how many distinct recommended sessions have not yet ended, or 0 on failure.
 */
public int getAllRecommendedSessionsCount(Context context) {
    int size = 0;
    try {

        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String start_date = AppUtilities.getCurrentConferenceTime();

        // count(distinct st._id) equals the number of rows getAllRecommendedSessions returns
        // unpaged, because that query groups by the same id.
        String rawQuery = " SELECT count(distinct(st._id)) FROM session_time st " + ",  recommended rec where st.parent_session_id = " + "rec.session_id and " + AppUtilities.buildAliasedSessionFilter(context) + " and '" + start_date + "' " + " <= st.end_date_in_format " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase ";

        // The mapper returns only the first cell, which holds the count text.
        GenericRawResults<String> rawResults = dao.queryRaw(rawQuery.trim(), new RawRowMapper<String>() {
            public String mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                return resultColumns[0];
            }
        });
        List<String> countList = rawResults.getResults();


        if (countList != null && countList.size() > 0) {
            // The count text is parsed to an int; for example '12' becomes 12.
            size = Integer.parseInt(countList.get(0));
        } else {
            size = 0;
        }
        countList.clear();
        rawResults.close();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return size;
}


/**
 * Counts distinct recommended sessions not yet ended, restricted by an inner join to sessions
 * whose track name has a row in tracks.
 */
public int getAllRecommendedSessionsCountWithTracks(Context context) {
    int size = 0;
    try {

        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String start_date = AppUtilities.getCurrentConferenceTime();

        // Unlike the left outer join in getAllRecommendedSessionsWithTracks, this inner join
        // leaves out sessions whose track has no tracks row.
        String rawQuery = " SELECT count(distinct(st._id)) FROM session_time st " + " , recommended rec" + " , tracks tr where st.parent_session_id = rec.session_id " + "and st.tracks = tr.track_name and " + AppUtilities.buildAliasedSessionFilter(context) + " and '" + start_date + "' " + "<= st.end_date_in_format " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase ";
        GenericRawResults<String> rawResults = dao.queryRaw(rawQuery.trim(), new RawRowMapper<String>() {
            public String mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                return resultColumns[0];
            }
        });
        List<String> countList = rawResults.getResults();

        if (countList != null && countList.size() > 0) {
            size = Integer.parseInt(countList.get(0));
        } else {
            size = 0;
        }
        countList.clear();
        rawResults.close();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return size;
}


 /**
  * Deletes every session_time row whose parent_id equals the argument; the argument is compared
  * with parent_id, not with _id.
  */
 public void deleteSessionTimeModelByID(String  parent_session_id) {
    try {
        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        DeleteBuilder<SessionTimeModel, String> builder = dao.deleteBuilder();
        // Several rows can share the parent id, and all of them are deleted.
        builder.where().eq("parent_id", parent_session_id);
        builder.delete();
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Returns game_name from the first app_config row, or null.
 */
public String getGameName() {
    String gameName = null;
    try {
        Dao<AppConfig, String> dao = helper.getAppConfigDao();
        String query = " select game_name from app_config ";
        GenericRawResults<AppConfig> rawResults = dao.queryRaw(query.trim(), dao.getRawRowMapper());
        List<AppConfig> listData = rawResults.getResults();

        if (listData != null && listData.size() > 0) {
            AppConfig appConfig = listData.get(0);
            gameName = appConfig.game_name;
        } else {
            gameName = null;
        }
        rawResults.close();
        listData.clear();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return gameName;
}

//*********************************************
// @param Context context
// @param String track
// @param String skillLevel
// @param String strSearchSessionText
// @param String selectedSubTracks
// @return SessionTimeModel
// DESC : Search for the sessions 
//*********************************************


public SessionTimeModel searchAllDaysSessionsByPosition(Context context, String track, String skillLevel, String strSearchSessionText, String selectedSubTracks, long position) {
    // isAllDaysSearch is raised here. The no-search path lowers it before running its query; the
    // search path lowers it after reading results.
    AppConstants.isAllDaysSearch = true;

    // null or an empty string picks the no-search path; any other text, even spaces, searches.
    if (strSearchSessionText == null || strSearchSessionText.equals("") == true)
        return fetchAllDaysSessionsNoSearchByPosition(context, track, skillLevel, selectedSubTracks, position);
    else
        return fetchAllDaysSessionsWithSearchByPosition(context, track, skillLevel, strSearchSessionText, selectedSubTracks, position);
}

//*********************************************
// @param Context context
// @param String track
// @param String skillLevel
// @param String selectedSubTracks
// @return SessionTimeModel
// DESC : No Search for All days
//*********************************************
public SessionTimeModel fetchAllDaysSessionsNoSearchByPosition(Context context, String track, String skillLevel, String selectedSubTracks, long position) {

    // Stays null when there is no row at the position or on failure.
    SessionTimeModel model = null;
    try {
        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String rawQuery = "";
        // Branches without a track keep the empty args array, which matches their placeholder-free
        // SQL.
        String[] args = {};
        // Same branch order as the list methods: track with skill level, skill level alone, track
        // alone, then no filter.
        if (track != null && skillLevel != null && track.trim().length() > 0 && skillLevel.trim().length() > 0) {
            if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
                rawQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + " and tracks = ? " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            else
                rawQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and tracks = ? " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            // The trimmed track binds to the single tracks = ? placeholder.
            args = new String[]{track.trim()};

        } else if ((skillLevel != null && skillLevel.trim().length() > 0)) {
            rawQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        } else if ((track != null) && (track.length() > 0)) {
            if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
                rawQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and tracks = ? and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            else
                rawQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and tracks" + " = ? " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            args = new String[]{track.trim()};

        } else {
            // show all the sessions on all days
            AppConstants.isAllDaysSearch = true;
            rawQuery = " select * from session_time " + " where  " + AppUtilities.buildSessionFilter(context) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        }
        // Lowered before the query runs, whichever branch was taken.
        AppConstants.isAllDaysSearch = false;
        GenericRawResults<SessionTimeModel> results = dao.queryRaw(rawQuery.trim(), dao.getRawRowMapper(), args);

        List<SessionTimeModel> stModel = results.getResults();
        model = stModel.get(0);
        stModel.clear();
        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return model;
}

//*********************************************
// @param Context context
// @param String track
// @return SessionTimeModel
//*********************************************
private SessionTimeModel fetchAllDaysSessionsWithSearchByPosition(Context context, String track, String skillLevel, String strSearchSessionText, String selectedSubTracks, long position) {
    // Stays null when there is no row at the position or on failure.
    SessionTimeModel model = null;
    try {
        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String cQuery = "";
        // The pattern is bound, so quotes need no doubling here, unlike the list variants that
        // paste text in.
        String searchPattern = "%" + strSearchSessionText.trim() + "%";
        String[] args;
        if (track != null && skillLevel != null && track.trim().length() > 0 && skillLevel.trim().length() > 0) {
            if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
                cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + " and tracks = ?" + "  and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            else
                cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and tracks = ?" + "  and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            // Argument order follows the placeholders: track, then three copies of the pattern for
            // title, parent id and abbreviation.
            args = new String[]{track.trim(), searchPattern, searchPattern, searchPattern};
        } else if ((skillLevel != null && skillLevel.trim().length() > 0)) {
            cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            args = new String[]{searchPattern, searchPattern, searchPattern};
        } else if ((track != null) && (track.length() > 0)) {
            if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
                cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and tracks = ? and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + " and ( session_title like ? or " + "parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            else
                cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and tracks" + " = ?" + " and ( session_title like ? or " + "parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            args = new String[]{track.trim(), searchPattern, searchPattern, searchPattern};
        } else {
            // search all the sessions on all days
            AppConstants.isAllDaysSearch = true;
            cQuery = " select * from session_time " + " where  " + AppUtilities.buildSessionFilter(context) + " and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            args = new String[]{searchPattern, searchPattern, searchPattern};
        }
        // An offset at or past the last match leaves the list empty; get(0) then throws and the
        // catch leaves model null.
        GenericRawResults<SessionTimeModel> rawResults = dao.queryRaw(cQuery.trim(), dao.getRawRowMapper(), args);
        List<SessionTimeModel> listPreferenceData = rawResults.getResults();
        model = listPreferenceData.get(0);
        listPreferenceData.clear();
        AppConstants.isAllDaysSearch = false;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return model;
}


public SessionTimeModel searchSessionsByCombinationByPosition(Context context, String date1, String date2, String strSelectedDay, String track, String skillLevel, String strSearchSession, String selectedSubTracks, long position) {

    // null or an empty string picks the no-search variant; other text searches.
    if (strSearchSession == null || strSearchSession.equals(""))
        return fetchSessionsByCombinationNoSearchByPosition(context, date1, date2, strSelectedDay, track, skillLevel, selectedSubTracks, position);
    else
        return fetchSessionByCombinationSearchByPosition(context, date1, date2, strSelectedDay, track, skillLevel, strSearchSession, selectedSubTracks, position);
}

// @param Context context
// @param String date1
// @param String date2
// @param String strSelectedDay
// @param String track
// @param String strSearchSession
// @return SessionTimeModel
private SessionTimeModel fetchSessionByCombinationSearchByPosition(Context context, String date1, String date2, String strSelectedDay, String track, String skillLevel, String strSearchSession, String selectedSubTracks, long position) {
    // The SQL and arguments are built before the try.
    String cQuery = "";
    String searchPattern = "%" + strSearchSession.trim() + "%";
    String[] args;

    Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();

    // Same branch order as the list combination methods, with the date clause in every form.
    if (track != null && skillLevel != null && track.trim().length() > 0 && skillLevel.trim().length() > 0) {
        if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
            cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?  and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + " and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        else
            cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?  and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + "  and " + AppUtilities.buildSkillLevelClause(skillLevel) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        args = new String[]{track.trim(), searchPattern, searchPattern, searchPattern};
    } else if ((skillLevel != null && skillLevel.trim().length() > 0)) {
        // The skill-only branch also requires a non-empty session_skill_level.
        cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and session_skill_level != ''" + "  and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        args = new String[]{searchPattern, searchPattern, searchPattern};
    } else if ((track != null) && (track.length() > 0)) {
        if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
            cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?  and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + " and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        else
            cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?" + "  and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        args = new String[]{track.trim(), searchPattern, searchPattern, searchPattern};
    } else {
        cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        args = new String[]{searchPattern, searchPattern, searchPattern};
    }

    SessionTimeModel model = null;
    try {

        GenericRawResults<SessionTimeModel> results = dao.queryRaw(cQuery.trim(), dao.getRawRowMapper(), args);
        List<SessionTimeModel> listPreferenceData = results.getResults();
        model = listPreferenceData.get(0);
        listPreferenceData.clear();

        results.close();
    } catch (SQLException e) {
        e.printStackTrace();
    }
    return model;
}


public SessionTimeModel fetchSessionsByCombinationNoSearchByPosition(Context context, String date1, String date2, String strSelectedDay, String track, String skillLevel, String selectedSubTracks, long position) {
    SessionTimeModel model = null;

    try {
        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();

        String strQuery = "";
        // Stays empty for branches without a track.
        String[] args = {};
        if (track != null && skillLevel != null && track.trim().length() > 0 && skillLevel.trim().length() > 0) {
            if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
                strQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?" + "  and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            else
                strQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?  and " + AppUtilities.buildSkillLevelClause(skillLevel) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            args = new String[]{track.trim()};
        } else if ((skillLevel != null && skillLevel.trim().length() > 0)) {
            // The skill-only branch requires a non-empty session_skill_level and binds nothing.
            strQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and session_skill_level != ''  and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        } else if ((track != null) && (track.length() > 0)) {
            if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
                strQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?  and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            else
                strQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ? " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            args = new String[]{track.trim()};
        } else {
            strQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        }
        GenericRawResults<SessionTimeModel> results = dao.queryRaw(strQuery.trim(), dao.getRawRowMapper(), args);
        List<SessionTimeModel> listPreferenceData = results.getResults();
        model = listPreferenceData.get(0);
        listPreferenceData.clear();

        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return model;
}

/**
 * My Interest Speakers
 */

public SpeakerModel getMyInterestsSpeakerByPosition(long position) {
    // Stays null when there is no row at the position or on failure.
    SpeakerModel model = null;
    try {
        Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
        // Speakers marked isMyInterest = 1, ordered by first name; position is a zero-based
        // offset.
        String rawQuery = " select * from speaker where isMyInterest = 1" + " order by first_name" + " limit 1 offset " + position;
        GenericRawResults<SpeakerModel> results = dao.queryRaw(rawQuery.trim(), dao.getRawRowMapper());
        List<SpeakerModel> list = results.getResults();
        model = list.get(0);
        list.clear();

        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return model;
}


/**
 * Returns the first speaker whose _id equals the trimmed id, or null when none matches or on
 * failure.
 */
public SpeakerModel getSpeakerByIdUserRefByPosition(String speakerId, long position) {
    SpeakerModel model = null;
    try {
        Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
        QueryBuilder<SpeakerModel, String> queryBuilder = dao.queryBuilder();
        Where<SpeakerModel, String> where = queryBuilder.where();
        where.eq("_id", speakerId.trim());
        PreparedQuery<SpeakerModel> preparedQuery = queryBuilder.prepare();
        List<SpeakerModel> list = dao.query(preparedQuery);
        model = list.get(0);
        list.clear();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return model;
}


/**
 * Stays null when there is no row at the position or on failure.
 */
public SpeakerModel searchSpeakersByPosition(String strSearchSpeakerText, long position) {
    SpeakerModel model = null;

    // Blank text falls back to the speaker at the same position in the full name order.
    if (strSearchSpeakerText != null && strSearchSpeakerText.trim().length() > 0) {
        try {
            strSearchSpeakerText = strSearchSpeakerText.trim();
            String searchPattern = "%" + strSearchSpeakerText + "%";
            Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
            // Six LIKE placeholders, each bound to the same '%text%' pattern, ordered by the
            // joined first and last name.
            String rawQuery = " select * from speaker where first_name like ?" + " or last_name like ?" + " or  company_name like ?" + " or  job_title like  ?" + " or  full_name like  ?" + " or  first_name ||' '|| last_name  like  ? " + " order by first_name ||' '|| last_name" + " limit 1 offset " + position;
            GenericRawResults<SpeakerModel> results = dao.queryRaw(rawQuery.trim(), dao.getRawRowMapper(), searchPattern, searchPattern, searchPattern, searchPattern, searchPattern, searchPattern);
            List<SpeakerModel> list = results.getResults();
            model = list.get(0);
            list.clear();

            results.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    } else {
        // The fallback returns the speaker at this position in the full list.
        model = getSpeakerByOrderListByPosition(position);
    }

    return model;
}

/**
 * Returns the speaker at a zero-based position in joined-name order ignoring case, or null.
 */
public SpeakerModel getSpeakerByOrderListByPosition(long position) {
    SpeakerModel model = null;
    try {
        Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
        QueryBuilder<SpeakerModel, String> queryBuilder = dao.queryBuilder();
        queryBuilder.orderByRaw("first_name ||' '|| last_name collate nocase ASC");
        // limit(1).offset(position): position 0 is the first speaker.
        queryBuilder.limit(1L).offset(position);
        PreparedQuery<SpeakerModel> preparedQuery = queryBuilder.prepare();
        List<SpeakerModel> list = dao.query(preparedQuery);
        model = list.get(0);
        list.clear();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return model;
}

/*
 * Helper class to query OrmLite DB
 */


    /**
     * Counts upcoming sessions, optionally only those in the user's schedule.
     *
     * @param isMySession only count sessions added to the user's schedule
     * @return count of matching sessions, 0 on error
     */
    public int getNextSessionListCount(Context context, boolean isMySession, long limit) {
        // Stays 0 on failure.
        int nextSessionCount = 0;
        try {
            String dateTime = AppUtilities.getCurrentConferenceTime();
            String str;
            // count(*) returns one row, so LIMIT does not cap the count. A limit of 0 returns no
            // row, get(0) throws, and the result is 0.
            if (isMySession) {
                str = " SELECT count(*) FROM session_time  WHERE isMySession = 1 and " + AppUtilities.buildSessionFilter(context) + " and start_date_in_format >= '" + dateTime + "' " + AppConstants.sessionOrderClause + " limit " + limit;
            } else {
                str = " SELECT count(*) FROM session_time  WHERE " + AppUtilities.buildSessionFilter(context) + " and start_date_in_format >= '" + dateTime + "' " + AppConstants.sessionOrderClause + " limit " + limit;
            }
            Dao sessionTimeDao = helper.getSessionTimeDao();
            GenericRawResults rawResults = sessionTimeDao.queryRaw(str.trim());
            List queryResults = rawResults.getResults();
            String[] resultArray = (String[]) queryResults.get(0);
            // The one cell is the count text, parsed to an int.
            nextSessionCount = Integer.parseInt(resultArray[0]);
            queryResults.clear();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return nextSessionCount;
    }

    /**
     * Counts sessions that are ongoing at the current time.
     *
     * @return count of ongoing sessions, 0 on error
     */
    public int getCurrentSessionListCount(Context context, long limit) {
        // Stays 0 on failure.
        int currentOngoingSessionCount = 0;
        String str = "";
        try {
            String dateTime = AppUtilities.getCurrentConferenceTime();
            // A session counts when the current time lies between its start and end, both
            // inclusive, compared as text. LIMIT does not cap the count.
            str = " SELECT count(*) FROM session_time  WHERE " + AppUtilities.buildSessionFilter(context) + " and '" + dateTime.trim() + "' >= start_date_in_format and  '" + dateTime + "' <= end_date_in_format limit " + limit;
            Dao sessionTimeDao = helper.getSessionTimeDao();
            GenericRawResults rawResults = sessionTimeDao.queryRaw(str.trim());
            List queryResults = rawResults.getResults();
            String[] resultArray = (String[]) queryResults.get(0);
            currentOngoingSessionCount = Integer.parseInt(resultArray[0]);
            queryResults.clear();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return currentOngoingSessionCount;
    }

    /**
     * Returns an open cursor over speakers whose _id equals the trimmed id. The caller must close
     * it. Returns null on failure.
     */
    public Cursor getSpeakerByIdUserRefCursor(String id) {
        Cursor cursor = null;
        try {
            Dao<SpeakerModel, String> exhibitorDao = helper.getSpeakerDao();
            QueryBuilder<SpeakerModel, String> queryBuilder = exhibitorDao.queryBuilder();
            queryBuilder.where().eq("_id", id.trim());
            // The iterator is not closed, so its cursor remains readable after return.
            CloseableIterator<SpeakerModel> closeableIterator = exhibitorDao.iterator(queryBuilder.prepare());
            AndroidDatabaseResults results = (AndroidDatabaseResults) closeableIterator.getRawResults();
            cursor = results.getRawCursor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }


    /**
     * Returns a Cursor over the speakers marked as interests, ordered by first name.
     *
     * @return the cursor, or null on error
     */
    public Cursor getMyInterestsSpeakerCursor() {
        // Stays null on failure.
        Cursor cursor = null;
        try {
            String query = "select * from speaker where isMyInterest = 1 order by first_name";
            // queryRaw only takes the connection from this DAO, so the speaker table is read even
            // though the DAO is the session_time one.
            GenericRawResults speakerRawResult = helper.getSessionTimeDao().queryRaw(query.trim());
            CloseableIterator closeableIterator = speakerRawResult.closeableIterator();
            AndroidDatabaseResults results = (AndroidDatabaseResults) closeableIterator.getRawResults();
            cursor = results.getRawCursor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }


    /**
     * Returns the favourite session at the given position.
     *
     * @return SessionTimeModel, or null if there is none
     */
    public SessionTimeModel getMyInterestsSessionByPosition(long pagination) {
        // Stays null on failure or when nothing is found.
        SessionTimeModel sessionModel = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            // Same filter and order as getMyInterestsSession but over unaliased columns, one row
            // at the given offset.
            String sqlQuery = " select * from session_time where isMyInterest = 1 and start_date != '2020-01-01' ORDER BY  start_date_in_format , session_title collate nocase  limit 1 offset " + pagination;
            GenericRawResults sessionFavRawResults = sessionTimeDao.queryRaw(sqlQuery, sessionTimeDao.getRawRowMapper());
            List sessionFavRawList = sessionFavRawResults.getResults();
            // An empty list gives null without throwing.
            sessionModel = sessionFavRawList != null && sessionFavRawList.size() > 0
                    ? (SessionTimeModel) sessionFavRawList.get(0) : null;
            sessionFavRawList.clear();
            sessionFavRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionModel;
    }


    /**
     * Method is used get count of favourite session
     *
     * @return count of favourite sessions, 0 on error
     */
    public int getMyInterestsSessionCount() {
        // Stays 0 on failure.
        int sessionCount = 0;
        try {
            // Counts the rows getMyInterestsSession returns; ORDER BY has no effect on a count.
            String query = " select count(*) from session_time where isMyInterest = 1 and start_date != '2020-01-01' ORDER BY  start_date_in_format , session_title collate nocase ";
            GenericRawResults speakerRawResult = helper.getSessionTimeDao().queryRaw(query.trim());
            List queryResults = speakerRawResult.getResults();
            String[] resultArray = (String[]) queryResults.get(0);
            sessionCount = Integer.parseInt(resultArray[0]);
            queryResults.clear();
            speakerRawResult.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionCount;
    }

    /**
     * Stays 0 on failure.
     */
    public int searchSpeakersCount(String strSearch) {
        int resultCount = 0;
        try {
            if (strSearch != null && strSearch.trim().length() > 0) {
                String likeArg = "%" + strSearch.trim() + "%";
                // Six LIKE placeholders, each bound to the same '%text%' pattern.
                String query = " select count(*) from speaker where first_name like ? or last_name like ? or  company_name like ? or  job_title like  ? or  full_name like  ? or  first_name ||' '|| last_name  like  ?  order by first_name ||' '|| last_name ";
                GenericRawResults speakerRawResult = helper.getSpeakerDao().queryRaw(query.trim(),
                        likeArg, likeArg, likeArg, likeArg, likeArg, likeArg);
                List queryResults = speakerRawResult.getResults();
                String[] resultArray = (String[]) queryResults.get(0);
                resultCount = Integer.parseInt(resultArray[0]);
                queryResults.clear();
                speakerRawResult.close();
            } else {
                // Blank text counts every speaker instead.
                resultCount = getSpeakerByOrderListCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultCount;
    }


    /**
     * Returns the number of speaker rows, or 0 on failure.
     */
    public int getSpeakerByOrderListCount() {
        int speakerCount = 0;
        try {
            Dao<SpeakerModel, String> speakerDao = helper.getSpeakerDao();
            QueryBuilder<SpeakerModel, String> queryBuilder = speakerDao.queryBuilder();
            queryBuilder.orderByRaw("first_name ||' '|| last_name collate nocase ASC");
            speakerCount = (int) queryBuilder.countOf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return speakerCount;
    }


    /**
     * Starts as an empty list; a failure before reassignment returns it empty.
     */
    public List<SpeakerModel> searchSpeakersWithPagination(String strSearch, long pagination) {
        List<SpeakerModel> speakersList = new ArrayList<SpeakerModel>();
        try {
            if (strSearch != null && strSearch.trim().length() > 0) {
                Dao<SpeakerModel, String> speakerDao = helper.getSpeakerDao();
                String likeArg = "%" + strSearch.trim() + "%";
                String query = " select * from speaker where first_name like ? or last_name like ? or  company_name like ? or  job_title like  ? or  full_name like  ? or  first_name ||' '|| last_name  like  ?  order by first_name ||' '|| last_name collate nocase ASC limit 15 offset " + pagination;
                GenericRawResults speakerRawResult = speakerDao.queryRaw(query.trim(), speakerDao.getRawRowMapper(),
                        likeArg, likeArg, likeArg, likeArg, likeArg, likeArg);
                speakersList = speakerRawResult.getResults();
                speakerRawResult.close();
            } else {
                // Blank text pages the full speaker list instead.
                speakersList = getSpeakerByOrderListWithPagination(pagination);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return speakersList;
    }


    /**
     * Method is used get the list of speakers with pagination
     *
     * @return list of SpeakerModel, null on error
     */
    public List<SpeakerModel> getSpeakerByOrderListWithPagination(long pagination) {
        // Stays null on failure.
        List<SpeakerModel> speakers = null;
        try {
            Dao<SpeakerModel, String> speakerDao = helper.getSpeakerDao();
            QueryBuilder<SpeakerModel, String> queryBuilder = speakerDao.queryBuilder();
            queryBuilder.orderByRaw("first_name ||' '|| last_name collate nocase ASC");
            // 15 rows from pagination: pagination 30 gives speakers 31 to 45.
            queryBuilder.limit(15L).offset(pagination);
            speakers = speakerDao.query(queryBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return speakers;
    }

    /**
     * Returns the approved sponsor at the given position, ordered by sponsor order and name.
     *
     * @return ExhibitorModelWithOrder, or null on error
     */
    public ExhibitorModelWithOrder getAllSponsorsByContributionByPosition(String filterQuery, long pagination) {
        // The DAO is obtained before the try.
        Dao exhibitorDao = helper.getExhibitorDao();
        ExhibitorModelWithOrder exhibitorModelwithOrder = null;
        try {
            String sqlQuery;
            String[] queryArgs = new String[0];
            // A non-blank filter narrows by exhibitor name containing the untrimmed filter, bound
            // as a parameter.
            if (filterQuery != null && filterQuery.trim().length() > 0) {
                sqlQuery = " select * from exhibitor exhibt ,app_config_sponsor_order config  where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_name like ?  and exhibt.exhibitor_type = config.type collate nocase  ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase ASC  limit 1 offset " + pagination;
                queryArgs = new String[]{"%" + filterQuery + "%"};
            } else {
                sqlQuery = " select * from exhibitor exhibt , app_config_sponsor_order config  where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase  ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase ASC  limit 1 offset " + pagination;
            }
            GenericRawResults sessionFavRawResults = exhibitorDao.queryRaw(sqlQuery.trim(),
                    new SponsorByPositionRowMapper(this), queryArgs);

            List sessionFavRawList = sessionFavRawResults.getResults();
            // An empty page makes get(0) throw, and the catch leaves the result null.
            exhibitorModelwithOrder = (ExhibitorModelWithOrder) sessionFavRawList.get(0);
            sessionFavRawList.clear();
            sessionFavRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exhibitorModelwithOrder;
    }

    /**
     * Counts approved sponsor-joined exhibitors, optionally narrowed by name, with the same filter
     * as getAllSponsorsByContributionByPosition. Returns 0 on failure.
     */
    public int getAllSponsorsByContributionCount(String filterQuery) {
        int exhibitorModelCount = 0;
        try {
            String sqlQuery;
            String[] queryArgs = new String[0];
            if (filterQuery != null && filterQuery.trim().length() > 0) {
                sqlQuery = " select count(*) from exhibitor exhibt , app_config_sponsor_order config  where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_name like ?  and exhibt.exhibitor_type = config.type collate nocase  ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase ASC";
                queryArgs = new String[]{"%" + filterQuery + "%"};
            } else {
                sqlQuery = " select count(*) from exhibitor exhibt , app_config_sponsor_order config  where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase  ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase ASC";
            }
            // With no filter, queryArgs is empty, matching the placeholder-free SQL.
            GenericRawResults sessionFavRawResults = helper.getExhibitorDao().queryRaw(sqlQuery.trim(), queryArgs);
            List sessionFavRawList = sessionFavRawResults.getResults();
            // One String[] row comes back; its first cell holds the count.
            String[] resultArray = (String[]) sessionFavRawList.get(0);
            exhibitorModelCount = Integer.parseInt(resultArray[0]);
            sessionFavRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exhibitorModelCount;
    }

    /**
     * Stays null when the chosen fetch fails.
     */
    public List<SessionTimeModel> searchAllDaysSessionsWithTracksColor(Context context, String tracks, String combination,
                                                                       String strSearch, String skillLevel, long pagination) {
        List<SessionTimeModel> sessionTimeModelList = null;
        // Non-blank text is trimmed and searched. The combination argument feeds the skill-level
        // clause, and skillLevel feeds the sub-tracks clause.
        if (strSearch != null && strSearch.trim().length() > 0) {
            sessionTimeModelList = fetchAllDaysSessionsWithSearchNTracksColor(context, tracks, combination, strSearch.trim(), skillLevel, pagination);
        } else {
            sessionTimeModelList = fetchAllDaysSessionsNoSearchNTracksColor(context, tracks, combination, skillLevel,pagination);
        }
        return sessionTimeModelList;
    }

    /**
     * Searches sessions of all days by title, parent session id or abbreviation,
     * optionally filtered by track, combination and skill level.
     *
     * @return list of SessionTimeModel with track colours, null on error
     */
    private List<SessionTimeModel> fetchAllDaysSessionsWithSearchNTracksColor(Context context, String tracks, String combination,
                                                                              String strSearch, String skillLevel, long pagination) {
        // sessionQueryInProgress is raised for the whole build and run, and lowered after the
        // results are read.
        AppConstants.sessionQueryInProgress = true;
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            // The trimmed text arrives from the caller and is wrapped in % for all three LIKE
            // placeholders.
            String likeArg = "%" + strSearch + "%";
            String query;
            // The default args are just the three search patterns, used by the combination-only
            // and no-filter branches; the track branches replace them with the track first.
            String[] queryArgs = new String[]{likeArg, likeArg, likeArg};
            // Track with combination comes first. Inside it, a non-empty skillLevel adds the
            // aliased sub-tracks clause built from skillLevel.
            if(tracks!=null&&combination!=null&tracks.trim().length() > 0&&combination.trim().length()>0){
               if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedSkillLevelClause(combination) + " and " + AppUtilities.buildAliasedSubTracksClause(skillLevel) + " and st.tracks = ?  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
                } else {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedSkillLevelClause(combination) + " and st.tracks = ?  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim(), likeArg, likeArg, likeArg};
            }else if(combination!=null&&combination.trim().length()>0){
                // Combination alone: no track is bound, and skillLevel is ignored.
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedSkillLevelClause(combination) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            }else if(tracks!=null&&tracks.trim().length() > 0) {
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and st.tracks = ? and " + AppUtilities.buildAliasedSubTracksClause(skillLevel) + " and ( st.session_title like ? or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
                } else {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and st.tracks = ? and ( st.session_title like ? or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim(), likeArg, likeArg, likeArg};
            } else {
                // The flag is already raised at method entry; this branch sets it again.
                AppConstants.sessionQueryInProgress = true;
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            }

            // Rows from AppConstants.sessionSelectQuery are read by column name, track_color
            // included, here and in the mappers below.
            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new AllDaysSearchRowMapper(this), queryArgs);

            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();
            // Lowered only after a successful read.
            AppConstants.sessionQueryInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;
    }

    /**
     * Returns one page of up to 15 sessions across all days without a text search, with track
     * colour, or null on error. The branch order is the same as in the search variant. The
     * combination-only branch uses the unaliased session filter clause and sessionOrderClause,
     * yet its rows still come from sessionSelectQuery.
     */
    public List<SessionTimeModel> fetchAllDaysSessionsNoSearchNTracksColor(Context context, String tracks, String combination,
                                                                           String skillLevel, long pagination) {
        // Raised at entry and lowered after the results are read.
        AppConstants.sessionQueryInProgress = true;
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            String query;
            String[] queryArgs = new String[0];
            if(tracks!=null&&combination!=null&tracks.trim().length() > 0&&combination.trim().length()>0){
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedSkillLevelClause(combination) + " and " + AppUtilities.buildAliasedSubTracksClause(skillLevel) + " and st.tracks = ?" + AppConstants.sessionOrderClauseQualified+" limit 15 offset " + pagination;
                } else {
                    query = AppConstants.sessionSelectQuery + " where  " +  AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedSkillLevelClause(combination) + " and st.tracks = ?" + AppConstants.sessionOrderClauseQualified+" limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim()};
            }else if(combination!=null&&combination.trim().length()>0){
                // This branch builds the skill clause with buildSkillLevelClause, not the aliased
                // form.
                query = AppConstants.sessionSelectQuery + " where  "+ AppUtilities.buildSessionFilter(context) +" and " + AppUtilities.buildSkillLevelClause(combination) + AppConstants.sessionOrderClause+" limit 15 offset " + pagination;
            }else if(tracks!=null&&tracks.length() > 0) {
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and st.tracks = ? and " + AppUtilities.buildAliasedSubTracksClause(skillLevel) + AppConstants.sessionOrderClauseQualified+" limit 15 offset " + pagination;
                } else {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and st.tracks = ?" + AppConstants.sessionOrderClauseQualified+" limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim()};
            } else {
                AppConstants.sessionQueryInProgress = true;
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + AppConstants.sessionOrderClauseQualified+" limit 15 offset " + pagination;
            }

            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new AllDaysRowMapper(this), queryArgs);

            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();
            // Lowered only after a successful read.
            AppConstants.sessionQueryInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;
    }



    public List<SessionTimeModel> searchSessionsByCombinationWithTracksColors(Context context, String startDate, String endDate,
                                                                              String location,
                                                                              String tracks, String combination, String strSearch,
                                                                              String skillLevel, long pagination) {
        List<SessionTimeModel> sessionTimeModelList = null;
        // Non-empty text is trimmed and searched; location goes to the date clause as its third
        // argument.
        if (strSearch != null && !strSearch.equals("")) {
            sessionTimeModelList = fetchSessionByCombinationSearchNTracksColor(context, startDate, endDate, location,
                    tracks, combination, strSearch.trim(), skillLevel, pagination);
        } else {
            sessionTimeModelList = fetchSessionsByCombinationNoSearchNTracksColor(context, startDate, endDate, location,
                    tracks, combination, skillLevel, pagination);
        }
        return sessionTimeModelList;
    }

    private List<SessionTimeModel> fetchSessionByCombinationSearchNTracksColor(Context context, String startDate, String endDate,
                                                                               String location,
                                                                               String tracks, String combination, String strSearch,
                                                                               String skillLevel, long pagination) {
        // The DAO and SQL are prepared before the try; only running the query is guarded, and only
        // SQLException is caught.
        Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
        String likeArg = "%" + strSearch + "%";
        String query;
        // The default args are the three patterns; the track branches replace them with the track
        // first.
        String[] queryArgs = new String[]{likeArg, likeArg, likeArg};
        // Branches follow the all-days search order, with buildAliasedDateClause added after the
        // session filter.
        if (tracks != null && combination != null && tracks.trim().length() > 0 && combination.trim().length() > 0) {
            if (skillLevel != null && skillLevel.trim().length() > 0) {
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and st.tracks = ?  and " + AppUtilities.buildAliasedSubTracksClause(skillLevel) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? )  and " + AppUtilities.buildAliasedSkillLevelClause(combination) + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            } else {
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and st.tracks = ?  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? )  and " + AppUtilities.buildAliasedSkillLevelClause(combination) + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            }
            queryArgs = new String[]{tracks.trim(), likeArg, likeArg, likeArg};
        } else if (combination != null && combination.trim().length() > 0) {
            // Combination alone: the date window, the skill clause and the search group.
            query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and " + AppUtilities.buildAliasedSkillLevelClause(combination) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
        } else if (tracks != null && tracks.length() > 0) {
            if (skillLevel != null && skillLevel.trim().length() > 0) {
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and st.tracks = ?  and " + AppUtilities.buildAliasedSubTracksClause(skillLevel) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            } else {
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and st.tracks = ?  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            }
            queryArgs = new String[]{tracks.trim(), likeArg, likeArg, likeArg};
        } else {
            query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) +
                    " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
        }
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            // On SQLException the list stays null.
            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new CombinationSearchRowMapper(this), queryArgs);

            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return sessionTimeModelList;
    }

    public List<SessionTimeModel> fetchSessionsByCombinationNoSearchNTracksColor(Context context, String startDate, String endDate,
                                                                                 String location,
                                                                                 String tracks, String combination,
                                                                                 String skillLevel, long pagination) {

        // Stays null on failure.
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            String query;
            // Stays empty for branches without a track.
            String[] queryArgs = new String[0];
            if (tracks != null && combination != null && tracks.trim().length() > 0 && combination.trim().length() > 0) {
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and st.tracks = ?  and " + AppUtilities.buildAliasedSkillLevelClause(combination) + " and " + AppUtilities.buildAliasedSubTracksClause(skillLevel) + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
                } else {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and st.tracks = ?  and " + AppUtilities.buildAliasedSkillLevelClause(combination) + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim()};
            } else if (combination != null && combination.trim().length() > 0) {
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and " + AppUtilities.buildAliasedSkillLevelClause(combination) + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            } else if (tracks != null && tracks.length() > 0) {
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and st.tracks = ?  and " + AppUtilities.buildAliasedSubTracksClause(skillLevel) + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
                } else {
                    query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + " and st.tracks = ? " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim()};
            } else {
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and " + AppUtilities.buildAliasedDateClause(startDate, endDate, location) + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            }
            // Rows go to CombinationRowMapper with this instance.
            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new CombinationRowMapper(this), queryArgs);

            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;
    }

    /**
     * Returns the sessions in the user's schedule with track colours, optionally
     * filtered by a search text, with pagination.
     *
     * @return list of SessionTimeModel, null on error
     */
    public List<SessionTimeModel> fetchAllSessionForMySchdeuleWithTracks(Context context, long pagination, String strSearch) {
        // Stays null on failure.
        List<SessionTimeModel> speakers = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            String query;
            String[] queryArgs = new String[0];
            // Blank text gives the plain scheduled list; otherwise three bound patterns match
            // title, parent id and abbreviation.
            if (strSearch != null && strSearch.trim().length() > 0) {
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and st.isMySession = 1  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
                // The pattern wraps the trimmed text in %; quotes need no doubling because it is
                // bound.
                String likeArg = "%" + strSearch.trim() + "%";
                queryArgs = new String[]{likeArg, likeArg, likeArg};
            } else {
                query = AppConstants.sessionSelectQuery + " where  " + AppUtilities.buildAliasedSessionFilter(context) + " and st.isMySession = 1 " + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            }
            // The query string is passed untrimmed; the leading text comes from
            // sessionSelectQuery.
            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query, new MyScheduleWithTracksRowMapper(this), queryArgs);

            speakers = sessionRawResults.getResults();
            sessionRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return speakers;
    }

    /**
     * Returns up to limit upcoming sessions with their track colour, optionally only those in the
     * user's schedule. Returns null on error.
     */
    public List<SessionTimeModel> getNextSessionListWithTrackColor(Context context, boolean isMySession, long limit) {
        // Stays null on failure.
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            String dateTime = AppUtilities.getCurrentConferenceTime();
            String query;
            if (isMySession) {
                query = AppConstants.sessionSelectQuery + " where st.isMySession = 1 and " + AppUtilities.buildAliasedSessionFilter(context) + " and st.start_date_in_format >= ? " + AppConstants.sessionOrderClauseQualified + " limit " + limit;
            } else {
                query = AppConstants.sessionSelectQuery + " where " + AppUtilities.buildAliasedSessionFilter(context) + " and st.start_date_in_format >= ? " + AppConstants.sessionOrderClauseQualified + " limit " + limit;
            }
            // dateTime is bound to the single ?, compared as text against st.start_date_in_format.
            GenericRawResults<SessionTimeModel> sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new NextSessionRowMapper(this), dateTime);
            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;
    }

    /**
     * Returns up to limit sessions going on at the current time, with their track colour. Returns
     * null on error.
     */
    public List<SessionTimeModel> getCurrentSessionListWithTrackColor(Context context, long limit) {
        // Stays null on failure.
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            String dateTime = AppUtilities.getCurrentConferenceTime();
            // A session is current when the bound time lies between its start and end, both
            // inclusive, compared as text.
            String query = AppConstants.sessionSelectQuery + " where " + AppUtilities.buildAliasedSessionFilter(context) + " and ? >= st.start_date_in_format and ? <= st.end_date_in_format " + AppConstants.sessionOrderClauseQualified + " limit " + limit;
            // The same time is bound twice, once for each end of the window.
            GenericRawResults<SessionTimeModel> sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new CurrentSessionRowMapper(this), dateTime, dateTime);
            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;
    }

    /**
     * Returns one page of up to 15 of the user's sessions for one day, with track colours,
     * optionally filtered by a search text. The filter matches fetchSessionForMySchdeuleByDaysCount.
     * Returns null on error.
     */
    public List<SessionTimeModel> fetchSessionForMySchdeuleByDaysWithTracksColor(Context context, String dayName, String monthName, String dateDDFormat, long pagination, String strSearch) {
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            // Three placeholders for date, day and month; the search group, when present, adds
            // three more after them.
            String query = AppConstants.sessionSelectQuery + " where " + AppUtilities.buildAliasedSessionFilter(context) + " and st.session_start_date = ? and st.session_start_day = ? and st.session_start_month = ? and st.isMySession = 1 ";
            String[] queryArgs;
            if (strSearch != null && strSearch.trim().length() > 0) {
                String likeArg = "%" + strSearch.trim() + "%";
                query = query + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) ";
                // Argument order follows the placeholders: date, day, month, then the pattern
                // three times.
                queryArgs = new String[]{dateDDFormat.trim(), dayName.trim(), monthName.trim(), likeArg, likeArg, likeArg};
            } else {
                queryArgs = new String[]{dateDDFormat.trim(), dayName.trim(), monthName.trim()};
            }
            // Order and paging are appended last, after any search group; pagination 15 gives the
            // second page.
            query = query + AppConstants.sessionOrderClauseQualified + " limit 15 offset " + pagination;
            GenericRawResults<SessionTimeModel> sessionRawResults = sessionTimeDao.queryRaw(query, new MyScheduleByDaysWithTracksRowMapper(this), queryArgs);
            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;
    }

    /**
     * Counts the sponsor pages of the detail screen opened from fromSource: the sponsors matching
     * filterQuery for SPONSORS_BY_CONTRIBUTION, the one sponsor looked up by id for APPUTILITIES,
     * and none for any other source.
     */
    public long getSponsorCount(String fromSource, String filterQuery) {
        // Only the two named sources produce a non-zero count; a null source falls through to 0.
        long sponsorCount = 0;
        if (fromSource != null && fromSource.equalsIgnoreCase("SPONSORS_BY_CONTRIBUTION")) {
            sponsorCount = getAllSponsorsByContributionCount(filterQuery);
        } else if (fromSource != null && fromSource.equalsIgnoreCase("APPUTILITIES")) {
            sponsorCount = 1L;
        }
        return sponsorCount;
    }

	// Doubles single quotes so a value can sit inside a quoted SQL literal.
	private static String sqlEscape(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns the same rows as fetchSessionForMySchdeuleByDays as an open cursor of raw columns.
	 * The caller must close it. Returns null on failure.
	 */
	public Cursor fetchSessionForMySchdeuleByDaysCursor(Context context,
			String day, String month, String date, long fromPosition, String searchString) {

		Cursor list = null;

		try {
			helper.getSessionTimeDao();
			String rawSqlQuery = null;
			
			// Date parts and search text go through sqlEscape because they are pasted into quoted
			// literals; "O'Brien" becomes 'O''Brien'.
			if(searchString!= null && searchString.trim().length() > 0)
				rawSqlQuery=AppConstants.sessionSelectQuery + " where "+AppUtilities.buildSecondaryAliasedSessionFilter(context)+" and st.session_start_date = '"
						+ sqlEscape(date.trim()) + "'  and st.session_start_day = '" + sqlEscape(day.trim())
						+ "'  and st.session_start_month = '" + sqlEscape(month.trim())
						+ "' and st.isMySession = 1  and ( st.session_title like '%" + sqlEscape(searchString.trim())
						+ "%'  or st.parent_session_id like '%" +sqlEscape(searchString.trim())+"%'  or st.parent_abbreviation like '%" +sqlEscape(searchString.trim())+"%' ) " + AppConstants.sessionOrderClauseQualified
						+ " limit 15"+" offset "+fromPosition ;
			
			else
				rawSqlQuery=AppConstants.sessionSelectQuery + " where "+AppUtilities.buildSecondaryAliasedSessionFilter(context)+" and st.session_start_date = '"
						+ sqlEscape(date.trim()) + "'  and st.session_start_day = '" + sqlEscape(day.trim())
						+ "'  and st.session_start_month = '" + sqlEscape(month.trim())
						+ "' and st.isMySession = 1 " + AppConstants.sessionOrderClauseQualified
						+ " limit 15"+" offset "+fromPosition ;

			// queryRaw without a mapper yields String[] rows; only the underlying cursor is used.
			GenericRawResults<String[]> rawResult = helper.getSessionTimeDao().queryRaw(
					rawSqlQuery.trim());

			// The iterator is not closed, which keeps the cursor it wraps readable after return.
			CloseableIterator<String[]> iterator = rawResult
					.closeableIterator();

			AndroidDatabaseResults results = (AndroidDatabaseResults) iterator
					.getRawResults();

			// getRawCursor exposes the platform Cursor at its initial position, before the first
			// row.
			list = results.getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}
	
	
	
	/**
	 * Returns an open cursor holding at most the one scheduled session at fromPosition, unaliased,
	 * optionally searched. The caller must close it. Returns null on failure.
	 */
	public Cursor fetchAllSessionForMySchdeuleByPositionCursor(Context context,
			long fromPosition, String searchString) {

		Cursor list = null;

		try {
			String rawSqlQuery = null;
			
			// Same filter and order as fetchAllSessionForMySchdeuleByPosition, with escaped text
			// pasted in.
			if(searchString!= null && searchString.trim().length() > 0)
				rawSqlQuery="select * from session_time where "+AppUtilities.buildSessionFilter(context)+" and isMySession = 1  and ( session_title like '%" + sqlEscape(searchString.trim())
						+ "%'  or parent_session_id like '%" +sqlEscape(searchString.trim())+"%'  or parent_abbreviation like '%" +sqlEscape(searchString.trim())+"%' ) " + AppConstants.sessionOrderClause
						+ " limit 1"+" offset "+fromPosition ;
			
			else
				rawSqlQuery="select * from session_time where "+AppUtilities.buildSessionFilter(context)+" and isMySession = 1 " + AppConstants.sessionOrderClause
						+ " limit 1"+" offset "+fromPosition ;

			GenericRawResults<String[]> rawResult = helper.getSessionTimeDao().queryRaw(
					rawSqlQuery.trim());

			CloseableIterator<String[]> iterator = rawResult
					.closeableIterator();

			AndroidDatabaseResults results = (AndroidDatabaseResults) iterator
					.getRawResults();

			list = results.getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}
	
	
	/**
	 * Returns an open cursor holding at most the one scheduled session at fromPosition for the
	 * given day, optionally searched. The caller must close it. Returns null on failure.
	 */
	public Cursor fetchSessionForMySchdeuleByDaysByPositionCursor(Context context,
			String day, String month, String date, long fromPosition,String searchString) {

		Cursor list = null;

		try {
			helper.getSessionTimeDao();
			String rawSqlQuery = null;
			
			// Same conditions as fetchSessionForMySchdeuleByDaysByPosition, with every pasted
			// value passed through sqlEscape.
			if(searchString!= null && searchString.trim().length() > 0)
				rawSqlQuery=" select * from session_time where "+AppUtilities.buildSessionFilter(context)+" and session_start_date = '"
						+ sqlEscape(date.trim()) + "'  and session_start_day = '" + sqlEscape(day.trim())
						+ "'  and session_start_month = '" + sqlEscape(month.trim())
						+ "' and isMySession = 1  and ( session_title like '%" + sqlEscape(searchString.trim())
						+ "%'  or parent_session_id like '%" +sqlEscape(searchString.trim())+"%'  or parent_abbreviation like '%" +sqlEscape(searchString.trim())+"%' ) " + AppConstants.sessionOrderClause
						+ " limit 1"+" offset "+fromPosition ;
			
			else
				rawSqlQuery=" select * from session_time where "+AppUtilities.buildSessionFilter(context)+" and session_start_date = '"
						+ sqlEscape(date.trim()) + "'  and session_start_day = '" + sqlEscape(day.trim())
						+ "'  and session_start_month = '" + sqlEscape(month.trim())
						+ "' and isMySession = 1 " + AppConstants.sessionOrderClause
						+ " limit 1"+" offset "+fromPosition ;
				
			GenericRawResults<String[]> rawResult = helper.getSessionTimeDao().queryRaw(
					rawSqlQuery.trim());

			CloseableIterator<String[]> iterator = rawResult
					.closeableIterator();

			AndroidDatabaseResults results = (AndroidDatabaseResults) iterator
					.getRawResults();

			list = results.getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}
	
	/**
	 * Returns an open cursor holding at most the one session at fromPosition under the all-days
	 * filters, without search. The caller must close it. Returns null on failure.
	 */
	public Cursor fetchAllDaysSessionsNoSearchByPositionCursor(Context c,
			String track, String skill_level, String subTracks, long fromPosition) {
		Cursor recordList = null;

		try {

			helper.getSessionTimeDao();
			String queryString = null;

			// Same branch order as fetchAllDaysSessionsNoSearchByPosition, with the track pasted
			// after sqlEscape rather than bound.
			if (track != null && skill_level != null
					&& track.trim().length() > 0
					&& skill_level.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {

					queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and " + AppUtilities.buildSkillLevelClause(skill_level)	+ " and "+ AppUtilities.buildSubTracksClause(subTracks) +" and tracks = '"
							+ sqlEscape(track.trim()) + "'"
							+ AppConstants.sessionOrderClause + " limit 1"+" offset "+fromPosition ;

				} else {

					queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
							+ AppUtilities.buildSkillLevelClause(skill_level) + " and tracks = '"
							+ sqlEscape(track.trim()) + "'"
							+ AppConstants.sessionOrderClause + " limit 1"+" offset "+fromPosition ;
				}
			} else if (skill_level != null && skill_level.trim().length() > 0) {

				queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
						+ AppUtilities.buildSkillLevelClause(skill_level)
						+ AppConstants.sessionOrderClause + " limit 1"+" offset "+fromPosition ;

			} else if (track != null && track.length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {

					queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c)
							+ " and tracks = '" + sqlEscape(track.trim()) + "'"
							+ " and "+AppUtilities.buildSubTracksClause(subTracks)+ AppConstants.sessionOrderClause + " limit 1"+" offset "+fromPosition ;

				} else {

					queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c)
							+ " and tracks = '" + sqlEscape(track.trim()) + "'"
							+ AppConstants.sessionOrderClause + " limit 1"+" offset "+fromPosition ;

				}

			} else {
				// Raised only while a query without any filter is being built
				AppConstants.unfilteredSessionQuery=true;
				queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) + AppConstants.sessionOrderClause  + " limit 1"+" offset "+fromPosition ;

			}

			// Lowered before the query runs, whichever branch was taken.
			AppConstants.unfilteredSessionQuery=false;
			
			GenericRawResults<String[]> rawResult = helper.getSessionTimeDao()
					.queryRaw(queryString.trim());

			CloseableIterator<String[]> iterator = rawResult
					.closeableIterator();

			AndroidDatabaseResults results = (AndroidDatabaseResults) iterator
					.getRawResults();

			recordList = results.getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			recordList = null;
		} 

		return recordList;

	}
	
	/**
	 * Returns an open cursor holding at most the one session at fromPosition under the all-days
	 * filters and search text, or null if no query ran.
	 */
	private Cursor fetchAllDaysSessionsWithSearchByPositionCursor(Context c,
			String track, String skill_level, String search_text, String subTracks, long fromPosition) {
		Cursor recordList = null;

		try {

			helper.getSessionTimeDao();
			String queryString = null;

			// Same branch order as fetchAllDaysSessionsWithSearch, with every pasted value passed
			// through sqlEscape.
			if (track != null && skill_level != null
					&& track.trim().length() > 0
					&& skill_level.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {

					queryString = " select * from session_time where  "
							+ AppUtilities.buildSessionFilter(c) + " and "
							+ AppUtilities.buildSkillLevelClause(skill_level)
							+ " and "+AppUtilities.buildSubTracksClause(subTracks)+ " and tracks = '"
							+ sqlEscape(track.trim()) + "' "
							+ " and ( session_title like '%"
							+ sqlEscape(search_text.trim()) + "%' "
							+ " or parent_session_id like '%"
							+ sqlEscape(search_text.trim()) + "%' "
							+ " or parent_abbreviation like '%"
							+ sqlEscape(search_text.trim()) + "%' ) "
							+ AppConstants.sessionOrderClause + " limit 1 offset "+fromPosition;

				} else {

					queryString = " select * from session_time where  "
							+ AppUtilities.buildSessionFilter(c) + " and "
							+ AppUtilities.buildSkillLevelClause(skill_level) + " and tracks = '"
							+ sqlEscape(track.trim()) + "' "
							+ " and ( session_title like '%"
							+ sqlEscape(search_text.trim()) + "%' "
							+ " or parent_session_id like '%"
							+ sqlEscape(search_text.trim()) + "%' "
							+ " or parent_abbreviation like '%"
							+ sqlEscape(search_text.trim()) + "%' ) "
							+ AppConstants.sessionOrderClause + " limit 1 offset "+fromPosition;

				}

			} else if (skill_level != null && skill_level.trim().length() > 0) {

				queryString = " select * from session_time where  "
						+ AppUtilities.buildSessionFilter(c) + " and "
						+ AppUtilities.buildSkillLevelClause(skill_level)
						+ " and ( session_title like '%" + sqlEscape(search_text.trim())
						+ "%' " + " or parent_session_id like '%"
						+ sqlEscape(search_text.trim()) + "%' "
						+ " or parent_abbreviation like '%"
						+ sqlEscape(search_text.trim()) + "%' ) "
						+ AppConstants.sessionOrderClause + " limit 1 offset "+fromPosition;

			} else if (track != null && track.length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {

					queryString = " select * from session_time where  "
							+ AppUtilities.buildSessionFilter(c)
							+ " and tracks = '" + sqlEscape(track.trim()) + "'" + " and "+ AppUtilities.buildSubTracksClause(subTracks) +" and ( session_title like '%"
							+ sqlEscape(search_text.trim()) + "%'"
							+ " or parent_session_id like '%"
							+ sqlEscape(search_text.trim()) + "%' "
							+ " or parent_abbreviation like '%"
							+ sqlEscape(search_text.trim()) + "%' ) "
							+ AppConstants.sessionOrderClause + " limit 1 offset "+fromPosition;

				} else {

					queryString = " select * from session_time where  "
							+ AppUtilities.buildSessionFilter(c)
							+ " and tracks = '" + sqlEscape(track.trim()) + "'"
							+ " and ( session_title like '%"
							+ sqlEscape(search_text.trim()) + "%'"
							+ " or parent_session_id like '%"
							+ sqlEscape(search_text.trim()) + "%' "
							+ " or parent_abbreviation like '%"
							+ sqlEscape(search_text.trim()) + "%' ) "
							+ AppConstants.sessionOrderClause + " limit 1 offset "+fromPosition;

				}

			} else {
				// Raised for the no-filter branch and lowered after the cursor is obtained.
				AppConstants.unfilteredSessionQuery=true;
				queryString = " select * from session_time where  "
						+ AppUtilities.buildSessionFilter(c)
						+ " and ( session_title like '%" + sqlEscape(search_text.trim())
						+ "%' " + " or parent_session_id like '%"
						+ sqlEscape(search_text.trim()) + "%' "
						+ " or parent_abbreviation like '%"
						+ sqlEscape(search_text.trim()) + "%' ) "
						+ AppConstants.sessionOrderClause + " limit 1 offset "+fromPosition ;

			}
			GenericRawResults<String[]> rawResult = helper.getSessionTimeDao()
					.queryRaw(queryString.trim());

			CloseableIterator<String[]> iterator = rawResult
					.closeableIterator();

			AndroidDatabaseResults results = (AndroidDatabaseResults) iterator
					.getRawResults();

			recordList = results.getRawCursor();
			
			// Lowered only after the cursor is obtained.
			AppConstants.unfilteredSessionQuery=false;

		} catch (Exception e) {
			e.printStackTrace();
		} 

		return recordList;

	}
	
/**
 * Picks the search or no-search cursor variant for one position in a date-filtered list; the
 * returned cursor must be closed by the caller.
 */
public Cursor searchSessionsByCombinationByPositionCursor(Context c, String days,
			String months, String dateString, String track,
			String skill_level, String search_text, String subTracks, long fromPosition) {

		Cursor recordList = null;

		// Any non-empty text, even spaces, takes the search variant.
		if (search_text != null && !search_text.equals("")) {

			recordList = fetchSessionByCombinationSearchByPositionCursor(c,
					days, months, dateString, track, skill_level, search_text, subTracks, fromPosition);

		} else {

			recordList = fetchSessionsByCombinationNoSearchByPositionCursor(c, days,
					months, dateString, track, skill_level, subTracks, fromPosition);

		}

		return recordList;
	}
	
	

	/**
	 * Returns an open cursor holding at most one date-filtered, searched session at fromPosition,
	 * or null on SQL failure.
	 */
	private Cursor fetchSessionByCombinationSearchByPositionCursor(Context c, String days, String months,
			String dateString, String track, String skill_level, String search_text, String subTracks, long fromPosition) {

		Cursor recordList = null;

		// The SQL is built before the try; the track and search text are quote-doubled through
		// sqlEscape.
		String queryString = null;

		if (track != null && skill_level != null
				&& track.trim().length() > 0
				&& skill_level.trim().length() > 0) {

			if (subTracks != null && subTracks.trim().length() > 0) {

				queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
						+ AppUtilities.buildDateClause(days, months, dateString) + " and tracks = '" + sqlEscape(track.trim()) + "' "
						+ " and "+AppUtilities.buildSubTracksClause(subTracks) +" and ( session_title like '%" + sqlEscape(search_text.trim()) + "%' " 
						+ " or parent_session_id like '%"+ sqlEscape(search_text.trim()) + "%' "
						+ " or parent_abbreviation like '%"+ sqlEscape(search_text.trim()) + "%' ) "
						+ " and " + AppUtilities.buildSkillLevelClause(skill_level) + AppConstants.sessionOrderClause+
						" limit 1 offset "+fromPosition;

			} else {

				queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
						+ AppUtilities.buildDateClause(days, months, dateString) + " and tracks = '" + sqlEscape(track.trim()) + "' "
						+ " and ( session_title like '%" + sqlEscape(search_text.trim()) + "%' " 
						+ " or parent_session_id like '%"+ sqlEscape(search_text.trim()) + "%' "
						+ " or parent_abbreviation like '%"+ sqlEscape(search_text.trim()) + "%' ) "
						+ " and "+ AppUtilities.buildSkillLevelClause(skill_level) + AppConstants.sessionOrderClause+
						" limit 1 offset "+fromPosition;
			}

		} else if (skill_level != null && skill_level.trim().length() > 0) {

			queryString = " select * from session_time where  " 
					+ AppUtilities.buildSessionFilter(c) + " and " + "session_skill_level != '' "+" and "
					+ AppUtilities.buildDateClause(days, months, dateString) 
					+ " and "+ AppUtilities.buildSkillLevelClause(skill_level) +" and ( session_title like '%"+ sqlEscape(search_text.trim())+ "%' " 
					+ " or parent_session_id like '%"+ sqlEscape(search_text.trim())+"%' "
					+ " or parent_abbreviation like '%"+ sqlEscape(search_text.trim())+"%' ) "
					+ AppConstants.sessionOrderClause
					+ " limit 1 offset "+fromPosition;

		} else if (track != null && track.length() > 0) {

			if (subTracks != null && subTracks.trim().length() > 0) {

				queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
						+ AppUtilities.buildDateClause(days, months, dateString) + " and tracks = '" + sqlEscape(track.trim()) + "' "
						+ " and "+ AppUtilities.buildSubTracksClause(subTracks) +" and ( session_title like '%" + sqlEscape(search_text.trim()) + "%' " 
						+ " or parent_session_id like '%"+ sqlEscape(search_text.trim()) + "%' "
						+ " or parent_abbreviation like '%"+ sqlEscape(search_text.trim()) + "%' ) "
						+ AppConstants.sessionOrderClause+
						" limit 1 offset "+fromPosition;

			} else {

				queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
						+ AppUtilities.buildDateClause(days, months, dateString) + " and tracks = '" + sqlEscape(track.trim()) + "' "
						+ " and ( session_title like '%" + sqlEscape(search_text.trim()) + "%' " 
						+ " or parent_session_id like '%"+ sqlEscape(search_text.trim()) + "%' "
						+ " or parent_abbreviation like '%"+ sqlEscape(search_text.trim()) + "%' ) "
						+ AppConstants.sessionOrderClause+
						" limit 1 offset "+fromPosition;

			}

		} else {

			queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
					+ AppUtilities.buildDateClause(days, months, dateString) 
					+ " and ( session_title like '%"+ sqlEscape(search_text.trim())+ "%' " + " or parent_session_id like '%" + sqlEscape(search_text.trim())+ "%' "
					+ " or parent_abbreviation like '%"+ sqlEscape(search_text.trim())+ "%' ) " 
					+ AppConstants.sessionOrderClause+
					" limit 1 offset "+fromPosition;
		}

		// Only running the query is guarded, and only SQLException is caught.
		try {

			GenericRawResults<String[]> rawResult = helper.getSessionTimeDao()
					.queryRaw(queryString.trim());

			CloseableIterator<String[]> iterator = rawResult
					.closeableIterator();

			AndroidDatabaseResults results = (AndroidDatabaseResults) iterator
					.getRawResults();

			recordList = results.getRawCursor();

		} catch (SQLException e) {
			e.printStackTrace();
			recordList = null;
		} 

		return recordList;

	}
	
	/**
	 * Returns an open cursor holding at most one date-filtered session at fromPosition, without
	 * search, or null on failure.
	 */
	public Cursor fetchSessionsByCombinationNoSearchByPositionCursor(Context c, String days, String months,
			String dateString, String track, String skill_level, String subTracks, long fromPosition) {

		Cursor recordList = null;

		try {

			helper.getSessionTimeDao();
			String queryString = null;

			// Same branch order as fetchSessionsByCombinationNoSearchByPosition, with the track
			// pasted after sqlEscape.
			if (track != null && skill_level != null && track.trim().length() > 0 && skill_level.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {
					queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
							+ AppUtilities.buildDateClause(days, months, dateString) 
							+ " and tracks = '" + sqlEscape(track.trim()) + "' "+ " and "+ AppUtilities.buildSkillLevelClause(skill_level) 
							+ " and " + AppUtilities.buildSubTracksClause(subTracks) + AppConstants.sessionOrderClause+ " limit 1 offset "+fromPosition;

				} else {

					queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
							+ AppUtilities.buildDateClause(days, months, dateString) 
							+ " and tracks = '" + sqlEscape(track.trim()) + "' "+" and "
							+ AppUtilities.buildSkillLevelClause(skill_level) + AppConstants.sessionOrderClause+
							" limit 1 offset "+fromPosition;

				}
			} else if (skill_level != null && skill_level.trim().length() > 0) {

				queryString = " select * from session_time where  "
						+ AppUtilities.buildSessionFilter(c) + " and "+ "session_skill_level != '' "+ " and "
						+ AppUtilities.buildDateClause(days, months, dateString) 
						+ " and "
						+ AppUtilities.buildSkillLevelClause(skill_level)
						+ AppConstants.sessionOrderClause + " limit 1 offset "+fromPosition;

			} else if (track != null && track.length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {

					queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
							+ AppUtilities.buildDateClause(days, months, dateString) 
							+ " and tracks = '" + sqlEscape(track.trim()) + "' "+ " and "+AppUtilities.buildSubTracksClause(subTracks)+ AppConstants.sessionOrderClause+" limit 1 offset "+fromPosition;

				} else {

					queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
							+ AppUtilities.buildDateClause(days, months, dateString) 
							+ " and tracks = '" + sqlEscape(track.trim()) + "' " + AppConstants.sessionOrderClause+
							" limit 1 offset "+fromPosition;
				}

			} else {
				queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) +" and "
						+ AppUtilities.buildDateClause(days, months, dateString) + AppConstants.sessionOrderClause+
						" limit 1 offset "+fromPosition;
			}

			GenericRawResults<String[]> rawResult = helper.getSessionTimeDao()
					.queryRaw(queryString.trim());

			CloseableIterator<String[]> iterator = rawResult
					.closeableIterator();

			AndroidDatabaseResults results = (AndroidDatabaseResults) iterator
					.getRawResults();

			recordList = results.getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			recordList = null;
		} 

		return recordList;

	}
	
	
/**
 * Returns an open cursor holding at most the one speaker at fromPosition, searched or in full-name
 * order. The caller must close it. Returns null on failure.
 */
public Cursor searchSpeakersByPositionCursor(String searchString, long fromPosition) {

		Cursor recordList = null;

		try {

			// Blank text falls back to getSpeakerByOrderListByPositionCursor.
			if (searchString != null && searchString.trim().length() > 0) {

				// Each of the six LIKE literals gets the escaped, trimmed text; rows are ordered
				// by the joined first and last name.
				recordList = ((AndroidDatabaseResults) helper.getSpeakerDao()
						.queryRaw((" select * from speaker where first_name like '%"
								+ sqlEscape(searchString.trim())
								+ "%' or last_name like '%"
								+ sqlEscape(searchString.trim())
								+ "%' or  company_name like '%"
								+ sqlEscape(searchString.trim())
								+ "%' or  job_title like  '%"
								+ sqlEscape(searchString.trim())
								+ "%' or  full_name like  '%"
								+ sqlEscape(searchString.trim())
								+ "%' or  first_name ||' '|| last_name  like  '%"
								+ sqlEscape(searchString.trim())
								+ "%'  order by first_name ||' '|| last_name limit 1 offset "+fromPosition).trim())
								.closeableIterator().getRawResults())
						.getRawCursor();

			} else {

				// The fallback uses the case-insensitive name order, whereas the search branch
				// orders without collate nocase.
				recordList = getSpeakerByOrderListByPositionCursor(fromPosition);

			}

		} catch (Exception e) {
			e.printStackTrace();
			recordList = null;
		}

		return recordList;

	}
	
	/**
	 * Returns an open cursor holding at most the one speaker at fromPosition in joined-name order
	 * ignoring case, or null.
	 */
	public Cursor getSpeakerByOrderListByPositionCursor(long fromPosition) {

		Cursor results = null;

		try {

			Dao dao = helper.getSpeakerDao();

			QueryBuilder qb = dao.queryBuilder();

			qb.orderByRaw("first_name ||' '|| last_name collate nocase ASC");
			// limit(1).offset(fromPosition): position 0 is the first speaker.
			qb.limit(1L).offset(fromPosition);
			// The iterator is left open, so the cursor stays usable by the caller.
			AndroidDatabaseResults rawResult = (AndroidDatabaseResults) dao.iterator(
					qb.prepare()).getRawResults();

			results = rawResult.getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			results = null;
		}

		return results;
	}
	

	/*Get Session List for my schedule module*/
	
	public Cursor fetchAllSessionForMySchdeuleCursor(Context context, long fromPosition, String searchString) {

		// Returns an open cursor over one page of up to 15 scheduled sessions from fromPosition,
		// optionally searched, using sessionSelectQuery. The caller must close it. Returns null on
		// failure.
		Cursor list = null;

		try {
			String rawSqlQuery = null;
			
			// Text of only spaces counts as no search; otherwise the escaped text fills three LIKE
			// literals.
			if(searchString!= null && searchString.trim().length() > 0)
				rawSqlQuery=AppConstants.sessionSelectQuery + " where "+AppUtilities.buildSecondaryAliasedSessionFilter(context)+" and st.isMySession = 1  and ( st.session_title like '%" + sqlEscape(searchString.trim())
					+ "%'  or st.parent_session_id like '%" +sqlEscape(searchString.trim())+"%'  or st.parent_abbreviation like '%" +sqlEscape(searchString.trim())+"%' ) " + AppConstants.sessionOrderClauseQualified
					+ " limit 15"+" offset "+fromPosition ;
			
			else
				rawSqlQuery=AppConstants.sessionSelectQuery + " where "+AppUtilities.buildSecondaryAliasedSessionFilter(context)+" and st.isMySession = 1 " + AppConstants.sessionOrderClauseQualified
					+ " limit 15"+" offset "+fromPosition ;
	
			GenericRawResults<String[]> rawResult = helper.getSessionTimeDao().queryRaw(
					rawSqlQuery.trim());

			CloseableIterator<String[]> iterator = rawResult
					.closeableIterator();

			AndroidDatabaseResults results = (AndroidDatabaseResults) iterator
					.getRawResults();

			list = results.getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}
	
/**
 * Returns an open cursor over every news row, newest first by updated_at, or null on SQL failure.
 */
public Cursor getAllNewsCursor() {

		AndroidDatabaseResults results = null;
		Cursor list = null;

		try {

			QueryBuilder queryBuilder = helper
					.getNewsDao().queryBuilder();
			// false makes the sort descending.
			queryBuilder.orderBy("updated_at", false);
			results = (AndroidDatabaseResults) queryBuilder.iterator()
					.getRawResults();
			list = results.getRawCursor();

		} catch (SQLException e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}
/**
 * Returns an open cursor over news rows whose _id equals the trimmed, quote-doubled id, or null on
 * failure.
 */
public Cursor getNewsByIdCursor(String id) {
		Cursor recordList = null;

		try {

			// The id is pasted into a quoted literal, which is why it goes through sqlEscape.
			recordList = ((AndroidDatabaseResults) helper
					.getNewsDao()
					.queryRaw((" SELECT * FROM news "
							+ " where _id = '" + sqlEscape(id.trim()) + "'").trim())
					.closeableIterator().getRawResults()).getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			recordList = null;
		}

		return recordList;
	}

/**
 * Returns an open cursor over every venue row sorted by name ignoring case, or null on failure.
 */
public Cursor getMosconeCenterCursor() {
	Cursor list = null;

	try {
		helper.getMosconeCenterDao();
		// The first getMosconeCenterDao call result is unused; this second call supplies the
		// connection.
		GenericRawResults<String[]> results = helper.getMosconeCenterDao()
				.queryRaw(("select * from venue"
								+" order by name collate nocase ").trim());

		list = ((AndroidDatabaseResults) results
				.closeableIterator().getRawResults()).getRawCursor();
	} catch (Exception e) {
		e.printStackTrace();
	}

	return list;
}
/**
 * Returns an open cursor over venue rows whose _id equals the trimmed, quote-doubled id, or null
 * on failure.
 */
public Cursor getMosconeCenterByIdCursor(String id) {
	Cursor list = null;

	try {
		// The raw String[] results are used only for their cursor.
		list = ((AndroidDatabaseResults) helper
				.getMosconeCenterDao()
				.queryRaw(("select * from venue"
						+" where _id = '" + sqlEscape(id.trim()) + "'").trim())
				.closeableIterator().getRawResults()).getRawCursor();
	} catch (Exception e) {
		e.printStackTrace();
		list = null;
	} 

	return list;
}
	/**
	 * Returns an open cursor over important links in category order, then by numeric sequence,
	 * with the seven columns in the order getAllImportantLinksByOrder reads them.
	 */
	public Cursor getAllImportantLinksByOrderCursor() {
		Cursor list = null;

		try {

			// The inner join drops links whose category has no order row.
			list = ((AndroidDatabaseResults) helper
					.getImportantLinksDao()
					.queryRaw(
							(" SELECT imp_links._id , imp_links.title , imp_links.description , imp_links.link_title , imp_links.link_href , imp_links.category , imp_links.sequence "
									+ "FROM " + "app_config_imp_links_order imp_links_order"
									+ " , " + " " + "important_links"
									+ " imp_links" + " where imp_links.category = imp_links_order.link_category"
									+ " order by imp_links_order.link_sequence "
									+ " , CAST ( imp_links.sequence AS INTEGER ) ").trim())
					.closeableIterator().getRawResults()).getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		} 

		return list;
	}
	
/**
 * Returns an open cursor over agenda items of one parent, ordered by agenda_item_id as an integer,
 * or null on failure.
 */
public Cursor getAgendaItemsByIdCursor(String agendaId) {
		
	Cursor list = null;

		try {
			
			Dao simpleDao = helper
					.getAgendaItemsDao();
			QueryBuilder queryBuilder = simpleDao
					.queryBuilder();

			Where where = queryBuilder.where();

			where.eq("parent_agenda_id", agendaId);

			// The cast puts '2' before '10'.
			queryBuilder.orderByRaw(" CAST ( agenda_item_id AS INTEGER ) collate nocase");
			
			// The iterator is not closed, so the cursor stays readable for the caller.
			AndroidDatabaseResults rawResult = (AndroidDatabaseResults) simpleDao.iterator(queryBuilder.prepare()).getRawResults();

			list = 	rawResult.getRawCursor();
		
		} catch (Exception ex) {
			ex.printStackTrace();
			list = null;
		} 

		return list;
		
	}
	
	/**
	 * Returns the settings menu items ordered by numeric section_order, then itemOrder. Logged-out
	 * users do not get the item whose link is '{logout}'. Returns null on failure.
	 */
	public List<SettingsMenuSectionsItemsModel> getSettingsMenuItems(Context context){
		
		List<SettingsMenuSectionsItemsModel> dataModel=null;
		try{
				
				Dao<SettingsMenuSectionsItemsModel, Long> dao=helper.getSettingsMenuSectionsItemsDao();
				String query="";
				
				// Login state decides the SQL on each call, so the list follows the current
				// session.
				if(AppPreferences.isLoggedIn(context))
					query=("select * from settings_menu_section_items ORDER BY CAST(section_order AS INTEGER) , itemOrder");
				else
					query=("select * from settings_menu_section_items where link != '{logout}' ORDER BY CAST(section_order AS INTEGER) , itemOrder ");
					
				GenericRawResults<SettingsMenuSectionsItemsModel> rawResults= dao.queryRaw(query.trim(), dao.getRawRowMapper());
				dataModel = rawResults.getResults();
				rawResults.close();
				
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
		return dataModel;
	}
	
	
	/**
	 * True when a config row of this type is marked is_hidden = 1; false when none is, or on
	 * failure.
	 */
	public boolean isSponsorTypeHidden(String type){
		boolean isHidden=false;
		List dataModel=null;
		
		try {

			Dao dao=helper.getAppConfigSponsorsOrderDao();
				
			// The trimmed type is quote-doubled and pasted into the literal; only _id is selected
			// because only whether a row exists matters.
			GenericRawResults rawResults= dao.queryRaw(("select _id from app_config_sponsor_order where is_hidden = 1 and type = '"+sqlEscape(type.trim())+"'").trim(), dao.getRawRowMapper());
			dataModel = rawResults.getResults();
			rawResults.close();
			
			
			// Any matching row, one or more, makes the type hidden.
			if(dataModel!= null && dataModel.size() > 0)
				isHidden = true;
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return isHidden;
		
	}
	
}
