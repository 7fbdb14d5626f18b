package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class MenuDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	MenuDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			for (final az item : deleteList) {
				// Menu rows are deleted by their "position" field, not by "uid" as in most other
				// handlers.
				loadDelta.modelParser.deleteMenu(item.b().optString("position"));
			}
			deleteList.clear();

			loadDelta.modelParser.createMenuBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.a();
			// Written only after deletes and creates both finish; an exception keeps the older
			// menu time.
			AppPreferences.setLeftMenuTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
