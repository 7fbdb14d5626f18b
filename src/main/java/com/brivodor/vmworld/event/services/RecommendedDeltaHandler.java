/*
 * Syncs the recommended content, where deletions are all-or-nothing. Any non-empty deleted list
 * causes one argument-free deleteRecommendedTable call, so five deleted items still mean a single
 * call, and their contents are never read. Updated items are then stored with the "updateDelta"
 * tag before the time is saved.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class RecommendedDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	RecommendedDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			if (deleteList != null && deleteList.size() > 0) {
				loadDelta.modelParser.deleteRecommendedTable();
			}
			loadDelta.modelParser.createRecommendedTableBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.clear();
			// Skipped if anything above throws, which leaves the earlier stored time in place.
			AppPreferences.setRecommendedModelTimeDelta(loadDelta.context,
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
