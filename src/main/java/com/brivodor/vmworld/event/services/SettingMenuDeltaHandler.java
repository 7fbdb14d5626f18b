package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class SettingMenuDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	SettingMenuDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// A single delete entry wipes the entire setting menu table before the create batch
			// refills it.
			if (deleteList != null && deleteList.size() > 0) {
				loadDelta.modelParser.deleteSettingMenuTable();
			}
			loadDelta.modelParser.createSettingMenuTableBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.a();
			// Saved last; an exception above leaves the previous settings menu time stored.
			AppPreferences.setSettingsMenuTime(loadDelta.context, timeString);

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
