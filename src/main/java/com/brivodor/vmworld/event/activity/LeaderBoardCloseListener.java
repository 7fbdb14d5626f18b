/*
 * Click handler that finishes the UILeaderBoard activity it holds, on a click of any view.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class LeaderBoardCloseListener implements View.OnClickListener {

	final UILeaderBoard board;

	LeaderBoardCloseListener(UILeaderBoard activity) {
		super();
		board = activity;
	}

	@Override
	public final void onClick(final View view) {
		board.finish();
	}

}
