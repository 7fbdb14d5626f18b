/*
 * Handles the getMySchedule response for HomeDataLoader by checking it for an error and then
 * marking every listed session time as in the user's schedule through owner.db. The
 * schedule-and-session-table-created preference is set afterwards on success, on a parse failure
 * and in onError alike. onAlways calls HomeDataLoader.onRequestFinished.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import org.json.JSONArray;
import org.json.JSONObject;

final class MyScheduleResponseHandler extends CloudCallListener {
    final HomeDataLoader owner;

    MyScheduleResponseHandler(HomeDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(obj.toString());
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
                    // A non-blank message with a code other than "0" marks an error, and a missing
                    // code is treated as "1". Example: code "3" with message "Expired" gives an
                    // error and no schedule update.
                    if (msgText != null && msgText.trim().length() > 0 && !code.equals("0")) {
                        isError = true;
                    }
                }
                if (!jsonApi.isNull("schedule")) {
                    if (!isError) {
                        // If "item" is a single object rather than an array, it is treated as a
                        // one-element array.
                        JSONObject jSchedule = jsonApi.getJSONObject("schedule");
                        JSONArray jArray = jSchedule.optJSONArray("item");
                        if (jArray == null) {
                            // getJSONObject throws if item is absent or is neither array nor
                            // object, and the catch then skips the loop. Example: item
                            // {"sessiontime_id":"42"} becomes a one-element array and
                            // updateMySchedule("42", 1) runs once.
                            jArray = new JSONArray().put(jSchedule.getJSONObject("item"));
                        }

                        int size = jArray.length();
                        int i = 0;
                        while (i < size) {
                            // A row without sessiontime_id passes the empty string from optString.
                            this.owner.db.updateMySchedule(jArray.getJSONObject(i).optString("sessiontime_id"), 1);
                            i++;
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
        // Outside the try, so the flag is set whatever the parse outcome.
        AppPreferences.setMyScheduleAndSessionTableCreated(this.owner.context, true);
    }

    @Override
    public final void onError(RequestFailure requestFailure) {
        AppPreferences.setMyScheduleAndSessionTableCreated(this.owner.context, true);
    }

    @Override
    public final void onAlways() {
        HomeDataLoader.onRequestFinished(this.owner);
    }
}
