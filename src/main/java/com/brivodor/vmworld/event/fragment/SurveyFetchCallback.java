/*
 * Continues the survey refresh after the profile fetch that SurveysFragment.onResume starts. It
 * saves the session, passes any application_user object to the fragment's parser, then calls the
 * getUserSurvey cloud function with the user's client ID and hands the reply to
 * SurveyResponseCallback.
 */
package com.brivodor.vmworld.event.fragment;

import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.HashMap;

import org.json.JSONObject;

final class SurveyFetchCallback extends com.vellator.built.SimpleCallback {
    final SurveysFragment fragment;
    final com.vellator.built.DataLink request;

    SurveyFetchCallback(SurveysFragment surveysFragment, com.vellator.built.DataLink request) {
        this.fragment = surveysFragment;
        this.request = request;
    }


    @Override
    public final void onSuccess() {
        try {
            request.saveSession();
            com.vellator.built.DataLink.setCurrentUser(request);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Kept in its own try, so a failure while saving the session still lets the user be parsed
        // and the surveys be requested.
        try {
            JSONObject userObject = new JSONObject(request.getUserJson().toString());
            if (!userObject.isNull("application_user")) {
                fragment.parser.createUser(userObject.optJSONObject("application_user"), true, "abc");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(fragment.context));

        com.vellator.built.CloudFunctionCaller.callFunction("getUserSurvey", hashMap, new SurveyResponseCallback(fragment));
        hashMap.clear();
    }

    @Override
    public final void onError(com.vellator.built.RequestFailure requestFailure) {
        // On failure no cloud call is made, so SurveyResponseCallback never runs and the loading
        // view has to be hidden here.
        fragment.hideLoading();
    }

    @Override
    public final void onAlways() {
    }

}
