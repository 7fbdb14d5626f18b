package com.brivodor.vmworld.event.dbmodel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.vellator.built.ar;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data access and account actions for the schedule. Query methods catch every exception, print it
 * and return null, or false or an empty list where noted, so callers must handle a null result.
 * Session queries share AppUtilities.buildSessionFilter and AppConstants.sessionOrderClause, and
 * paged queries return 15 rows per page.
 */
public class QueryOrm {

	/**
	 * Source of every DAO used below. It must be set before any query method runs.
	 */
	AppDatabaseHelper helper;
	
	
	
	/**
	 * This method returns all Sessions of every day.
	 * @param paging either paging required or not.
	 * @param pageIndex offset value for page
	 * @return A List of SessionTimeModel having all Sessions.
	 */
	
	public List<SessionTimeModel> getSessionForAllDaysList(Context context,boolean isShowUnScheduled,long pageIndex, boolean paging)
	{
		List<SessionTimeModel> sesionCategory = null;
		String query = "";
		
		try
		{		
			
			Dao<SessionTimeModel, String> sessionsDao = helper.getSessionTimeDao();
			
			// pageIndex is a row offset, not a page number. With 15 rows per page, 0 gives rows 1
			// to 15 and 15 gives rows 16 to 30. buildSessionFilter must yield a complete
			// condition, because it follows "where" here and is followed by "and" in the other
			// queries.
			if(paging){		
				query = " select * from session_time where "+ 
							AppUtilities.buildSessionFilter(context) +
							AppConstants.sessionOrderClause +
							" limit 15 offset "+pageIndex;
				
			}else{ // not paging case
				// Without paging, every matching row is returned in one list.
				query = " select * from session_time where "+ 
							AppUtilities.buildSessionFilter(context) +
							AppConstants.sessionOrderClause;
				
			}
			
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
			
			// This query is always paged: 15 rows starting at row offset pageIndex.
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
			
			// Track names must match exactly after trimming. A null trackName throws in trim, and
			// the method returns null.
			query = " select * from session_time where tracks = ? and "+
					AppUtilities.buildSessionFilter(context) +							
					AppConstants.sessionOrderClause +					
					" limit 15 offset "+pageIndex;
			
		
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
			
			query = " select * from session_time where "+
					AppUtilities.buildSessionFilter(context) +								
					" and session_start_date = ? "+			
					" and session_start_day = ? "+
					" and session_start_month = ? "+
					AppConstants.sessionOrderClause +
					" limit 15 offset "+pageIndex;
			
			// Arguments bind in placeholder order: date, day, month. Reordering either the
			// placeholders or the arguments silently swaps the filters.
			query = query.trim();
			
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
			
			query = " select * from session_time where "+
					AppUtilities.buildSessionFilter(context) +					
					" and session_start_date = ? "+			
					" and session_start_day = ? "+
					" and session_start_month = ? "+
					" and tracks = ? "+
					AppConstants.sessionOrderClause +		
					" limit 15 offset "+pageIndex;
			
			// Arguments bind in the order date, day, month, track, matching the placeholders
			// above.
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
			
			// Both bounds are inclusive, so a session is current from its start time through its
			// end time. sysTime is placed into the SQL as a quoted literal, so it must not contain
			// a single quote. Here page is the row limit, not an offset.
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
			
			query = " SELECT * FROM session_time  WHERE "+
					AppUtilities.buildSessionFilter(context) +					
					" and '"+sysTime.trim()+"' >= start_date_in_format and "+
					" '"+sysTime+"' <= end_date_in_format limit 1 offset "+position;
			
			query = query.trim();
			
			GenericRawResults<SessionTimeModel> rawQueryResult =
					sessionsDao.queryRaw(query,
										 sessionsDao.getRawRowMapper());	
			
			
			sesionCategory = rawQueryResult.getResults();
						
			// If position is at or past the number of current sessions, the result is empty,
			// get(0) throws and the method returns null. Example: with three current sessions,
			// position 3 gives null.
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
			
			// start_date_in_format >= now includes a session starting at exactly this moment,
			// which getCurrentSessionList also returns. offset is used as the row limit, not as an
			// offset: 5 returns at most the next five sessions.
			if(myDaySelected){
				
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
			
			// As in getCurrentSessionListByPosition, a position past the last upcoming session
			// makes get(0) throw, and the method returns null. Position 0 is the first row under
			// the order clause.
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
			
			// Completion compares end_date_in_format with the quoted current time as text, so both
			// must share one format whose text order follows time order. A session whose end
			// equals the current time counts as completed here, while getCurrentSessionList still
			// lists it as current.
			query = " SELECT _id FROM session_time WHERE _id = ?"+
					" and end_date_in_format <= '"+systemTime+"'";
			query = query.trim();
			
			// String.valueOf turns a null id into the text "null", which is then looked up as an
			// id.
			GenericRawResults<SessionTimeModel> rawQueryResult = sessionsDao.queryRaw(query,sessionsDao.getRawRowMapper(),
					String.valueOf(sessionTimeId));
			
			List<SessionTimeModel> sessionTimeModelResultCursor = rawQueryResult.getResults();
				
			// When no row matches, get(0) throws and the catch returns false. So false means
			// either the session has not ended or the lookup failed, and the null check below
			// never decides the result for an empty list.
			SessionTimeModel persistentModel = sessionTimeModelResultCursor.get(0);
			
			rawQueryResult.close();
			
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
			
			// Unlike the raw queries, this applies no buildSessionFilter condition. It keeps only
			// rows flagged as my sessions with status "approved", and returns null if the query
			// fails.
			QueryBuilder<SessionTimeModel, String> queryBuilder = sessionsDao.queryBuilder();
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
		
		// This starts as an empty list, so callers get an empty list rather than null when the
		// query fails. A failure partway through keeps the names already added. Duplicate names
		// are kept as stored.
		List<String> levelsName = new ArrayList<String>();	
		
		try
		{
			
			Dao<SkillLevelModel, String> levelModelDao =
					helper.getSkillLevelDao();		
			
			QueryBuilder<SkillLevelModel, String> querySkillLevel = levelModelDao.queryBuilder();
			
			PreparedQuery<SkillLevelModel> preparedQueryLevel = querySkillLevel.prepare();
			
			List<SkillLevelModel> skillLevelsCursor = levelModelDao.query(preparedQueryLevel);
			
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
			// != '' also drops rows whose skill level is NULL, because comparing NULL yields NULL.
			// Rows come back in no guaranteed order, since no order clause is added.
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
			query = " SELECT * from session_time  WHERE "+
					AppUtilities.buildSessionFilter(context) +							
					" and  session_skill_level != '' "+
					" and (session_skill_level  LIKE ? "+
					" or session_skill_level  LIKE ? "+
					" or session_skill_level  LIKE ? " +
					" or session_skill_level  LIKE ? ) "+
					AppConstants.sessionOrderClause +
					" limit 15 offset "+pageIndex;
			// Example for "Advanced": the four patterns match "Advanced,Basic",
			// "Basic,Advanced,Expert", "Basic,Advanced" and "Advanced". Items must be separated by
			// a bare comma. "Basic, Advanced" fails the middle and end patterns because of the
			// space. SQLite LIKE ignores case for ASCII letters.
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
			// Arguments bind in placeholder order: the four skill patterns first, then date, day,
			// month.
			query = query.trim();
			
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
			query = " SELECT * from session_time  WHERE "+
					AppUtilities.buildSessionFilter(context) +			
					" and  session_skill_level != '' "+					
					" and session_start_date = ? "+
					" and session_start_day = ? "+
					" and session_start_month = ? "+
					AppConstants.sessionOrderClause +
					" limit 15 offset "+pageIndex;
			// Arguments bind in the order date, day, month, matching the placeholders.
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
		

		if(AppPreferences.isLoggedIn(context))
		{
			ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conManager.getActiveNetworkInfo();
			// Only the presence of an active network is checked here. The request itself can still
			// fail.
			if (netInfo == null) {
				Toast.makeText(context, context.getResources().getString(R.string.no_internet_connection_text), Toast.LENGTH_LONG).show();
			}
			else {

				//calling add to my session.
				HashMap<String, Object> objectAddSession = new HashMap<String, Object>();
				objectAddSession.put("session_time_id", sessionId);
				AppUtilities.trackEvent(context, "session_add_to_schedule", objectAddSession);

				// The dialog is not cancelable, so the callback dismisses it after every branch,
				// including a null response.
				final ProgressDialog progress = new ProgressDialog(context);
				progress.setCancelable(false);
				progress.setMessage(context.getResources().getString(R.string.please_wait));
				progress.show();

				HashMap<String, Object> objectForCloud = new HashMap<String, Object>();
				objectForCloud.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
				objectForCloud.put("session_time_id", sessionId);

				ar.a("addSession", objectForCloud, new CloudFunctionCallback() {

					@Override
					public void onResponse(JSONObject response) {

						if (response != null) {
							// update local DB
							// get response
							String error = AppUtilities.getErrorDetailFromResponse(response);
							if (error.equalsIgnoreCase("")) {
								try {
									JSONObject jsonResponse = response.getJSONObject("response");

									SessionTimeModel model = new SessionTimeModel();
									// If MySession is not a number, parseInt throws and the outer
									// catch skips both the local update and the flag below. The
									// listener is still notified, because its call sits after that
									// catch.
									model.setIsMySession(Integer.parseInt(jsonResponse.getString("MySession")));
									model.setUid(jsonResponse.getString("uid").trim());

									try {
										QueryOrm queryOrm = new QueryOrm(context);
										queryOrm.addOrUpdateSessionTimeModel(model);
									} catch (Exception e) {
										e.printStackTrace();
									}

									// remember a session the server reports as not scheduled
									if(jsonResponse.getString("MySession").equalsIgnoreCase("0")){
										// removeFromMySession clears this flag after a successful
										// removal.
										AppPreferences.setForceScheduledSession(jsonResponse.getString("uid").trim(), context);
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

								if (listener != null)
									listener.onAddSession(aPlaylistIndex);
							} else {
								Toast.makeText(context, error, Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(context, context.getResources().getString(R.string.error_unknown_url), Toast.LENGTH_LONG).show();
						}

						if (progress != null)
							progress.dismiss();

						//Update Widget.

						updateWidget(context);
					}
				});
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

		if (AppPreferences.isLoggedIn(context)) {
			ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conManager.getActiveNetworkInfo();
			if (netInfo == null) {
				Toast.makeText(context, context.getResources().getString(R.string.no_internet_connection_text), Toast.LENGTH_LONG).show();
			}
			else {
				//checking for mandatory type by session id

				List<SessionTimeModel> sessionTimeModelList = getSessionTimeModelById(sessionId);

				// Only the first row for the id is checked. Sessions of type General Session or
				// Conference Function can never be removed here, and this check runs before any
				// dialog or server call.
				if (sessionTimeModelList != null && sessionTimeModelList.size() > 0 && sessionTimeModelList.get(0).sessionModel.type != null &&
						(sessionTimeModelList.get(0).sessionModel.type.equalsIgnoreCase("General Session") || sessionTimeModelList.get(0).sessionModel.type.equalsIgnoreCase("Conference Function"))) {
					Toast.makeText(context,context.getResources().getString(R.string.you_can_not_unschedule_text), Toast.LENGTH_SHORT).show();
				}else {

					// The dialog cannot be closed with back or an outside touch. Only its two
					// buttons close it, and cancel does nothing else.
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle(context.getResources().getString(R.string.session_alert_dialog_title_text)).setCancelable(false);

					alertDialogBuilder.setMessage(context.getResources().getString(R.string.remove_session_alert_text))
							.setPositiveButton(context.getResources().getString(R.string.session_alert_dialog_confirm_text), new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									// removing from account

									HashMap<String, Object> objectRemoveSession = new HashMap<String, Object>();
									objectRemoveSession.put("session_time_id", sessionId);
									AppUtilities.trackEvent(context, "session_remove_from_schedule", objectRemoveSession);

									//showing loader
									final ProgressDialog progress = new ProgressDialog(context);
									progress.setCancelable(false);
									progress.setMessage(context.getResources().getString(R.string.please_wait));
									progress.show();

									//making cloud function object
									HashMap<String, Object> objectForCloud = new HashMap<String, Object>();
									objectForCloud.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
									objectForCloud.put("session_time_id", sessionId);

									//calling cloud function for remove session
									ar.a("removeSession", objectForCloud, new CloudFunctionCallback() {

										@Override
										public void onResponse(JSONObject response) {

											if (response != null) {
												// update local DB
												// get response
												String error = AppUtilities.getErrorDetailFromResponse(response);
												if (error.equalsIgnoreCase("")) {

													// The response body is not read on success. The
													// local row is marked as not my session using the id
													// passed in, untrimmed, whereas addToMySession trims
													// the uid taken from the response.
													SessionTimeModel model = new SessionTimeModel();
													model.setIsMySession(Integer.parseInt("0"));
													model.setUid(sessionId);

													try {
														QueryOrm queryOrm = new QueryOrm(context);
														queryOrm.addOrUpdateSessionTimeModel(model);
													} catch (Exception e) {
														e.printStackTrace();
													}

													// clearing the stored forced schedule status
													AppPreferences.removeForceScheduledSession(sessionId, context);

													// onAddSession is also used for removal, so
													// listeners refresh the same way in both directions.
													if (listener != null)
														listener.onAddSession(aPlaylistIndex);

												} else {
													Toast.makeText(context, error, Toast.LENGTH_LONG).show();
												}

											} else {
												Toast.makeText(context, context.getResources().getString(R.string.error_unknown_url), Toast.LENGTH_LONG).show();
											}

											if (progress != null)
												progress.dismiss();

											updateWidget(context);
										}
									});
									objectForCloud.clear();
								}
							}).setNegativeButton(context.getResources().getString(R.string.session_alert_dialog_cancel_text), new DialogInterface.OnClickListener() {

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
	 * This is called at the end of the add and remove callbacks whatever the outcome, so the
	 * widget refreshes even after a failed request.
	 */
	public void updateWidget(Context context){
		
		// The intent names ScheduleWidgetProvider explicitly, so only that provider receives the
		// update action.
		Intent intent = new Intent(context, ScheduleWidgetProvider.class);    

        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);    

        int[] ids = {R.xml.widget_provider_layout};    

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);    

        context.sendBroadcast(intent);  
		
	}
	
	/**
	 * This method can be used to mark or unmark a particular session from interested session list.
	 */

	public void toggleMySessionInterest(final Context context, final OnPlayerStateListener listener, final int aPlaylistIndex, final String sessionId){
		
		if(AppPreferences.isLoggedIn(context))
		{
			ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conManager.getActiveNetworkInfo();
			if (netInfo == null) {
				Toast.makeText(context, context.getResources().getString(R.string.no_internet_connection_text), Toast.LENGTH_LONG).show();
			}
			else {				
				
				final ProgressDialog progress = new ProgressDialog(context);
				progress.setMessage(context.getResources().getString(R.string.please_wait));
				progress.setCancelable(false);
				progress.show();

				//calling cloud function for interest
				
				HashMap<String, Object> objectForCloud = new HashMap<String, Object>();
				objectForCloud.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
				objectForCloud.put("sessionID", sessionId);
				
				// The same call name toggleInterest is used for sessions, exhibitors and speakers.
				// Only the key sent with it differs: sessionID here, exhibitorID and
				// interestUserRef in the other two toggles.
				ar.a("toggleInterest", objectForCloud, new CloudFunctionCallback() {

					@Override
					public void onResponse(JSONObject response) {
						
						
						if(response!=null){
							//update local DB
							//get response
							String error= AppUtilities.getErrorDetailFromResponse(response);
							if(error.equalsIgnoreCase("")){
								try {
									JSONObject jsonResponse1= response.getJSONObject("response");
																
									
									SessionTimeModel model= new SessionTimeModel();
									// The new state comes from the server's interested value, not
									// from flipping the local one. The listener is notified only
									// after this parsing completes.
									model.setIsInterested(Integer.parseInt(jsonResponse1.getString("interested")));
									model.setUid(sessionId);
									
									try {
										QueryOrm queryOrm= new QueryOrm(context);
										queryOrm.addOrUpdateSessionTimeModel(model);
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									if(listener != null)
										listener.onSessionInterest(aPlaylistIndex);


								} catch (JSONException e) {
									
									e.printStackTrace();
								}

							}else{
								Toast.makeText(context, error, Toast.LENGTH_LONG).show();
							}							
						}else{
							Toast.makeText(context,context.getResources().getString(R.string.error_unknown_url), Toast.LENGTH_LONG).show();
						}
						
						// The non-cancelable dialog is dismissed here on every branch, whether the
						// call succeeded, reported an error or returned null.
						if (progress != null)
								progress.dismiss();
					}
				});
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
		objectForCloudMyActivity.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
		objectForCloudMyActivity.put("user_uid", AppPreferences.getLoggedInUserUID(context));
		
		
		JSONObject jsonPayload = null;
		try {
			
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

				// surveyId is indexed up to the length of surveyTitle, so it must be non-null and
				// at least as long. Otherwise the catch stops building the payload partway
				// through.
				if (surveyTitle != null) {                        
					for (int i = 0; i < surveyTitle.length; i++) {
						jsonPayload = new JSONObject();

						jsonPayload.put("activity_id", surveyId[i]);

						if (surveyTitle != null) {
							jsonPayload.put("activity_desc", surveyTitle[i]);
							jsonArray.put(jsonPayload);

						}
					}
					objectForCloudMyActivity.put("surveys", jsonArray);

				}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		ar.a("addMyActivity", objectForCloudMyActivity, new CloudFunctionCallback() {
			
			@Override
			public void onResponse(JSONObject response) {

				if (response != null) {
					// update local DB
					// get response
					String error = AppUtilities.getErrorDetailFromResponse(response);
					// Local records are written only after the server reports no error. On a null
					// response or an error, nothing is saved and nothing is shown.
					if (error.equalsIgnoreCase("")) {
							try {
							
								//saving locally when scanned any qr code or survey successfully
								
								if (qrCodeIds != null) {

									for (int i = 0; i < qrCodeIds.length; i++) {

										MyActivityQrModel myActivityObject = new MyActivityQrModel();
										myActivityObject.qr_code_id = qrCodeIds[i];
										addQrInMyActivityqr(myActivityObject);
									}
								}
								
								if (surveyId != null) {

									for (int i = 0; i < surveyId.length; i++) {

										MyActivitySurveyModel myActivitySurveyObject = new MyActivitySurveyModel();
										myActivitySurveyObject.survey_id = surveyId[i];
										addSurveyInMyActivitysurvey(myActivitySurveyObject);
									}
								}

							}catch(Exception e){
								e.printStackTrace();
							}

					}
				}
			}		
		});
	}

/**
 * This method can be used to mark or unmark a previously marked exhibitor from interested exhibitor list.
 * @param exhibitorId id of the exhibitor
 * @param position position passed back to the listener
 */
	public void toggleMyExhibitorInterest(final Context context, final OnPlayerStateListener listener, final String exhibitorId, final int position){
		if(AppPreferences.isLoggedIn(context)) {

			
			final ProgressDialog progress = new ProgressDialog(context);
			progress.setMessage(context.getResources().getString(R.string.please_wait));
			progress.show();

			//calling cloud function for interest
		
			HashMap<String, Object> objectForCloud = new HashMap<String, Object>();
			objectForCloud.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
			objectForCloud.put("exhibitorID", exhibitorId);

			ar.a("toggleInterest", objectForCloud, new CloudFunctionCallback() {

				@Override
				public void onResponse(JSONObject response) {

					if (response != null) {
						//update local DB
						//get response
						String error = AppUtilities.getErrorDetailFromResponse(response);
						if (error.equalsIgnoreCase("")) {
							try {
								JSONObject jsonResponse1 = response.getJSONObject("response");
								ExhibitorModel huddleModel = new ExhibitorModel();
								huddleModel.setIsInterested(Integer.parseInt(jsonResponse1.getString("interested")));
								huddleModel.setUid(exhibitorId);

								try {
									QueryOrm queryOrm = new QueryOrm(context);
									queryOrm.addOrUpdateExhibitorModel(huddleModel);
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								if(listener != null)
									listener.onExhibitorInterest(position);


							} catch (JSONException e) {
								
								e.printStackTrace();
							}

						} else {
							Toast.makeText(context, error, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(context, context.getResources().getString(R.string.error_unknown_url), Toast.LENGTH_LONG).show();
					}
					
					// Dismissed on every branch of the callback. No network check is made before
					// this request, unlike toggleMySessionInterest.
					if (progress != null)
						progress.dismiss();
				}
			});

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
		if(AppPreferences.isLoggedIn(context)) {

			final ProgressDialog progress = new ProgressDialog(context);
			progress.setMessage(context.getResources().getString(R.string.please_wait));
			progress.show();

			//calling cloud function for interest

			HashMap<String, Object> objectForCloud = new HashMap<String, Object>();
			objectForCloud.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
			objectForCloud.put("interestUserRef", speakerId);

			ar.a("toggleInterest", objectForCloud, new CloudFunctionCallback() {

				@Override
				public void onResponse(JSONObject response) {

					if (response != null) {
						//update local DB
						//get response
						String error = AppUtilities.getErrorDetailFromResponse(response);
						if (error.equalsIgnoreCase("")) {
							try {
								JSONObject jsonResponse1 = response.getJSONObject("response");

								SpeakerModel huddleModel = new SpeakerModel();
								huddleModel.setIsInterested(Integer.parseInt(jsonResponse1.getString("interested")));
								huddleModel.setUid(speakerId);

								try {
									QueryOrm queryOrm = new QueryOrm(context);
									queryOrm.addOrUpdateSpeaker(huddleModel);
								} catch (Exception e) {
									e.printStackTrace();
								}

								if(listener != null)
									listener.onSpeakerInterest(position);


							} catch (JSONException e) {

								e.printStackTrace();
							}

						} else {
							Toast.makeText(context, error, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(context, context.getResources().getString(R.string.error_unknown_url), Toast.LENGTH_LONG).show();
					}

					// Dismissed on every branch of the callback, as in the exhibitor toggle.
					if (progress != null)
						progress.dismiss();
				}
			});

		}
		else {
			showAskForLoginDialog(context);
		}
	}
	
	public List<MySurveyModel> getMySurvey(){
		
		List<MySurveyModel> sessionList = null;
		String query = "";
		
		try
		{
			Dao<MySurveyModel, String> featuredDao = helper.getMySurveyDao();
			// Pending surveys are those with status new or old. Rows with status gain appear in
			// neither this list nor the completed one.
			query = "select * from my_survey where status in ('new' , 'old')".trim();
			
			GenericRawResults<MySurveyModel> rawQueryResult = featuredDao.queryRaw(query,featuredDao.getRawRowMapper());
			sessionList = rawQueryResult.getResults();
			rawQueryResult.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sessionList;
		
	}
	
	public List<MySurveyModel> getMySurveyCompleted(){
		
		List<MySurveyModel> sessionList = null;
		String query = "";
		
		try
		{
			Dao<MySurveyModel, String> featuredDao = helper.getMySurveyDao();
			// Only status done counts as completed. Rows become done through updateMySurveyAsDone
			// or updateSurveyStatus.
			query = "select * from my_survey where status = 'done'".trim();
			
			GenericRawResults<MySurveyModel> rawQueryResult = featuredDao.queryRaw(query,featuredDao.getRawRowMapper());
			sessionList = rawQueryResult.getResults();
			rawQueryResult.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sessionList;
		
	}
	public boolean isNewSurvey(String surveyId){
		
		List<MySurveyModel> sessionList = null;
		String query = "";
		
		boolean isNew = false;
		
		try
		{
			Dao<MySurveyModel, String> featuredDao = helper.getMySurveyDao();
			query = "select _id from my_survey where _id = ?";
			query = query.trim();
			
			// Returns true when no row has this id, and also when the query fails, because the
			// list then stays null. A null surveyId is looked up as the text "null".
			GenericRawResults<MySurveyModel> rawQueryResult = featuredDao.queryRaw(query,featuredDao.getRawRowMapper(),
					String.valueOf(surveyId));
			sessionList = rawQueryResult.getResults();
			rawQueryResult.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(sessionList == null || sessionList.size() <= 0){
			isNew = true;
		}		
		
		return isNew;
		
	}
	
	public void updateMySurveyAsDone(){
		try {
			
			Dao<MySurveyModel, String> myActivityQrDao = helper.getMySurveyDao();			
			UpdateBuilder<MySurveyModel, String> updateBuilder = myActivityQrDao.updateBuilder();
			// Every row except those with status gain becomes done, including new and old ones.
			updateBuilder.where().ne("status", "gain");
			updateBuilder.updateColumnValue("status", "done");			
			updateBuilder.update();
			
		} catch (java.sql.SQLException e) {
			
			e.printStackTrace();
			
		}
		
	}
	
	public void updateMySurveyAsGained(String surveyId){
		try {
			
			Dao<MySurveyModel, String> myActivityQrDao = helper.getMySurveyDao();			
			UpdateBuilder<MySurveyModel, String> updateBuilder = myActivityQrDao.updateBuilder();
			// A null surveyId throws NullPointerException from trim, which the SQLException catch
			// does not handle.
			updateBuilder.where().eq("_id", surveyId.trim());
			updateBuilder.updateColumnValue("status", "gain");			
			updateBuilder.update();
			
		} catch (java.sql.SQLException e) {
			
			e.printStackTrace();
			
		}
		
	}
	
	public void updateSurveyStatus(String id, String status){
		try {
			
			Dao<MySurveyModel, String> myActivityQrDao = helper.getMySurveyDao();			
			UpdateBuilder<MySurveyModel, String> updateBuilder = myActivityQrDao.updateBuilder();
			// A null id throws from trim and is not caught here. status is written as given, so it
			// must be one of the values the survey queries look for: new, old, done or gain.
			updateBuilder.where().eq("_id", id.trim());
			updateBuilder.updateColumnValue("status", status);			
			updateBuilder.update();
			
		} catch (java.sql.SQLException e) {
			
			e.printStackTrace();
			
		}
		
	}

	public void updateNewSurvey(){
		try {
			
			Dao<MySurveyModel, String> myActivityQrDao = helper.getMySurveyDao();			
			UpdateBuilder<MySurveyModel, String> updateBuilder = myActivityQrDao.updateBuilder();
			// Moves every new survey to old and leaves rows in other states untouched.
			updateBuilder.where().eq("status", "new");
			updateBuilder.updateColumnValue("status", "old");			
			updateBuilder.update();
			
		} catch (java.sql.SQLException e) {
			
			e.printStackTrace();
			
		}
		
	}
	
	public List<MosconeCenterModel> getmosconeCenterList()
	{
					
		List<MosconeCenterModel> moscone = null;
		String query = "";
		
			try
			{
				Dao<MosconeCenterModel, String> mosconeCenterDao =
						helper.getMosconeCenterDao();
				
				// Sorted by name, ignoring case.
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
	
	public List<MosconeCenterModel> getMosconeCenterById(String selected_venue_field_level){
		
		List<MosconeCenterModel> moscone = null;
		String query = "";
		
			try
			{
				Dao<MosconeCenterModel, String> mosconeCenterDao =
						helper.getMosconeCenterDao();
				
				query = "select * from venue where _id = ?";
				
				query= query.trim();
				
				// A null id is looked up as the text "null". Returns null if the query fails.
				GenericRawResults<MosconeCenterModel> rawQueryResult = mosconeCenterDao.queryRaw(query, mosconeCenterDao.getRawRowMapper(),
						String.valueOf(selected_venue_field_level));
				
				moscone = rawQueryResult.getResults();
				
				rawQueryResult.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			}
					
			return moscone;
								
	}
	
	public List<SFTransportationModel> getSFTransportationList()
	{
					
		List<SFTransportationModel> sftransport = null;
		String query = "";
		
			try
			{
				Dao<SFTransportationModel, String> transportationDao =
						helper.getTransportationDao();
				
				// Rows sort by orderBy first. The case-insensitive collation applies only to name,
				// which breaks ties.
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
				
				// Substring match: "drink" matches a categery value such as "Food and Drink",
				// because LIKE ignores ASCII case. A null argument searches for the text "null".
				GenericRawResults<SFFoodAndDrinkModel> rawQueryResult = foodAndDrinkDao.queryRaw(query, foodAndDrinkDao.getRawRowMapper(),
						"%"+foodOrDrink+"%");
				
				foodAndDrinkModel = rawQueryResult.getResults();
				
				rawQueryResult.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			}
					
			return foodAndDrinkModel;
								
	}
	
	public List<NewsModel> getAllNewsContents()
	{					
		List<NewsModel> news = null;
		
		try {
			Dao<NewsModel, String> newsModelDao = helper.getNewsDao();
			// Rows come back in no guaranteed order, and the result is null if the query fails.
			news = newsModelDao.queryForAll();
			
		} catch (SQLException e) {
			
			e.printStackTrace();
			
		}
		
		return news;
			
	}

	
}
