package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class AppConfigDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	AppConfigDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
		// Deletes by "uid" before the create batch, so a config entry present in both lists ends
		// up written.
		try {
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteAppConfig(item.b().optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createAppConfigTblBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.a();
			// Saved last, so a failure part way leaves the earlier app config time in place.
			AppPreferences.setAppConfigTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
