/*
 * Click handler for the login button. It checks that the username and password are non-blank and
 * that a network is active, showing a toast and stopping at the first failure. Then it locks the
 * screen and calls the vmwareLogin cloud function, whose reply goes to a LoginCallback built with
 * this listener.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

final class LoginClickListener implements View.OnClickListener {

	final UILoginScreen screen;

	LoginClickListener(UILoginScreen activity) {
		super();
		screen = activity;

	}

	@Override
	public final void onClick(final View v) {
		if (screen.userNameField != null) {
			String loginName = screen.userNameField.getText().toString().trim();
			// Trimmed first, so input made only of spaces counts as empty.
			if (loginName.length() == 0) {
				Toast.makeText(
						screen.loginScreen,
						screen.loginScreen.getResources().getString(
								R.string.please_enter_username_text), Toast.LENGTH_SHORT).show();
				return;
			}
		}

		if (screen.passwordField != null) {
			String password = screen.passwordField.getText().toString().trim();
			if (password.length() == 0) {
				Toast.makeText(
						screen.loginScreen,
						screen.loginScreen.getResources().getString(
								R.string.please_enter_password_text), Toast.LENGTH_SHORT).show();
				return;
			}
		}

		ConnectivityManager conMgr = (ConnectivityManager) screen.loginScreen.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

		// Only a null active network is rejected here; its connected state is not checked.
		if (activeNetwork == null) {
			Toast.makeText(
					screen.loginScreen,
					screen.loginScreen.getResources().getString(
							R.string.no_internet_connection_text), Toast.LENGTH_SHORT).show();
			return;
		}

		AppUtilities.trackEvent(screen.loginScreen, "login", null);
		// Hides the keyboard and shows the loading overlay before the request; while the overlay
		// is visible, LoginTouchListener consumes touches.
		screen.hideKeyboard();
		screen.loadingLayout.setVisibility(View.VISIBLE);
		screen.setInputsEnabled(false);

		// Values are re-read and trimmed here, matching what was validated above.
		String userName = screen.userNameField.getText().toString().trim();
		String password = screen.passwordField.getText().toString().trim();

		// The cloud function gets user_name, password and a fixed device_type of android.
		HashMap<String, Object> cloudFunctionParameter = new HashMap<String, Object>();
		cloudFunctionParameter.put("user_name", userName);
		cloudFunctionParameter.put("password", password);
		cloudFunctionParameter.put("device_type", "android");
		com.vellator.built.CloudFunctionCaller.callFunction("vmwareLogin", cloudFunctionParameter, new LoginCallback(
				LoginClickListener.this));
	}

}
