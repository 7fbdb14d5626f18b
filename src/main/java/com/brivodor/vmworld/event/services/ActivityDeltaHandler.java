/*
 * Applies an activity delta to local tables through LoadDelta's shared modelParser. Rows named by
 * each deleted item's uid are removed first, and then every updated item is handed over in one
 * batch call. onAlways passes control back to LoadDelta through sendSyncResults.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class ActivityDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	ActivityDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteActivityTable(item.toJSON().optString(
						"uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createActivityTableBatchTasks(createList);
			createList.clear();

			responseData.clear();
			// Any exception above skips this save, so the previously stored activity time stays in
			// place.
			AppPreferences.setActivityTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
