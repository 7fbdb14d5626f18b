/*
 * Loads the session list for one day, or for all days, on a background thread and hands it to
 * SessionDayFragment's handler as message what 1. The query filters come from the AppConstants
 * statics, so they are read when doInBackground runs, not when the task is created.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;
import java.util.List;

public final class SessionDaySessionsLoadTask extends AsyncTask<Object, Void, Object> {
	
	
	private String key;
	private List<SessionTimeModel> sessions = new ArrayList<SessionTimeModel>();
	String keyPartOne = "", keyPartThree = "", keyPartTwo = "";

	 Context context;

	final SessionDayFragment owner;
	/**
	 * Fills owner.database and owner.context only while they are still null, so the first task
	 * created supplies them for later tasks such as SubTrackSessionsTask, which does not set them.
	 */
	public SessionDaySessionsLoadTask(SessionDayFragment paramSessionDayFragment, Context paramContext) {
		owner = paramSessionDayFragment;

		if (owner.database == null)
			owner.database = QueryOrm.getInstance(paramContext);
		context = paramContext;
		if (owner.context == null)
			owner.context = paramContext;

	}

	@Override
	protected Object doInBackground(Object[] paramArrayOfObject) {

		// A null key matches neither branch, so sessions stays the empty list from its initializer
		// and an empty list is still posted.
		this.key = ((String) paramArrayOfObject[0]);
		if ((this.key != null) && (this.key.equalsIgnoreCase("all day")))
			sessions = owner.database .searchAllDaysSessionsWithTracksColor(context,
					AppConstants.selectedTrack, AppConstants.selectedTechLevel,
					AppConstants.sessionSearchText, AppConstants.selectedSubTrack, 0L);

		else if (this.key != null && !this.key.equalsIgnoreCase("all day")) {
			// key format is "day:date:month"
			owner.dayParts = this.key.split(":");

			// The key needs at least three ':'-separated parts, and parts past the third are
			// ignored. The parts reach the query in the order first, third, second: "Mon:24:Aug"
			// gives day "Mon", then "Aug", then "24".
			keyPartOne = owner.dayParts[0];
			keyPartTwo = owner.dayParts[1];

			keyPartThree = owner.dayParts[2];
			sessions = owner.database.searchSessionsByCombinationWithTracksColors(
					context, keyPartOne, keyPartThree, keyPartTwo,
					AppConstants.selectedTrack, AppConstants.selectedTechLevel,
					AppConstants.sessionSearchText, AppConstants.selectedSubTrack, 0L);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object paramObject) {
		super.onPostExecute(paramObject);
		// Runs on the UI thread after doInBackground; a null list from the database skips sending,
		// so the fragment keeps its current list.
		Message message = new Message();
		if (sessions != null) {

			message.obj = sessions;
			message. what= 1;
			owner. handler.sendMessage(message);

		}
	}
}
