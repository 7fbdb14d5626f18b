/*
 * Applies a session delta to local storage. Deleted sessions are removed by their session_id, and
 * then the updated sessions are stored in one batch tagged "updateDelta". The session time is
 * saved only once both steps finish without an exception, and onAlways hands control back to
 * LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class SessionDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	SessionDeltaHandler(final LoadDelta loadDelta, final String timeString) {
		this.loadDelta = loadDelta;
		this.timeString = timeString;
	}

	@Override
	public void onError() {

	}

	@Override
	public void onSuccess(final ResponseData responseData) {
		final List<DataItem> deleteList = responseData.deleted;
		final List<DataItem> createList = responseData.updated;
		try {
			for (final DataItem item : deleteList) {
				loadDelta.modelParser.deleteSessions(item.toJSON().optString(
						"session_id"));

			}
			deleteList.clear();

			loadDelta.modelParser.createSessionsBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.clear();

			// Also reached for an empty delta, so the stored time advances even when nothing
			// changed.
			AppPreferences.setSessionTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
