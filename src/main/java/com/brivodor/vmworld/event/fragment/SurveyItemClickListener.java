/*
 * Opens the tapped survey's mobile_url in UIWebViewForSurvey and records a survey_detail event
 * that carries the survey's id.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UIWebViewForSurvey;
import com.brivodor.vmworld.event.dbmodel.MySurveyModel;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

final class SurveyItemClickListener implements AdapterView.OnItemClickListener {
    final SurveysFragment fragment;

    SurveyItemClickListener(SurveysFragment surveysFragment) {
        this.fragment = surveysFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        try {
            // Reads the row from the ListView's adapter, so it matches whichever adapter is
            // current.
            MySurveyModel mySurveyModel = (MySurveyModel) adapterView.getAdapter().getItem(i);
            Intent intent = new Intent(fragment.context, UIWebViewForSurvey.class);
            if (mySurveyModel.mobile_url.contains("http") || mySurveyModel.mobile_url.contains("https")) {
                intent.putExtra("url", mySurveyModel.mobile_url);
            } else {
                intent.putExtra("url", "http://" + mySurveyModel.mobile_url);
            }
            fragment.context.startActivity(intent);
            HashMap<String, Object> eventMap= new HashMap<>();
            eventMap.put("survey_id",mySurveyModel._id);
            AppUtilities.trackEvent(fragment.context,"survey_detail",eventMap);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
