/*
 * Opens the UILoginScreen activity when the dialog button is pressed, building and starting the
 * Intent with the stored fragment's context; the dialog itself is not touched here.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.brivodor.vmworld.event.activity.UILoginScreen;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
    final SessionDetailFragment fragment;

    LoginRedirectListener(SessionDetailFragment listener) {
        this.fragment = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.fragment.context, UILoginScreen.class);
        this.fragment.context.startActivity(intent);
    }
}
