/*
 * Handles the widget's getMySchedule response: when the body has a schedule block and passes the
 * error check, it resets the stored schedule and starts a ScheduleSyncTask with that block. Parse
 * failures are swallowed, and onError and onAlways do nothing.
 */
package com.brivodor.vmworld.event.sync;

import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import org.json.JSONObject;

final class ScheduleFetchHandler extends CloudCallListener {
    final ScheduleWidgetProvider widget;

    ScheduleFetchHandler(ScheduleWidgetProvider widget) {
        this.widget = widget;
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            // The schedule is cleared only once a schedule is ready to sync, so a malformed or
            // error response leaves it as it was.
            JSONObject jsonObject = new JSONObject(obj.toString());
            if (!jsonObject.isNull("api")) {
                JSONObject jsonApi = jsonObject.getJSONObject("api");
                boolean isError = false;
                String code = "";
                if (!(jsonApi.isNull("response")
                        || jsonApi.getJSONObject("response").isNull("$"))) {
                    if (!jsonApi.getJSONObject("response").getJSONObject("$").isNull("code")) {
                        code = jsonApi.getJSONObject("response").getJSONObject("$").getString("code");
                    } else {
                        code = "1";
                    }
                    String msgText = "";
                    if (!jsonApi.getJSONObject("response").isNull("_")) {
                        msgText = jsonApi.getJSONObject("response").getString("_");
                    }
                    // A non-blank message with any code but "0" is an error, and a missing code
                    // counts as "1"; a blank message is never an error, whatever the code.
                    if (!(msgText == null || msgText.trim().length() <= 0 || code.equals("0"))) {
                        isError = true;
                    }
                }
                if (!jsonApi.isNull("schedule") && !isError) {
                    ScheduleSyncTask scheduleSyncTask = new ScheduleSyncTask(this.widget, jsonApi.getJSONObject("schedule"));
                    // The task is built before the reset but started after it, so the reset is
                    // issued before the task runs.
                    this.widget.queryOrm.resetMySchedule();
                    scheduleSyncTask.execute();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(RequestFailure builtError) {

    }

    @Override
    public final void onAlways() {

    }
}
