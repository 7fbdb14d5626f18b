package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class LegalDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	LegalDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
		// Deletes run first, keyed by "uid", so a legal entry in both lists survives as the newly
		// created row.
		try {
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteLegal(item.b().optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createLegalTableBatchTasks(createList);
			createList.clear();

			responseData.a();
			// Reached only if everything above succeeded; otherwise the stored legal time is left
			// as it was.
			AppPreferences.setLegalTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
