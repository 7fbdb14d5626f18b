/*
 * When the dialog button is clicked, opens UILoginScreen with an explicit intent started from
 * fragment.activity. The button index is ignored, so every button wired to this listener does the
 * same.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.brivodor.vmworld.event.activity.UILoginScreen;

final class LoginDialogListener implements android.content.DialogInterface.OnClickListener {

    final LeftDrawerFragment fragment;

    LoginDialogListener(LeftDrawerFragment leftdrawerfragment) {
        fragment = leftdrawerfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(fragment.activity, UILoginScreen.class);
        fragment.activity.startActivity(intent);
    }
}
