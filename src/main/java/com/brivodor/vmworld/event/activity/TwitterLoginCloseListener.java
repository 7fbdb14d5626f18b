/*
 * Click handler that finishes TwitterLoginActivity directly, without the cancelLogin call that the
 * dialog-cancel path makes.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class TwitterLoginCloseListener implements View.OnClickListener {

	final TwitterLoginActivity activity;

	TwitterLoginCloseListener(TwitterLoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}

}
