/*
 * Syncs the settings menu, where deletions are all-or-nothing. Any non-empty deleted list triggers
 * one deleteSettingMenuTable call regardless of which items it holds. The updated items are then
 * written with the "updateDelta" tag, and the time is saved through setSettingsMenuTime when
 * nothing threw.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class SettingMenuDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	SettingMenuDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteSettingMenuTable();
			}
			loadDelta.modelParser.createSettingMenuTableBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.clear();
			// An exception in either step above skips this save.
			AppPreferences.setSettingsMenuTime(loadDelta.context, timeString);

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
