/*
 * Applies a tracks delta item by item instead of in batches. Deletions by uid come first, then
 * each created item is stored with createTracks, and then updated items are stored too unless
 * their updated_at equals their created_at. The tracks time is saved only when all three passes
 * finish without an exception.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

import org.json.JSONObject;

final class TracksDeltaHandler extends ResultCallback {
	final LoadDelta loadDelta;
	final String timeString;

	TracksDeltaHandler(final LoadDelta loadDelta, final String timeString) {
		this.loadDelta = loadDelta;
		this.timeString = timeString;
	}

	@Override
	public void onError() {

	}

	@Override
	public void onSuccess(final ResponseData responseData) {
		// Unlike the other handlers, this one reads the created list as well as the updated list.
		List<DataItem> createList = responseData.created;
		List<DataItem> updateList = responseData.updated;
		final List<DataItem> deleteList = responseData.deleted;
		try {
			for (final DataItem item : deleteList) {
				loadDelta.modelParser.deleteTracks(item.toJSON().optString("uid"));
			}
			deleteList.clear();

			for (final DataItem item : createList) {
				loadDelta.modelParser.createTracks(item.toJSON());
			}
			createList.clear();

			// only store tracks that were changed after they were created
			for (final DataItem item : updateList) {
				final JSONObject json = item.toJSON();
				// An item whose updated_at and created_at strings are equal is skipped; any
				// difference between the two strings stores it again.
				if (!json.optString("updated_at").equals(
						json.optString("created_at"))) {
					loadDelta.modelParser.createTracks(item.toJSON());
				}
			}
			updateList.clear();

			responseData.clear();
			AppPreferences.setTracksTimeDelta(loadDelta.context, timeString);

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAlways() {
		loadDelta.sendSyncResults();
	}
}
