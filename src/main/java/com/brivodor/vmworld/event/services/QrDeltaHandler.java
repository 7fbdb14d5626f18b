/*
 * Applies QR code changes from a ResponseData: deleted items are removed one by one by their uid,
 * and then the updated items go to createQRTableBatchTasks in one call. After both lists and the
 * response are cleared, the QR time is saved, and onAlways calls LoadDelta's sendSyncResults.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class QrDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	QrDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteQRTable(item.toJSON()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createQRTableBatchTasks(createList);
			createList.clear();

			responseData.clear();
			// Not reached if a delete or the batch call throws, so the stored time only moves
			// forward on success.
			AppPreferences.setQRCodeTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
