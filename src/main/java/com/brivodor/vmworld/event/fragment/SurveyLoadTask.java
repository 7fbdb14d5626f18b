package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

/**
 * Loads surveys from database.
 */
public final class SurveyLoadTask extends AsyncTask {
	/**
	 * The loaded list is written straight into surveyFragment.surveys rather than returned. So
	 * msg.obj carries null and the handler reads the field instead.
	 */
	final SurveysFragment surveyFragment;
	// Context used for database access.
	Context context;

	/** Initializes {@link SurveyLoadTask} reference variables */
	public SurveyLoadTask(SurveysFragment fragment,Context context) {
		surveyFragment = fragment;
		this.context = context;
	}

	/**
	 * Updates new surveys in database and loads the survey list.
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		QueryOrm queryOrm = QueryOrm.getInstance(context);
		// The update runs before the read, so the fetched list reflects its changes.
		queryOrm.updateNewSurvey();
		surveyFragment.surveys = queryOrm.getMySurvey();
		return null;
	}

	/** Notifies the fragment's handler via {@link Message} */
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		Message msg = new Message();
		msg.obj = result;
		msg.what = 1;
		surveyFragment.handler.sendMessage(msg);
	}

}
