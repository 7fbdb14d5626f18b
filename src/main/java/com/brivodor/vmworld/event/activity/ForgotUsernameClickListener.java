/*
 * Handles the forgot-username tap on the login screen by opening UIWebView with two extras. The
 * url extra comes from the stored AppConfig's forget_username, with AppUrls.emailUsernameUrl as
 * the fallback. The title extra is the forgot-username string resource.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brivodor.vmworld.event.AppUrls;
import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

final class ForgotUsernameClickListener implements View.OnClickListener {
	final UILoginScreen screen;

	ForgotUsernameClickListener(UILoginScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		// The intent uses screen.loginScreen as its context, while the title string and
		// startActivity go through screen itself.
		Intent activityIntent = new Intent(screen.loginScreen, UIWebView.class);
		AppConfig config = QueryOrm.getInstance(screen.loginScreen).getAppConfig();
		String forget_url = config != null ? config.forget_username : null;
		// isEmpty is true for both null and "", so a missing config or a missing or blank
		// configured URL falls back to AppUrls.emailUsernameUrl.
		if (TextUtils.isEmpty(forget_url)) {
			activityIntent.putExtra("url",
					AppUrls.emailUsernameUrl);
		} else {
			activityIntent.putExtra("url", forget_url);
		}
		activityIntent.putExtra("title", screen.getResources()
				.getString(R.string.forgot_useraname_text));
		screen.startActivity(activityIntent);
	}
}
