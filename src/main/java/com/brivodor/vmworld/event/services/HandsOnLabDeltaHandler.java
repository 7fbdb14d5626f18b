/*
 * Applies a hands-on-lab delta: every deleted item's uid goes to deleteHandsOnLab, and then the
 * updated items are written with one createHandsOnLabsBatchTasks call. Both lists and the response
 * are cleared before the time is saved, and onAlways notifies the owning LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class HandsOnLabDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	HandsOnLabDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteHandsOnLab(item.toJSON()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createHandsOnLabsBatchTasks(createList);
			createList.clear();

			responseData.clear();
			// Only reached when every delete and the batch call returned normally; an exception
			// leaves the old time stored.
			AppPreferences.setHandsOnLabsTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
