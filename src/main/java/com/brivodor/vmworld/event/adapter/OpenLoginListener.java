/*
 * Dialog button handler that, on any click, starts the UILoginScreen activity from the Context
 * held by the given SessionDetailPagerAdapter.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.brivodor.vmworld.event.activity.UILoginScreen;

final class OpenLoginListener implements
        DialogInterface.OnClickListener {
    final SessionDetailPagerAdapter pagerAdapter;

    OpenLoginListener(SessionDetailPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No call is made on the dialog here; the click only launches the login screen from the
        // adapter's context.
        Intent intent = new Intent(this.pagerAdapter.context,
                UILoginScreen.class);
        this.pagerAdapter.context.startActivity(intent);
    }
}
