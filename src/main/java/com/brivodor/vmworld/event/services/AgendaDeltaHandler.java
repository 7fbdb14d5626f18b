package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class AgendaDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	AgendaDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
				// Agenda rows are deleted by "agenda_day_id"; deletes precede the create batch so
				// re-sent days end up present.
				loadDelta.modelParser.deleteAgenda(item.b().optString(
						"agenda_day_id"));
			}
			deleteList.clear();

			loadDelta.modelParser.createAgendaBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.a();
			// Reached only when nothing above throws; otherwise the old agenda time stays.
			AppPreferences.setAgendaTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
