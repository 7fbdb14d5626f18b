/*
 * Hosts HandsOnLabsFragment under a custom action bar whose title comes from the "title" extra, or
 * from a default string when that extra is missing or blank. The exit animation is played from
 * finish(), and onPause and onResume report splash state to AppUtilities.
 */
package com.brivodor.vmworld.event.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.brivodor.vmworld.event.fragment.HandsOnLabsFragment;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

/**
 * This activity is a main container of Hands on labs
 * 
 */
public class UIHandsOnLabsActivity extends SherlockFragmentActivity {

	private  View.OnClickListener backClickListener = new HandsOnLabsCloseListener(this);
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uihands_on_labs);

		// custom action bar view initialization
		View view = getLayoutInflater().inflate(R.layout.view_action_bar, null);
		super.getSupportActionBar().setCustomView(view);
		super.getSupportActionBar().setDisplayShowCustomEnabled(true);

		view.findViewById(R.id.left_menu_btn).setVisibility(View.GONE);
		view.findViewById(R.id.right_menu_btn).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.bottomImageView).setVisibility(View.GONE);
		view.findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		view.findViewById(R.id.back_btn).setOnClickListener(backClickListener);
		TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);

		if (getIntent().getExtras() != null) {
			title = getIntent().getStringExtra("title");
		}

		// The title is upper-cased for display. A missing title, or one of only spaces, falls back
		// to the default string.
		if (title != null && title.trim().length() > 0)
			titleTextView.setText(title.toUpperCase());
		else
			titleTextView.setText(getString(R.string.hands_on_labs_text).toUpperCase());
		titleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));
		titleTextView.setVisibility(View.VISIBLE);

		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		// The fragment is added only on first creation. After recreation, the fragment manager
		// restores the one tagged "hol", and adding another would stack a duplicate.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new HandsOnLabsFragment(), "hol")
					.commit();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation runs when the activity is closed. It is not tied to every pause.
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The splash state is set to true on pause and to false again in onResume.
		new AppUtilities();
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new AppUtilities();
		AppUtilities.handleSplashState(this, false);
	}

}
