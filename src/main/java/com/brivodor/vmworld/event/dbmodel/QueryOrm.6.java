package com.brivodor.vmworld.event.dbmodel;

import android.content.Context;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppDatabaseHelper;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * Query and delete helpers over the DAOs from helper. Every method catches its exceptions, prints
 * them and returns null, 0 or nothing, so callers see a failed query only as an empty result.
 */
public class QueryOrm {

  AppDatabaseHelper helper;

public String getMenuNameByLink(String link) {
    String menuName = null;
    try {
        Dao<MenuSectionsItemsModel, String> dao = helper.getMenuSectionsItemsDao();
        String rawQuery = "SELECT menuName FROM menu_section_items where link = ?";
        // A null link fails on trim() and ends in the catch, returning null. When several rows
        // share the link, only the first row's menuName is returned.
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

public List<HOLModel> getHOLListByOrder() {
    List<HOLModel> listData = null;
    
    try {
        Dao<HOLModel, String> dao = helper.getHolDao();
        // The inner join drops HOL rows whose category has no entry in app_config_hol_order. Rows
        // are ordered by category sequence, then hl.sequence, then title ignoring case.
        String rawQuery = " SELECT hl.uid " + ", hl.hol_category" + ", hl.session_id" + ", hl.title" + ", hl.abstract" + ", hl.speaker" + ", hl.duration" + ", hl.capacity" + ", " + " hl.hashtag " + ",  hl.sequence FROM hol hl " + ", app_config_hol_order app_hol where hl.hol_category = app_hol.hol_category order by " + " app_hol.hol_sequence_seq" + ", hl.sequence " + ", hl.title collate nocase ";
        // Indexes 0 to 9 follow the select list order exactly, so a column added to the query must
        // be mapped at its position here.
        GenericRawResults<HOLModel> results = dao.queryRaw(rawQuery.trim(), new RawRowMapper<HOLModel>() {
            public HOLModel mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                HOLModel model = new HOLModel();
                model.uid = resultColumns[0];
                model.category = resultColumns[1];
                model.session_id = resultColumns[2];
                model.title = resultColumns[3];
                model.abstractInfo = resultColumns[4];
                model.speaker = resultColumns[5];
                model.duration = resultColumns[6];
                model.capacity = resultColumns[7];
                model.hashtag = resultColumns[8];
                model.sequence = resultColumns[9];
                return model;
            }
        });
        listData = results.getResults();
        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

    return listData;
}

public HOLModel getHOLById(String uid) {
    HOLModel model = null;
    try {

        Dao<HOLModel, String> dao = helper.getHolDao();
        String rawQuery = " SELECT * FROM hol where uid = ?";
        // A null uid fails on trim() and returns null through the catch. No match also returns
        // null.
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


public void deleteNotification() {
    try {
        Dao<NotificationsModel, String> dao = helper.getNotificationDao();
        DeleteBuilder<NotificationsModel, String> deleteBuilder = dao.deleteBuilder();
        // No where clause is set, so this deletes every notification row.
        deleteBuilder.delete();
    } catch (Exception e) {
        e.printStackTrace();
    }
}


public List<ImportantLinksModel> getAllImportantLinksByOrder() {
    List<ImportantLinksModel> listLinksData = null;
    try {
        Dao<ImportantLinksModel, String> dao = helper.getImportantLinksDao();
        // Sequence is cast to INTEGER so that "10" sorts after "2" rather than before it. Only
        // links whose category appears in app_config_imp_links_order are returned, ordered by that
        // table's link_sequence first.
        String rawQuery = " SELECT imp_links._id " + ", imp_links.title" + ",  imp_links.description" + ", imp_links.link_title" + ", imp_links.link_href" + ", " + " imp_links.category" + ", imp_links.sequence" + " FROM app_config_imp_links_order imp_links_order" + " , " + " important_links imp_links " + " where imp_links.category = imp_links_order.link_category " + " order by imp_links_order.link_sequence " + " , CAST ( imp_links.sequence AS INTEGER ) ";
        // Indexes follow the select list above: _id is 0, sequence is 6. Change both together.
        GenericRawResults<ImportantLinksModel> results = dao.queryRaw(rawQuery.trim(), new RawRowMapper<ImportantLinksModel>() {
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

public void deleteUserModelData() {
    try {
        Dao<UserModel, String> dao = helper.getUserDao();
        DeleteBuilder<UserModel, String> deleteBuilder = dao.deleteBuilder();
        // No where clause is set, so every UserModel row is deleted.
        deleteBuilder.delete();
    } catch (Exception e) {
        e.printStackTrace();
    }
}


public List<SessionTimeModel> getAllRecommendedSessions(Context context, long limit, boolean isLimitRequired) {
    List<SessionTimeModel> countList = null;
    try {

        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String start_date = AppUtilities.getCurrentConferenceTime();

        String rawQuery;
        // The limit argument is used as the offset of a fixed ten-row page. For example, limit 20
        // returns the 21st to 30th matching sessions in this order. A session is kept while its
        // end is at or after the current conference time. That time is inlined as a quoted
        // literal, so it must use the same format as end_date_in_format for the comparison to
        // hold. group by (st._id) collapses the duplicates the join produces when recommended
        // holds more than one row for the same session.
        if (isLimitRequired)
            rawQuery = " SELECT * FROM session_time st " + ",  recommended rec where st.parent_session_id = " + "rec.session_id and " + AppUtilities.buildAliasedSessionFilter(context) + " and '" + start_date + "' " + " <= st.end_date_in_format  " + " group by (st._id) " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase limit 10 offset " + limit;
        else
            rawQuery = " SELECT * FROM session_time st " + ",  recommended rec where st.parent_session_id = " + "rec.session_id and " + AppUtilities.buildAliasedSessionFilter(context) + " and '" + start_date + "' " + " <= st.end_date_in_format  " + " group by (st._id) " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase";

        // Columns are read by position from SELECT * over the join. So indexes 0 to 11 must be
        // session_time's first twelve columns in table order, ahead of any recommended columns.
        // Reordering or inserting columns in session_time shifts every field below.
        GenericRawResults<SessionTimeModel> results = dao.queryRaw(rawQuery.trim(), new RawRowMapper<SessionTimeModel>() {
            public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) throws SQLException {

                SessionTimeModel mModel = new SessionTimeModel();
                mModel.id = resultColumns[0];
                mModel.parent_id = resultColumns[1];
                mModel.agenda_id = resultColumns[2];
                mModel.sessionCode = resultColumns[3];
                mModel.sessionAbbreviation = resultColumns[4];
                mModel.sessionTitle = resultColumns[5];
                mModel.block = resultColumns[6];
                mModel.start_date = resultColumns[7];
                mModel.end_date = resultColumns[8];
                mModel.location = resultColumns[9];
                mModel.Track = resultColumns[10];
                mModel.SubTracks = resultColumns[11];
                return mModel;
            }
        });

        countList = results.getResults();
        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

    return countList;
}

public SessionTimeModel getAllRecommendedSessionsByPosition(Context context, long offset) {
    SessionTimeModel stModel = null;
    try {

        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String start_date = AppUtilities.getCurrentConferenceTime();

        String rawQuery = " SELECT st.* FROM session_time st " + ",  recommended rec where st.parent_session_id = " + "rec.session_id and " + AppUtilities.buildAliasedSessionFilter(context) + " and  '" + start_date + "' " + " <= st.end_date_in_format  " + " group by(st._id) " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase limit 1 offset " + offset;

        // Same positional mapping as in getAllRecommendedSessions, here over st.* only. An offset
        // at or past the number of matches leaves the list empty, get(0) throws, and the catch
        // turns that into a null return.
        GenericRawResults<SessionTimeModel> results = dao.queryRaw(rawQuery.trim(), new RawRowMapper<SessionTimeModel>() {
            public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                SessionTimeModel mModel = new SessionTimeModel();
                mModel.id = resultColumns[0];
                mModel.parent_id = resultColumns[1];
                mModel.agenda_id = resultColumns[2];
                mModel.sessionCode = resultColumns[3];
                mModel.sessionAbbreviation = resultColumns[4];
                mModel.sessionTitle = resultColumns[5];
                mModel.block = resultColumns[6];
                mModel.start_date = resultColumns[7];
                mModel.end_date = resultColumns[8];
                mModel.location = resultColumns[9];
                mModel.Track = resultColumns[10];
                mModel.SubTracks = resultColumns[11];
                return mModel;
            }
        });

        List<SessionTimeModel> listPreferenceData = results.getResults();
        stModel = listPreferenceData.get(0);
        listPreferenceData.clear();
        results.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

    return stModel;
}


public int getAllRecommendedSessionsCount(Context context) {
    int size = 0;
    try {

        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String start_date = AppUtilities.getCurrentConferenceTime();

        // count(distinct) is used because the join repeats a session once per matching recommended
        // row. An aggregate without group by always yields exactly one row, so the else branch
        // below only keeps the default.
        String rawQuery = " SELECT count(distinct(st._id)) FROM session_time st " + ",  recommended rec where st.parent_session_id = " + "rec.session_id and " + AppUtilities.buildAliasedSessionFilter(context) + " and '" + start_date + "' " + " <= st.end_date_in_format " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase ";

        GenericRawResults<String> rawResults = dao.queryRaw(rawQuery.trim(), new RawRowMapper<String>() {
            public String mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                return resultColumns[0];
            }
        });
        List<String> countList = rawResults.getResults();


        if (countList != null && countList.size() > 0) {
            // The count arrives as text from the raw query and is parsed here. A parse failure is
            // caught and leaves size at 0.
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


public int getAllRecommendedSessionsCountWithTracks(Context context) {
    int size = 0;
    try {

        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String start_date = AppUtilities.getCurrentConferenceTime();

        // The extra join on tracks keeps only sessions whose tracks value equals an existing
        // track_name.
        String rawQuery = " SELECT count(distinct(st._id)) FROM session_time st " + " , recommended rec" + " , tracks tr where st.parent_session_id = rec.session_id " + "and st.tracks = tr.track_name and " + AppUtilities.buildAliasedSessionFilter(context) + " and '" + start_date + "' " + "<= st.end_date_in_format " + " group by (st._id) " + " ORDER BY st.start_date_in_format , st.end_date_in_format ,  st.session_title collate nocase ";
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


 public void deleteSessionTimeModelByID(String  parent_session_id) {
    try {
        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        DeleteBuilder<SessionTimeModel, String> builder = dao.deleteBuilder();
        // Deletes every row whose parent_id column equals the argument, which can be several
        // session times, not one row by _id.
        builder.where().eq("parent_id", parent_session_id);
        builder.delete();
    } catch (Exception e) {
        e.printStackTrace();
    }
}

public String getGameName() {
    String gameName = null;
    try {
        Dao<AppConfig, String> dao = helper.getAppConfigDao();
        String query = " select game_name from app_config ";
        // Only the first app_config row's game_name is used. An empty table returns null.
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
    // The flag is set before dispatch. The no-search path clears it before its query runs. The
    // search path clears it only after a row has been read, so a query that throws or finds
    // nothing leaves it true.
    AppConstants.isAllDaysSearch = true;

    // Only null or "" counts as no search. Text of only spaces goes to the search path, trims to
    // the pattern "%%", and matches any non-null title, id or abbreviation.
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

    SessionTimeModel model = null;
    try {
        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String rawQuery = "";
        // Branches without a ? placeholder keep this empty array. queryRaw binds these values in
        // order, so their count must equal the number of ? in the chosen query.
        String[] args = {};
        // Branch order matters. Track plus skill level is tested first, then skill level alone,
        // then track alone. selectedSubTracks is applied only when a track is set, so the
        // skill-only branch ignores it. The position is a zero-based offset into
        // sessionOrderClause's ordering, and each call fetches one row.
        if (track != null && skillLevel != null && track.trim().length() > 0 && skillLevel.trim().length() > 0) {
            if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
                rawQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + " and tracks = ? " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            else
                rawQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and tracks = ? " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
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
        AppConstants.isAllDaysSearch = false;
        // A position past the last matching session gives an empty list, get(0) throws, and the
        // method returns null. Callers can treat null as the end of the list.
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
    SessionTimeModel model = null;
    try {
        Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();
        String cQuery = "";
        // The text is trimmed and wrapped for a substring LIKE match. For example, "cloud" becomes
        // "%cloud%". Any % or _ the user types acts as a LIKE wildcard. In SQLite, LIKE ignores
        // case for ASCII letters.
        String searchPattern = "%" + strSearchSessionText.trim() + "%";
        String[] args;
        if (track != null && skillLevel != null && track.trim().length() > 0 && skillLevel.trim().length() > 0) {
            if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
                cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + " and tracks = ?" + "  and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            else
                cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and tracks = ?" + "  and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            // Bind order follows the placeholders: the track for tracks = ?, then the same pattern
            // three times for title, parent id and abbreviation.
            args = new String[]{track.trim(), searchPattern, searchPattern, searchPattern};
        } else if ((skillLevel != null && skillLevel.trim().length() > 0)) {
            cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            // No track placeholder in this branch, so only the three search patterns are bound.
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

    // Only null or "" selects the no-search variant. Whitespace-only text is searched as "%%".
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
    String cQuery = "";
    String searchPattern = "%" + strSearchSession.trim() + "%";
    String[] args;

    Dao<SessionTimeModel, String> dao = helper.getSessionTimeDao();

    if (track != null && skillLevel != null && track.trim().length() > 0 && skillLevel.trim().length() > 0) {
        if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
            cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?  and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + " and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + " and " + AppUtilities.buildSkillLevelClause(skillLevel) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        else
            cQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?  and ( session_title like ?" + "  or parent_session_id like ?" + "  or parent_abbreviation like ? ) " + "  and " + AppUtilities.buildSkillLevelClause(skillLevel) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
        args = new String[]{track.trim(), searchPattern, searchPattern, searchPattern};
    } else if ((skillLevel != null && skillLevel.trim().length() > 0)) {
        // Besides the chosen levels, rows with an empty session_skill_level are excluded outright
        // in this branch.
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
        String[] args = {};
        if (track != null && skillLevel != null && track.trim().length() > 0 && skillLevel.trim().length() > 0) {
            if (selectedSubTracks != null && selectedSubTracks.trim().length() > 0)
                strQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?" + "  and " + AppUtilities.buildSkillLevelClause(skillLevel) + " and " + AppUtilities.buildSubTracksClause(selectedSubTracks) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            else
                strQuery = " select * from session_time where  " + AppUtilities.buildSessionFilter(context) + " and " + AppUtilities.buildDateClause(date1, date2, strSelectedDay) + " and tracks = ?  and " + AppUtilities.buildSkillLevelClause(skillLevel) + AppConstants.sessionOrderClause + " limit 1 offset " + position;
            args = new String[]{track.trim()};
        } else if ((skillLevel != null && skillLevel.trim().length() > 0)) {
            // As in the search variant, an empty session_skill_level is excluded when filtering by
            // skill level alone.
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
    SpeakerModel model = null;
    try {
        Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
        // Only speakers with isMyInterest = 1 are listed, ordered by first_name alone. An offset
        // past the end returns null.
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


public SpeakerModel getSpeakerByIdUserRefByPosition(String speakerId, long position) {
    SpeakerModel model = null;
    try {
        Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
        QueryBuilder<SpeakerModel, String> queryBuilder = dao.queryBuilder();
        Where<SpeakerModel, String> where = queryBuilder.where();
        where.eq("_id", speakerId.trim());
        PreparedQuery<SpeakerModel> preparedQuery = queryBuilder.prepare();
        // Looks up by _id. No match, or a null speakerId failing on trim(), ends in the catch and
        // returns null.
        List<SpeakerModel> list = dao.query(preparedQuery);
        model = list.get(0);
        list.clear();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return model;
}


public SpeakerModel searchSpeakersByPosition(String strSearchSpeakerText, long position) {
    SpeakerModel model = null;

    if (strSearchSpeakerText != null && strSearchSpeakerText.trim().length() > 0) {
        try {
            strSearchSpeakerText = strSearchSpeakerText.trim();
            String searchPattern = "%" + strSearchSpeakerText + "%";
            Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
            // The concatenated first and last name lets a query such as "Ann Lee" match, which no
            // single column would. Six placeholders need the six pattern arguments below, in the
            // same order.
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
        // Blank or null search text falls back to the full speaker list, so the same position
        // walks every speaker.
        model = getSpeakerByOrderListByPosition(position);
    }

    return model;
}

public SpeakerModel getSpeakerByOrderListByPosition(long position) {
    SpeakerModel model = null;
    try {
        Dao<SpeakerModel, String> dao = helper.getSpeakerDao();
        QueryBuilder<SpeakerModel, String> queryBuilder = dao.queryBuilder();
        queryBuilder.orderByRaw("first_name ||' '|| last_name collate nocase ASC");
        // Position is a zero-based offset. For example, offset 0 gives the first speaker by full
        // name, ignoring case, and offset 4 gives the fifth. A position past the end returns null
        // through the caught exception.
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

}
