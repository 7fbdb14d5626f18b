/*
 * Applies speaker changes from a server delta. Deleted speakers are removed by their user_ref
 * field, not by a uid, and the updated speakers are stored in one batch tagged "updateDelta". The
 * speaker time is saved only when both steps succeed, and onAlways reports back to the owning
 * LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class SpeakersDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	SpeakersDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				// Only the user_ref value of each deleted item is used to choose what gets
				// removed.
				loadDelta.modelParser.deleteSpeakers(item.toJSON().optString(
						"user_ref"));
			}
			deleteList.clear();

			loadDelta.modelParser.createSpeakersBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.clear();
			AppPreferences.setSpeakerTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}

}
