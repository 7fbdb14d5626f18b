/*
 * Syncs the intro content, where deletions are all-or-nothing. Any non-empty deleted list triggers
 * one argument-free deleteIntro call, so three deleted items still mean a single call, and their
 * contents are never read. Updated items are then stored with the "updateDelta" tag, and the time
 * is saved through setIntroTable.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class IntroDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	IntroDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			if (deleteList != null && deleteList.size() > 0) {
				loadDelta.modelParser.deleteIntro();
			}
			deleteList.clear();

			loadDelta.modelParser.createIntroBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.clear();
			// Only reached when nothing above threw.
			AppPreferences.setIntroTable(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
