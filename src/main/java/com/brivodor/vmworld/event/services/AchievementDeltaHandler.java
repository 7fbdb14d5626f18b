package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class AchievementDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	AchievementDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// Deleted by "uid" before the create batch, so an achievement listed in both is kept
			// as newly written.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteAchievementTable(item.b()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createAchievementTableBatchTasks(createList);
			createList.clear();

			responseData.a();
			// Skipped when anything above throws, so the achievement time never moves past data
			// that failed to apply.
			AppPreferences.setAchievementsTimeDelta(loadDelta.context,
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
