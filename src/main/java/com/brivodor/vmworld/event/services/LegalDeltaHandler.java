/*
 * Applies legal-content changes from a ResponseData: deleteLegal runs once per deleted item with
 * its uid, and then the updated items are written through createLegalTableBatchTasks. The legal
 * time is saved last, so any exception along the way leaves it untouched, and onAlways reports
 * back to LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class LegalDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	LegalDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteLegal(item.toJSON().optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createLegalTableBatchTasks(createList);
			createList.clear();

			responseData.clear();
			// Also runs for an empty delta, advancing the stored time.
			AppPreferences.setLegalTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
