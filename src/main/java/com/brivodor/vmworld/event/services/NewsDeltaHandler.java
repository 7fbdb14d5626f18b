package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class NewsDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	NewsDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// Deletes run before creates, so an entry listed in both is removed and then written
			// back, not the reverse.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteNews(item.b().optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createNewsBatchTasks(createList);
			createList.clear();

			responseData.a();

			// Saved last; if any step above throws, the previous news time stays stored.
			AppPreferences.setNewsTable(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
