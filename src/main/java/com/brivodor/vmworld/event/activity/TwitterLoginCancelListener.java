/*
 * When the dialog it is attached to is cancelled, calls cancelLogin on TwitterLoginActivity first
 * and then finishes that activity.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

final class TwitterLoginCancelListener implements DialogInterface.OnCancelListener {

	final TwitterLoginActivity activity;

	TwitterLoginCancelListener(TwitterLoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		activity.cancelLogin();
		activity.finish();
	}

}
