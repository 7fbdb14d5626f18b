/*
 * Handles the getUserSurvey cloud reply. It walks api.response to decide whether the call
 * succeeded. If it did, it calls updateMySurveyAsDone, then feeds each entry of api.surveys.survey
 * to the fragment's parser along with the new-survey ID list read beforehand. Whatever the parsing
 * outcome, it then reloads the surveys from the database into the fragment's list or empty text,
 * and starts an ActivitySyncTask. onAlways hides the loading view.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

import com.brivodor.vmworld.event.activity.ActivitySyncTask;
import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.adapter.SurveyAdapter;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SurveyResponseCallback extends com.vellator.built.CloudCallListener {
    final SurveysFragment fragment;

    SurveyResponseCallback(SurveysFragment surveysFragment) {
        this.fragment = surveysFragment;
    }

    @Override
    public final void onSuccess(Object object) {
        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            if (!jsonObject.isNull("api")) {
                jsonObject = jsonObject.getJSONObject("api");
                if (!jsonObject.isNull("response")) {
                    JSONObject responseObject = jsonObject.getJSONObject("response");
                    if (!responseObject.isNull("$")) {
                        JSONObject attrObject = responseObject.getJSONObject("$");
                        String code = attrObject.isNull("code") ? "1" : attrObject.getString("code");
                        String message = responseObject.isNull("_") ? "" : responseObject.getString("_");
                        // Proceeds when the message is blank or the code is "0". For example, code
                        // "1" with message "" proceeds, as does code "0" with any message, but
                        // code "2" with message "Invalid" does not. A missing code counts as "1"
                        // and a missing message as blank.
                        if (message == null || message.trim().length() <= 0 || code.equals("0")) {
                            QueryOrm queryOrm = QueryOrm.getInstance(fragment.context);
                            // Read before updateMySurveyAsDone runs, and passed to every
                            // createMySurvery call below.
                            ArrayList newSurveyIDList = queryOrm.getNewSurveyIDList();
                            queryOrm.updateMySurveyAsDone();
                            Object surveys;
                            // the surveys are read from the "api" object, not from "response"
                            if (!jsonObject.isNull("surveys") && (surveys = jsonObject.get("surveys")) instanceof JSONObject) {
                                jsonObject = (JSONObject) surveys;
                                if (!jsonObject.isNull("survey")) {
                                    surveys = jsonObject.opt("survey");
                                    // The survey value may be an array of surveys or a single
                                    // object; both are passed to createMySurvery.
                                    if (surveys instanceof JSONArray) {
                                        for (int i = 0; i < ((JSONArray) surveys).length(); i++) {
                                            fragment.parser.createMySurvery(((JSONArray) surveys).getJSONObject(i), newSurveyIDList);
                                        }
                                    } else if (surveys instanceof JSONObject) {
                                        fragment.parser.createMySurvery((JSONObject) surveys, newSurveyIDList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        } catch (Exception exception) {
        }
        // Runs even when the reply could not be parsed, so the list is redrawn from the database
        // after every successful call.
        try {
            fragment.surveys = QueryOrm.getInstance(fragment.context).getMySurvey();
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
        // context must be a non-null MainActivity. requireNonNull throws on null and the cast
        // throws on any other type, and neither is caught here.
        new ActivitySyncTask(Objects.requireNonNull((MainActivity) fragment.context)).execute();
    }

    @Override
    public final void onError(com.vellator.built.RequestFailure error) {
    }

    @Override
    public final void onAlways() {
        fragment.hideLoading();
    }
}
