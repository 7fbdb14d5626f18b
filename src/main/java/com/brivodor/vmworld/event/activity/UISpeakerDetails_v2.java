/*
 * Shows one speaker's details in a pager that cannot be swiped, with left and right arrow images
 * as the only way to move between speakers. onCreate reads the speaker id, starting position,
 * source screen, search text and an optional speaker list from the launching intent, then starts a
 * SpeakerCountTask with the list, or with no arguments if there is none. A recreated screen reads
 * the same values from its saved state and starts the task the same way. onSpeakersLoaded receives
 * the count, builds the adapter, puts one SpeakerDetailFragment in it and wires the arrow
 * listeners. onValueReady then sets the arrow backgrounds from position and totalCount, and two
 * broadcast receivers registered in onCreate are unregistered in onDestroy.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.FragmentListPagerAdapter;
import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.callback.OnValueReadyListener;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.fragment.SpeakerDetailFragment;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.view.CustomViewPagerWithNoScroll;

import java.io.Serializable;
import java.util.List;

import twitter4j.Status;

public class UISpeakerDetails_v2 extends com.actionbarsherlock.app.SherlockFragmentActivity implements
		OnTweetSelectedListener, OnValueReadyListener {

	/**
	 * Starting index from the "position" extra (default 0) or from restored state; this is the
	 * value onSaveInstanceState writes back, not position.
	 */
	int initialPosition = 0;
	private TextView titleTextView;
	private String id;
	/**
	 * Set only by onSpeakersLoaded and read by onValueReady for the arrow states; until then it
	 * and totalCount stay 0.
	 */
	int position;
	private TextView twitterIconView;
	private ImageButton leftMenuButton;
	private ImageButton rightMenuButton;
	private ImageView bottomImageView;
	private ImageView starImageView;
	CustomViewPagerWithNoScroll pager;
	private String searchSpeakerText;
	FragmentListPagerAdapter pagerAdapter;
	long totalCount;
	String sourceScreen;
	/**
	 * Filled from the "speakerList" extra or from saved state; stays null when neither carries a
	 * list.
	 */
	List<SpeakerModel> speakers;
	Context context;
	ImageView leftArrow;
	ImageView rightArrow;
	SpeakerModel speaker;

	// action bar
	private View actionBarView;
	private ImageButton backButton;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Slides this screen in from the right while the previous one holds; finish plays the
		// matching push-out.
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.activity_speaker_details);

		// register receiver

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("VMworld_session_action");
		// Both receivers registered here stay registered until onDestroy.
		context.registerReceiver(sessionReceiver, intentFilter);

		IntentFilter filter = new IntentFilter(
				"TWITTER_AUTHENTICATION_DONE_BROADCAST");
		registerReceiver(twitterAuthReceiver, filter);

		// Inflated with a null parent because it becomes the action bar's custom view, not part of
		// the content layout.
		actionBarView = getLayoutInflater().inflate(
				R.layout.view_action_bar, null);

		// get action bar instance
		super.getSupportActionBar().setCustomView(actionBarView);
		super.getSupportActionBar().setDisplayShowCustomEnabled(true);

		// find view by id
		pager = (CustomViewPagerWithNoScroll) findViewById(R.id.pager);
		// With swiping off, the page changes only through the arrow listeners wired in
		// onSpeakersLoaded.
		pager.setPagingEnabled(false);
		leftArrow = (ImageView) findViewById(R.id.leftArrowImageView);
		rightArrow = (ImageView) findViewById(R.id.rightArrowImageView);

		starImageView = (ImageView) findViewById(R.id.starUnstarImageView);
		leftMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.right_menu_btn);
		titleTextView = (TextView) actionBarView
				.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView
				.findViewById(R.id.bottomImageView);
		backButton = (ImageButton) actionBarView.findViewById(R.id.back_btn);
		twitterIconView = (TextView) findViewById(R.id.twitterImageView);

		titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));

		leftMenuButton.setVisibility(View.GONE);
		// GONE removes the left button's space; INVISIBLE keeps the right button's slot in the
		// action bar layout.
		rightMenuButton.setVisibility(View.INVISIBLE);

		// handle back click listener
		backButton.setVisibility(View.VISIBLE);
		// The back button and the Twitter icon share the same clickListener instance.
		backButton.setOnClickListener(clickListener);

		twitterIconView.setVisibility(View.VISIBLE);
		Typeface fa_typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/fontawesome-webfont.ttf");
		twitterIconView.setTypeface(fa_typeFace);
		// The fa_twitter string goes through Html.fromHtml and is drawn with the icon font set
		// just above.
		twitterIconView.setText(Html.fromHtml(getResources().getString(
				R.string.fa_twitter)));
		twitterIconView.setTextColor(getResources().getColor(
				R.color.text_description));

		starImageView.setVisibility(View.GONE);
		twitterIconView.setOnClickListener(clickListener);

		titleTextView.setText(getResources()
				.getString(R.string.speaker_text).toUpperCase() + "  ");

		if (getIntent().getData() != null) {
			Uri uri = getIntent().getData();
			String uriString = uri.toString();

			if (uriString.contains("/speaker")) {
				uriString.substring(
						uriString.indexOf("vmwareapp://speaker/") + 20,
						uriString.length());

			}
		}

		// A recreated screen is counted by onRestoreInstanceState instead.
		if (savedInstanceState == null && getIntent().getExtras() != null) {

			// Keys read here ("id", "position", "from", "search_speaker_text") are the same ones
			// onSaveInstanceState writes.
			id = getIntent().getStringExtra("id");
			initialPosition = getIntent().getIntExtra("position", 0);
			sourceScreen = getIntent().getStringExtra("from");
			searchSpeakerText = getIntent()
					.getStringExtra("search_speaker_text");
			if (getIntent().getSerializableExtra("speakerList") != null) {
				// Unchecked cast: any List passes here, and a wrong element type fails only when
				// an element is read as SpeakerModel.
				speakers = (List<SpeakerModel>) getIntent()
						.getSerializableExtra("speakerList");
				new SpeakerCountTask(this).execute(speakers);
			} else {
				new SpeakerCountTask(this).execute();
			}

		}

	}

	/**
	 * Empty: tweet selections have no effect on this screen.
	 */
	@Override
	public final void onTweetSelected(Status tweet, int totalTweetCount,
			ActionType actionType) {

	}

	// Sets up the pager and arrows once the speaker count is known.
	static void onSpeakersLoaded(UISpeakerDetails_v2 activity,
			int totalCount, int position, Object result) {
		// The result arrives as Object and is cast unchecked; a null list is still accepted, since
		// Bundle.putSerializable takes null.
		List<SpeakerModel> speakers = (List<SpeakerModel>) result;
		activity.position = position;
		activity.totalCount = totalCount;
		// A new adapter is made on every call, replacing any earlier adapter and its page.
		activity.pagerAdapter = new FragmentListPagerAdapter(activity.getSupportFragmentManager());
		activity.pager.setAdapter(activity.pagerAdapter);
		activity.addSpeakerFragment(position, totalCount, speakers);
		activity.leftArrow.setVisibility(View.VISIBLE);
		activity.rightArrow.setVisibility(View.VISIBLE);
		// Both arrows start enabled; onValueReady swaps in the disabled shapes at the ends of the
		// list.
		activity.leftArrow
				.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
		activity.rightArrow
				.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
		// The listeners receive this call's totalCount and list reference, not the activity
		// fields.
		activity.leftArrow.setOnClickListener(new PreviousPageClickListener(
				activity, totalCount, speakers));
		activity.rightArrow.setOnClickListener(new NextPageClickListener(
				activity, totalCount, speakers));
	}

	/**
	 * Package-private and static, so other classes in this package can reach the private
	 * addSpeakerFragment.
	 */
	static void addSpeakerPage(UISpeakerDetails_v2 activity,
			int initialPosition, long totalCount, List<SpeakerModel> speakers) {
		activity.addSpeakerFragment(initialPosition, totalCount, speakers);
	}

	private void addSpeakerFragment(int initialPosition, long totalCount,
			List<SpeakerModel> speakers) {

		Bundle args = new Bundle();

		if (speakers != null) {
			args.putSerializable("speakerList", (Serializable) speakers);
		}

		// All values the fragment needs travel in its arguments Bundle.
		Fragment fragment = SpeakerDetailFragment.newInstance(context);
		Bundle fragmentArgs = new Bundle();
		fragmentArgs.putInt("speakerPosition", initialPosition);
		fragmentArgs.putString("from", sourceScreen);
		fragmentArgs.putString("id", id);
		fragmentArgs.putLong("countTotal", totalCount);
		fragmentArgs.putSerializable("speakerList", (Serializable) speakers);
		fragment.setArguments(fragmentArgs);
		// The pager holds one page: the new speaker replaces the one shown.
		pagerAdapter.clearFragments();
		pagerAdapter.fragments.add(fragment);
		// Tells the pager its single page changed, so the new fragment is shown.
		pagerAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// Both calls share one try, so if the first throws, the second receiver is not
		// unregistered and only the stack trace is printed.
		try {
			unregisterReceiver(sessionReceiver);
			unregisterReceiver(twitterAuthReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Field initializers run before onCreate, so this receiver and the ones below exist when
	 * onCreate registers or assigns them.
	 */
	BroadcastReceiver twitterAuthReceiver = new SpeakerDetailsShareReceiver(
			this);

	@Override
	public final void onValueReady(Object object) {

		// Any object other than a SpeakerModel throws ClassCastException here.
		speaker = (SpeakerModel) object;

		// Trace: with count 1 both arrows are disabled; at position 4 of 5 only the right one is;
		// at 0 of 5 only the left one is; at 2 of 5 both are enabled. A totalCount of 0 matches no
		// branch and leaves the backgrounds as they were.
		if (position == 0 && totalCount == 1) {
			leftArrow
					.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
			rightArrow
					.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
		} else if (position > 0 && (position + 1) == totalCount) {
			leftArrow
					.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
			rightArrow
					.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
		} else if (position == 0 && totalCount > 0) {
			leftArrow
					.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
			rightArrow
					.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
		} else if (position > 0 && totalCount > 0) {
			leftArrow
					.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
			rightArrow
					.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
		}

	}

	private BroadcastReceiver sessionReceiver = new SpeakerDetailsRefreshReceiver(
			this);

	private View.OnClickListener clickListener = new SpeakerDetailsClickListener(
			this);

	/**
	 * Built while the activity is constructed, so it uses that thread's Looper and hands messages
	 * to SpeakerCountHandler.
	 */
	Handler handler = new Handler(new SpeakerCountHandler(this));

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("id", id);
		outState.putString("from", sourceScreen);
		outState.putInt("position", initialPosition);
		outState.putString("search_speaker_text", searchSpeakerText);
		// The list is taken again from the original intent extra, not from the speakers field.
		outState.putSerializable("speakerList",
				getIntent().getSerializableExtra("speakerList"));

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState != null) {
			id = savedInstanceState.getString("id");
			sourceScreen = savedInstanceState.getString("from");
			// Restores the values onCreate skips on recreation, then starts the count task just as
			// onCreate does.
			initialPosition = savedInstanceState.getInt("position");
			searchSpeakerText = savedInstanceState
					.getString("search_speaker_text");

			Message message = new Message();

			Bundle bundle = new Bundle();

			bundle.putInt("speakerPosition", initialPosition);
			bundle.putString("id", id);

			if (savedInstanceState.getSerializable("speakerList") != null) {
				speakers = (List<SpeakerModel>) savedInstanceState
						.getSerializable("speakerList");
				new SpeakerCountTask(this).execute(speakers);
			} else {
				new SpeakerCountTask(this).execute();
			}

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		new AppUtilities();
		// Reports the pause to AppUtilities with true; onResume reports false.
		AppUtilities.handleSplashState(this, true);

	}

	@Override
	protected void onResume() {
		super.onResume();
		new AppUtilities();
		AppUtilities.handleSplashState(this, false);

	}

	@Override
	public void finish() {
		super.finish();
		// Set after super.finish so it replaces the default closing transition.
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);

	}
}
