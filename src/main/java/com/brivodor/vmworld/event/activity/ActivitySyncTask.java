/*
 * Runs on a background thread to find the logged-in user's completed surveys that are not yet
 * among that user's claimed surveys, and passes their ids and names to queryOrm.addToMyActivity.
 * The claimed list is the comma-separated field claimed_survey_without_single_quote of the first
 * user row. It is read in one of three ways, depending on whether it holds a comma, a single value
 * or nothing.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;

import com.brivodor.vmworld.event.dbmodel.MySurveyModel;
import com.brivodor.vmworld.event.dbmodel.UserModel;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class ActivitySyncTask extends AsyncTask {
	
	final MainActivity activity;
	
	public ActivitySyncTask(MainActivity activity2) {
		activity = activity2;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		List<MySurveyModel> completedSurveys = activity.queryOrm.getMySurveyCompleted();
		// items and itemNames are filled in step, so index k of each list refers to the same
		// survey.
		ArrayList<String> items = new ArrayList<String>();
		ArrayList<String> itemNames = new ArrayList<String>();
		
		List<UserModel> users = activity.queryOrm.getUserData(AppPreferences.getLoggedInUserUID(activity.context));
		// With no user row or a null survey list, both lists stay empty and nothing is written.
		if(users != null && users.size() > 0 && completedSurveys != null) {
			UserModel user = users.get(0);
			int i, len;
			ArrayList<String> surveys = new ArrayList<String>();
			// Example: claimed "s1, s2" splits and trims to [s1, s2], and completed surveys s1 and
			// s3 then yield items [s3].
			if(user.claimed_survey_without_single_quote != null && user.claimed_survey_without_single_quote.trim().length() > 0 && user.claimed_survey_without_single_quote.contains(",")) {
				String surveysArray[] = user.claimed_survey_without_single_quote.split(",");
				len = surveysArray.length;
				for(i = 0; i < len; i++) {
					String survey = surveysArray[i].trim();
					surveys.add(survey);
				}
				//Add survey which is not in user's claimed surveys
				if(completedSurveys != null && completedSurveys.size() > 0) {
					for(i = 0, len = completedSurveys.size(); i < len; i++) {
						if(!surveys.contains(completedSurveys.get(i)._id.trim())) {
							items.add(completedSurveys.get(i)._id.trim());
							itemNames.add(completedSurveys.get(i).name);
						}
					}
				}
			} else if(user.claimed_survey_without_single_quote != null && user.claimed_survey_without_single_quote.trim().length() > 0) {
				for(i = 0, len = completedSurveys.size(); i < len; i++) {
					if(!completedSurveys.get(i)._id.trim().equalsIgnoreCase(user.claimed_survey_without_single_quote.trim())) {
						items.add(completedSurveys.get(i)._id.trim());
						itemNames.add(completedSurveys.get(i).name);
					}
				}
			} else {
				for(i = 0, len = completedSurveys.size(); i < len; i++) {
					items.add(completedSurveys.get(i)._id.trim());
					itemNames.add(completedSurveys.get(i).name);
				}
			}
		}
		
		if(items.size() > 0) {
			String[] itemsArray = items.toArray(new String[items.size()]);
			String[] itemNamesArray = itemNames.toArray(new String[itemNames.size()]);
			activity.queryOrm.addToMyActivity(activity.context, null, itemNamesArray, itemsArray);
		}
		
		return null;
	}	
}
