/*
 * Parses a getMyInterests response string off the main thread and marks each listed exhibitor,
 * session and contact as an interest through the owner's db. The constructor parses the JSON;
 * doInBackground runs the error check, then walks the exhibitors, sessions and contacts groups,
 * each of which may hold one object or an array. onPostExecute then sends message 1 to the owner's
 * handler on the main thread, whether or not anything was written.
 */
package com.brivodor.vmworld.event.sync;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class InterestParseTask extends AsyncTask<Object, Void, Object> {
    JSONObject json;
    final HomeDataLoader owner;

    public InterestParseTask(HomeDataLoader owner, String json) {

        this.owner = owner;

        // If the string is not valid JSON the exception is only printed and json stays null;
        // doInBackground then throws on its first access, the catch swallows it, and onPostExecute
        // still sends message 1.
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {

        boolean isError = false;
        try {

            if (!this.json.isNull("api")) {
                JSONObject jsonApi = this.json.getJSONObject("api");
                String code = "";
                if (!jsonApi.isNull("response")) {
                    JSONObject responseObject = jsonApi.getJSONObject("response");
                    if (!responseObject.isNull("$")) {
                        JSONObject codeObject = responseObject.getJSONObject("$");
                        if (!codeObject.isNull("code")) {
                            code = codeObject.getString("code");
                        } else {
                            code = "1";
                        }
                        String msgText = "";
                        if (!responseObject.isNull("_")) {
                            msgText = responseObject.getString("_");
                        }
                        // A non-blank message with a code other than "0" is an error, and a
                        // missing code counts as "1"; for example code "0" with message "OK" is
                        // not an error, so the interests are still applied.
                        if (!(msgText == null || msgText.trim().length() <= 0 || code.equals("0"))) {
                            isError = true;
                        }
                    }
                }
                if (!jsonApi.isNull("interests") && !isError) {
                    int i;
                    int i2;
                    JSONObject interest;
                    JSONObject jObject = this.json.getJSONObject("api").getJSONObject("interests");
                    JSONObject jExhibitor = jObject.optJSONObject("exhibitors");
                    JSONObject jSession = jObject.optJSONObject("sessions");
                    // jObject is reused from here on to hold the contacts group, no longer the
                    // interests object.
                    jObject = jObject.optJSONObject("contacts");
                    // Each interest group holds either a single object or an array of them
                    if (jExhibitor != null) {
                        // A single object is written directly and an array is walked element by
                        // element; any other value, or none, writes nothing for this group.
                        if (jExhibitor.opt("exhibitor") == null || !(jExhibitor.opt("exhibitor") instanceof JSONObject)) {
                            if (jExhibitor.opt("exhibitor") != null && (jExhibitor.opt("exhibitor") instanceof JSONArray)) {
                                JSONArray exhibitorJArray = (JSONArray) jExhibitor.opt("exhibitor");
                                i = 0;
                                i2 = exhibitorJArray.length();
                                while (i < i2) {
                                    // Each exhibitor_id is marked with 1; a missing id arrives as
                                    // the empty string from optString, and an element that is not
                                    // an object throws, which the outer catch turns into an early
                                    // stop that skips the later groups.
                                    this.owner.db.updateMyInterestExhibitor(exhibitorJArray.optJSONObject(i).optString("exhibitor_id"), 1);
                                    i++;
                                }

                            }
                        } else {
                            interest = (JSONObject) jExhibitor.opt("exhibitor");
                            this.owner.db.updateMyInterestExhibitor(interest.optString("exhibitor_id"), 1);
                        }
                    }
                    if (jSession != null) {
                        if (jSession.opt("session") == null || !(jSession.opt("session") instanceof JSONObject)) {
                            if (jSession.opt("session") != null && (jSession.opt("session") instanceof JSONArray)) {
                                JSONArray sessionJArray = (JSONArray) jSession.opt("session");
                                i = 0;
                                i2 = sessionJArray.length();
                                while (i < i2) {
                                    // Sessions are keyed by abbreviation rather than by an id
                                    // field.
                                    this.owner.db.updateMyInterestSession(sessionJArray.optJSONObject(i).optString("abbreviation"), 1);
                                    i++;
                                }
                            }
                        } else {
                            interest = (JSONObject) jSession.opt("session");
                            this.owner.db.updateMyInterestSession(interest.optString("abbreviation"), 1);
                        }
                    }
                    if (jObject != null) {
                        if (jObject.opt("contact") == null || !(jObject.opt("contact") instanceof JSONObject)) {
                            if (jObject.opt("contact") != null && (jObject.opt("contact") instanceof JSONArray)) {

                                JSONArray contactJArray = (JSONArray) jObject.opt("contact");
                                i = 0;
                                i2 = contactJArray.length();
                                while (i < i2) {
                                    // Contacts are written through updateMyInterestSpeaker, keyed
                                    // by user_ref.
                                    this.owner.db.updateMyInterestSpeaker(contactJArray.optJSONObject(i).optString("user_ref"), 1);
                                    i++;
                                }
                            }
                        } else {
                            interest = (JSONObject) jObject.opt("contact");
                            this.owner.db.updateMyInterestSpeaker(interest.optString("user_ref"), 1);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // The result is always null; onPostExecute only passes it on to super.
        return null;

    }

    @Override
    protected final void onPostExecute(Object o) {

        super.onPostExecute(o);

        // Sent even when parsing failed, so the owner's handler hears of the task's end in every
        // case.
        this.owner.handler.sendEmptyMessage(1);

    }
}
