/*
 * Syncs important links from a server delta through LoadDelta's modelParser. Each deleted item is
 * removed by its uid, and then all updated items are stored in one batch. The links time is
 * written to AppPreferences only after these steps succeed, and sendSyncResults is called from
 * onAlways.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class ImportantLinksDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	ImportantLinksDeltaHandler(final LoadDelta loadDelta,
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
				loadDelta.modelParser.deleteImportantLinksTable(item.toJSON()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createImportantLinksTableBatchTasks(createList);
			createList.clear();

			responseData.clear();
			// An empty delta, with no deleted and no updated items, still reaches this line and
			// records the time.
			AppPreferences.setImportantLinksTimeDelta(loadDelta.context,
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
