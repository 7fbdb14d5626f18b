/*
 * Mirrors agenda changes from a ResponseData into local storage. Deletions are keyed by
 * agenda_day_id rather than uid, and the updated items go to createAgendaBatchTasks with the
 * literal "updateDelta" tag. The agenda time is recorded after both steps succeed, and LoadDelta
 * is notified in onAlways.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class AgendaDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	AgendaDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteAgenda(item.toJSON().optString(
						"agenda_day_id"));
			}
			deleteList.clear();

			loadDelta.modelParser.createAgendaBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.clear();
			// Skipped whenever a delete or the batch call throws, because the catch below swallows
			// the exception.
			AppPreferences.setAgendaTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
