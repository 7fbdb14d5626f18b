/*
 * Closes the survey screen on any tap, whatever view was tapped.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class SurveyBackClickListener implements View.OnClickListener {
    final UIWebViewForSurvey surveyScreen;

    SurveyBackClickListener(final UIWebViewForSurvey surveyScreen) {
        this.surveyScreen = surveyScreen;
    }

    public final void onClick(final View view) {
        this.surveyScreen.finish();
    }
}
