/*
 * Refreshes new-survey data through the activity's query helper, then broadcasts
 * UPDATE_NEW_SURVEY_COUNT, so listeners act only after the update call returns.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;

final class UpdateSurveyCountRunnable implements Runnable {
    final MainActivity activity;

    public UpdateSurveyCountRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.queryOrm.updateNewSurvey();
        activity.sendBroadcast(new Intent("com.brivodor.vmworld.event.UPDATE_NEW_SURVEY_COUNT"));
    }
}
