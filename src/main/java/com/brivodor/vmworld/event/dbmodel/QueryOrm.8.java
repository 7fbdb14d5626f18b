package com.brivodor.vmworld.event.dbmodel;
import android.content.Context;
import android.database.Cursor;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.AppDatabaseHelper;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * Each method builds a raw SQL string and returns an Android cursor taken from ORMLite's results.
 * Most methods print the exception and return null on failure, so a null cursor means the query
 * failed, not that it was empty.
 */
public class QueryOrm {
	/**
	 * Every method dereferences helper, so it must be assigned before any query runs. Methods that
	 * catch Exception turn a missing helper into a null result; those that catch only SQLException
	 * let it reach the caller.
	 */
	AppDatabaseHelper helper = null;

	// Doubles single quotes so a value can sit inside a quoted SQL literal.
	private static String sqlEscape(String value) {
		// Null passes through unchanged. Example: O'Neil becomes O''Neil. Percent and underscore
		// are left alone, so in the LIKE clauses they still act as wildcards.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns a page of up to 15 of the user's sessions for one day, starting at fromPosition. The
	 * date, day and month must be non-null because they are trimmed.
	 */
	public Cursor fetchSessionForMySchdeuleByDaysCursor(Context context,
			String day, String month, String date, long fromPosition, String searchString) {

		Cursor list = null;

		try {
			helper.getSessionTimeDao();
			String rawSqlQuery = null;
			
			// A search string of only spaces counts as no search.
			if(searchString!= null && searchString.trim().length() > 0)
				rawSqlQuery=AppConstants.sessionSelectQuery + " where "+AppUtilities.buildSessionFilterAlt(context)+" and st.session_start_date = '"
						+ sqlEscape(date.trim()) + "'  and st.session_start_day = '" + sqlEscape(day.trim())
						+ "'  and st.session_start_month = '" + sqlEscape(month.trim())
						+ "' and st.isMySession = 1  and ( st.session_title like '%" + sqlEscape(searchString.trim())
						+ "%'  or st.parent_session_id like '%" +sqlEscape(searchString.trim())+"%'  or st.parent_abbreviation like '%" +sqlEscape(searchString.trim())+"%' ) " + AppConstants.sessionOrderClauseQualified
						+ " limit 15"+" offset "+fromPosition ;
			
			else
				rawSqlQuery=AppConstants.sessionSelectQuery + " where "+AppUtilities.buildSessionFilterAlt(context)+" and st.session_start_date = '"
						+ sqlEscape(date.trim()) + "'  and st.session_start_day = '" + sqlEscape(day.trim())
						+ "'  and st.session_start_month = '" + sqlEscape(month.trim())
						+ "' and st.isMySession = 1 " + AppConstants.sessionOrderClauseQualified
						+ " limit 15"+" offset "+fromPosition ;

			GenericRawResults<String[]> rawResult = helper.getSessionTimeDao().queryRaw(
					rawSqlQuery.trim());

			// Neither the iterator nor rawResult is closed here. The returned cursor stays open,
			// and the caller closes it.
			CloseableIterator<String[]> iterator = rawResult
					.closeableIterator();

			AndroidDatabaseResults results = (AndroidDatabaseResults) iterator
					.getRawResults();

			list = results.getRawCursor();

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a null date, day or month, yields null rather than an
			// exception.
			list = null;
		}

		return list;
	}
	
	
	
	/**
	 * Returns exactly one row at fromPosition (limit 1), so callers advance the position by one
	 * per row. It uses unprefixed session_time columns, which is why it pairs with
	 * buildSessionFilter and sessionOrderClause rather than their Alt and Qualified forms.
	 */
	public Cursor fetchAllSessionForMySchdeuleByPositionCursor(Context context,
			long fromPosition, String searchString) {

		Cursor list = null;

		try {
			String rawSqlQuery = null;
			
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
	 * Like the all-days single-row query, but restricted to one date, day and month.
	 */
	public Cursor fetchSessionForMySchdeuleByDaysByPositionCursor(Context context,
			String day, String month, String date, long fromPosition,String searchString) {

		Cursor list = null;

		try {
			helper.getSessionTimeDao();
			String rawSqlQuery = null;
			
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
	 * Branches run in a fixed order: track with skill level, skill level alone, track alone, then
	 * none. subTracks is only applied when a track is present, so skill level plus subTracks
	 * without a track ignores subTracks.
	 */
	public Cursor fetchAllDaysSessionsNoSearchByPositionCursor(Context c,
			String track, String skill_level, String subTracks, long fromPosition) {
		Cursor recordList = null;

		try {

			helper.getSessionTimeDao();
			String queryString = null;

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

				// No separator is added before sessionOrderClause, here and in the other branches.
				// The order clause therefore has to begin with a space, or it runs into the
				// preceding condition.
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
				AppConstants.isUnfilteredSessionQuery=true;
				// The flag is raised before buildSessionFilter is called in this statement, so
				// that call sees it raised only in the no-filter branch.
				queryString = " select * from session_time where  "+ AppUtilities.buildSessionFilter(c) + AppConstants.sessionOrderClause  + " limit 1"+" offset "+fromPosition ;

			}

			// This is reset once the string is built, before the query runs, whichever branch was
			// taken.
			AppConstants.isUnfilteredSessionQuery=false;
			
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
	 * This is the search counterpart of the no-search all-days query. search_text must be non-null
	 * because every branch trims it.
	 */
	private Cursor fetchAllDaysSessionsWithSearchByPositionCursor(Context c,
			String track, String skill_level, String search_text, String subTracks, long fromPosition) {
		Cursor recordList = null;

		try {

			helper.getSessionTimeDao();
			String queryString = null;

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
				// Unlike the no-search variant, the flag stays raised while the query runs.
				AppConstants.isUnfilteredSessionQuery=true;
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
			
			// It is lowered only after the cursor has been obtained.
			AppConstants.isUnfilteredSessionQuery=false;

		} catch (Exception e) {
			e.printStackTrace();
		} 

		return recordList;

	}
	
/**
 * Picks the search or no-search combination query. Only null and "" count as no search. A value of
 * "  " takes the search path and is trimmed to '%%', which matches every non-null title.
 */
public Cursor searchSessionsByCombinationByPositionCursor(Context c, String days,
			String months, String dateString, String track,
			String skill_level, String search_text, String subTracks, long fromPosition) {

		Cursor recordList = null;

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
	 * The string is built outside the try block, and only SQLException is caught. A null
	 * search_text or track, or a missing helper, therefore throws to the caller instead of
	 * returning null.
	 */
	private Cursor fetchSessionByCombinationSearchByPositionCursor(Context c, String days, String months,
			String dateString, String track, String skill_level, String search_text, String subTracks, long fromPosition) {

		Cursor recordList = null;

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

			// The skill-only branch also requires a non-empty session_skill_level before applying
			// buildSkillLevelClause. The all-days queries do not add this check.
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
	
	public Cursor fetchSessionsByCombinationNoSearchByPositionCursor(Context c, String days, String months,
			String dateString, String track, String skill_level, String subTracks, long fromPosition) {

		Cursor recordList = null;

		try {

			helper.getSessionTimeDao();
			String queryString = null;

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

				// Same extra non-empty skill level check as the search variant's skill-only
				// branch.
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
 * Returns one speaker at fromPosition. Blank search text falls back to the alphabetical listing.
 */
public Cursor searchSpeakersByPositionCursor(String searchString, long fromPosition) {

		Cursor recordList = null;

		try {

			if (searchString != null && searchString.trim().length() > 0) {

				// The last condition matches the joined "first last" name. A search for "Ann Lee"
				// therefore finds a speaker stored with first_name Ann and last_name Lee, which
				// neither column alone would match. This sort uses SQLite's default case-sensitive
				// collation, unlike the listing fallback.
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

				recordList = getSpeakerByOrderListByPositionCursor(fromPosition);

			}

		} catch (Exception e) {
			e.printStackTrace();
			recordList = null;
		}

		return recordList;

	}
	
	/**
	 * Lists one speaker per call, sorted by full name without regard to case, at offset
	 * fromPosition.
	 */
	public Cursor getSpeakerByOrderListByPositionCursor(long fromPosition) {

		Cursor results = null;

		try {

			Dao dao = helper.getSpeakerDao();

			QueryBuilder qb = dao.queryBuilder();

			qb.orderByRaw("first_name ||' '|| last_name collate nocase ASC");
			qb.limit(1L).offset(fromPosition);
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

		Cursor list = null;

		try {
			String rawSqlQuery = null;
			
			if(searchString!= null && searchString.trim().length() > 0)
				rawSqlQuery=AppConstants.sessionSelectQuery + " where "+AppUtilities.buildSessionFilterAlt(context)+" and st.isMySession = 1  and ( st.session_title like '%" + sqlEscape(searchString.trim())
					+ "%'  or st.parent_session_id like '%" +sqlEscape(searchString.trim())+"%'  or st.parent_abbreviation like '%" +sqlEscape(searchString.trim())+"%' ) " + AppConstants.sessionOrderClauseQualified
					+ " limit 15"+" offset "+fromPosition ;
			
			else
				rawSqlQuery=AppConstants.sessionSelectQuery + " where "+AppUtilities.buildSessionFilterAlt(context)+" and st.isMySession = 1 " + AppConstants.sessionOrderClauseQualified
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
 * Newest first by updated_at. Only SQLException is caught here.
 */
public Cursor getAllNewsCursor() {

		AndroidDatabaseResults results = null;
		Cursor list = null;

		try {

			QueryBuilder queryBuilder = helper
					.getNewsDao().queryBuilder();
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
 * The id is compared as quoted text and must be non-null because it is trimmed.
 */
public Cursor getNewsByIdCursor(String id) {
		Cursor recordList = null;

		try {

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
 * All venues sorted by name without regard to case.
 */
public Cursor getMosconeCenterCursor() {
	Cursor list = null;

	try {
		helper.getMosconeCenterDao();
		GenericRawResults<String[]> results = helper.getMosconeCenterDao()
				.queryRaw(("select * from venue"
								+" order by name collate nocase ").trim());

		list = ((AndroidDatabaseResults) results
				.closeableIterator().getRawResults()).getRawCursor();
		results.close();
	} catch (Exception e) {
		e.printStackTrace();
	}

	return list;
}
public Cursor getMosconeCenterByIdCursor(String id) {
	Cursor list = null;

	try {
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
	 * The inner join drops links whose category has no row in app_config_imp_links_order. Within a
	 * category the sequence is cast to integer, so "9" sorts before "10" rather than after it as
	 * text would.
	 */
	public Cursor getAllImportantLinksByOrderCursor() {
		Cursor list = null;

		try {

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
 * Items for one agenda, ordered numerically by agenda_item_id, so "2" comes before "10".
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

			queryBuilder.orderByRaw(" CAST ( agenda_item_id AS INTEGER ) collate nocase");
			
			AndroidDatabaseResults rawResult = (AndroidDatabaseResults) simpleDao.iterator(queryBuilder.prepare()).getRawResults();

			list = 	rawResult.getRawCursor();
		
		} catch (Exception ex) {
			ex.printStackTrace();
			list = null;
		} 

		return list;
		
	}
	
	/**
	 * Logged-out users do not get the item whose link is '{logout}'. Sections are ordered
	 * numerically by section_order, then by itemOrder. On failure the result is null.
	 */
	public List<SettingsMenuSectionsItemsModel> getSettingsMenuItems(Context context){
		
		List<SettingsMenuSectionsItemsModel> dataModel=null;
		try{
				
				Dao<SettingsMenuSectionsItemsModel, Long> dao=helper.getSettingsMenuSectionsItemsDao();
				String query="";
				
				if(AppPreferences.isLoggedIn(context))
					query=("select * from settings_menu_section_items ORDER BY CAST(section_order AS INTEGER) , itemOrder");
				else
					query=("select * from settings_menu_section_items where link != '{logout}' ORDER BY CAST(section_order AS INTEGER) , itemOrder ");
					
				// The row mapper maps columns by name, so the select * columns must match the
				// model's fields.
				GenericRawResults<SettingsMenuSectionsItemsModel> rawResults= dao.queryRaw(query.trim(), dao.getRawRowMapper());
				dataModel = rawResults.getResults();
				rawResults.close();
				
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
		return dataModel;
	}
	
	
	/**
	 * Returns true only when at least one row of this type has is_hidden = 1. Any failure,
	 * including a null type, yields false.
	 */
	public boolean isSponsorTypeHidden(String type){
		boolean isHidden=false;
		List dataModel=null;
		
		try {

			Dao dao=helper.getAppConfigSponsorsOrderDao();
				
			GenericRawResults rawResults= dao.queryRaw(("select _id from app_config_sponsor_order where is_hidden = 1 and type = '"+sqlEscape(type.trim())+"'").trim(), dao.getRawRowMapper());
			dataModel = rawResults.getResults();
			rawResults.close();
			
			
			if(dataModel!= null && dataModel.size() > 0)
				isHidden = true;
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return isHidden;
		
	}
	
}
