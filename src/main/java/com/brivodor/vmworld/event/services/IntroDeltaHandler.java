package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

/**
 * Applies one intro delta from responseData, then records timeString as the intro table time.
 */
final class IntroDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	IntroDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// Any delete entry wipes the whole intro table, so the create batch after it must
			// carry every row to keep.
			if (deleteList != null && deleteList.size() > 0) {
				loadDelta.modelParser.deleteIntro();
			}
			deleteList.clear();

			loadDelta.modelParser.createIntroBatchTasks(createList,
					"updateDelta");
			createList.clear();

			responseData.a();
			// Reached only when every step above succeeded; an exception leaves the stored intro
			// time unchanged.
			AppPreferences.setIntroTable(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
