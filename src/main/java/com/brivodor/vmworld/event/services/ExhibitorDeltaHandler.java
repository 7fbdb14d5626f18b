/*
 * Applies exhibitor changes from the server response. Deleted items are removed one by one by
 * their exhibitor_id, and the updated items are stored in a single batch tagged "updateDelta". The
 * exhibitor time in AppPreferences advances only after both steps finish without an exception.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class ExhibitorDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	ExhibitorDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteExhibitor(item.toJSON().optString(
						"exhibitor_id"));
			}
			// Cleared after use; the updated list and the whole response are emptied the same way
			// further down.
			deleteList.clear();
			loadDelta.modelParser.createExhibitorBatchTask(createList,
					"updateDelta");
			createList.clear();

			responseData.clear();

			AppPreferences.setExhibitorsTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
