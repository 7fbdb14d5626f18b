/*
 * Replaces the locally stored interests with those from a cloud response. It clears the stored
 * interests and parses the api/response block for an error status. When the response carries an
 * interests object and no error, it hands that object to an InterestSyncTask. Every call, whatever
 * the result, ends in MainActivity.onSyncTaskFinished.
 */
package com.brivodor.vmworld.event.activity;

import org.json.JSONObject;

import android.util.Log;

import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

final class MyInterestsFetchCallback extends CloudCallListener {
    final MainActivity mainActivity;

    MyInterestsFetchCallback(final MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    public void onAlways() {
        // Runs after success or failure, so the main activity is told that this sync step finished
        // in both cases.
        MainActivity.onSyncTaskFinished(this.mainActivity);
    }

    public void onError(final RequestFailure requestFailure) {
    }

    public void onSuccess(final Object o) {
        try {
            // The clear happens before parsing, so a response that is malformed, reports an error
            // or has no interests leaves the stored interests empty.
            this.mainActivity.queryOrm.resetMyInterest();
            final JSONObject jsonObject = new JSONObject(o.toString());
            if (!jsonObject.isNull("api")) {
                final JSONObject jsonObject2 = jsonObject.getJSONObject("api");
                boolean statusCode = false;
                if (!jsonObject2.isNull("response")) {
                    final JSONObject jsonObject3 = jsonObject2.getJSONObject("response");
                    if (!jsonObject3.isNull("$")) {
                        final JSONObject jsonObject4 = jsonObject3.getJSONObject("$");
                        String string;
                        if (!jsonObject4.isNull("code")) {
                            string = jsonObject4.getString("code");
                        } else {
                            // A missing code counts as "1", so a non-empty message with no code is
                            // treated as an error.
                            string = "1";
                        }
                        String responseMessage;
                        if (jsonObject3.isNull("_")) {
                            responseMessage = "";
                        } else {
                            responseMessage = jsonObject3.getString("_");
                        }
                        // A non-empty message with a code other than "0" means an error
                        if (responseMessage != null && responseMessage.trim().length() > 0 && !string.equals("0")) {
                            statusCode = true;
                        }
                    }
                }
                if (!jsonObject2.isNull("interests") && !statusCode) {
                    new InterestSyncTask(this.mainActivity, jsonObject2.getJSONObject("interests")).execute(new Object[0]);
                }
            }
        } catch (Exception ex2) {
            // Parse failures are logged under this tag, and onAlways still reports the step as
            // finished.
            Log.e("MyInterestsFetchCallback", "Failed to process interests response", ex2);
        }
    }
}
