/*
 * Click handler that finishes the UIHandsOnLabsActivity it holds, no matter which view was
 * clicked, closing that screen.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class HandsOnLabsCloseListener implements View.OnClickListener {

	final UIHandsOnLabsActivity activity;

	HandsOnLabsCloseListener(UIHandsOnLabsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}

}
