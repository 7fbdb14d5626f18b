/*
 * Shows the clear-username image while the field holds text and hides it when the field becomes
 * empty.
 */
package com.brivodor.vmworld.event.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class LoginTextWatcher implements TextWatcher {

	final UILoginScreen screen;
	/**
	 * Field text just before the latest edit, captured in beforeTextChanged.
	 */
	String lastText = null;

	LoginTextWatcher(UILoginScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		lastText = s.toString();
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

	}

	@Override
	public final void afterTextChanged(final Editable s) {
		// E.g. deleting the last character: lastText is non-empty, so the image is made visible,
		// then the length check below hides it again.
		if (!TextUtils.isEmpty(lastText) || s.length() > 0) {
			screen.clearUsernameImage.setVisibility(View.VISIBLE);
		}

		if (s.length() == 0) {
			screen.clearUsernameImage.setVisibility(View.GONE);
		}
	}
}
