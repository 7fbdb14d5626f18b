/*
 * Broadcast receiver for the splash screen that sets up its pager adapter. Then, unless
 * AppConstants.skipMainScreen is set, it opens the main screen.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class SplashReceiver extends BroadcastReceiver {

    final UISplashScreen screen;

    SplashReceiver(UISplashScreen instance) {
        screen = instance;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        screen.setupPagerAdapter();
        if (!AppConstants.skipMainScreen) {
            screen.openMainScreen();
        }
    }
}
