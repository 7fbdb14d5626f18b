package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class RecommendedDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	RecommendedDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// Any delete entry clears the whole recommended table; the following batch must then
			// supply every row to keep.
			if (deleteList != null && deleteList.size() > 0) {
				loadDelta.modelParser.deleteRecommendedTable();
			}
			loadDelta.modelParser.createRecommendedTableBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.a();
			// Written only when the delete and create steps completed without an exception.
			AppPreferences.setRecommendedModelTimeDelta(loadDelta.context,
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
