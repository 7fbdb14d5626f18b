/*
 * Sends a POST request to a named cloud function. The parameter map is copied into a JSON body,
 * the application uid and API key go into headers, and an auth token from DataLink is added. These
 * go to a RequestDispatcher together with the listener. A blank id, or any exception thrown while
 * the request is built, is reported to the listener as a LOCAL_ERROR RequestFailure and is not
 * thrown.
 */
package com.vellator.built;

import android.text.TextUtils;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.HttpMethod;
import com.vellator.built.utilities.Logger;
import com.vellator.built.utilities.ServiceType;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.message.BasicHeader;
import org.apache.http.message.HeaderGroup;
import org.json.JSONObject;

public final class CloudFunctionCaller {

    public static void callFunction(String id, HashMap<String, Object> parameter, CloudCallListener runCloudLogicListener) {
        try {
            if (!TextUtils.isEmpty(id)) {
                JSONObject jsonObject = new JSONObject();
                // A null map throws here; the catch below turns the exception into a failure for
                // the listener.
                if (parameter.size() > 0) {
                    for (Map.Entry<String, Object> entry : parameter.entrySet()) {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                }

                // For example, id "sum" gives "/" + Config.apiVersion + "/functions/sum".
                String url = "/" + Config.apiVersion + "/functions/" + id;

                HeaderGroup headerGroupObject = new HeaderGroup();
                headerGroupObject.addHeader(new BasicHeader("application_uid", BuiltClient.applicationUid));
                headerGroupObject.addHeader(new BasicHeader("application_api_key", BuiltClient.apiKey));

                // The group was just created with only the two application headers, so this first
                // branch is the one taken.
                if (!headerGroupObject.containsHeader("authtoken")) {
                    addAuthHeader(headerGroupObject);
                } else if (headerGroupObject.containsHeader("authtoken")
                        && !TextUtils.isEmpty(headerGroupObject.getCondensedHeader("authtoken")
                        .getValue())) {
                    addAuthHeader(headerGroupObject);
                }

                Logger.info("BuiltExtension", headerGroupObject.getHeaders("application_uid")
                        .toString());
                Logger.info("BuiltExtension", headerGroupObject.getHeaders("application_api_key")
                        .toString());
                Logger.info("BuiltExtension", headerGroupObject.getHeaders("authtoken")
                        .toString());

                new RequestDispatcher("sendCloudCall",
                        url,
                        headerGroupObject.getAllHeaders(),
                        jsonObject,
                        ServiceType.BUILTCLOUD.toString(),
                        HttpMethod.POST.toString(),
                        runCloudLogicListener);

                Logger.debug("BuiltExtension", url);
            } else {
                notifyFailure(runCloudLogicListener, "Set cloud logic id first.");
            }
        } catch (Exception e) {
            notifyFailure(runCloudLogicListener, e.toString());
        }
    }


    /**
     * If both a user and a session exist, the session token wins. If neither exists, no authtoken
     * header is added.
     */
    private static void addAuthHeader(HeaderGroup headerGroupObjectLocal) {
        if (DataLink.getUser() != null && DataLink.getSession() == null) {
            headerGroupObjectLocal.addHeader(new BasicHeader("authtoken", DataLink.getUser()
                    .getAuthToken()));
        } else if (DataLink.getSession() != null && DataLink.getUser() == null) {
            headerGroupObjectLocal.addHeader(new BasicHeader("authtoken", DataLink.getSession()
                    .getAuthToken()));
        } else if (DataLink.getUser() != null && DataLink.getSession() != null) {
            headerGroupObjectLocal.addHeader(new BasicHeader("authtoken", DataLink.getSession()
                    .getAuthToken()));
        }
    }


    /**
     * For a CloudCallListener, onRequestFail runs onError and then onAlways. A null callback means
     * the message is only logged.
     */
    private static void notifyFailure(CloudCallListener callback, String message) {
        RequestFailure request = new RequestFailure();
        request.message = message;
        request.setStatus(ErrorCode.LOCAL_ERROR);
        Logger.error("BuiltExtension", message);
        if (callback != null) {
            callback.onRequestFail(request);
        }
    }
}
