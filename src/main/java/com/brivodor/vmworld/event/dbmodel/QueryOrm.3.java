package com.brivodor.vmworld.event.dbmodel;

import android.content.Context;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.AppDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

// News and notes queries, plus the session listing and counting queries that filter
// by date, track, skill level, sub-track and search text.
public class QueryOrm {

	/**
	 * Every DAO used below comes from this helper. It has to be assigned before any query method
	 * runs.
	 */
	AppDatabaseHelper helper;


	/**
	 * Returns all news, most recently updated first. Returns null if the query throws
	 * SQLException.
	 */
	public List<NewsModel> getAllNewsList() {
		List<NewsModel> announceModels=null;
		Dao<NewsModel, String> newsDao;
		try {
			newsDao = helper.getNewsDao();
			QueryBuilder<NewsModel, String> queryBuilder = newsDao
					.queryBuilder();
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
	 * Looks up one news row by _id. The id is trimmed and bound as a parameter. Returns the first
	 * match, or null when nothing matches, when the id is null or when the query fails.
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
	 * Primary-key lookup with the id used as given, without the trimming that getNewsById applies.
	 * queryForId returns null when no row has that id, and null is also returned on SQLException.
	 */
	public NewsModel getSelectedNewsContent(String id) {
		NewsModel newsModel = null;
		try {
			Dao<NewsModel, String> newsDao = helper.getNewsDao();
			newsModel = newsDao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return newsModel;
	}



	/**
	 * All notes, newest updatedAt first. Returns null if the query fails.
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
	 * Notes that carry a tag, sorted by title ignoring ASCII case. An empty string and the literal
	 * text 'null' both count as no tag. Rows whose tags column is SQL NULL also drop out, because
	 * a comparison with NULL is never true.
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
	 * Every note sorted by title ignoring ASCII case, whether it has a tag or not.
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
	 * Returns a list, empty when no note has that id. The id is bound as a parameter, so it needs
	 * no quoting.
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
	 * Substring match on the tags column. The tag is trimmed and wrapped in %, so "work" also
	 * matches "homework". A null tag throws inside the try, and the method then returns null.
	 */
	public List<NotesModel> getMyNotesbyTAG(String NoteTAG) {
		List<NotesModel> notesModels = null;
		try {
			Dao<NotesModel, String> notesModelDao = helper.getNotesDao();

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
	 * Only the tags column is selected, so each returned NotesModel carries just its tags value.
	 * There is one model per distinct value, ordered ignoring ASCII case. Empty and 'null' tags
	 * are kept here, unlike in getMyNotesbyTitle.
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
		// Builds one page of at most 15 sessions across all days. Branches are tried in this
		// order: track and skill level both non-blank, then skill level only, then track only,
		// then no filter. Sub-tracks apply only when a track is also given; with a skill level
		// alone they are ignored. offset is a row count, not a page number: offset 30 returns rows
		// 31 to 45.
		List<SessionTimeModel> bos = null;
		GenericRawResults<SessionTimeModel> rawResults;
		String query = null;

		// Escape quotes so the track stays inside the SQL string literal.
		if (track != null) {
			// Each quote is doubled, so a track such as Dev'Ops becomes Dev''Ops, which SQL reads
			// back as a single quote.
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			if (track != null && skillLevel != null
					&& track.trim().length() > 0
					&& skillLevel.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {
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
				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildSkillLevelClause(skillLevel)
						+ AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;
			} else if (track != null && track.length() > 0) {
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

				// The flag is raised only in this no-filter branch, before buildSessionFilter is
				// called. It is lowered again at the next step, before the query runs.
				AppConstants.unfilteredSessionQuery = true;

				query = " select " + "* from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context)
						+ AppConstants.sessionOrderClause + " limit "
						+ 15 + " offset " + offset;

			}

			// This runs after every branch, so the flag is false when the query executes and when
			// the method returns.
			AppConstants.unfilteredSessionQuery = false;
			query = query.trim();
			// Runs as raw SQL with no bound arguments, because every value has already been
			// concatenated into the string.
			rawResults = boDAO.queryRaw(query, boDAO.getRawRowMapper());

			// Returns null on any exception and an empty list when no session matches.
			bos = rawResults.getResults();
			rawResults.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bos;
	}

	/**
	 * Uses the same filter branches as fetchAllDaysSessionsNoSearch, with
	 * buildDateClause(dateSelected, fromTime, toTime) added to every query, the no-filter one
	 * included. Unlike the all-days version, this method never touches unfilteredSessionQuery.
	 */
	public List<SessionTimeModel> fetchSessionsByCombinationNoSearch(
			Context context, String dateSelected, String fromTime,
			String toTime, String track, String skillLevel, String subTracks,
			long offset) {
		List<SessionTimeModel> bos = null;

		// Escape quotes so the track stays inside the SQL string literal.
		if (track != null) {
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			String query;

			if (track != null && skillLevel != null
					&& track.trim().length() > 0
					&& skillLevel.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {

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

				// The skill-level-only branch also requires a non-empty session_skill_level, a
				// condition the all-days queries do not add.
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

	/**
	 * Counts the rows that the matching fetchAllDaysSessionsNoSearch branch would return across
	 * all pages, with no limit or offset. The WHERE clauses must stay in step with that method, or
	 * the total drifts from the listed rows.
	 */
	public int fetchAllDaysSessionCountNoSearch(Context context, String track,
			String skillLevel, String subTracks) {
		int count = 0;

		// Escape quotes so the track stays inside the SQL string literal.
		if (track != null) {
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			String query;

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

				// Raised only for the unfiltered count. Unlike in the list method, the flag stays
				// true until the count has been read.
				AppConstants.unfilteredSessionQuery = true;

				query = " select " + "count(*) from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context);

			}

			query = query.trim();

			GenericRawResults<String[]> rawResults = boDAO.queryRaw(query);

			// count(*) yields one row with one string column, which is parsed to int. Any failure
			// on the way leaves count at 0, the same value as no matches.
			count = Integer.parseInt(rawResults.getResults().get(0)[0]);
			rawResults.close();
			// Reached only when both the query and the parse succeed. If either throws, the flag
			// keeps the value it had.
			AppConstants.unfilteredSessionQuery = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Count counterpart of fetchSessionsByCombinationNoSearch. It uses the same branches, date
	 * clause and non-empty skill-level condition, with no limit.
	 */
	public int fetchSessionsByCombinationCount(Context context,
			String dateSelected, String fromTime, String toTime, String track,
			String skillLevel, String subTracks) {
		int count = 0;

		// Escape quotes so the track stays inside the SQL string literal.
		if (track != null) {
			track = track.replace("'", "''");
		}

		try {
			Dao<SessionTimeModel, String> boDAO = helper
					.getSessionTimeDao();

			String query;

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

				query = " select " + "count(*) from session_time " + "where " + " "
						+ AppUtilities.buildSessionFilter(context) + " and "
						+ AppUtilities.buildDateClause(dateSelected, fromTime, toTime);

			}

			query = query.trim();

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
		// Null and "" choose the no-search query. Text made only of spaces counts as a search;
		// after trimming it becomes like '%%', which matches every non-null title, id or
		// abbreviation.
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
		// Uses the same branches as fetchAllDaysSessionsNoSearch, each ANDed with one group that
		// matches the search text anywhere in session_title, parent_session_id or
		// parent_abbreviation. SQLite's LIKE ignores case for ASCII letters, so "net" matches
		// "Network". A % or _ in the text still acts as a wildcard.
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

			if (track != null && skillLevel != null
					&& track.trim().length() > 0
					&& skillLevel.trim().length() > 0) {

				if (subTracks != null && subTracks.trim().length() > 0) {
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
				// Raised in the no-filter branch and cleared only after the results have been read
				// successfully.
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
			// Reached only on success. If the query throws, the flag keeps whatever value it had.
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
		// Routes the same way as searchAllDaysSessions: null or "" runs the query without search
		// text.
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

	/**
	 * Unlike the other fetchers, the DAO lookup and the query building run outside any try. Only a
	 * SQLException from the query itself is caught, and it turns into a null return.
	 */
	private List<SessionTimeModel> fetchSessionByCombinationSearch(
			Context context, String dateSelected, String fromTime,
			String toTime, String track, String skillLevel,
			String searchCriteria, String subTracks, long offset) {
		List<SessionTimeModel> bos = null;

		// Escape quotes so the search text and track stay inside the SQL string literals.
		if (searchCriteria != null) {
			searchCriteria = searchCriteria.replace("'", "''");
		}
		if (track != null) {
			track = track.replace("'", "''");
		}

		Dao<SessionTimeModel, String> boDAO = helper
				.getSessionTimeDao();
		String query;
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
		// Set for every count here, filtered or not, before either helper builds its query. Each
		// helper lowers it only when its count succeeds.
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
		// Count counterpart of fetchAllDaysSessionsWithSearch, with no limit or offset. Both
		// methods must keep the same WHERE clauses so the total matches the pages.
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

			GenericRawResults<String[]> rawResults = boDAO.queryRaw(query);

			// Same single-cell parse as the other counts. A failure leaves 0 and skips the reset
			// of the flag below.
			count = Integer.parseInt(rawResults.getResults().get(0)[0]);
			rawResults.close();
			AppConstants.unfilteredSessionQuery = false;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return count;
	}


}
