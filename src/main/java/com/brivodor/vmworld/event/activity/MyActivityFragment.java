/*
 * Shows the logged-in user's activity points: total points plus counts of claimed surveys,
 * sessions and QR codes, each in a tappable panel, with a MyActivityPointsFragment list hosted
 * below. onCreateView binds the views, styles them, wires all four panels to one shared click
 * listener, fills the counts via refreshCounts and registers a receiver for the
 * UPDATE_MY_ACTIVITY_LIST action. Each broadcast of that action re-runs refreshCounts, which
 * re-reads the user row from QueryOrm, so the panels follow later database changes until
 * onDestroyView unregisters the receiver.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.UserModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;
import java.util.List;

public class MyActivityFragment extends Fragment {
	
	/**
	 * Set in onCreateView from getActivity(); refreshCounts and onDestroyView both rely on it
	 * being set there.
	 */
	Context context;
	TextView totalPointsCountTextView;
	TextView surveyPointsCountTextView;
	TextView sessionPointsCountTextView;
	TextView qrPointsCountTextView;
	TextView pointsTextView;
	TextView surveyPointsTextView;
	TextView sessionPointsTextView;
	TextView qrPointsTextView;
	RelativeLayout pointsView;
	RelativeLayout surveyView;
	RelativeLayout sessionView;
	RelativeLayout qrView;
	private ModelParser modelParser;
	private UserModel currentUser;
	private View rootView;
	/**
	 * These hold the split comma lists from the last refreshCounts call; null means the matching
	 * field was null or blank.
	 */
	private String[] claimedSurveys;
	private String[] claimedSessions;
	private String[] claimedQrCodes;
	com.brivodor.vmworld.event.fragment.MyActivityPointsFragment myActivityListFragment;
	com.brivodor.vmworld.event.fragment.SurveysCompletedFragment sessionFragment;
	com.brivodor.vmworld.event.fragment.MyAttendedSessionsFragment surveyFragment;
	com.brivodor.vmworld.event.fragment.QrCodeFragment qrFragment;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_my_activities, container, false);
		context = getActivity();
		modelParser = new ModelParser(context);
		// Records an event named my_activity each time the view is created, with no extra
		// parameters.
		AppUtilities.trackEvent(context, "my_activity", (HashMap) null);
		pointsView = (RelativeLayout) rootView.findViewById(R.id.pointsView);
		totalPointsCountTextView = (TextView) rootView.findViewById(R.id.totalPointsCountTextView);
		pointsTextView = (TextView) rootView.findViewById(R.id.pointsTextView);
		surveyView = (RelativeLayout) rootView.findViewById(R.id.surveyView);
		surveyPointsCountTextView = (TextView) rootView.findViewById(R.id.surveyPointsCountTextView);
		surveyPointsTextView = (TextView) rootView.findViewById(R.id.surveyPointsTextView);
		sessionView = (RelativeLayout) rootView.findViewById(R.id.sessionView);
		sessionPointsCountTextView = (TextView) rootView.findViewById(R.id.sessionPointsCountTextView);
		sessionPointsTextView = (TextView) rootView.findViewById(R.id.sessionPointsTextView);
		qrView = (RelativeLayout) rootView.findViewById(R.id.qrView);
		qrPointsCountTextView = (TextView) rootView.findViewById(R.id.qrPointsCountTextView);
		qrPointsTextView = (TextView) rootView.findViewById(R.id.qrPointsTextView);
		
		// Each call loads the font asset anew, and all labels use the same ProximaNova-Regular
		// face.
		totalPointsCountTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		pointsTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		surveyPointsCountTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		surveyPointsTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		sessionPointsTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		sessionPointsCountTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		sessionPointsCountTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		qrPointsCountTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		qrPointsTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		
		// All four panels share one listener, MyActivityTabListener, created with this fragment.
		pointsView.setOnClickListener(clickListener);
		surveyView.setOnClickListener(clickListener);
		sessionView.setOnClickListener(clickListener);
		qrView.setOnClickListener(clickListener);
		
		// If no user row is found, refreshCounts leaves the labels with their layout text.
		refreshCounts();
		
		// The total-points panel starts selected, with the selected background and blue text,
		// while the other three panels use the selector background and gray text.
		pointsView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_activity_layout_selected));
		surveyView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_activity_layout));
		sessionView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_activity_layout));
		qrView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_activity_layout));
		
		totalPointsCountTextView.setTextColor(context.getResources().getColor(R.color.blue));
		pointsTextView.setTextColor(context.getResources().getColor(R.color.blue));
		surveyPointsCountTextView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
		surveyPointsTextView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
		sessionPointsCountTextView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
		sessionPointsTextView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
		qrPointsCountTextView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
		qrPointsTextView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
		
		// The list is hosted through the child fragment manager, so its lifecycle follows this
		// fragment, and a new instance is added each time the view is created.
		myActivityListFragment = new com.brivodor.vmworld.event.fragment.MyActivityPointsFragment();
		getChildFragmentManager().beginTransaction().add(R.id.myActivityContainer, myActivityListFragment).commit();
		
		IntentFilter filter = new IntentFilter();
		// Senders must use exactly this action string for refreshCounts to run.
		filter.addAction("UPDATE_MY_ACTIVITY_LIST");
		// The receiver registered here is unregistered in onDestroyView() below.
		context.registerReceiver(receiver, filter);
		
		return rootView;
	}	
	
	/**
	 * The field initializer runs at construction, so the receiver exists before onCreateView
	 * registers it, and the same instance is later unregistered.
	 */
	private BroadcastReceiver receiver = new MyActivityReceiver(this);

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
		// any exception here is swallowed so teardown continues.
		try {
			context.unregisterReceiver(receiver);
		} catch(Exception e) {}
	}

	/**
	 * Re-reads the first user row and sets each panel count to the number of comma-separated
	 * entries in the matching field. Example: claimed_sessions "a,b,c" gives 3, "a" gives 1, and
	 * null or blank gives 0. String.split drops trailing empty parts, so "a,b," gives 2. The total
	 * comes from total_points as stored, not from these counts.
	 */
	final void refreshCounts() {
		List<UserModel> userModel = QueryOrm.getInstance(context).getUserData(AppPreferences.getLoggedInUserUID(context));
		if(userModel != null && userModel.size() > 0) {
			currentUser = userModel.get(0);
			// The lists are reset first so that counts from a previous call never carry over when
			// a field is now blank.
			claimedSurveys = null;
			claimedSessions = null;
			claimedQrCodes = null;
			if(currentUser.claimed_survey != null && currentUser.claimed_survey.trim().length() > 0) {
				if(currentUser.claimed_survey.contains(",")) {
					claimedSurveys = currentUser.claimed_survey.split(",");
				} else {
					// A value with no comma is kept whole, untrimmed, as a single entry.
					claimedSurveys = new String[1];
					claimedSurveys[0] = currentUser.claimed_survey;
				}
			}
			if(currentUser.claimed_sessions != null && currentUser.claimed_sessions.trim().length() > 0) {
				if(currentUser.claimed_sessions.contains(",")) {
					claimedSessions = currentUser.claimed_sessions.split(",");
				} else {
					claimedSessions = new String[1];
					claimedSessions[0] = currentUser.claimed_sessions;
				}
			}
			if(currentUser.claimed_qr != null && currentUser.claimed_qr.trim().length() > 0) {
				if(currentUser.claimed_qr.contains(",")) {
					claimedQrCodes = currentUser.claimed_qr.split(",");
				} else {
					claimedQrCodes = new String[1];
					claimedQrCodes[0] = currentUser.claimed_qr;
				}
			}
			if(claimedSessions != null && claimedSessions.length > 0) {
				sessionPointsCountTextView.setText(String.valueOf(claimedSessions.length));
			} else {
				sessionPointsCountTextView.setText("0");
			}
			if(claimedSurveys != null && claimedSurveys.length > 0) {
				surveyPointsCountTextView.setText(String.valueOf(claimedSurveys.length));
			} else {
				surveyPointsCountTextView.setText("0");
			}
			if(claimedQrCodes != null && claimedQrCodes.length > 0) {
				qrPointsCountTextView.setText(String.valueOf(claimedQrCodes.length));
			} else {
				qrPointsCountTextView.setText("0");
			}
			totalPointsCountTextView.setText(String.valueOf(currentUser.total_points));
		}
	}
	
	private View.OnClickListener clickListener = new MyActivityTabListener(this);
	
}
