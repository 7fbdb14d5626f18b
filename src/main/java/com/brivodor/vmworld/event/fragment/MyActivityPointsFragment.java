/*
 * Shows how the user's points split across surveys, sessions and QR codes. onCreateView binds the
 * text views and progress bars, sets their fonts, then starts a UserDataTask. The task's result
 * reaches dataHandler, and PointsHandlerCallback writes it into these views. An UpdateReceiver for
 * UPDATE_MY_ACTIVITY_LIST calls loadUserData again, so the screen refreshes on each such broadcast
 * while the view exists.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;

public final class MyActivityPointsFragment extends Fragment {

    Context context;
    /**
     * Claimed ids that PointsHandlerCallback parses from the user record. An array is replaced
     * only when the new record's value is non-blank; otherwise the array from an earlier load
     * stays.
     */
    String claimedSurveys[];
    private View rootView;

    TextView surveyPercentView, sessionPercentView;
    TextView surveyPointsView, sessionPointsView;
    TextView surveyNameView, sessionNameView;
    TextView surveyCompletedView, sessionAttendedView;

    TextView qrPercentView, qrPointsView, qrNameView, qrScannedView;
    /**
     * The same rule as claimedSurveys applies here and to claimedQrCodes, for session and QR code
     * ids.
     */
    String claimedSessions[];
    String claimedQrCodes[];
    ProgressBar surveyProgressBar, sessionProgressBar, qrProgressBar;
    private Handler uiHandler = new Handler();

    /**
     * A single receiver instance, registered in onCreateView and unregistered in onDestroyView.
     */
    private BroadcastReceiver updateReceiver = new UpdateReceiver(this);

    /**
     * Handler() without a Looper binds to the thread that creates the fragment, normally the main
     * thread, so PointsHandlerCallback updates views there.
     */
    Handler dataHandler = new Handler(new PointsHandlerCallback(this));

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        rootView = layoutinflater.inflate(R.layout.fragment_my_activity_points, viewgroup, false);
        // context is set from getActivity() every time the view is inflated, replacing the
        // Activity stored in onAttach(Activity).
        context = getActivity();
        surveyPercentView = (TextView) rootView.findViewById(R.id.surveyPercentTextView);
        surveyPointsView = (TextView) rootView.findViewById(R.id.surveyPointsTextView);
        surveyNameView = (TextView) rootView.findViewById(R.id.surveyNameTextView);
        surveyCompletedView = (TextView) rootView.findViewById(R.id.surveyCompletedTextView);

        sessionPercentView = (TextView) rootView.findViewById(R.id.sessionPercentTextView);
        sessionPointsView = (TextView) rootView.findViewById(R.id.sessionPointsTextView);
        sessionNameView = (TextView) rootView.findViewById(R.id.sessionNameTextView);
        sessionAttendedView = (TextView) rootView.findViewById(R.id.sessionAttendedTextView);

        qrPercentView = (TextView) rootView.findViewById(R.id.qrPercentTextView);
        qrPointsView = (TextView) rootView.findViewById(R.id.qrPointsTextView);
        qrNameView = (TextView) rootView.findViewById(R.id.qrNameTextView);
        qrScannedView = (TextView) rootView.findViewById(R.id.qrScannedTextView);
        surveyProgressBar = (ProgressBar) rootView.findViewById(R.id.surveyProgressBar);
        sessionProgressBar = (ProgressBar) rootView.findViewById(R.id.sessionProgressBar);
        qrProgressBar = (ProgressBar) rootView.findViewById(R.id.qrProgressBar);
        TextView headerTextView = (TextView) rootView.findViewById(R.id.points_header_text_view);

        // Three font files are used by role: semibold for the header and count labels, bold for
        // category names, and regular for percentages and points.
        headerTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        surveyNameView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Bold.otf"));
        sessionNameView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Bold.otf"));
        qrNameView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Bold.otf"));

        surveyCompletedView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        sessionAttendedView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        qrScannedView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

        sessionPercentView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        surveyPercentView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        qrPercentView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        sessionPointsView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        surveyPointsView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        qrPointsView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));

        // Only the sessions title, set by PointsHandlerCallback, comes from a string resource;
        // this header and the other labels are literals.
        headerTextView.setText("Points Earned");

        // Runs after every view is bound, since the result handler writes into them directly.
        loadUserData();

        // Reload the points whenever the activity list is updated
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_MY_ACTIVITY_LIST");
        // A registration is made every time the view is inflated. It is undone in onDestroyView().
        context.registerReceiver(updateReceiver, intentFilter);

        return rootView;

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example if onCreateView failed before registering; that exception is
        // swallowed here.
        try {
            context.unregisterReceiver(updateReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates a new task on each call because an AsyncTask can execute only once. Overlapping
     * calls each deliver their own result to dataHandler.
     */
    final void loadUserData() {
        UserDataTask userDataTask = new UserDataTask(this, context);
        userDataTask.execute();
    }

}
