/*
 * Applies a transportation delta to local storage. Each deleted item's uid is removed through
 * LoadDelta's modelParser, and then the updated items are written in one batch. Both lists and the
 * response are cleared before the time is saved, which happens only when nothing threw, and
 * onAlways notifies LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class TransportationDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	TransportationDeltaHandler(final LoadDelta loadDelta,
			final String timeString) {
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
				loadDelta.modelParser.deleteSFTransportation(item.toJSON()
						.optString("uid"));
			}
			deleteList.clear();

			// Reads responseData.updated directly; it is the same list that createList was taken
			// from.
			loadDelta.modelParser.createSFTransportationBatchTasks(responseData.updated);
			createList.clear();

			responseData.clear();
			AppPreferences.setSFTransportationTimeDelta(loadDelta.context,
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
