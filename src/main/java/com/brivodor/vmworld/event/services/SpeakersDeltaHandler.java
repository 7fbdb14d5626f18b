package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class SpeakersDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	SpeakersDeltaHandler(final LoadDelta loadDelta, final String timeString) {
		this.loadDelta = loadDelta;
		this.timeString = timeString;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(final bw responseData) {
		final List<az> createList = responseData.b;
		final List<az> deleteList = responseData.c;
		try {
			// Speakers are deleted by "user_ref", not "uid"; deleting first means a speaker listed
			// in both ends up written.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteSpeakers(item.b().optString(
						"user_ref"));
			}
			deleteList.clear();

			loadDelta.modelParser.createSpeakersBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.a();
			// Skipped on any exception above, so the old speaker time stays.
			AppPreferences.setSpeakerTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}

}
