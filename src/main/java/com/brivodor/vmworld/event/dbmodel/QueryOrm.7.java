package com.brivodor.vmworld.event.dbmodel;
import android.content.Context;
import android.database.Cursor;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.DatabaseHelper;
import com.brivodor.vmworld.event.utilities.QueryUtils;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to query OrmLite DB
 */
public class QueryOrm {

    /**
     * Must be set before any query method runs; nothing here creates it. Without it, most methods
     * fall into their catch and return a default. getAllSponsorsByContributionByPosition and
     * fetchSessionByCombinationSearchNTracksColor read it outside a try, so the exception reaches
     * the caller.
     */
    DatabaseHelper helper;

    /**
     * Counts upcoming sessions, optionally only those in the user's schedule.
     *
     * @param isMySession only count sessions added to the user's schedule
     * @return count of matching sessions, 0 on error
     */
    public int getNextSessionListCount(Context context, boolean isMySession, long limit) {
        int nextSessionCount = 0;
        try {
            // start_date_in_format is compared with this value as text. The comparison only orders
            // correctly when both sides use one fixed-width format with the most significant field
            // first.
            String dateTime = QueryUtils.getCurrentDateTime();
            String str;
            if (isMySession) {
                // count(*) always yields exactly one row, so the limit never caps the count: a
                // limit of 1 or 1000 gives the same number. Only a limit of 0 changes the outcome.
                // No row comes back, get(0) throws, and the method returns 0. The ORDER BY has no
                // effect on a single aggregate row either.
                str = " SELECT count(*) FROM session_time  WHERE isMySession = 1 and " + QueryUtils.getSessionFilterClause(context) + " and start_date_in_format >= '" + dateTime + "' " + AppConstants.SESSION_ORDER_BY + " limit " + limit;
            } else {
                str = " SELECT count(*) FROM session_time  WHERE " + QueryUtils.getSessionFilterClause(context) + " and start_date_in_format >= '" + dateTime + "' " + AppConstants.SESSION_ORDER_BY + " limit " + limit;
            }
            Dao sessionTimeDao = helper.getSessionTimeDao();
            GenericRawResults rawResults = sessionTimeDao.queryRaw(str.trim());
            List queryResults = rawResults.getResults();
            // A raw query without a row mapper returns each row as a String array, so the count
            // arrives as text in column 0 and is parsed.
            String[] resultArray = (String[]) queryResults.get(0);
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
        int currentOngoingSessionCount = 0;
        String str = "";
        try {
            String dateTime = QueryUtils.getCurrentDateTime();
            // Both ends are inclusive: a session starting or ending exactly at the current time
            // counts as ongoing. The single-row and limit behaviour of getNextSessionListCount
            // applies here too.
            str = " SELECT count(*) FROM session_time  WHERE " + QueryUtils.getSessionFilterClause(context) + " and '" + dateTime.trim() + "' >= start_date_in_format and  '" + dateTime + "' <= end_date_in_format limit " + limit;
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
     * Returns a Cursor over the speaker rows whose _id equals the trimmed id, or null on error. A
     * null id throws inside the try and also yields null.
     */
    public Cursor getSpeakerByIdUserRefCursor(String id) {
        Cursor cursor = null;
        try {
            Dao<SpeakerModel, String> exhibitorDao = helper.getSpeakerDao();
            QueryBuilder<SpeakerModel, String> queryBuilder = exhibitorDao.queryBuilder();
            queryBuilder.where().eq("_id", id.trim());
            CloseableIterator<SpeakerModel> closeableIterator = exhibitorDao.iterator(queryBuilder.prepare());
            // The returned Cursor is the iterator's own underlying result set. The iterator is
            // left open so the cursor stays readable. The caller owns the cursor and must close
            // it.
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
        Cursor cursor = null;
        try {
            String query = "select * from speaker where isMyInterest = 1 order by first_name";
            // The query is raw SQL, so the session time DAO only supplies the connection; the rows
            // come from the speaker table.
            GenericRawResults speakerRawResult = helper.getSessionTimeDao().queryRaw(query.trim());
            // As in getSpeakerByIdUserRefCursor, the iterator stays open behind the returned
            // cursor, which the caller must close.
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
        SessionTimeModel sessionModel = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            // pagination is a zero-based row position, since limit 1 offset n returns row n+1. For
            // example, 0 gives the first favourite session and 4 the fifth. The filter and order
            // must stay identical to getMyInterestsSessionCount.
            String sqlQuery = " select * from session_time where isMyInterest = 1 and start_date != '2020-01-01' ORDER BY  start_date_in_format , session_title collate nocase  limit 1 offset " + pagination;
            GenericRawResults sessionFavRawResults = sessionTimeDao.queryRaw(sqlQuery, sessionTimeDao.getRawRowMapper());
            List sessionFavRawList = sessionFavRawResults.getResults();
            // A position at or past the end gives an empty list and so null, rather than an
            // exception.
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
        int sessionCount = 0;
        try {
            // The where clause must stay identical to the one in getMyInterestsSessionByPosition,
            // so that positions 0 to count-1 there are exactly the rows counted here. The ORDER BY
            // does not change a count.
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
     * Counts speakers whose first name, last name, company, job title, full name or "first last"
     * contains the search text. A null or blank search counts all speakers through
     * getSpeakerByOrderListCount, matching the fallback in searchSpeakersWithPagination. Returns 0
     * on error.
     */
    public int searchSpeakersCount(String strSearch) {
        int resultCount = 0;
        try {
            if (strSearch != null && strSearch.trim().length() > 0) {
                // The trimmed text is wrapped for a contains match; for example, " ann " becomes
                // "%ann%". SQLite's LIKE ignores case for ASCII letters.
                String likeArg = "%" + strSearch.trim() + "%";
                String query = " select count(*) from speaker where first_name like ? or last_name like ? or  company_name like ? or  job_title like  ? or  full_name like  ? or  first_name ||' '|| last_name  like  ?  order by first_name ||' '|| last_name ";
                // Six placeholders take six identical arguments. Adding or removing a LIKE
                // condition means changing both the SQL and this list, and keeping it in step with
                // searchSpeakersWithPagination.
                GenericRawResults speakerRawResult = helper.getSpeakerDao().queryRaw(query.trim(),
                        likeArg, likeArg, likeArg, likeArg, likeArg, likeArg);
                List queryResults = speakerRawResult.getResults();
                String[] resultArray = (String[]) queryResults.get(0);
                resultCount = Integer.parseInt(resultArray[0]);
                queryResults.clear();
                speakerRawResult.close();
            } else {
                resultCount = getSpeakerByOrderListCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultCount;
    }


    /**
     * Counts all speakers. The ordering set on the builder does not change the count, and the long
     * result is cast to int. Returns 0 on error.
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
     * Returns one page of up to 15 speakers matching the search, sorted case-insensitively by
     * "first last". pagination is a row offset, not a page number, so the third page is offset 30.
     * A null or blank search delegates to getSpeakerByOrderListWithPagination, which returns null
     * on error. An error in the search path before results are read returns the empty list created
     * here.
     */
    public List<SpeakerModel> searchSpeakersWithPagination(String strSearch, long pagination) {
        List<SpeakerModel> speakersList = new ArrayList<SpeakerModel>();
        try {
            if (strSearch != null && strSearch.trim().length() > 0) {
                Dao<SpeakerModel, String> speakerDao = helper.getSpeakerDao();
                String likeArg = "%" + strSearch.trim() + "%";
                // The LIKE conditions match searchSpeakersCount, so the count and the pages cover
                // the same rows.
                String query = " select * from speaker where first_name like ? or last_name like ? or  company_name like ? or  job_title like  ? or  full_name like  ? or  first_name ||' '|| last_name  like  ?  order by first_name ||' '|| last_name collate nocase ASC limit 15 offset " + pagination;
                GenericRawResults speakerRawResult = speakerDao.queryRaw(query.trim(), speakerDao.getRawRowMapper(),
                        likeArg, likeArg, likeArg, likeArg, likeArg, likeArg);
                speakersList = speakerRawResult.getResults();
                speakerRawResult.close();
            } else {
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
        List<SpeakerModel> speakers = null;
        try {
            Dao<SpeakerModel, String> speakerDao = helper.getSpeakerDao();
            QueryBuilder<SpeakerModel, String> queryBuilder = speakerDao.queryBuilder();
            queryBuilder.orderByRaw("first_name ||' '|| last_name collate nocase ASC");
            // The page size of 15 matches the raw search query, so both paths page the same way.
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
        Dao exhibitorDao = helper.getExhibitorDao();
        ExhibitorModelWithOrder exhibitorModelwithOrder = null;
        try {
            String sqlQuery;
            // The unfiltered query binds nothing; the array length must equal the number of ? in
            // whichever SQL is chosen.
            String[] queryArgs = new String[0];
            if (filterQuery != null && filterQuery.trim().length() > 0) {
                // Exhibitors are joined to the sponsor order table on type, compared
                // case-insensitively because of collate nocase. An exhibitor whose type has no row
                // in that table is left out. CAST makes the rank numeric: stored values "10" and
                // "2" sort as 2 then 10, where text order would put "10" first. Within one rank,
                // sponsors sort by name ignoring case.
                sqlQuery = " select * from exhibitor exhibt ,app_config_sponsor_order config  where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_name like ?  and exhibt.exhibitor_type = config.type collate nocase  ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase ASC  limit 1 offset " + pagination;
                // The trim is used only for the emptiness test. The pattern keeps the text as
                // given, so leading or trailing spaces take part in the match. This is the query's
                // only placeholder.
                queryArgs = new String[]{"%" + filterQuery + "%"};
            } else {
                sqlQuery = " select * from exhibitor exhibt , app_config_sponsor_order config  where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase  ORDER BY CAST(config.sponsors_order AS INTEGER) , exhibt.exhibitor_name collate nocase ASC  limit 1 offset " + pagination;
            }
            GenericRawResults sessionFavRawResults = exhibitorDao.queryRaw(sqlQuery.trim(),
                    new RawRowMapper<ExhibitorModelWithOrder>() {
                        // select * puts the exhibitor table's columns first, then the sponsor
                        // order table's. This mapper reads by position, so these indexes assume
                        // exactly that column order, with index 28 read as the sponsors order.
                        // Adding, removing or reordering a column in either table shifts every
                        // index after it.
                        public ExhibitorModelWithOrder mapRow(String[] columnNames, String[] resultColumns) {
                            ExhibitorModelWithOrder exhibitorModelwithOrder = new ExhibitorModelWithOrder();
                            exhibitorModelwithOrder.setObjectId(resultColumns[0]);
                            exhibitorModelwithOrder.setCompanyId(resultColumns[1]);
                            exhibitorModelwithOrder.setGlobalId((resultColumns[2]));
                            exhibitorModelwithOrder.setCreateTimeSt(resultColumns[3]);
                            exhibitorModelwithOrder.setUpdateTimeSt((resultColumns[4]));
                            exhibitorModelwithOrder.setId((resultColumns[5]));
                            exhibitorModelwithOrder.setExhibitorId((resultColumns[6]));
                            exhibitorModelwithOrder.setUserRef((resultColumns[7]));
                            exhibitorModelwithOrder.setAboutExhibitorCompanyDescription((resultColumns[8]));
                            exhibitorModelwithOrder.setExhibitorName((resultColumns[9]));
                            exhibitorModelwithOrder.setBoothNumber((resultColumns[10]));
                            exhibitorModelwithOrder.setClusterLocation((resultColumns[11]));
                            exhibitorModelwithOrder.setSalesRepInfo((resultColumns[12]));
                            exhibitorModelwithOrder.setExhibitorFacebookLink((resultColumns[13]));
                            exhibitorModelwithOrder.setExhibitorInstagramLink((resultColumns[14]));
                            exhibitorModelwithOrder.setExhibitorLinkdinLink((resultColumns[15]));
                            exhibitorModelwithOrder.setExhibitorTwitterHandler((resultColumns[16]));
                            exhibitorModelwithOrder.setExhibitorYoutubeLink((resultColumns[17]));
                            exhibitorModelwithOrder.setProvideProductOrService((resultColumns[18]));
                            exhibitorModelwithOrder.setWebsiteUrl((resultColumns[19]));
                            exhibitorModelwithOrder.setSalesRepUserId((resultColumns[20]));
                            exhibitorModelwithOrder.setExhibitorStatus((resultColumns[21]));
                            exhibitorModelwithOrder.setIsDollarSponsor((resultColumns[22]));
                            exhibitorModelwithOrder.setExhibitorType((resultColumns[23]));
                            exhibitorModelwithOrder.setGalleryImageUrl((resultColumns[24]));
                            exhibitorModelwithOrder.setBoothVideoUrl((resultColumns[25]));
                            exhibitorModelwithOrder.setExhibitorGlobalId((resultColumns[26]));
                            exhibitorModelwithOrder.setProfileImageUrl((resultColumns[27]));
                            exhibitorModelwithOrder.setSponsorsOrder((resultColumns[28]));
                            return exhibitorModelwithOrder;
                        }
                    }, queryArgs);

            List sessionFavRawList = sessionFavRawResults.getResults();
            // An offset past the last sponsor gives an empty list; get(0) then throws and the
            // method returns null.
            exhibitorModelwithOrder = (ExhibitorModelWithOrder) sessionFavRawList.get(0);
            sessionFavRawList.clear();
            sessionFavRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exhibitorModelwithOrder;
    }

    /**
     * Counts the approved sponsors that getAllSponsorsByContributionByPosition can return for the
     * same filterQuery. The join, filters and pattern must stay identical to that method so that
     * positions 0 to count-1 are valid there. Returns 0 on error.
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
            GenericRawResults sessionFavRawResults = helper.getExhibitorDao().queryRaw(sqlQuery.trim(), queryArgs);
            List sessionFavRawList = sessionFavRawResults.getResults();
            String[] resultArray = (String[]) sessionFavRawList.get(0);
            exhibitorModelCount = Integer.parseInt(resultArray[0]);
            sessionFavRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exhibitorModelCount;
    }

    /**
     * Returns one page of up to 15 sessions across all days, with track colour, starting at row
     * offset pagination. Search text that is non-blank after trimming selects the search query;
     * otherwise the unsearched query runs. Both return null on error.
     */
    public List<SessionTimeModel> searchAllDaysSessionsWithTracksColor(Context context, String tracks, String combination,
                                                                       String strSearch, String skillLevel, long pagination) {
        List<SessionTimeModel> sessionTimeModelList = null;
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
        // This static flag is set before querying and cleared only after the results are read; an
        // exception leaves it set.
        AppConstants.sessionQueryInProgress = true;
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            String likeArg = "%" + strSearch + "%";
            String query;
            String[] queryArgs = new String[]{likeArg, likeArg, likeArg};
            // Branches are tested in this order: tracks with combination, combination alone,
            // tracks alone, neither. Skill level is applied only when tracks is given; the
            // combination-only branch ignores it.
            if(tracks!=null&&combination!=null&tracks.trim().length() > 0&&combination.trim().length()>0){
               if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getTrackCombinationClause(combination) + " and " + QueryUtils.getSkillLevelClause(skillLevel) + " and st.tracks = ?  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
                } else {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getTrackCombinationClause(combination) + " and st.tracks = ?  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
                }
                // Arguments bind by position. In every track branch, st.tracks = ? comes before
                // the three LIKE placeholders in the text, so the track value goes first. The
                // other branches keep the three LIKE arguments set above.
                queryArgs = new String[]{tracks.trim(), likeArg, likeArg, likeArg};
            }else if(combination!=null&&combination.trim().length()>0){
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getTrackCombinationClause(combination) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
            }else if(tracks!=null&&tracks.trim().length() > 0) {
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and st.tracks = ? and " + QueryUtils.getSkillLevelClause(skillLevel) + " and ( st.session_title like ? or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
                } else {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and st.tracks = ? and ( st.session_title like ? or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim(), likeArg, likeArg, likeArg};
            } else {
                AppConstants.sessionQueryInProgress = true;
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
            }

            // Rows from AppConstants.TRACK_SESSION_SELECT are read by position, indexes 0 to 27,
            // with 27 as the track colour. This mapper and the identical ones below must change
            // together with that select's column list.
            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new RawRowMapper<SessionTimeModel>() {
                public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
                    SessionTimeModel sessionTimeModel = new SessionTimeModel();
                    sessionTimeModel.setObjectId(resultColumns[0]);
                    sessionTimeModel.setGlobalId(resultColumns[1]);
                    sessionTimeModel.setCreateTimeSt(resultColumns[2]);
                    sessionTimeModel.setUpdateTimeSt(resultColumns[3]);
                    sessionTimeModel.setUserRef(resultColumns[4]);
                    sessionTimeModel.setCompanyRef(resultColumns[5]);
                    sessionTimeModel.setIsMySession(resultColumns[6]);
                    sessionTimeModel.setIsMyInterest(resultColumns[7]);
                    sessionTimeModel.setGcsUrl(resultColumns[8]);
                    sessionTimeModel.setS3Url(resultColumns[9]);
                    sessionTimeModel.setSession_summary(resultColumns[10]);
                    sessionTimeModel.setSession_title(resultColumns[11]);
                    sessionTimeModel.setSession_type(resultColumns[12]);
                    sessionTimeModel.setSession_track(resultColumns[13]);
                    sessionTimeModel.setStart_date_in_format(resultColumns[14]);
                    sessionTimeModel.setEnd_date_in_format(resultColumns[15]);
                    sessionTimeModel.setTracks(resultColumns[16]);
                    sessionTimeModel.setLocation(resultColumns[17]);
                    sessionTimeModel.setSession_agenda(resultColumns[18]);
                    sessionTimeModel.setSkills_required(resultColumns[19]);
                    sessionTimeModel.setParent_session_id(resultColumns[20]);
                    sessionTimeModel.setParent_abbreviation(resultColumns[21]);
                    sessionTimeModel.setPre_session_cta(resultColumns[22]);
                    sessionTimeModel.setPost_session_cta(resultColumns[23]);
                    sessionTimeModel.setDuration(resultColumns[24]);
                    sessionTimeModel.setUser_session_id(resultColumns[25]);
                    sessionTimeModel.setSession_access_level(resultColumns[26]);
                    sessionTimeModel.setTrack_color(resultColumns[27]);
                    return sessionTimeModel;
                }
            }, queryArgs);

            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();
            AppConstants.sessionQueryInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;
    }

    /**
     * Returns one page of up to 15 sessions across all days without a text search, with track
     * colour, or null on error. The branch order is the same as in the search variant. The
     * combination-only branch uses the session filter clause and SESSION_ORDER_BY, yet its rows
     * are still read with the TRACK_SESSION_SELECT column layout.
     */
    public List<SessionTimeModel> fetchAllDaysSessionsNoSearchNTracksColor(Context context, String tracks, String combination,
                                                                           String skillLevel, long pagination) {
        // As in the search variant, this flag is cleared only after the results are read.
        AppConstants.sessionQueryInProgress = true;
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            String query;
            String[] queryArgs = new String[0];
            if(tracks!=null&&combination!=null&tracks.trim().length() > 0&&combination.trim().length()>0){
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getTrackCombinationClause(combination) + " and " + QueryUtils.getSkillLevelClause(skillLevel) + " and st.tracks = ?" + AppConstants.TRACK_SESSION_ORDER_BY+" limit 15 offset " + pagination;
                } else {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " +  QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getTrackCombinationClause(combination) + " and st.tracks = ?" + AppConstants.TRACK_SESSION_ORDER_BY+" limit 15 offset " + pagination;
                }
                // Only the track branches bind an argument; the others run with an empty array.
                queryArgs = new String[]{tracks.trim()};
            }else if(combination!=null&&combination.trim().length()>0){
                query = AppConstants.TRACK_SESSION_SELECT + " where  "+ QueryUtils.getSessionFilterClause(context) +" and " + QueryUtils.getSessionCombinationClause(combination) + AppConstants.SESSION_ORDER_BY+" limit 15 offset " + pagination;
            }else if(tracks!=null&&tracks.length() > 0) {
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and st.tracks = ? and " + QueryUtils.getSkillLevelClause(skillLevel) + AppConstants.TRACK_SESSION_ORDER_BY+" limit 15 offset " + pagination;
                } else {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and st.tracks = ?" + AppConstants.TRACK_SESSION_ORDER_BY+" limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim()};
            } else {
                AppConstants.sessionQueryInProgress = true;
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + AppConstants.TRACK_SESSION_ORDER_BY+" limit 15 offset " + pagination;
            }

            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new RawRowMapper<SessionTimeModel>() {
                public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
                    SessionTimeModel sessionTimeModel = new SessionTimeModel();
                    sessionTimeModel.setObjectId(resultColumns[0]);
                    sessionTimeModel.setGlobalId(resultColumns[1]);
                    sessionTimeModel.setCreateTimeSt(resultColumns[2]);
                    sessionTimeModel.setUpdateTimeSt(resultColumns[3]);
                    sessionTimeModel.setUserRef(resultColumns[4]);
                    sessionTimeModel.setCompanyRef(resultColumns[5]);
                    sessionTimeModel.setIsMySession(resultColumns[6]);
                    sessionTimeModel.setIsMyInterest(resultColumns[7]);
                    sessionTimeModel.setGcsUrl(resultColumns[8]);
                    sessionTimeModel.setS3Url(resultColumns[9]);
                    sessionTimeModel.setSession_summary(resultColumns[10]);
                    sessionTimeModel.setSession_title(resultColumns[11]);
                    sessionTimeModel.setSession_type(resultColumns[12]);
                    sessionTimeModel.setSession_track(resultColumns[13]);
                    sessionTimeModel.setStart_date_in_format(resultColumns[14]);
                    sessionTimeModel.setEnd_date_in_format(resultColumns[15]);
                    sessionTimeModel.setTracks(resultColumns[16]);
                    sessionTimeModel.setLocation(resultColumns[17]);
                    sessionTimeModel.setSession_agenda(resultColumns[18]);
                    sessionTimeModel.setSkills_required(resultColumns[19]);
                    sessionTimeModel.setParent_session_id(resultColumns[20]);
                    sessionTimeModel.setParent_abbreviation(resultColumns[21]);
                    sessionTimeModel.setPre_session_cta(resultColumns[22]);
                    sessionTimeModel.setPost_session_cta(resultColumns[23]);
                    sessionTimeModel.setDuration(resultColumns[24]);
                    sessionTimeModel.setUser_session_id(resultColumns[25]);
                    sessionTimeModel.setSession_access_level(resultColumns[26]);
                    sessionTimeModel.setTrack_color(resultColumns[27]);
                    return sessionTimeModel;
                }
            }, queryArgs);

            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();
            AppConstants.sessionQueryInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeModelList;
    }



    /**
     * Returns one page of up to 15 sessions within the date range and location, with track colour,
     * starting at row offset pagination. Any non-empty strSearch takes the search path, including
     * blank text: "  " trims to "" and becomes the pattern "%%". That pattern matches every
     * non-null title, parent session id or abbreviation.
     */
    public List<SessionTimeModel> searchSessionsByCombinationWithTracksColors(Context context, String startDate, String endDate,
                                                                              String location,
                                                                              String tracks, String combination, String strSearch,
                                                                              String skillLevel, long pagination) {
        List<SessionTimeModel> sessionTimeModelList = null;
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
        // The DAO and the query are built outside the try, and only SQLException is caught. Any
        // other exception reaches the caller instead of producing null.
        Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
        String likeArg = "%" + strSearch + "%";
        String query;
        String[] queryArgs = new String[]{likeArg, likeArg, likeArg};
        // queryArgs follow the order of ? in the text: the track value first when present, then
        // the three LIKE patterns. Skill level is applied only in the branches that also filter by
        // track.
        if (tracks != null && combination != null && tracks.trim().length() > 0 && combination.trim().length() > 0) {
            if (skillLevel != null && skillLevel.trim().length() > 0) {
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and st.tracks = ?  and " + QueryUtils.getSkillLevelClause(skillLevel) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? )  and " + QueryUtils.getTrackCombinationClause(combination) + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
            } else {
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and st.tracks = ?  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? )  and " + QueryUtils.getTrackCombinationClause(combination) + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
            }
            queryArgs = new String[]{tracks.trim(), likeArg, likeArg, likeArg};
        } else if (combination != null && combination.trim().length() > 0) {
            query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and " + QueryUtils.getTrackCombinationClause(combination) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
        } else if (tracks != null && tracks.length() > 0) {
            if (skillLevel != null && skillLevel.trim().length() > 0) {
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and st.tracks = ?  and " + QueryUtils.getSkillLevelClause(skillLevel) + " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
            } else {
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and st.tracks = ?  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
            }
            queryArgs = new String[]{tracks.trim(), likeArg, likeArg, likeArg};
        } else {
            query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) +
                    " and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
        }
        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new RawRowMapper<SessionTimeModel>() {
                public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
                    SessionTimeModel sessionTimeModel = new SessionTimeModel();
                    sessionTimeModel.setObjectId(resultColumns[0]);
                    sessionTimeModel.setGlobalId(resultColumns[1]);
                    sessionTimeModel.setCreateTimeSt(resultColumns[2]);
                    sessionTimeModel.setUpdateTimeSt(resultColumns[3]);
                    sessionTimeModel.setUserRef(resultColumns[4]);
                    sessionTimeModel.setCompanyRef(resultColumns[5]);
                    sessionTimeModel.setIsMySession(resultColumns[6]);
                    sessionTimeModel.setIsMyInterest(resultColumns[7]);
                    sessionTimeModel.setGcsUrl(resultColumns[8]);
                    sessionTimeModel.setS3Url(resultColumns[9]);
                    sessionTimeModel.setSession_summary(resultColumns[10]);
                    sessionTimeModel.setSession_title(resultColumns[11]);
                    sessionTimeModel.setSession_type(resultColumns[12]);
                    sessionTimeModel.setSession_track(resultColumns[13]);
                    sessionTimeModel.setStart_date_in_format(resultColumns[14]);
                    sessionTimeModel.setEnd_date_in_format(resultColumns[15]);
                    sessionTimeModel.setTracks(resultColumns[16]);
                    sessionTimeModel.setLocation(resultColumns[17]);
                    sessionTimeModel.setSession_agenda(resultColumns[18]);
                    sessionTimeModel.setSkills_required(resultColumns[19]);
                    sessionTimeModel.setParent_session_id(resultColumns[20]);
                    sessionTimeModel.setParent_abbreviation(resultColumns[21]);
                    sessionTimeModel.setPre_session_cta(resultColumns[22]);
                    sessionTimeModel.setPost_session_cta(resultColumns[23]);
                    sessionTimeModel.setDuration(resultColumns[24]);
                    sessionTimeModel.setUser_session_id(resultColumns[25]);
                    sessionTimeModel.setSession_access_level(resultColumns[26]);
                    sessionTimeModel.setTrack_color(resultColumns[27]);
                    return sessionTimeModel;
                }
            }, queryArgs);

            sessionTimeModelList = sessionRawResults.getResults();
            sessionRawResults.close();

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return sessionTimeModelList;
    }

    /**
     * Returns one page of up to 15 sessions within the date range and location, with no text
     * search and with track colour. Returns null on error.
     */
    public List<SessionTimeModel> fetchSessionsByCombinationNoSearchNTracksColor(Context context, String startDate, String endDate,
                                                                                 String location,
                                                                                 String tracks, String combination,
                                                                                 String skillLevel, long pagination) {

        List<SessionTimeModel> sessionTimeModelList = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            String query;
            String[] queryArgs = new String[0];
            // Skill level is applied only in the branches that also filter by track; the
            // combination-only and unfiltered branches ignore it.
            if (tracks != null && combination != null && tracks.trim().length() > 0 && combination.trim().length() > 0) {
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and st.tracks = ?  and " + QueryUtils.getTrackCombinationClause(combination) + " and " + QueryUtils.getSkillLevelClause(skillLevel) + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
                } else {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and st.tracks = ?  and " + QueryUtils.getTrackCombinationClause(combination) + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim()};
            } else if (combination != null && combination.trim().length() > 0) {
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and " + QueryUtils.getTrackCombinationClause(combination) + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
            } else if (tracks != null && tracks.length() > 0) {
                if (skillLevel != null && skillLevel.trim().length() > 0) {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and st.tracks = ?  and " + QueryUtils.getSkillLevelClause(skillLevel) + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
                } else {
                    query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + " and st.tracks = ? " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
                }
                queryArgs = new String[]{tracks.trim()};
            } else {
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and " + QueryUtils.getDateRangeLocationClause(startDate, endDate, location) + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
            }
            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query.trim(), new RawRowMapper<SessionTimeModel>() {
                public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
                    SessionTimeModel sessionTimeModel = new SessionTimeModel();
                    sessionTimeModel.setObjectId(resultColumns[0]);
                    sessionTimeModel.setGlobalId(resultColumns[1]);
                    sessionTimeModel.setCreateTimeSt(resultColumns[2]);
                    sessionTimeModel.setUpdateTimeSt(resultColumns[3]);
                    sessionTimeModel.setUserRef(resultColumns[4]);
                    sessionTimeModel.setCompanyRef(resultColumns[5]);
                    sessionTimeModel.setIsMySession(resultColumns[6]);
                    sessionTimeModel.setIsMyInterest(resultColumns[7]);
                    sessionTimeModel.setGcsUrl(resultColumns[8]);
                    sessionTimeModel.setS3Url(resultColumns[9]);
                    sessionTimeModel.setSession_summary(resultColumns[10]);
                    sessionTimeModel.setSession_title(resultColumns[11]);
                    sessionTimeModel.setSession_type(resultColumns[12]);
                    sessionTimeModel.setSession_track(resultColumns[13]);
                    sessionTimeModel.setStart_date_in_format(resultColumns[14]);
                    sessionTimeModel.setEnd_date_in_format(resultColumns[15]);
                    sessionTimeModel.setTracks(resultColumns[16]);
                    sessionTimeModel.setLocation(resultColumns[17]);
                    sessionTimeModel.setSession_agenda(resultColumns[18]);
                    sessionTimeModel.setSkills_required(resultColumns[19]);
                    sessionTimeModel.setParent_session_id(resultColumns[20]);
                    sessionTimeModel.setParent_abbreviation(resultColumns[21]);
                    sessionTimeModel.setPre_session_cta(resultColumns[22]);
                    sessionTimeModel.setPost_session_cta(resultColumns[23]);
                    sessionTimeModel.setDuration(resultColumns[24]);
                    sessionTimeModel.setUser_session_id(resultColumns[25]);
                    sessionTimeModel.setSession_access_level(resultColumns[26]);
                    sessionTimeModel.setTrack_color(resultColumns[27]);
                    return sessionTimeModel;
                }
            }, queryArgs);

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
        List<SessionTimeModel> speakers = null;
        try {
            Dao<SessionTimeModel, String> sessionTimeDao = helper.getSessionTimeDao();
            String query;
            String[] queryArgs = new String[0];
            if (strSearch != null && strSearch.trim().length() > 0) {
                // The three LIKE arguments fill the placeholders in order; the unsearched query
                // binds nothing.
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and st.isMySession = 1  and ( st.session_title like ?  or st.parent_session_id like ?  or st.parent_abbreviation like ? ) " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
                String likeArg = "%" + strSearch.trim() + "%";
                queryArgs = new String[]{likeArg, likeArg, likeArg};
            } else {
                query = AppConstants.TRACK_SESSION_SELECT + " where  " + QueryUtils.getTrackSessionFilterClause(context) + " and st.isMySession = 1 " + AppConstants.TRACK_SESSION_ORDER_BY + " limit 15 offset " + pagination;
            }
            GenericRawResults sessionRawResults = sessionTimeDao.queryRaw(query, new RawRowMapper<SessionTimeModel>() {
                public SessionTimeModel mapRow(String[] columnNames, String[] resultColumns) {
                    SessionTimeModel sessionTimeModel = new SessionTimeModel();
                    sessionTimeModel.setObjectId(resultColumns[0]);
                    sessionTimeModel.setGlobalId(resultColumns[1]);
                    sessionTimeModel.setCreateTimeSt(resultColumns[2]);
                    sessionTimeModel.setUpdateTimeSt(resultColumns[3]);
                    sessionTimeModel.setUserRef(resultColumns[4]);
                    sessionTimeModel.setCompanyRef(resultColumns[5]);
                    sessionTimeModel.setIsMySession(resultColumns[6]);
                    sessionTimeModel.setIsMyInterest(resultColumns[7]);
                    sessionTimeModel.setGcsUrl(resultColumns[8]);
                    sessionTimeModel.setS3Url(resultColumns[9]);
                    sessionTimeModel.setSession_summary(resultColumns[10]);
                    sessionTimeModel.setSession_title(resultColumns[11]);
                    sessionTimeModel.setSession_type(resultColumns[12]);
                    sessionTimeModel.setSession_track(resultColumns[13]);
                    sessionTimeModel.setStart_date_in_format(resultColumns[14]);
                    sessionTimeModel.setEnd_date_in_format(resultColumns[15]);
                    sessionTimeModel.setTracks(resultColumns[16]);
                    sessionTimeModel.setLocation(resultColumns[17]);
                    sessionTimeModel.setSession_agenda(resultColumns[18]);
                    sessionTimeModel.setSkills_required(resultColumns[19]);
                    sessionTimeModel.setParent_session_id(resultColumns[20]);
                    sessionTimeModel.setParent_abbreviation(resultColumns[21]);
                    sessionTimeModel.setPre_session_cta(resultColumns[22]);
                    sessionTimeModel.setPost_session_cta(resultColumns[23]);
                    sessionTimeModel.setDuration(resultColumns[24]);
                    sessionTimeModel.setUser_session_id(resultColumns[25]);
                    sessionTimeModel.setSession_access_level(resultColumns[26]);
                    sessionTimeModel.setTrack_color(resultColumns[27]);
                    return sessionTimeModel;
                }
            }, queryArgs);

            speakers = sessionRawResults.getResults();
            sessionRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return speakers;
    }
}
