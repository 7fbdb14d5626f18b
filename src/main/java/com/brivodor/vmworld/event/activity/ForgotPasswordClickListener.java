/*
 * Click handler that opens UIWebView on the forgot-password page, taking the URL from the stored
 * AppConfig when it has one and the built-in default otherwise.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brivodor.vmworld.event.AppUrls;
import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

final class ForgotPasswordClickListener implements View.OnClickListener {
    final UILoginScreen screen;

    ForgotPasswordClickListener(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Reads the config through QueryOrm with the screen's loginScreen context; a null result
        // is handled on the next line.
        AppConfig config = QueryOrm.getInstance(screen.loginScreen).getAppConfig();
        String forgetPasswordUrl = config != null ? config.forget_password : null;
        Intent intent = new Intent(screen.loginScreen, UIWebView.class);
        String url = AppUrls.emailPasswordTokenUrl;
        // A configured URL overrides the default. A missing config, or a null or empty value,
        // falls back to AppUrls.emailPasswordTokenUrl.
        if (!TextUtils.isEmpty(forgetPasswordUrl)) {
            url = forgetPasswordUrl;
        }
        // UIWebView receives the page under the "url" extra and its heading under "title".
        intent.putExtra("url", url);
        intent.putExtra("title", screen.getResources().getString(R.string.forgot_password_text));
        screen.startActivity(intent);
    }
}
