/*
 * Applies a news delta to local storage: each deleted item's uid is passed to deleteNews, and then
 * the updated items are stored in one createNewsBatchTasks call. The time goes to AppPreferences
 * through setNewsTable after both lists and the response are cleared, and onAlways notifies
 * LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class NewsDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	NewsDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteNews(item.toJSON().optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createNewsBatchTasks(createList);
			createList.clear();

			responseData.clear();

			// Skipped if any step above throws, because the catch below only prints the stack
			// trace.
			AppPreferences.setNewsTable(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
