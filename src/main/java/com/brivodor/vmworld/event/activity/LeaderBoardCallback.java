/*
 * Cloud-call listener that turns a JSON array response into LeaderboardUser rows for the
 * UILeaderBoard list, and hides the loading view in onAlways.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.adapter.LeaderboardAdapter;
import com.brivodor.vmworld.event.model.LeaderboardUser;

import java.util.ArrayList;

import org.json.JSONArray;

final class LeaderBoardCallback extends com.vellator.built.CloudCallListener {

	final UILeaderBoard board;

	LeaderBoardCallback(UILeaderBoard activity) {
		super();
		board = activity;
	}

	@Override
	public final void onSuccess(final Object response) {
		try {
			// The response's string form must parse as a JSON array; any parse or row failure
			// lands in the empty catch before an adapter is set.
			JSONArray resultArray = new JSONArray(response.toString());
			ArrayList<LeaderboardUser> leaderBoardPeoples=new ArrayList<LeaderboardUser>();
			if (resultArray.length() > 0) {
				for (int i = 0; i < resultArray.length(); i++) {
					leaderBoardPeoples.add(new LeaderboardUser(resultArray.optJSONObject(i)));
				}
			}

			// An empty array leaves the current adapter in place instead of installing an empty
			// one.
			if (leaderBoardPeoples.size() > 0) {
				board.adapter = new LeaderboardAdapter(board.context, leaderBoardPeoples);
				board.listView.setAdapter(board.adapter);
			}
		} catch (Exception e) {}
	}

	@Override
	public final void onError(final com.vellator.built.RequestFailure reqFailure) {

	}

	@Override
	public final void onAlways() {
		board.loadingContainer.setVisibility(View.GONE);
	}

}
