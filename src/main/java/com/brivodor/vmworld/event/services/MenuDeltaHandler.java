/*
 * Updates the left menu from a server delta. Deleted entries are removed by their position value
 * rather than by a uid, and the updated entries are stored in one batch tagged "updateDelta". The
 * menu time is saved only after both steps complete, and onAlways hands control back to LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class MenuDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	MenuDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				// Each deleted item is read as JSON and only its position field is used; the rest
				// of the item is ignored.
				loadDelta.modelParser.deleteMenu(item.toJSON().optString("position"));
			}
			deleteList.clear();

			loadDelta.modelParser.createMenuBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.clear();
			AppPreferences.setLeftMenuTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
