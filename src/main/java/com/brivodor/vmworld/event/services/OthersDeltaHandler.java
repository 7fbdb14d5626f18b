/*
 * Syncs the miscellaneous models table from a server delta. Rows named by each deleted item's uid
 * are removed, and then all updated items are written as one batch through LoadDelta's
 * modelParser. The time is saved only after both steps succeed, and onAlways reports back to
 * LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class OthersDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	OthersDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteOthersModelTable(item.toJSON()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createOthersTableBatchTasks(createList);
			createList.clear();

			responseData.clear();
			// Even with nothing to delete or store, this records the time.
			AppPreferences.setOthersModelsTimeDelta(loadDelta.context,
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
