/*
 * Click handler that finishes the UIHandsOnLabDetail activity it was given, ignoring which view
 * was clicked.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class HandsOnLabDetailCloseListener implements View.OnClickListener {

	final UIHandsOnLabDetail detail;

	HandsOnLabDetailCloseListener(UIHandsOnLabDetail activity) {
		super();
		detail = activity;
	}

	@Override
	public final void onClick(final View view) {
		detail.finish();
	}

}
