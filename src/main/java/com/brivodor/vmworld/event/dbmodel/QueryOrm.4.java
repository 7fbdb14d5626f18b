package com.brivodor.vmworld.event.dbmodel;

import android.content.Context;

import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.AppDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Read, count and reset queries over the local ORMLite tables for sessions, speakers, exhibitors,
 * notes and menus. Most methods catch their own exceptions and print them, so failures show up as
 * null, 0 or an empty list rather than as an exception.
 */
public class QueryOrm {
    /**
     * This must be set before any method runs, because every method reads it, and some read it
     * outside their try block.
     */
    AppDatabaseHelper helper;

    public int searchSessionsByCombinationCount(Context context, String dateFrom, String dateTo, String dayOfSelectedDate, String trackFilter, String skillLevelFilter, String sub_tracks_list_string, String searchQuery) {
        int countValue = 0;
        // Only null and "" take the no-search path. A search made of spaces goes to the search
        // query instead, where trim leaves '%%', and that matches every row whose title,
        // parent_session_id or parent_abbreviation is non-null.
        if (searchQuery == null || searchQuery.equals("")) {
            countValue = fetchSessionsByCombinationCount(context, dateFrom, dateTo, dayOfSelectedDate, trackFilter, skillLevelFilter, sub_tracks_list_string);
        } else {
            countValue = fetchSessionsByCombinationSearch(context, dateFrom, dateTo, dayOfSelectedDate, trackFilter, skillLevelFilter, sub_tracks_list_string, searchQuery);
        }
        return countValue;
    }

