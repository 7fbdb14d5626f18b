package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

import org.json.JSONObject;

final class TracksDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	TracksDeltaHandler(final LoadDelta loadDelta, final String timeString) {
		this.loadDelta = loadDelta;
		this.timeString = timeString;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(final bw responseData) {
		// Unlike the other handlers, responseData.a feeds creation here and responseData.b is
		// treated as updates.
		List<az> createList = responseData.a;
		List<az> updateList = responseData.b;
		final List<az> deleteList = responseData.c;
		try {
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteTracks(item.b().optString("uid"));
			}
			deleteList.clear();

			// Created tracks are written one by one, after the deletes.
			for (final az item : createList) {
				loadDelta.modelParser.createTracks(item.b());
			}
			createList.clear();

			// only store tracks that were changed after they were created
			for (final az item : updateList) {
				final JSONObject json = item.b();
				// Plain string comparison, so equal timestamps written in different formats still
				// count as changed.
				if (!json.optString("updated_at").equals(
						json.optString("created_at"))) {
					loadDelta.modelParser.createTracks(item.b());
				}
			}
			updateList.clear();

			responseData.a();
			// Stored only after deletes, creates and updates all succeed.
			AppPreferences.setTracksTimeDelta(loadDelta.context, timeString);

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
