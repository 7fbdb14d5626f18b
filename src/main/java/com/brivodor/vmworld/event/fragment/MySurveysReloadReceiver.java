package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
Update completed surveys list after any change received from a broadcast
 */

final class MySurveysReloadReceiver extends BroadcastReceiver {
    final SurveysCompletedFragment fragment;

    MySurveysReloadReceiver(SurveysCompletedFragment surveysCompletedFragment) {
        this.fragment = surveysCompletedFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Reloads on every broadcast, with no check of extras, unlike the attended-sessions
        // receiver.
        fragment.loadSurveys();
    }
}
