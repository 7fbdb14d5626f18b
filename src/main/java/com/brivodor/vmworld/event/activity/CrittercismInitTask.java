package com.brivodor.vmworld.event.activity;

import android.util.Log;

import com.brivodor.vmworld.event.utilities.AppPreferences;

/**
 * Starts crash reporting once the main screen exists: an uncaught exception is logged with the
 * signed-in user's uid, then passed on to the handler that was installed before.
 */
final class CrittercismInitTask implements Runnable {
    final MainActivity activity;

    CrittercismInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Installed once; a recreated MainActivity finds its own handler already in place.
        if (previous instanceof CrashLogger) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogger(
                AppPreferences.getLoggedInUserUID(activity.getApplicationContext()), previous));
    }

    private static final class CrashLogger implements Thread.UncaughtExceptionHandler {
        final String userUid;
        final Thread.UncaughtExceptionHandler previous;

        CrashLogger(String userUid, Thread.UncaughtExceptionHandler previous) {
            this.userUid = userUid;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.e("CrashReport", "crash in " + thread.getName() + " (user " + userUid + ")", throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
