package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

final class QrDeltaHandler extends an {
	final LoadDelta loadDelta;
	final String timeString;

	QrDeltaHandler(final LoadDelta loadDelta, final String timeString) {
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
			// QR rows are deleted by "uid" first, so the create batch can rewrite an entry also
			// listed for deletion.
			for (final az item : deleteList) {
				loadDelta.modelParser.deleteQRTable(item.b()
						.optString("uid"));
			}
			deleteList.clear();

			loadDelta.modelParser.createQRTableBatchTasks(createList);
			createList.clear();

			responseData.a();
			// Stored only after both lists are applied without an exception.
			AppPreferences.setQRCodeTimeDelta(loadDelta.context, timeString);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b() {
		loadDelta.sendSyncResults();
	}
}
