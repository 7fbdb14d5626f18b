package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class OthersDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	OthersDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// Deleted by "uid" ahead of the create batch; a row in both lists is therefore
			// recreated, not removed.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteOthersModelTable(item.b()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createOthersTableBatchTasks(createList);
			createList.clear();

			responseData.a();
			// Not reached if anything above throws, leaving the stored others time unchanged.
			AppPreferences.setOthersModelsTimeDelta(loadDelta.context,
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
