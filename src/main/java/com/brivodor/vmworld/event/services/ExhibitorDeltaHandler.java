package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class ExhibitorDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	ExhibitorDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// Exhibitors are deleted by "exhibitor_id"; deletes run before the create batch so a
			// re-sent exhibitor is kept.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteExhibitor(item.b().optString(
						"exhibitor_id"));
			}
			deleteList.clear();
			loadDelta.modelParser.createExhibitorBatchTask(createList,
					"updateDelta");
			createList.clear();

			responseData.a();

			// Saved only after both lists are applied; an exception leaves the earlier exhibitor
			// time.
			AppPreferences.setExhibitorsTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
