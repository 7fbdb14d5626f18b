/*
 * Reloads the stored surveys into SurveysFragment whenever a broadcast arrives. It shows the list
 * with a fresh SurveyAdapter when there are surveys, and the no-survey text otherwise.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.adapter.SurveyAdapter;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

final class SurveyCountReceiver extends BroadcastReceiver {
    final SurveysFragment fragment;

    SurveyCountReceiver(SurveysFragment surveysFragment) {
        this.fragment = surveysFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any exception, including one from a fragment whose views were never created, is
        // swallowed without logging.
        try {
            QueryOrm queryOrm = QueryOrm.getInstance(fragment.context);
            fragment.surveys = queryOrm.getMySurvey();

            // The list branch also needs the fragment to be attached. A detached fragment that has
            // surveys falls through to the empty-text branch.
            if (fragment.surveys != null && fragment.surveys.size() > 0 && fragment.getActivity() != null) {
                fragment.surveyList.setVisibility(View.VISIBLE);
                fragment.emptyText.setVisibility(View.GONE);
                fragment.adapter = new SurveyAdapter(fragment.getActivity(), fragment.surveys);
                fragment.surveyList.setAdapter(fragment.adapter);
                fragment.surveyList.setOnItemClickListener(fragment.itemClickListener);
            } else {
                fragment.surveyList.setVisibility(View.GONE);
                fragment.emptyText.setVisibility(View.VISIBLE);
                fragment.emptyText.setText(fragment.context.getResources().getString(R.string.no_survey_text));

            }
        } catch (Exception exception) {
        }

    }
}
