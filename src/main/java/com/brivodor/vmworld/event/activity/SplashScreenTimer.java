/*
 * Runs a two-second countdown, then asks the splash screen to open the main screen.
 */
package com.brivodor.vmworld.event.activity;

import android.os.CountDownTimer;

final class SplashScreenTimer extends CountDownTimer {
    final UISplashScreen splashScreen;

    SplashScreenTimer(final UISplashScreen uiSplashScreen) {
        // 2000 ms in total, with 1000 ms ticks. onTick ignores the ticks, so only onFinish
        // matters.
        super(2000, 1000);
        this.splashScreen = uiSplashScreen;
    }

    public final void onTick(final long n) {
    }

    public final void onFinish() {
        this.splashScreen.openMainScreen();
    }
}
