package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class ImportantLinksDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	ImportantLinksDeltaHandler(final LoadDelta loadDelta,
			final String timeString) {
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
			// Links are removed by "uid" before the create batch runs, so an entry in both lists
			// ends up written.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteImportantLinksTable(item.b()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createImportantLinksTableBatchTasks(createList);
			createList.clear();

			responseData.a();
			// Runs only after all steps succeed; an exception keeps the earlier important links
			// time.
			AppPreferences.setImportantLinksTimeDelta(loadDelta.context,
					timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
