/*
 * Shows the surveys loaded by SurveyLoadTask, or an empty message when there are none, then clears
 * the new-survey counter. It reads surveys from the fragment field the task filled, not from
 * msg.obj, which the task leaves null.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brivodor.vmworld.event.adapter.SurveyAdapter;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

final class SurveyLoadHandler implements Handler.Callback {
	final SurveysFragment surveyFragment;

	SurveyLoadHandler(SurveysFragment fragment) {
		surveyFragment = fragment;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			if (surveyFragment.getActivity() != null) {
				// A null or empty list takes the else branch, which hides the list and shows the
				// no-survey text.
				if (surveyFragment.surveys != null
						&& surveyFragment.surveys.size() > 0
						&& surveyFragment.getActivity() != null) {
					surveyFragment.surveyList.setVisibility(View.VISIBLE);
					surveyFragment.emptyText.setVisibility(View.GONE);
					surveyFragment.adapter = new SurveyAdapter(surveyFragment.getActivity(), surveyFragment.surveys);
					surveyFragment.surveyList.setAdapter(surveyFragment.adapter);
					surveyFragment.surveyList
							.setOnItemClickListener(surveyFragment.itemClickListener);

				} else {
					surveyFragment.surveyList.setVisibility(View.GONE);
					surveyFragment.emptyText.setVisibility(View.VISIBLE);
					surveyFragment.emptyText.setText(surveyFragment.context.getResources().getString(
							R.string.no_survey_text));
				}
				// Runs for both branches but only while attached: the stored count becomes 0, and
				// a broadcast with this action lets any registered receiver refresh.
				AppPreferences.setNewSurveyCount(surveyFragment.context, 0);
				Intent intent2 = new Intent("com.brivodor.vmworld.event.UPDATE_NEW_SURVEY_COUNT");
				surveyFragment.context.sendBroadcast(intent2);
			}
		}
		return false;
	}
}
