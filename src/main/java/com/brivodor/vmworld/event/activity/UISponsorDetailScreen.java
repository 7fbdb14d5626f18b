/*
 * Shows exhibitor or sponsor details in a pager that cannot be swiped, with arrow images to step
 * between entries. The list comes from a deep-link URI carrying an exhibitor id or from intent
 * extras. In the extras, the "from" value picks one of four QueryOrm queries, and an "id" alone
 * picks a single exhibitor. With a non-empty list, onCreate sets the adapter, jumps to the
 * starting position, shows that exhibitor's upper-cased name as the title and picks the arrow
 * backgrounds by position. With a missing or empty list, the activity finishes at once. A Twitter
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.SponsorsDetailPagerAdapter;
import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.view.CustomViewPagerWithNoScroll;

import java.util.List;

import twitter4j.Status;

public class UISponsorDetailScreen extends com.actionbarsherlock.app.SherlockFragmentActivity implements
		OnTweetSelectedListener {

	private View actionBarView;
	CustomViewPagerWithNoScroll pager;
	Context context;
	ImageView leftArrow;
	ImageView rightArrow;
	private ImageView starImageView;
	private View twitterImageView;
	private ImageButton leftMenuButton;
	private ImageButton rightMenuButton;
	private ImageView bottomImageView;
	private String id;
	private String sourceType;
	TextView titleTextView;
	QueryOrm queryOrm;
	/**
	 * Index of the exhibitor shown first; 0 unless the "position" extra gives another.
	 */
	int position;
	List<ExhibitorModelWithOrder> exhibitors;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Slides in from the bottom; finish plays the reverse animation.
		overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);

		context = this;

		queryOrm = QueryOrm.getInstance(context);

		actionBarView = getLayoutInflater().inflate(
				R.layout.view_action_bar, null);

		// set custom view to action bar
		super.getSupportActionBar().setCustomView(actionBarView);

		setContentView(R.layout.activity_session_detail_screen);
		super.getSupportActionBar().setDisplayShowCustomEnabled(true);

		pager = (CustomViewPagerWithNoScroll) findViewById(R.id.pager);
		// With swiping off, the page changes only through the arrow listeners and the pager calls
		// they make.
		pager.setPagingEnabled(false);
		leftArrow = (ImageView) findViewById(R.id.leftArrowImageView);
		rightArrow = (ImageView) findViewById(R.id.rightArrowImageView);
		starImageView = (ImageView) findViewById(R.id.starUnstarImageView);
		twitterImageView = findViewById(R.id.twitterImageView);
		leftMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.right_menu_btn);
		titleTextView = (TextView) actionBarView
				.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView
				.findViewById(R.id.bottomImageView);

		titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Bold.otf"));

		// register receiver

		IntentFilter filter = new IntentFilter(
				"TWITTER_AUTHENTICATION_DONE_BROADCAST");
		registerReceiver(twitterReceiver, filter);

		starImageView.setVisibility(View.GONE);
		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);
		bottomImageView.setVisibility(View.VISIBLE);
		twitterImageView.setVisibility(View.VISIBLE);

		bottomImageView.setOnClickListener(clickListener);
		twitterImageView.setOnClickListener(clickListener);

		position = 0;

		if (getIntent().getData() != null) {
			Uri uri = getIntent().getData();
			String uriString = uri.toString();

			if (uriString.contains("/exhibitor")) {
				String exhibitorId = uriString.substring(
						uriString.indexOf("vmwareapp://exhibitor/") + 22,
						uriString.length());

				exhibitors = queryOrm.getExhibitorById(exhibitorId);

			}
		}

		// Extras are read after the URI, so a known "from" or an "id" replaces the list found from
		// the URI; with neither, the URI list stays.
		if (getIntent().getExtras() != null) {
			id = getIntent().getStringExtra("id");
			position = getIntent().getIntExtra("position", 0);
			sourceType = getIntent().getStringExtra("from");

			// Matching ignores case, and an unknown "from" falls through to the id lookup.
			if (sourceType != null
					&& sourceType.equalsIgnoreCase("SPONSORS_BY_CONTRIBUTION")) {
				exhibitors = queryOrm.getAllSponsorsByContribution(true, null);
			} else if (sourceType != null
					&& sourceType.equalsIgnoreCase("SPONSORS_BY_NAME")) {
				exhibitors = queryOrm.getAllSponsorsByName(true);
			} else if (sourceType != null
					&& sourceType.equalsIgnoreCase("EXPLORE_HEADER")) {
				exhibitors = queryOrm.getAllSponsors();
			} else if (sourceType != null
					&& sourceType.equalsIgnoreCase("MY_INTEREST_EXHIBITOR")) {
				exhibitors = queryOrm.getMyInterestsEXhibitor();
			} else if (id != null) {
				exhibitors = queryOrm.getExhibitorById(id);
			}
		}

		if (exhibitors != null && exhibitors.size() > 0) {
			SponsorsDetailPagerAdapter pagerAdapter = new SponsorsDetailPagerAdapter(
					context, exhibitors);

			pager.setAdapter(pagerAdapter);

			pager.setCurrentItem(position);

			titleTextView.setText(exhibitors.get(position).exhibitor_name
					.toUpperCase());

			// With 3 exhibitors, position 0 disables only the left arrow, 2 disables only the
			// right, 1 enables both; a single exhibitor disables both.
			if (position == 0 && exhibitors.size() == 1) {
				leftArrow
						.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
				rightArrow
						.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
			} else if (position == 0) {
				leftArrow
						.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
				rightArrow
						.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
			} else if (position + 1 == exhibitors.size()) {
				leftArrow
						.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
				rightArrow
						.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
			} else {
				leftArrow
						.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
				rightArrow
						.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
			}

			// Each listener gets the activity itself, so it can reach the package-visible pager,
			// arrows, title and list.
			leftArrow.setOnClickListener(new PreviousSponsorClickListener(this));
			rightArrow.setOnClickListener(new NextSponsorClickListener(this));
			pager.setOnPageChangeListener(new SponsorPageChangeListener(this));
		} else {
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (twitterReceiver != null)
			unregisterReceiver(twitterReceiver);
	}

	/**
	 * A field initializer, so it exists before onCreate registers it.
	 */
	BroadcastReceiver twitterReceiver = new SponsorShareReceiver(this);

	/**
	 * Empty: tweet selections have no effect here.
	 */
	@Override
	public final void onTweetSelected(Status tweet, int position,
			ActionType actionType) {

	}

	/**
	 * The bottom image and the Twitter icon share this one listener.
	 */
	private View.OnClickListener clickListener = new SponsorDetailClickListener(
			this);

}
