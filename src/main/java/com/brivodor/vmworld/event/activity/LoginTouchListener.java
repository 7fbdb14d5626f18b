/*
 * Touch listener that, while the login screen's loading overlay is visible, hides the keyboard and
 * consumes the touch; otherwise it returns false so normal handling proceeds.
 */
package com.brivodor.vmworld.event.activity;

import android.view.MotionEvent;
import android.view.View;

final class LoginTouchListener implements View.OnTouchListener {

	final UILoginScreen screen;

	LoginTouchListener(UILoginScreen screen) {
		super();
		this.screen = screen;

	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (screen.loadingLayout.getVisibility() == View.VISIBLE) {
			screen.hideKeyboard();
			return true;
		} else {
			return false;
		}
	}
}
