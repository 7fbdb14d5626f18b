/*
 * Applies a server delta for achievements to local storage: each deleted item's uid is removed
 * through the shared LoadDelta's modelParser, and then the updated items are written as one batch.
 * The sync time is saved only after both steps succeed, and onAlways reports back to LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class AchievementDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	AchievementDeltaHandler(final LoadDelta loadDelta, final String timeString) {
		this.loadDelta = loadDelta;
		this.timeString = timeString;
	}

	@Override
	public void onError() {

	}

	@Override
	public void onSuccess(final ResponseData responseData) {
		final List<DataItem> createList = responseData.updated;
		final List<DataItem> deleteList = responseData.deleted;
		try {
			for (final DataItem item : deleteList) {
				loadDelta.modelParser.deleteAchievementTable(item.toJSON()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createAchievementTableBatchTasks(createList);
			createList.clear();

			responseData.clear();
			// Reached only if no step above threw, so a failed delta leaves the stored time
			// unchanged.
			AppPreferences.setAchievementsTimeDelta(loadDelta.context,
					timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
