/*
 * Runnable that shows the gained-survey-points text as a long toast, using its QrCodeCallback's
 * context. QrCodeCallback posts it after marking each listed activity's survey as gained.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

/**
 * <p/>
 * SurveyPointsToast shows the gained survey points message
 * <p/>
 */
class SurveyPointsToast implements Runnable {
    private final QrCodeCallback qrCallback;

    //Constructor
    SurveyPointsToast(QrCodeCallback qrCallback) {
        this.qrCallback = qrCallback;
    }

    @Override
    public void run() {
        Toast.makeText(qrCallback.context, qrCallback.context.getResources().getString(R.string
                        .gain_survey_points_message_text),
                Toast.LENGTH_LONG).show();
    }
}
