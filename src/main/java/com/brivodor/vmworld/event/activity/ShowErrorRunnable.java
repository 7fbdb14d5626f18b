/*
 * Runs on the UI thread after the request-token fetch fails: cancels the login activity's progress
 * dialog if one exists, toasts the exception text, and finishes the activity.
 */
package com.brivodor.vmworld.event.activity;

import android.widget.Toast;

final class ShowErrorRunnable implements Runnable {

	final RequestTokenRunnable parent;
	final String message;

	ShowErrorRunnable(RequestTokenRunnable parent, String message) {
		super();
		this.parent = parent;
		this.message = message;
	}

	@Override
	public final void run() {
		if (parent.activity.progressDialog != null) {
			parent.activity.progressDialog.cancel();
		}
		Toast.makeText(parent.activity, message.toString(), Toast.LENGTH_SHORT).show();
		parent.activity.finish();
	}

}
