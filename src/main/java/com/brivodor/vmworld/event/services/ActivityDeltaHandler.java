package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class ActivityDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	ActivityDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// Deleted by "uid" before the batch create; reversing the order would let a delete
			// remove a row just written.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteActivityTable(item.b().optString(
						"uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createActivityTableBatchTasks(createList);
			createList.clear();

			responseData.a();
			// An exception anywhere above skips this, keeping the previous activity time.
			AppPreferences.setActivityTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
