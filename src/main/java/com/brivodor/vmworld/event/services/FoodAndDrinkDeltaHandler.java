package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class FoodAndDrinkDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	FoodAndDrinkDeltaHandler(final LoadDelta loadDelta, final String timeString) {
		this.loadDelta = loadDelta;
		this.timeString = timeString;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(final bw responseData) {
		final List<az> createList = responseData.b;
		final List<az> deleteList = responseData.c;
		try {
			// Deleted by "uid" before the create batch, so an entry in both lists ends up written.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteSFFoodAndDrink(item.b().optString(
						"uid"));
			}
			deleteList.clear();

			loadDelta.modelParser
					.createSFFoodAndDrinkBatchTasks(createList);
			createList.clear();

			responseData.a();
			// Food and drink stores its time through this setter; reached only if nothing above
			// throws.
			AppPreferences.setSFFoodAndTransportationTimeDelta(
					loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
