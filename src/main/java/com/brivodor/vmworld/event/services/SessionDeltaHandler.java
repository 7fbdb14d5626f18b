package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class SessionDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	SessionDeltaHandler(final LoadDelta loadDelta, final String timeString) {
		this.loadDelta = loadDelta;
		this.timeString = timeString;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(final bw responseData) {
		final List<az> deleteList = responseData.c;
		final List<az> createList = responseData.b;
		try {
			// Sessions are deleted by "session_id", not "uid"; deletes precede the create batch so
			// re-sent sessions end up present.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteSessions(item.b().optString(
						"session_id"));

			}
			deleteList.clear();

			loadDelta.modelParser.createSessionsBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.a();

			// Last step; a failure above leaves the old session time in place.
			AppPreferences.setSessionTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
