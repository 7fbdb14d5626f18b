/*
 * Keeps the local food-and-drink data in step with a server delta. Uids from the deleted list are
 * removed first, and then the updated list is written in one batch. The time is stored through
 * setSFFoodAndTransportationTimeDelta only when nothing threw, and onAlways reports to LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class FoodAndDrinkDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	FoodAndDrinkDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				loadDelta.modelParser.deleteSFFoodAndDrink(item.toJSON().optString(
						"uid"));
			}
			deleteList.clear();

			loadDelta.modelParser
					.createSFFoodAndDrinkBatchTasks(createList);
			createList.clear();

			responseData.clear();
			// This still runs when both lists are empty, so an empty delta advances the stored
			// time too.
			AppPreferences.setSFFoodAndTransportationTimeDelta(
					loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
