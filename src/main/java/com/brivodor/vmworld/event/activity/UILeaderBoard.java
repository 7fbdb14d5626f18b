/*
 * Leaderboard screen. onCreate requests up to 25 entries from the cloud function "getLeaderBoard",
 * passing a LeaderBoardCallback built with this activity. AppConstants.slideInFromRight decides
 * both the enter and exit animations and which control closes the screen. onPause and onResume
 * report splash state to AppUtilities.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.brivodor.vmworld.event.adapter.LeaderboardAdapter;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

/**
 * Leaderboard activity
 */
public class UILeaderBoard extends SherlockFragmentActivity {

	private View actionBarView;
	private TextView titleTextView;
	private ImageView bottomImageView;
	private ImageButton backButton, leftMenuButton, rightMenuButton;
	private View.OnClickListener backClickListener = new LeaderBoardCloseListener(this);
	/**
	 * These fields are package-private rather than private, so other classes in this package can
	 * reach them.
	 */
	ListView listView;
	LeaderboardAdapter adapter;
	RelativeLayout loadingContainer;
	
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the flag is set, the screen pulls in from the right. Otherwise it rises from the
		// bottom. onPause picks the matching exit.
		if (AppConstants.slideInFromRight) {
			overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		} else
			overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);
		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar,
				null);
		super.getSupportActionBar().setCustomView(actionBarView);
		setContentView(R.layout.activity_leaderboard);
		super.getSupportActionBar().setDisplayShowCustomEnabled(true);

		listView = (ListView) findViewById(R.id.listView);

		leftMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.right_menu_btn);
		titleTextView = (TextView) actionBarView
				.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView
				.findViewById(R.id.bottomImageView);
		backButton = (ImageButton) actionBarView.findViewById(R.id.back_btn);

		
		loadingContainer = (RelativeLayout)findViewById(R.id.loading_container);
		// The request asks for at most 25 entries. It is issued in onCreate, so each new instance
		// of the screen fetches the board again.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("limit", 25);
		com.vellator.built.CloudFunctionCaller.callFunction("getLeaderBoard", params, new LeaderBoardCallback(this));
		
		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);

		// Only one close control is made visible. It is the back button for a slide-in from the
		// right and the bottom image otherwise. Both use the same listener.
		if (AppConstants.slideInFromRight) {
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(backClickListener);
		} else {
			bottomImageView.setVisibility(View.VISIBLE);
			bottomImageView.setOnClickListener(backClickListener);
		}

		titleTextView.setText(context.getResources()
				.getString(R.string.leaderboard_capital_text).toUpperCase());
		titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The flag is read again here, so the exit matches the enter animation only if the flag
		// has not changed while the screen was open.
		if (AppConstants.slideInFromRight) {
			overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		} else
			overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
		new AppUtilities();
		// The splash state is set to true when pausing and reset to false in onResume.
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new AppUtilities();
		AppUtilities.handleSplashState(this, false);
	}
}
