/*
 * Click handler that closes the UIAchievementDetail screen it was given by calling finish,
 * whichever view was clicked.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class AchievementDetailCloseListener implements View.OnClickListener {

	final UIAchievementDetail detail;

	AchievementDetailCloseListener(UIAchievementDetail activity) {
		super();
		detail = activity;
	}

	@Override
	public final void onClick(final View view) {
		detail.finish();
	}

}
