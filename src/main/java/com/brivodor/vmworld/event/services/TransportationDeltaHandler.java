package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class TransportationDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	TransportationDeltaHandler(final LoadDelta loadDelta,
			final String timeString) {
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
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteSFTransportation(item.b()
						.optString("uid"));
			}
			deleteList.clear();

			// responseData.b is the same list as createList, so the clear below empties the list
			// just passed in.
			loadDelta.modelParser.createSFTransportationBatchTasks(responseData.b);
			createList.clear();

			responseData.a();
			// Written last; an exception above keeps the earlier transportation time.
			AppPreferences.setSFTransportationTimeDelta(loadDelta.context,
					timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
