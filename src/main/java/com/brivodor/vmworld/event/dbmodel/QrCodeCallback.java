/*
 * Handles the reply to a QR-code scan or survey call. On success, and only while a user is logged
 * in, it posts toasts through a Handler and marks each listed activity's survey as gained. It also
 * passes the response to ModelParser.createUser and broadcasts UPDATE_MY_ACTIVITY. On failure it
 * posts an error toast, but only for QR-code calls. The qrCode and survey arrays are only
 * null-checked, and they decide which messages appear.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p/>
 * QrCodeCallback handles the response of the QR scan / survey call
 */
class QrCodeCallback extends CloudCallListener {

    private final QueryOrm queryOrm;
    /**
     * Package-private so that the posted toast runnables can read it.
     */
    final Context context;
    private final String[] qrCode;
    private final String[] survey;
    private final String[] activity_id;

    //Constructor
    QrCodeCallback(QueryOrm queryOrm, Context context, String[] qrCode, String[] survey, String[]
            activity_id) {
        this.queryOrm = queryOrm;
        this.context = context;
        this.qrCode = qrCode;
        this.survey = survey;
        this.activity_id = activity_id;
    }

    @Override
    public void onSuccess(Object jsonObject) {
        if (AppPreferences.isLoggedIn(context)) {
            if (qrCode != null) {
                new Handler().post(new QrSuccessToast(QrCodeCallback.this));
            }
            // Both branches can run for one reply. With activity_id ["a1","a2"], two rows are
            // marked before the single survey toast.
            if (survey != null && activity_id != null) {
                for (int i = 0; i < activity_id.length; i++)
                    queryOrm.updateMySurveyAsGained(activity_id[i]);
                new Handler().post(new SurveyPointsToast(QrCodeCallback.this));
            }

            final ModelParser parser = new ModelParser(context);

            // A parse failure is printed and skipped; the broadcast below is still sent.
            try {
                parser.createUser(new JSONObject(jsonObject.toString()), true, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            context.sendBroadcast(new Intent("UPDATE_MY_ACTIVITY"));
        }
    }

    @Override
    public void onError(RequestFailure requestFailure) {
        // Survey-only calls get no error message here.
        if (qrCode != null) {
            try {
                JSONObject errors = new JSONObject(requestFailure.data);
                JSONArray error = errors.getJSONArray("error");
                // A missing "error" key, a non-array value or a non-String first element throws,
                // and the fallback text is shown instead.
                String message = (String) error.get(0);
                if (message != null) {
                    new Handler().post(new ErrorToast(QrCodeCallback.this, message));
                } else {
                    new Handler().post(new QrErrorToast(QrCodeCallback.this));
                }
            } catch (Exception e) {
                new Handler().post(new QrErrorFallbackToast(QrCodeCallback.this));
            }
        }
    }

    @Override
    public void onAlways() {
    }
}