    /**
     * Counts sessions whose title, parent_session_id or parent_abbreviation contains the search
     * text, within the date, track, sub-track and skill filters. Quotes are doubled, but % and _
     * in the search still act as LIKE wildcards, so "a_c" matches "abc". Returns 0 on any failure.
     */
    private int fetchSessionsByCombinationSearch(Context context, String dateFrom, String dateTo, String dayOfSelectedDate, String trackFilter, String skillLevelFilter, String sub_tracks_list_string, String searchQuery) {
        int countValue = 0;
        try {
            // quotes are doubled so the search and track text stay inside their SQL literals
            searchQuery = searchQuery.replace("'", "''");
            if (trackFilter != null) {
                trackFilter = trackFilter.replace("'", "''");
            }
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            // Branch order decides which filters apply. Track and skill both non-blank comes
            // first, then skill alone, then track alone, then neither. Sub-tracks are honoured
            // only when a track is also set. The track-only test checks length() without trim, so
            // a track made only of spaces reaches that branch and is compared as tracks = ''.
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
                // With a skill level but no track, rows with an empty session_skill_level are
                // dropped before the skill clause applies.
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

            // count(*) always yields exactly one row, so get(0)[0] is present when the query
            // succeeds. Any failure, including a bad clause from an AppUtilities builder, returns
            // 0, which is also the value for no matches.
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
        List<SpeakerModel> speakersList = null;
        // A null or blank search skips the query and returns getSpeakerByOrderList(true). Quotes
        // are doubled after trimming, so the text stays inside each LIKE literal.
        if (searchString != null && searchString.trim().length() > 0) {
            try {

                searchString = searchString.trim().replace("'", "''");
                Dao<SpeakerModel, String> speakerDAO = helper.getSpeakerDao();
                // The first_name ||' '|| last_name term lets one search span both columns. For
                // example, "Ann Lee" matches first_name "Ann" with last_name "Lee", even though
                // neither column contains the whole text. In SQLite a NULL in either part makes
                // that term NULL, so such rows can match only through the other columns. The sort
                // uses the same concatenation.
                GenericRawResults<SpeakerModel> results = speakerDAO.queryRaw(
                        (" select * from speaker where first_name like '%" + searchString + "%'" +
                                " or last_name like '%" + searchString + "%'" +
                                " or  company_name like '%" + searchString + "%'" +
                                " or  job_title like  '%" + searchString + "%'" +
                                " or  full_name like  '%" + searchString + "%'" +
                                " or  first_name ||' '|| last_name  like  '%" + searchString + "%' " +
                                " order by first_name ||' '|| last_name ").trim(),
                        speakerDAO.getRawRowMapper());

                // On any exception speakersList stays null, so a failed search gives callers null
                // rather than an empty list.
                speakersList = results.getResults();
                results.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {


            speakersList = getSpeakerByOrderList(true);


        }
        return speakersList;
    }

    /**
     * @return method is used to get the content value
     */
    public IntroModel getIntroContent() {
        IntroModel introModel = null;
        try {
            // Only the first row is returned. An empty intro table makes get(0) throw
            // IndexOutOfBoundsException, which this catch (SQLException only) does not handle, so
            // it reaches the caller.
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
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            // Only sessions flagged isMyInterest = 1 are listed, and rows whose st.start_date
            // equals the literal in this query are left out. Order is start_date_in_format first,
            // then title without regard to case.
            String query = AppConstants.sessionSelectQuery + " where  st.isMyInterest = 1 and st.start_date != '2020-01-01'  ORDER BY  st.start_date_in_format , st.session_title collate nocase ";
            // The switch keys are the column labels that AppConstants.sessionSelectQuery produces,
            // not the ORM field names. For example, session_start_time fills start_time. If a
            // label is renamed in that query, its case here must be renamed too. Columns without a
            // case are skipped, and their fields keep the SessionTimeModel defaults. A null or
            // non-numeric isMySession or isMyInterest makes Integer.parseInt throw, which ends the
            // whole query in the catch below, so the method returns null rather than a partial
            // list.
            GenericRawResults<SessionTimeModel> result = sessionTImeModelDao.queryRaw(query, (columns, values) -> {
                SessionTimeModel item = new SessionTimeModel();
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case "_id":
                            item._id = values[i];
                            break;
                        case "parent_id":
                            item.parent_id = values[i];
                            break;
                        case "parent_abbreviation":
                            item.parent_abbreviation = values[i];
                            break;
                        case "show_attend":
                            item.show_attend = values[i];
                            break;
                        case "isMySession":
                            item.isMySession = Integer.parseInt(values[i]);
                            break;
                        case "isMyInterest":
                            item.isMyInterest = Integer.parseInt(values[i]);
                            break;
                        case "session_title":
                            item.session_title = values[i];
                            break;
                        case "session_skill_level":
                            item.session_skill_level = values[i];
                            break;
                        case "session_start_time":
                            item.start_time = values[i];
                            break;
                        case "session_end_time":
                            item.end_time = values[i];
                            break;
                        case "session_start_date":
                            item.start_date = values[i];
                            break;
                        case "session_start_day":
                            item.start_day = values[i];
                            break;
                        case "session_start_month":
                            item.start_month = values[i];
                            break;
                        case "session_venue":
                            item.venue = values[i];
                            break;
                        case "category":
                            item.category = values[i];
                            break;
                    }
                }
                return item;
            });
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
     * Method is used for getting the approved exhibitors in sponsor order, at most 15
     *
     * @return list of ExhibitorModelWithOrder
     */
    public List<ExhibitorModelWithOrder> getMyInterestsEXhibitor() {
        List<ExhibitorModelWithOrder> exhibitorModels = null;
        try {
            // This is an inner join on type, compared without case, so an approved exhibitor whose
            // type has no row in app_config_sponsor_order is never listed. The CAST sorts orders
            // numerically, so "2" comes before "10", which a text sort would reverse. The name
            // breaks ties, and the limit keeps only the first 15.
            String exhboitorOrderQuery = " select * from exhibitor exhibt, app_config_sponsor_order config where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name limit 15";
            Dao<ExhibitorModel, String> exhibitorModelDao = helper.getExhibitorDao();
            GenericRawResults<ExhibitorModelWithOrder> result = exhibitorModelDao.queryRaw(
                    exhboitorOrderQuery.trim(),
                    (columns, values) -> {
                        ExhibitorModelWithOrder item = new ExhibitorModelWithOrder();
                        for (int i = 0; i < columns.length; i++) {
                            switch (columns[i]) {
                                case "_id":
                                    item.exhId = values[i];
                                    break;
                                case "exhibitor_name":
                                    item.exhName = values[i];
                                    break;
                                case "booth_location":
                                    item.boothLocation = values[i];
                                    break;
                                case "exhibitor_type":
                                    item.companyType = values[i];
                                    break;
                                case "updated_by":
                                    item.updatedBy = values[i];
                                    break;
                                case "isMyInterest":
                                    item.isMyInterest = Integer.parseInt(values[i]);
                                    break;
                                case "sponsors_order":
                                    // A null or non-numeric sponsors_order makes parseInt throw,
                                    // and the whole method returns null.
                                    item.exhibitor_order = Integer.parseInt(values[i]);
                                    break;
                            }
                        }
                        return item;
                    });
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
        List<SessionTimeModel> sessions = null;
        try {
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();

            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");

                // This list and fetchAllSessionForMySchdeuleByPosition must apply the same filter,
                // search and ordering, so that offset N there names the row at position N here.
                // This side uses the Alt filter and the qualified order clause because
                // sessionSelectQuery refers to the table as st. The position query reads
                // session_time unaliased, so it uses the plain forms. Offset counts rows, not
                // pages: offset 30 returns rows 31 to 45 of the ordered result.
                sql = AppConstants.sessionSelectQuery + " where "
                        + AppUtilities.buildSessionFilterAlt(context)
                        + " and st.isMySession = 1 "
                        + " and ( st.session_title like '%" + searchQuery + "%'  or st.parent_session_id like '%" + searchQuery + "%' "
                        + " or st.parent_abbreviation like '%" + searchQuery + "%' ) "
                        + AppConstants.sessionOrderClauseQualified
                        + " limit 15 offset " + offset;


            } else {

                sql = AppConstants.sessionSelectQuery
                        + " where "
                        + AppUtilities.buildSessionFilterAlt(context)
                        + " and st.isMySession = 1 "
                        + AppConstants.sessionOrderClauseQualified
                        + " limit 15 offset " + offset;


            }




            // This uses the same label-to-field mapping as getMyInterestsSession and
            // fetchSessionForMySchdeuleByDays. Keep all three copies in step whenever
            // sessionSelectQuery changes its column labels.
            GenericRawResults<SessionTimeModel> countSessions = sessionDAO.queryRaw(sql, (columns, values) -> {
                SessionTimeModel item = new SessionTimeModel();
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case "_id":
                            item._id = values[i];
                            break;
                        case "parent_id":
                            item.parent_id = values[i];
                            break;
                        case "parent_abbreviation":
                            item.parent_abbreviation = values[i];
                            break;
                        case "show_attend":
                            item.show_attend = values[i];
                            break;
                        case "isMySession":
                            item.isMySession = Integer.parseInt(values[i]);
                            break;
                        case "isMyInterest":
                            item.isMyInterest = Integer.parseInt(values[i]);
                            break;
                        case "session_title":
                            item.session_title = values[i];
                            break;
                        case "session_skill_level":
                            item.session_skill_level = values[i];
                            break;
                        case "session_start_time":
                            item.start_time = values[i];
                            break;
                        case "session_end_time":
                            item.end_time = values[i];
                            break;
                        case "session_start_date":
                            item.start_date = values[i];
                            break;
                        case "session_start_day":
                            item.start_day = values[i];
                            break;
                        case "session_start_month":
                            item.start_month = values[i];
                            break;
                        case "session_venue":
                            item.venue = values[i];
                            break;
                        case "category":
                            item.category = values[i];
                            break;
                    }
                }
                return item;
            });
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
        SessionTimeModel sessionTimeModel = null;
        try {
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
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
            // getRawRowMapper maps by ORM column names, so these rows fill every mapped field. The
            // list methods instead fill only the fields their switch names.
            GenericRawResults<SessionTimeModel> countSessions = sessionDAO.queryRaw(sql, sessionDAO.getRawRowMapper());
            List<SessionTimeModel> session = countSessions.getResults();
            // When offset is at or past the number of matching rows, the result is empty and
            // get(0) throws IndexOutOfBoundsException. The catch turns that into a null return, so
            // callers must handle null for an out-of-range position.
            sessionTimeModel = session.get(0);
            // Clearing the list only drops its references; sessionTimeModel still holds the row
            // read above.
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

        List<SessionTimeModel> sessions = null;
        try {
            // A null dayName, monthName or dateDDFormat throws here, and the catch turns it into a
            // null result. All three must equal the stored text exactly once trimmed.
            dayName = dayName.replace("'", "''");
            monthName = monthName.replace("'", "''");
            dateDDFormat = dateDDFormat.replace("'", "''");
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
                // This must stay in step with fetchSessionForMySchdeuleByDaysByPosition, with the
                // same date, day, month, search and order, so that a position there matches an
                // entry in this page.
                sql = AppConstants.sessionSelectQuery + " where "
                        + AppUtilities.buildSessionFilterAlt(context)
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
                        + AppUtilities.buildSessionFilterAlt(context)
                        + " and st.session_start_date = '" + dateDDFormat.trim() + "' "
                        + " and st.session_start_day = '" + dayName.trim() + "' "
                        + " and st.session_start_month = '" + monthName.trim() + "'"
                        + " and st.isMySession = 1 "
                        + AppConstants.sessionOrderClauseQualified
                        + " limit 15 offset " + offset;


            }

            // This is the same label-to-field mapping as the other two list methods. A parse
            // failure on either flag turns the whole page into null.
            GenericRawResults<SessionTimeModel> countSessions = sessionDAO.queryRaw(sql.trim(), (columns, values) -> {
                SessionTimeModel item = new SessionTimeModel();
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case "_id":
                            item._id = values[i];
                            break;
                        case "parent_id":
                            item.parent_id = values[i];
                            break;
                        case "parent_abbreviation":
                            item.parent_abbreviation = values[i];
                            break;
                        case "show_attend":
                            item.show_attend = values[i];
                            break;
                        case "isMySession":
                            item.isMySession = Integer.parseInt(values[i]);
                            break;
                        case "isMyInterest":
                            item.isMyInterest = Integer.parseInt(values[i]);
                            break;
                        case "session_title":
                            item.session_title = values[i];
                            break;
                        case "session_skill_level":
                            item.session_skill_level = values[i];
                            break;
                        case "session_start_time":
                            item.start_time = values[i];
                            break;
                        case "session_end_time":
                            item.end_time = values[i];
                            break;
                        case "session_start_date":
                            item.start_date = values[i];
                            break;
                        case "session_start_day":
                            item.start_day = values[i];
                            break;
                        case "session_start_month":
                            item.start_month = values[i];
                            break;
                        case "session_venue":
                            item.venue = values[i];
                            break;
                        case "category":
                            item.category = values[i];
                            break;
                    }
                }
                return item;
            });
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

        SessionTimeModel sessionTimeModel = null;
        try {
            // A null date part throws here, and the method returns null.
            dayName = dayName.replace("'", "''");
            monthName = monthName.replace("'", "''");
            dateDDFormat = dateDDFormat.replace("'", "''");
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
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
            // An offset at or past the end leaves the list empty, so get(0) throws and the method
            // returns null.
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

        int countValue = 0;
        try {
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
                // Count queries apply the same filter and search as the matching list so page
                // totals agree, but they need no order clause.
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
        int countValue = 0;
        try {
            // A null date part throws here, and the count comes back as 0.
            dayName = dayName.replace("'", "''");
            monthName = monthName.replace("'", "''");
            dateDDFormat = dateDDFormat.replace("'", "''");
            Dao<SessionTimeModel, String> sessionDAO = helper.getSessionTimeDao();
            String sql = "";
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                searchQuery = searchQuery.trim().replace("'", "''");
                // These must use the same date, day, month and search conditions as
                // fetchSessionForMySchdeuleByDays, or the count and the pages drift apart.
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
        // Index 0 holds isMyInterest and index 1 holds isMySession. An unknown id returns {0, 0}.
        int isMyInterest = 0;
        int isMySession = 0;
        // helper is read outside the try, and only SQLException is caught, so a null helper or a
        // null sessionId throws to the caller.
        Dao<SessionTimeModel, String> mScheduleDAO = helper.getSessionTimeDao();
        QueryBuilder<SessionTimeModel, String> mScheduleQB = mScheduleDAO.queryBuilder();
        // Only the two flag columns are fetched, so every other field of the loaded model is left
        // at its default.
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
        return new int[]{isMyInterest, isMySession};

    }

    /**
     * @param sessionId Method is used for getisMyInterest fro the respective speaker
     * @return isMyInterest value
     */
    int getSpeakerMyInterest(String sessionId) {
        // The argument is matched against the speaker _id, whatever its name suggests. An unknown
        // id returns 0.
        int isMyInterest = 0;
        Dao<SpeakerModel, String> mSpeakerDAO = helper.getSpeakerDao();
        QueryBuilder<SpeakerModel, String> mSpeakerQB = mSpeakerDAO.queryBuilder();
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
        // The argument is matched against the exhibitor _id. An unknown id returns 0, and a null
        // id throws NullPointerException to the caller.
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
     * Each step catches its own exceptions, so a failure in one does not stop the later ones. Only
     * the session flags are reset here; speaker and exhibitor isMyInterest keep their values
     * unless resetSpeakerMyInterest and resetExhibitorMyInterest are called as well.
     */
    public void resetValues() {
        resetSessionMyInterestAndMySchedule();
        deleteNotes();
        deleteMySuevey();
        deleteMyActivity();
        deleteUserModelData();
    }

    public void deleteNotes() {

        try {
            Dao<NotesModel, String> notesDao = helper.getNotesDao();
            DeleteBuilder<NotesModel, String> notesDB = notesDao.deleteBuilder();
            // There is no where clause, so every note row is deleted.
            notesDB.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deleteMySuevey() {
        try {
            // There is no where clause, so every row of this table is deleted.
            helper.getMySurveyDao().deleteBuilder().delete();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

        try {
            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            UpdateBuilder<SessionTimeModel, String> stUB = sessionTImeModelDao.updateBuilder();
            // There is no where clause, so both flags are cleared on every session row in a single
            // update.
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

        try {
            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            UpdateBuilder<SessionTimeModel, String> stUB = sessionTImeModelDao.updateBuilder();
            // This clears isMySession on every session row and leaves isMyInterest as it is.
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

        try {
            Dao<SessionTimeModel, String> sessionTImeModelDao = helper.getSessionTimeDao();
            UpdateBuilder<SessionTimeModel, String> stUB = sessionTImeModelDao.updateBuilder();
            // This clears isMyInterest on every session row and leaves isMySession as it is.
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

        try {
            Dao<SpeakerModel, String> speakerDao = helper.getSpeakerDao();
            UpdateBuilder<SpeakerModel, String> stUB = speakerDao.updateBuilder();
            // This clears isMyInterest on every speaker row.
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

        try {
            Dao<ExhibitorModel, String> exhDao = helper.getExhibitorDao();
            UpdateBuilder<ExhibitorModel, String> stUB = exhDao.updateBuilder();
            // This clears isMyInterest on every exhibitor row.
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
        // Starts empty and is returned even on failure, so this method never returns null.
        List<String> sponsorTypes = new ArrayList<String>();
        try {
            if (searchQuery != null) {
                // A null searchQuery is concatenated as the text "null", so it matches exhibitor
                // names containing "null" rather than all exhibitors.
                searchQuery = searchQuery.replace("'", "''");
            }
            Dao<ExhibitorModel, String> sponsorsModelDao = helper.getExhibitorDao();
            // Only exhibitor_type is selected, so each mapped model carries just that field.
            // distinct drops repeated types, and only approved exhibitors count.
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
        List<MenuSectionsItemsModel> itemsModels = null;
        try {
            Dao<MenuSectionsItemsModel, Long> menuSectionsItemsModelDao = helper.getMenuSectionsItemsDao();
            // true keeps every left item; false also drops the rows of the LeftFirstMenuBlanck
            // section. Both sort by section_order, then itemOrder.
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
        List<MenuSectionsItemsModel> itemsModels = null;
        try {
            Dao<MenuSectionsItemsModel, Long> menuSectionsItemsModelDao = helper.getMenuSectionsItemsDao();
            // One position can match several rows, so a list is returned. It is empty when nothing
            // matches and null on failure.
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
        try {
            Dao<NotesModel, String> notesDao = helper.getNotesDao();
            DeleteBuilder<NotesModel, String> notesDB = notesDao.deleteBuilder();
            Where<NotesModel, String> where = notesDB.where();
            where.eq("_id", noteId);
            // Only the row whose _id equals noteId is deleted; an id with no match deletes
            // nothing.
            notesDB.delete();

        } catch (SQLException e) {
            e.printStackTrace();
        }


    }

    public List<MenuSectionsItemsModel> getRightMenuItems() {
        List<MenuSectionsItemsModel> itemsModels = null;
        try {
            Dao<MenuSectionsItemsModel, Long> menuSectionsItemsModelDao = helper.getMenuSectionsItemsDao();
            // Same ordering as the left menu: section_order first, then itemOrder within a
            // section.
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

}
