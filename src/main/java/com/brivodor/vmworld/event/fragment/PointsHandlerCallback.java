/*
 * Fills MyActivityPointsFragment from a what-1 message whose list holds the user's UserModel
 * first. Comma-separated claimed ids for surveys, sessions and QR codes become arrays on the
 * fragment, and their lengths are shown as the Completed, Attended and Scanned counts. Each
 * category's points are shown as text and as a rounded percent of total_points, which also drives
 * its progress bar. The three category titles are set on every what-1 message, even when the list
 * is null or empty.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.UserModel;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

final class PointsHandlerCallback implements Handler.Callback {
    final MyActivityPointsFragment fragment;

    PointsHandlerCallback(MyActivityPointsFragment myactivitypointsfragment) {
        fragment = myactivitypointsfragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Other message types fall through to the Handler's own handleMessage.
        if (message.what != 1){
            return false;
        }
        List res = (List) message.obj;
        // A null or empty list changes no values, leaving earlier texts and arrays in place.
        if (res != null && res.size() > 0) {
            UserModel model = (UserModel) res.get(0);
            if (model != null) {
                // A blank field keeps the previous array, so the count shown below can come from
                // an earlier load.
                if (model.claimed_survey != null && model.claimed_survey.trim().length() > 0) {
                    // split drops trailing empty entries but keeps inner ones: "a,,b," gives a, an
                    // empty string and b, counted as 3. The else branch yields the same
                    // one-element array that split would.
                    if (model.claimed_survey.contains(",")) {
                        fragment.claimedSurveys = model.claimed_survey.split(",");
                    } else {
                        fragment.claimedSurveys = new String[1];
                        fragment.claimedSurveys[0] = model.claimed_survey;
                    }
                }
                if (model.claimed_sessions != null && model.claimed_sessions.trim().length() > 0) {
                    if (model.claimed_sessions.contains(",")) {
                        fragment.claimedSessions = model.claimed_sessions.split(",");
                    } else {
                        fragment.claimedSessions = new String[1];
                        fragment.claimedSessions[0] = model.claimed_sessions;
                    }
                }
                if (model.claimed_qr != null && model.claimed_qr.trim().length() > 0) {
                    if (model.claimed_qr.contains(",")) {
                        fragment.claimedQrCodes = model.claimed_qr.split(",");
                    } else {
                        fragment.claimedQrCodes = new String[1];
                        fragment.claimedQrCodes[0] = model.claimed_qr;
                    }
                }

                // Counts come from array lengths, so a null or never-set array shows 0.
                if (fragment.claimedSessions != null && fragment.claimedSessions.length > 0) {
                    fragment.sessionAttendedView.setText(fragment.claimedSessions.length + " Attended");
                } else {
                    fragment.sessionAttendedView.setText("0 Attended");

                }
                if (fragment.claimedSurveys != null && fragment.claimedSurveys.length > 0) {
                    fragment.surveyCompletedView.setText(fragment.claimedSurveys.length + " Completed");
                } else {
                    fragment.surveyCompletedView.setText("0 Completed");
                }

                if (fragment.claimedQrCodes != null && fragment.claimedQrCodes.length > 0) {
                    fragment.qrScannedView.setText(fragment.claimedQrCodes.length + " Scanned");
                } else {
                    fragment.qrScannedView.setText("0 Scanned");
                }

                fragment.sessionPointsView.setText(model.session_points + " Points");
                fragment.surveyPointsView.setText(model.survey_points + " Points");
                fragment.qrPointsView.setText(model.qr_points + " Points");

                // Guards the divisions. For example, 30 session, 45 survey and 25 QR points out of
                // 100 give 30 %, 45 % and 25 %. Each percent is rounded on its own, so 1, 1 and 1
                // out of 3 show 33 % each, summing to 99.
                if (model.total_points > 0) {
                    float sessionPercentage = (float) model.session_points / (float) model.total_points;
                    float surveyPercentage = (float) model.survey_points / (float) model.total_points;
                    float qrPercentage = (float) model.qr_points / (float) model.total_points;
                    fragment.sessionPercentView.setText(Math.round(sessionPercentage * 100) + " %");
                    fragment.surveyPercentView.setText(Math.round(surveyPercentage * 100) + " %");
                    fragment.qrPercentView.setText(Math.round(qrPercentage * 100) + " %");

                    fragment.surveyProgressBar.setProgress(1);
                    // With a max of 100, each bar's progress is the same rounded percent shown in
                    // the text.
                    fragment.surveyProgressBar.setMax(100);
                    fragment.surveyProgressBar.setProgress(Math.round(surveyPercentage * 100));
                    fragment.sessionProgressBar.setProgress(1);
                    fragment.sessionProgressBar.setMax(100);
                    fragment.sessionProgressBar.setProgress(Math.round(sessionPercentage * 100));
                    fragment.qrProgressBar.setProgress(1);
                    fragment.qrProgressBar.setMax(100);
                    fragment.qrProgressBar.setProgress(Math.round(qrPercentage * 100));


                } else {
                    // A zero or negative total resets only the percent texts; the progress bars
                    // keep their earlier values.
                    fragment.sessionPercentView.setText("0 %");
                    fragment.surveyPercentView.setText("0 %");
                    fragment.qrPercentView.setText("0 %");
                }


            }

        }
        fragment.surveyNameView.setText("Surveys");
        fragment.sessionNameView.setText(fragment.context.getResources().getString(R.string.sessions));
        fragment.qrNameView.setText("QR Codes");
        // Returns false after handling too, so the Handler's own handleMessage still runs; for
        // dataHandler, a plain Handler, that does nothing.
        return false;
    }

}
