package com.brivodor.vmworld.event.dbmodel;
import android.content.Context;
import android.database.Cursor;

import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.ConfigUtils;
import com.brivodor.vmworld.event.utilities.AppDatabaseHelper;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that runs ORMLite queries through AppDatabaseHelper's DAOs. Each method catches its
 * exception, prints it and returns a default: null for lists and cursors, 0 for counts, or the
 * list it had already created. Callers must check for null.
 */
public class QueryOrm {


    private static QueryOrm sInstance;
    AppDatabaseHelper helper ;

     private QueryOrm(final Context context) {

         helper = AppDatabaseHelper.getInstance(context);
    }
    public static QueryOrm getInstance(final Context context){

        if (sInstance == null) {
            // The application context is kept so the singleton never holds on to an Activity.
            // Later calls reuse the first instance and ignore their context argument.
            sInstance = new QueryOrm(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Returns recommended sessions with their track colour, ordered by start, then end, then title
     * ignoring case. On any failure it returns null, not an empty list.
     */
    public List<SessionTimeModel> getAllRecommendedSessionsWithTracks(Context context, long offset, boolean isFromDashboard) {
        List<SessionTimeModel> recommendedTimeSessionList = null;

        try {
            // A raw query with its own row mapper does not depend on the DAO's entity type, so the
            // tracks DAO here only runs the SQL.
            Dao daoSessionTimes = helper.getTracksDao();

            String selectquery = "";
            // The cut-off is compared as text against end_date_in_format, so this value and the
            // stored column must both sort chronologically as strings. Sessions that ended before
            // it are left out.
            String dateStr = AppUtilities.getCurrentConferenceTime();
            // The dashboard path pages in fixed blocks of 10: offset 0 gives rows 1 to 10, and
            // offset 20 gives rows 21 to 30. The other path returns every match.
            if (isFromDashboard) {
                selectquery = " SELECT st.* , tr.*" +
                        " FROM session_time st " +
                        "left outer join tracks tr on st.tracks = tr.track_name " +
                        " , recommended rec where st.parent_session_id = rec.session_id and "
                        + AppUtilities.buildAliasedSessionFilter(context) + " and '" + dateStr +
                        "'  <= st.end_date_in_format " +
                        " ORDER BY st.start_date_in_format , st.end_date_in_format , st.session_title collate nocase limit " + "10 offset " + offset;
            } else {
                selectquery = " SELECT st.* , tr.*" +
                        " FROM session_time st " +
                        "left outer join tracks tr on st.tracks = tr.track_name " +
                        " , recommended rec where st.parent_session_id = rec.session_id  and "
                        + AppUtilities .buildAliasedSessionFilter(context) +" and '" + dateStr +
                        "'  <= st.end_date_in_format " +
                        " ORDER BY st.start_date_in_format , st.end_date_in_format , st.session_title collate nocase";
            }

            // Columns are matched by exact name and anything unrecognised is skipped. Both st.*
            // and tr.* are selected, so a name present in both tables is assigned twice, and the
            // tracks value wins because it comes later in the row.
            GenericRawResults<SessionTimeModel> rawResults =
                    daoSessionTimes.queryRaw(selectquery.trim()
                            , new RawRowMapper<SessionTimeModel>() {
                                @Override
                                public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
                                    SessionTimeModel model = new SessionTimeModel();

                                    for (int i = 0; i < columnNames.length; i++) {
                                        if ( columnNames[i].compareTo("_id") == 0){
                                            model._id = resultColumns[i];
                                        }
                                        else if ( columnNames[i].compareTo("parent_session_id") == 0){
                                            model.parent_session_id = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("session_title") == 0){
                                            model.session_title = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("sessiontime_title") == 0){
                                            model.sessiontime_title = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("session_status") == 0){
                                            model.session_status = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("start_date_in_format") == 0){
                                            model.start_date_in_format = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("end_date_in_format") == 0){
                                            model.end_date_in_format = resultColumns[i];
                                        }
                                        else if ( columnNames[i].compareTo("start_date") == 0){
                                            model.start_date = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("start_time") == 0){
                                            model.start_time = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("end_date") == 0){
                                            model.end_date = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("end_time") == 0){
                                            model.end_time = resultColumns[i];
                                        }
                                        else if ( columnNames[i].compareTo("location") == 0){
                                            model.location = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("session_start_day") == 0){
                                            model.session_start_day = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("session_start_date") == 0){
                                            model.session_start_date = resultColumns[i];

                                        }
                                        else if ( columnNames[i].compareTo("session_start_month") == 0){
                                            model.session_start_month = resultColumns[i];
                                        }
                                        else if ( columnNames[i].compareTo("interest") == 0){
                                            model.interest = resultColumns[i];
                                        }
                                        else if ( columnNames[i].compareTo("isMySession") == 0){
                                            // Integer.valueOf throws on a NULL or non-numeric
                                            // cell. The exception escapes getResults and is caught
                                            // below, so the whole method returns null rather than
                                            // a partial list.
                                            model.isMySession = Integer.valueOf(resultColumns[i]);

                                        }
                                        else if ( columnNames[i].compareTo("isMyInterest") == 0){
                                            model.isMyInterest = Integer.valueOf(resultColumns[i]);

                                        }
                                        else if ( columnNames[i].compareTo("track_color") == 0){
                                            // tr.* always supplies a track_color column, so
                                            // trackColorModel is always set. When the left join
                                            // finds no matching track, its colour is null.
                                            model.trackColorModel = new TracksModel();
                                            model.trackColorModel.track_color = resultColumns[i];
                                        }

                                    }
                                    return model;
                                }
                            });

            recommendedTimeSessionList = rawResults.getResults();
            rawResults.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return recommendedTimeSessionList;
    }

    /**
     * The caller owns the returned Android cursor over all user rows and must close it. Returns
     * null on failure.
     */
    public Cursor getUserCursor() {
        Cursor cursor = null;
        try {
            cursor = ((AndroidDatabaseResults) helper.getUserDao().queryBuilder().iterator().getRawResults()).getRawCursor();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * Returns the ordinal of the ConfigUtils constant whose toString() matches ignoring case. No
     * match also returns 0, which cannot be told apart from the first constant, and reordering the
     * enum changes every result.
     */
    public int getIntForDays(String constant) {
        int nRet = 0;
        ConfigUtils [] abc= ConfigUtils.values();

        for (ConfigUtils val : abc) {
            if ( val.toString().equalsIgnoreCase(constant)) {
                nRet =  val.ordinal();
                break;
            }
        }

        return nRet ;

    }


    /**
     * Returns only approved exhibitors whose type has a row in app_config_sponsor_order, compared
     * ignoring case. Several config rows for one type yield duplicate exhibitors. abbr is trimmed
     * and bound as a parameter; a null abbr makes the method return null.
     */
    public List<ExhibitorModelWithOrder> getExhibitorById(String abbr) {

        List<ExhibitorModelWithOrder> exhibitorModelWithOrders = null;


        try {
            Dao daoExhibitor = helper.getExhibitorDao();

            GenericRawResults<ExhibitorModelWithOrder> rawResults =
                    daoExhibitor.queryRaw((" select * from exhibitor exhibt, " +
                                    "app_config_sponsor_order config where exhibt.exhibitor_status ='approved' and exhibt._id  = ?"
                                    + " and exhibt.exhibitor_type = config.type collate nocase")
                                    .trim()
                            , new RawRowMapper<ExhibitorModelWithOrder>() {
                                @Override
                                public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {

                                    return AppUtilities.getExhibitorListModelBuilt(columnNames, resultColumns);
                                }
                            }, abbr.trim());

            exhibitorModelWithOrders = rawResults.getResults();
            rawResults.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return exhibitorModelWithOrders;
    }

    public List<ExhibitorModelWithOrder> getExhibitorListByOrder(boolean isAsc) {

        List<ExhibitorModelWithOrder> exhibitorModelWithOrders = null;


        try {
            Dao daoExhibitor = helper.getExhibitorDao();

            // sponsors_order is cast so it sorts numerically. As text '10' would come before '9';
            // as an integer 9 comes first. Ties fall back to exhibitor name ignoring case.
            String orderclause = "ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase  ASC";

            GenericRawResults<ExhibitorModelWithOrder> rawResults =
                    daoExhibitor.queryRaw((" select * from exhibitor exhibt, " +
                                    "app_config_sponsor_order config where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase "
                                    + orderclause)
                                    .trim()
                            , new RawRowMapper<ExhibitorModelWithOrder>() {
                                @Override
                                public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {

                                    return AppUtilities.getExhibitorListModelBuilt(columnNames, resultColumns);
                                }
                            });

            exhibitorModelWithOrders = rawResults.getResults();
            rawResults.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return exhibitorModelWithOrders;
    }


    /**
     * Pairs distinct track names from local_tracks with colours from tracks. The != 'No Track'
     * test also drops NULL names, because comparing NULL never matches.
     */
    public List<TracksModel> getTracksList() {

        List<TracksModel> tracksModels = null;


        try {
            Dao daoExhibitor = helper.getTracksDao();
            // Tracks with no row in tracks have a NULL tr.track_name. SQLite sorts NULLs first in
            // ascending order, so those names lead the list.
            GenericRawResults<TracksModel> rawResults =
                    daoExhibitor.queryRaw((" select distinct (lt.track_name), tr.track_color from local_tracks lt left outer join tracks tr on lt.track_name = tr.track_name where lt.track_name != 'No Track' ORDER BY tr.track_name")
                                    .trim()
                            , new RawRowMapper<TracksModel>() {
                                @Override
                                public TracksModel mapRow(String[] columnNames, String[] resultColumns) {
                                    TracksModel model = new TracksModel();

                                    for (int i = 0; i < columnNames.length; i++) {
                                        // Cells are read by position, so the select list must keep
                                        // the name first and the colour second. trim() never sees
                                        // null here, because NULL names are filtered out.
                                        model.track_name = resultColumns[0].trim();
                                        if(resultColumns[1] != null && resultColumns[1].length() > 0)
                                        {
                                            model.track_color = resultColumns[1];
                                        }
                                        else
                                        {
                                            // A missing or empty colour falls back to "dddddd",
                                            // the same default getTracksColorByName uses.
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
     * Returns the colour of the first row with exactly this name. It gives "dddddd" when that
     * row's colour is NULL or empty, and null when no row matches or the query fails.
     */
    public String getTracksColorByName(String trackName) {

       String m_ret = null;


        try {
            Dao daoExhibitor = helper.getTracksDao();
            GenericRawResults<String> rawResults =
                    daoExhibitor.queryRaw((" select tr.track_color from  tracks tr where tr.track_name = ?")
                                    .trim()
                            , new RawRowMapper<String>() {
                                @Override
                                public String mapRow(String[] columnNames, String[] resultColumns) {
                                    TracksModel model = new TracksModel();

                                    for (int i = 0; i < columnNames.length; i++) {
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
     * The returned raw cursor belongs to the caller, who must close it.
     */
    public Cursor getSpeakerById(String speakerId) {
        Cursor cursor = null;
        try {
            QueryBuilder qbSpeakerList = helper.getSpeakerDao().queryBuilder();

            qbSpeakerList.where().eq("_id", speakerId.trim());

            cursor = ((AndroidDatabaseResults) qbSpeakerList.iterator().getRawResults()).getRawCursor();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

    public List<SpeakerModel> getSpeakerByIdList(String speakerId) {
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
     * Sorts by "first last" ignoring case, so "ann Lee" comes before "Bob Adams".
     */
    public List<SpeakerModel> getSpeakerByOrderList(Boolean isAsc) {
        List<SpeakerModel> result = null;
        try {
            Dao<SpeakerModel, String> dao = helper.getSpeakerDao();

            QueryBuilder<SpeakerModel, String> qb = dao.queryBuilder();
            String orderClause = " ASC";

            qb.orderByRaw("first_name ||' '|| last_name collate nocase" + orderClause);

            result = dao.query(qb.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Returns approved exhibitors with type, parent_config_ref and sponsors_order appended after
     * the exhibitor columns. Rows are ordered by numeric sponsors_order, then name. Returns null
     * on failure.
     */
    public List<ExhibitorModelWithOrder> getAllSponsors() {
        List<ExhibitorModelWithOrder> model = null;
        try {
            Dao dao = helper.getExhibitorDao();
            GenericRawResults<ExhibitorModelWithOrder> raw =
                    dao.queryRaw((" select exhibt.*,  config.type, config.parent_config_ref , config.sponsors_order" +
                                    "  from exhibitor exhibt, " +
                                    "app_config_sponsor_order config where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase " +
                                    "ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase  ASC ")
                                    .trim(), new RawRowMapper<ExhibitorModelWithOrder>() {
                                @Override
                                public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {

                                    return AppUtilities.getExhibitorListModelBuilt(columnNames, resultColumns);
                                }
                            }
                    );

            model = raw.getResults();
            raw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * Returns approved sponsors, optionally narrowed by name. The emptiness test trims the filter
     * but the pattern uses it untrimmed, so "  " means no filter while " ab" keeps its leading
     * space. Any % or _ in the filter acts as a LIKE wildcard, and SQLite's LIKE ignores ASCII
     * case.
     */
    public List<ExhibitorModelWithOrder> getAllSponsorsByContribution(boolean isAsc, String nameFilter) {
        List<ExhibitorModelWithOrder> model = null;
        try {
            Dao dao = helper.getExhibitorDao();
            String orderClause = "ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase";
            String subQuery;
            // Stays empty for the branch without a placeholder. The argument count must match the
            // number of ? in whichever query is chosen.
            String[] queryArgs = new String[0];

            if ( nameFilter != null && nameFilter.trim().length() > 0 ) {
                subQuery = " select exhibt.*,  config.type, config.parent_config_ref , config.sponsors_order" +
                        "  from exhibitor exhibt " +
                        "," +
                        " app_config_sponsor_order config " +
                        " where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_name like ? " +
                        " and exhibt.exhibitor_type = config.type collate nocase " + " "
                                             + orderClause + " ASC";
                queryArgs = new String[]{"%" + nameFilter + "%"};
            } else {
                subQuery = " select exhibt.*,  config.type, config.parent_config_ref , config.sponsors_order" +
                        "  from exhibitor exhibt " +
                        "," +
                        " app_config_sponsor_order config " +
                        " where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase " +
                        " " + orderClause  + " ASC";
            }
            GenericRawResults<ExhibitorModelWithOrder> raw =
                    dao.queryRaw(subQuery.trim(), new RawRowMapper<ExhibitorModelWithOrder>() {
                                @Override
                                public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {

                                    return AppUtilities.getExhibitorListModelBuilt(columnNames, resultColumns);
                                }
                            }, queryArgs

            );

            model = raw.getResults();
            raw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }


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
                                    .trim(), new RawRowMapper<ExhibitorModelWithOrder>() {
                                @Override
                                public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {

                                    return AppUtilities.getExhibitorListModelBuilt(columnNames, resultColumns);
                                }
                            }
                    );

            model = raw.getResults();
            raw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }



    /**
     * An _id that matches no row changes nothing and reports nothing.
     */
    public void updateMySchedule(String sessionid, int ival) {
        try {
            UpdateBuilder<SessionTimeModel, String> stub = helper.getSessionTimeDao().updateBuilder();
            stub.where().eq("_id", sessionid);

            stub.updateColumnValue("isMySession", ival);
            stub.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching sessions are fetched first, then updated one at a time by _id with a fresh
     * UpdateBuilder. Each update is a separate statement, so a failure midway leaves the earlier
     * rows changed. Only SQLException is caught.
     */
    public void updateMyInterestSession(String abbr, int ival) {
        try {
            List<SessionTimeModel> model = getSessionByAbbreviation(abbr);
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

    public void updateMyInterestSessionById(String id, int ival) {
        try {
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
     * Only SQLException is caught. An _id that matches no row leaves the table unchanged.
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
     * Returns distinct approved exhibitor types in sponsors_order, then name, order. With
     * filterSponsorsByOrder set, types whose sponsors_order is '0' are dropped. Unless
     * shouldQueryHiddenTypes is true, hidden config types are dropped as well. The result is never
     * null; a failure gives an empty list.
     */
    public List<String> getAllSponsorsType( String nameFilter, boolean shouldQueryHiddenTypes) {
        List<String> m_strList = new ArrayList<String>();
        List<ExhibitorModel> m_ExhibitorModel = null;

        String selectquery = "";
        String[] queryArgs = new String[0];

        try {
            Dao dao = helper.getExhibitorDao();
            if( AppConstants.filterSponsorsByOrder )
            {
                if( nameFilter != null && nameFilter.trim().length() > 0 )
                {
                    if( shouldQueryHiddenTypes ) {
                        selectquery = " select distinct(exhibt.exhibitor_type) from exhibitor exhibt, " +
                                "app_config_sponsor_order config " +
                                "where exhibt.exhibitor_status = 'approved' " +
                                "and sponsors_order != '0' and exhibt.exhibitor_name like ? " +
                                " and exhibt.exhibitor_type = config.type collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER) ," +
                                " exhibt.exhibitor_name  collate nocase  ASC";
                    } else {
                        selectquery = " select distinct(exhibt.exhibitor_type) from exhibitor exhibt, " +
                                "app_config_sponsor_order config " +
                                "where exhibt.exhibitor_status = 'approved' and config.is_hidden = '0' " +
                                "and sponsors_order != '0' and exhibt.exhibitor_name like ? " +
                                " and exhibt.exhibitor_type = config.type collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER) ," +
                                " exhibt.exhibitor_name  collate nocase  ASC";
                    }
                    // The name filter follows the same trimming and wildcard rules as
                    // getAllSponsorsByContribution.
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

            GenericRawResults<ExhibitorModel> raw =
                    dao.queryRaw((selectquery)
                                    .trim(), dao.getRawRowMapper(), queryArgs);

            m_ExhibitorModel = raw.getResults();
            raw.close();

            for (ExhibitorModel model : m_ExhibitorModel) {
                m_strList.add(model.exhibitor_type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return m_strList;
    }

    /**
     * count() always yields exactly one row, so the first column holds the number. Any failure
     * leaves the result at 0.
     */
    public int getHiddenSponsorsCount() {
        int  m_ret = 0;
        try {
            Dao daoExhibitor = helper.getExhibitorDao();
            String selectquery = "select count(_id) from app_config_sponsor_order where is_hidden =1 ";
            CloseableIterator iterator =
                    daoExhibitor.queryRaw(selectquery, daoExhibitor.getRawRowMapper()).closeableIterator();

            Cursor cursor = ((AndroidDatabaseResults) iterator.getRawResults()).getRawCursor();
            String strHidden = cursor.getString(0);
            m_ret = Integer.parseInt(strHidden);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return m_ret;
    }

    /**
     * Counts approved exhibitors of type name. Unlike the joins elsewhere, exhibitor_type = ? has
     * no collate nocase, so this match is case-sensitive. Arguments must follow the order of the ?
     * marks: type first, then pattern.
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
                queryArgs = new String[]{name, "%" + nameFilter + "%"};
            }
            else
            {
                filterquery = "select count(exhibitor_type) as count from exhibitor where  exhibitor_type = ?" +
                        " and exhibitor_status = 'approved'";
                queryArgs = new String[]{name};
            }


            GenericRawResults<ExhibitorModel> rawResults =
                    dao.queryRaw(filterquery, dao.getRawRowMapper(), queryArgs);
            // Access the Android cursor from the results
            CloseableIterator<ExhibitorModel> iterator = rawResults.closeableIterator();

            Cursor cursor = ((AndroidDatabaseResults) iterator.getRawResults()).getRawCursor();
            String strcount = cursor.getString(0);
            count = Integer.parseInt(strcount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  count;
    }

    /**
     * Counts every session_time row, whatever its status.
     */
    public int getAllDaysAllTracksCount() {
        int count = 0;
        try {
            Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
            QueryBuilder<SessionTimeModel, String> qb = dao.queryBuilder();
            qb.setCountOf(true);
            count = (int) dao.countOf(qb.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * Each entry is "day:month:date:id", for example "Mon:Aug:28:5", in agenda_date order. A null
     * field becomes the text "null", and a ':' inside a field would break splitting the entry.
     */
    public List<String> getAgendaDatesbyOrder() {
        List<String> m_strList = new ArrayList<String>();
        try {
            Dao<AgendaModel, String> dao = helper.getAgendaDao();
            QueryBuilder<AgendaModel, String> qb = dao.queryBuilder();
            qb.orderBy("agenda_date", true);

            List<AgendaModel> listItems = dao.query(qb.prepare());

            if ( listItems != null && listItems.size() > 0 )  {
                for (AgendaModel item : listItems) {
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
     * Items sort by agenda_item_id as an integer, so "2" comes before "10". Returns null on
     * failure.
     */
    public List<AgendaItemsModel> getAgendaItemsById(String parent_reference_id) {
        List<AgendaItemsModel> result = null;
        try {
            Dao<AgendaItemsModel, Long> dao = helper.getAgendaItemsDao();
            QueryBuilder<AgendaItemsModel, Long> qb = dao.queryBuilder();
            qb.where().eq("parent_agenda_id", parent_reference_id);
            qb.orderByRaw(" CAST ( agenda_item_id AS INTEGER ) collate nocase");
            result = dao.query(qb.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns one row per distinct day, month and date. Rows whose start_date is empty, the text
     * 'null', NULL or '2020-01-01' are left out. The caller must close the returned cursor.
     */
    public Cursor getSessionDaysByOrder() {
        Cursor cursor = null;
        try {
            Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
            GenericRawResults<SessionTimeModel> iterator = dao.queryRaw("select distinct  session_start_day, session_start_month ,  session_start_date"
                            + " from session_time where start_date <> '' and  start_date <> 'null' and"
                            + " start_date not null and start_date != '2020-01-01' order by start_date , session_title collate nocase  ",
                    dao.getRawRowMapper());

            CloseableIterator<SessionTimeModel> iterator1 = iterator.closeableIterator();

            cursor = ((AndroidDatabaseResults) iterator1.getRawResults()).getRawCursor();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return cursor;

    }


    /**
     * Counts approved sessions whose three date parts match after trimming. A null argument makes
     * it return 0.
     */
    public int getAllSessionByWeekDaysCount(String strDay, String strMonth, String date) {
        int count = 0;
        try {
            Dao<SessionTimeModel, String> daosessionTime = helper.getSessionTimeDao();
            QueryBuilder<SessionTimeModel, String> qb = daosessionTime.queryBuilder();
            qb.setCountOf(true);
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
     * Returns only approved rows; an unknown id gives an empty list.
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
     * Looks up the speaker, splits seperated_sessions on commas and runs one filtered query per
     * trimmed id. Results are appended in the order the ids appear, and a repeated id adds the
     * same sessions again. An empty string or empty token runs a query that finds nothing. Only
     * SQLException is caught, so a null argument or a null seperated_sessions throws out of the
     * method.
     */
    public List<SessionTimeModel> getSessionsFromSpeakerList(Context context, String parent_reference_id) {
        Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
        QueryBuilder<SpeakerModel, String> qb = dao.queryBuilder();
        List<SpeakerModel> result = null;
        List<SessionTimeModel> senssionModelList = new ArrayList<>();
        try {
            qb.where().eq("_id", parent_reference_id.trim());
            result = dao.query(qb.prepare());
            if (result.size() > 0) {
                String str = result.get(0).seperated_sessions;
                String[] strSplit = str.split(",");
                Dao daosession_time = helper.getSessionTimeDao();

                // raised while the speaker's sessions are being queried
                AppConstants.isLoadingSpeakerSessions = true;
                for (int i = 0; i < strSplit.length; i++) {
                    String query = AppConstants.sessionSelectQuery + " where " + AppUtilities.buildSessionFilterAlt(context)
                            + " and  st.parent_session_id = ? " + AppConstants.sessionOrderClauseQualified;
                    GenericRawResults<SessionTimeModel> rawResults = daosession_time.queryRaw(query, new RawRowMapper<SessionTimeModel>() {
                        @Override
                        public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {

                            return AppUtilities.getSessionListModelBuilt(columnNames, resultColumns);
                        }
                    }, strSplit[i].trim());
                    List<SessionTimeModel> sessions = rawResults.getResults();
                    if (sessions != null && sessions.size() > 0) {
                        for (SessionTimeModel model : sessions) {
                            senssionModelList.add(model);
                        }
                    }
                    sessions.clear();
                    rawResults.close();
                }
                AppConstants.isLoadingSpeakerSessions = false;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return senssionModelList;
    }

    /**
     * Only an approved session is used. Its comma-separated speaker ids are each trimmed and
     * looked up in turn.
     */
    public List<SpeakerModel> getSpeakersFromSessionList(String parent_reference_id) {
        Dao<SessionModel, String> dao = helper.getSessionDao();
        QueryBuilder<SessionModel, String> qb = dao.queryBuilder();
        List<SessionModel> result = null;
        List<SpeakerModel> speakers = new ArrayList<>();
        try {
            qb.where().eq("_id", parent_reference_id.trim())
                    .and().eq("session_status", "approved");
            result = dao.query(qb.prepare());
            if (result.size() > 0) {
                String str = result.get(0).seperated_speakers;
                String[] strSplit = str.split(",");
                // The first_name ordering applies only within each per-id query. The final list
                // follows the order of ids in seperated_speakers, not first names.
                QueryBuilder<SpeakerModel, String> qb2 = helper.getSpeakerDao().queryBuilder();
                qb2.orderBy("first_name", true);


                for (int i = 0; i < strSplit.length; i++) {
                    List<SpeakerModel> result2 = qb2.where().eq("_id", strSplit[i].trim()).query();
                    if (result2 != null && result2.size() > 0) {
                        for (SpeakerModel model : result2) {
                            speakers.add(model);
                        }
                    }
                    result2.clear();
                }

            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return speakers;
    }


}
