/*
 * Syncs app configuration rows from a ResponseData: each deleted item's uid is passed to
 * deleteAppConfig, and then the updated list is stored with the "updateDelta" tag. Both lists and
 * the response are cleared afterwards, and the config time is saved only when no step threw.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class AppConfigDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	AppConfigDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteAppConfig(item.toJSON().optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createAppConfigTblBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.clear();
			AppPreferences.setAppConfigTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		// Hands control back to the LoadDelta that built this handler, in the same way as every
		// other delta handler here.
		loadDelta.sendSyncResults();
	}
}
