/*
 * Replaces the locally stored schedule with the one in a cloud response. It checks the
 * api/response block for an error status. Only when a schedule object is present and no error is
 * reported does it clear the stored schedule and start a ScheduleSyncTask on that object. Every
 * call ends in MainActivity.onSyncTaskFinished, after success or failure.
 */
package com.brivodor.vmworld.event.activity;

import org.json.JSONObject;

import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

final class MyScheduleFetchCallback extends CloudCallListener {
    final MainActivity mainActivity;

    MyScheduleFetchCallback(final MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    public void onAlways() {
        // Runs whatever the outcome, so the main activity counts this step as done even when the
        // request failed.
        MainActivity.onSyncTaskFinished(this.mainActivity);
    }

    public void onError(final RequestFailure requestFailure) {
    }

    public void onSuccess(final Object o) {
        try {
            // The local schedule is cleared only once a schedule is ready to sync, so a malformed
            // or error response leaves it as it was.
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
                            // A missing code defaults to "1", so any non-empty message without a
                            // code counts as an error.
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
                if (!jsonObject2.isNull("schedule") && !statusCode) {
                    // The task is built before the reset, so if reading the schedule object
                    // throws, the stored schedule is left as it was.
                    final ScheduleSyncTask scheduleSyncTask = new ScheduleSyncTask(this.mainActivity, jsonObject2.getJSONObject("schedule"));
                    // The reset has to precede execute so that the task writes into an emptied
                    // schedule.
                    this.mainActivity.queryOrm.resetMySchedule();
                    scheduleSyncTask.execute(new Object[0]);
                }
            }
        } catch (Exception ex2) {
        }
    }
}
