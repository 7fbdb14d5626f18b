/*
 * Builds an application configuration from a JSON response. The nested "application" object
 * supplies identity fields, settings objects and a string map of variables, and every top-level
 * key of the response is also kept in extras. All the work happens in the constructor. The fields
 * are package-visible and stay null when their source key is absent.
 */
package com.vellator.built;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

final class AppConfig2 {
                /**
                 * Raw top-level values by key, including the "application" object itself.
                 */
                HashMap<String, Object> extras = null;
                
                
                /**
                 * Stays null unless "application_variables" is present; then holds each variable
                 * as a string.
                 */
                HashMap<String, String> variables = null;
                
                String name = null;
                
                String uid = null;
                
                String apiKey = null;
                
                String accountName = null;
                
                private JSONObject application = null;

                String applicationName = null;

                String applicationUid = null;

                JSONObject pushSettings = null;

                JSONObject emailSettings = null;

                JSONObject userSettings = null;

                JSONObject realtimeSettings = null;

                /**
                 * Requires json to hold an "application" object; otherwise optJSONObject returns
                 * null and the next-but-one line throws NullPointerException.
                 */
                AppConfig2(JSONObject json) {

                                extras = new HashMap<String, Object>();

                                application = json.optJSONObject("application");
                                name = application.optString("name");
                                uid = application.optString("uid");
                                apiKey = application.optString("api_key");
                                accountName = application.optString("account_name");
                                applicationName = name;
                                applicationUid = uid;
                                pushSettings = application.optJSONObject("push_settings");
                                emailSettings = application.optJSONObject("email_settings");
                                userSettings = application.optJSONObject("user_settings");
                                realtimeSettings = application.optJSONObject("realtime_settings");

                                if (application.has("application_variables")) {
                                                variables = new HashMap<String, String>();
                                                JSONObject application_variables = application.optJSONObject("application_variables");
                                                // A key that is present with a non-object value
                                                // yields an empty map rather than null.
                                                if (application_variables == null) application_variables = new JSONObject();

                                                for (Iterator<String> i = application_variables.keys(); i.hasNext();) {
                                                                String key = (String) i.next();
                                                                // optString turns non-string values into text, so a
                                                                // number 5 is stored as "5".
                                                                variables.put(key, application_variables.optString(key));
                                                }
                                }

                                for (Iterator<String> i = json.keys(); i.hasNext();) {
                                                String key = (String) i.next();
                                                extras.put(key, json.opt(key));
                                }
                }
}
