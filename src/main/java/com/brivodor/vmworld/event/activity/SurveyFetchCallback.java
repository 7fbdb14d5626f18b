/*
 * Parses a survey fetch response and starts follow-up work for MainActivity. When the JSON has
 * api.response with a "$" object, its code and message decide whether a SurveySyncTask runs with
 * the api object. An ActivitySyncTask is then started whenever api.response exists. onAlways hides
 * the surveys fragment's loading indicator if that fragment is visible.
 */
package com.brivodor.vmworld.event.activity;

import com.brivodor.vmworld.event.fragment.SurveysFragment;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import org.json.JSONObject;

final class SurveyFetchCallback extends CloudCallListener {

    final MainActivity activity;

    public SurveyFetchCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        try {
            // The result is reparsed from toString(), so any object whose text is JSON works; a
            // null result throws into the catch below.
            JSONObject jsonObject = new JSONObject(object.toString());
            if (!jsonObject.isNull("api")) {
                JSONObject jsonObjectapi = jsonObject.getJSONObject("api");

                if (!jsonObjectapi.isNull("response")) {

                    JSONObject jsonObjectresponse = jsonObjectapi.getJSONObject("response");
                    if (!jsonObjectresponse.isNull("$")) {
                        String message = "";
                        String status;
                        JSONObject json = jsonObjectresponse.getJSONObject("$");

                        if (json.isNull("code")) {
                            // A missing code counts as "1", so a message without a code blocks the
                            // survey sync.
                            status = "1";
                        } else {
                            status = json.getString("code");
                        }
                        if (jsonObjectresponse.isNull("_")) {
                            message = "";
                        } else {
                            message = jsonObjectresponse.getString("_");
                        }
                        // Example: code "1" with message "expired" starts nothing, while code "0"
                        // with "ok", or any code with a blank message, starts the survey sync.
                        if (message != null && message.trim().length() > 0 && !status.equals("0")) {

                        } else {
                            new SurveySyncTask(activity, jsonObjectapi).execute();
                        }
                    }

                    // Runs even when "$" is absent or the survey sync was skipped.
                    new ActivitySyncTask(activity).execute();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(final RequestFailure error) {
    }

    @Override
    public final void onAlways() {

        try {
            // findFragmentByTag returns null when no such fragment is attached, and the null then
            // throws into the empty catch; this lookup also overwrites activity.surveysFragment.
            activity.surveysFragment = (SurveysFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_SURVEY");
            if (activity.surveysFragment.isVisible()) {
                activity.surveysFragment.hideLoading();
            }
        } catch (Exception e) {
        }


    }
}
