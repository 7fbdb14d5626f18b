package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class HandsOnLabDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	HandsOnLabDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// Deleted by "uid" first, so a lab listed for both deletion and creation is kept as
			// newly written.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteHandsOnLab(item.b()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createHandsOnLabsBatchTasks(createList);
			createList.clear();

			responseData.a();
			// Skipped if any step throws, so the stored hands-on labs time is unchanged.
			AppPreferences.setHandsOnLabsTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
