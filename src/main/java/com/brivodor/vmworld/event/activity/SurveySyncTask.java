/*
 * Refreshes the user's stored surveys from a server response on a background thread, then
 * publishes how many new surveys there are. The response's surveys.survey node may be an array or
 * one object. Each survey is handed to modelParser.createMySurvery together with the id list taken
 * before updateMySurveyAsDone ran.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class SurveySyncTask extends AsyncTask {
	
	final MainActivity activity;
	JSONObject response;
	
	public SurveySyncTask(MainActivity activity2, JSONObject response2) {
		activity = activity2;
		response = response2;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		// This list is read before updateMySurveyAsDone, so it reflects the stored state prior to
		// that call.
		ArrayList<String> ids = activity.queryOrm.getNewSurveyIDList();
		activity.queryOrm.updateMySurveyAsDone();
		if(!response.isNull("surveys")) {
			Object surveyNode = response.opt("surveys");
			if(surveyNode instanceof JSONObject) {
				JSONObject surveysObj = (JSONObject) surveyNode;
				if(!surveysObj.isNull("survey")) {
					surveyNode = surveysObj.opt("survey");
					if(surveyNode instanceof JSONArray) {
						JSONArray surveys = (JSONArray) surveyNode;
						int count = surveys.length();
						for(int i = 0; i < count; i++) {
							JSONObject survey = surveys.optJSONObject(i);
							activity.modelParser.createMySurvery(survey, ids);
						}
					} else if(surveyNode instanceof JSONObject) {
						activity.modelParser.createMySurvery((JSONObject) surveyNode, ids);
					}
				}
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		AppPreferences.setNewSurveyCount(activity.context, activity.queryOrm.getNewSurveyCount());
		// The count is saved even when it is zero, but the UPDATE_NEW_SURVEY_COUNT broadcast goes
		// out only when it is above zero.
		if(AppPreferences.getNewSurveyCount(activity.context) > 0) {
			Intent intent = new Intent("com.brivodor.vmworld.event.UPDATE_NEW_SURVEY_COUNT");
			activity.sendBroadcast(intent);
		}
	}
	
}
