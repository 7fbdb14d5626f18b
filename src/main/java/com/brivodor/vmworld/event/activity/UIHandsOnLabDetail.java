/*
 * Shows the details of one hands-on lab, looked up by the "id" intent extra through QueryOrm.
 * onCreate does everything in one pass: it installs a custom action bar, finds and styles the
 * views, then copies the model's fields into them. Optional rows (hashtag, capacity, duration,
 * speakers) are hidden when their value is empty. onPause and onResume report the screen's state
 * to AppUtilities.handleSplashState, with true when pausing and false when resuming.
 */
package com.brivodor.vmworld.event.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.brivodor.vmworld.event.dbmodel.HOLModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Details activity of Hands on lab
 * 
 */
@TargetApi(16)
public class UIHandsOnLabDetail extends SherlockFragmentActivity {

	/**
	 * These views are looked up once in onCreate and are written only there. Nothing reloads them
	 * later.
	 */
	private TextView detailTextView, titleTextView, abbreviationTextView,
			descriptionTextView, durationLabel, durationValue, capacityValue,
			capacityLabel, sessionIdTextView, speakerSectionTextView,
			hashTagIdTextView, twitterHashTagValueTextView;
	private View actionBarView;
	private Context context;
	private ImageView backButton;
	private ImageButton leftMenuButton, rightMenuButton;
	private TextView actionBarTitle;

	private String id;
	private HOLModel holModel;

	/**
	 * This is built in a field initializer, so it receives this activity before onCreate runs. It
	 * is attached to the back button below.
	 */
	private View.OnClickListener backClickListener = new HandsOnLabDetailCloseListener(
			this);
	private RelativeLayout speakerContainer;
	private LinearLayout speakerListContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calling this in onCreate sets the entering animation. The new screen pulls in from the
		// right while the previous one holds.
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		context = this;
		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar,
				null);
		super.getSupportActionBar().setCustomView(actionBarView);
		setContentView(R.layout.activity_hands_on_labs_detail);
		super.getSupportActionBar().setDisplayShowCustomEnabled(true);

		titleTextView = (TextView) findViewById(R.id.handsOnTitleTextView);
		abbreviationTextView = (TextView) findViewById(R.id.handsOnAbbreviationTextView);
		descriptionTextView = (TextView) findViewById(R.id.handsOnDescriptionTextView);

		// These controls belong to the inflated action bar layout, not the content layout, so they
		// are looked up on actionBarView.
		leftMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.right_menu_btn);
		actionBarTitle = (TextView) actionBarView
				.findViewById(R.id.titleTextView);
		backButton = (ImageView) actionBarView.findViewById(R.id.back_btn);

		detailTextView = (TextView) findViewById(R.id.holDetail_textview_value);
		twitterHashTagValueTextView = (TextView) findViewById(R.id.holDetail_twitter_hash_tag_value);
		speakerContainer = (RelativeLayout) findViewById(R.id.holSpeakerContainer);
		speakerSectionTextView = (TextView) findViewById(R.id.holDetails_speakerSectionTextView);
		sessionIdTextView = (TextView) findViewById(R.id.holDetail_textview_id);
		hashTagIdTextView = (TextView) findViewById(R.id.holDetail_twitter_hash_tag_id);
		speakerListContainer = (LinearLayout) findViewById(R.id.hol_speaker_list_container);

		durationLabel = (TextView) findViewById(R.id.holDetail_textview_duration_label);
		durationValue = (TextView) findViewById(R.id.holDetail_textview_duration_value);
		capacityLabel = (TextView) findViewById(R.id.holDetail_textview_capacity_label);
		capacityValue = (TextView) findViewById(R.id.holDetail_textview_capacity_value);

		// Each call loads a new Typeface from the assets. Regular is used for values and body
		// text, and Semibold is used for labels and headings.
		titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		sessionIdTextView.setTypeface(Typeface.createFromAsset(
				context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		hashTagIdTextView.setTypeface(Typeface.createFromAsset(
				context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		durationLabel.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNovaSoft-Semibold.otf"));
		capacityLabel.setTypeface(Typeface.createFromAsset(
				context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		abbreviationTextView.setTypeface(Typeface.createFromAsset(
				context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		descriptionTextView.setTypeface(Typeface.createFromAsset(
				context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		detailTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		twitterHashTagValueTextView.setTypeface(Typeface.createFromAsset(
				context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		durationValue.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		capacityValue.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		speakerSectionTextView.setTypeface(Typeface.createFromAsset(
				context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

		// INVISIBLE keeps the right button's space in the bar, while GONE removes the left
		// button's space entirely.
		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(backClickListener);
		actionBarTitle.setText(context.getResources()
				.getString(R.string.lab_text).toUpperCase());
		actionBarTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));

		// With no extras, or with no lab for the id, nothing below runs and every view keeps its
		// layout default.
		if (getIntent().getExtras() != null) {
			id = getIntent().getExtras().getString("id");
			holModel = QueryOrm.getInstance(context).getHOLById(id);
			if (holModel != null) {
				// HTML entities in the title are turned back into characters, e.g. "&amp;" shows
				// as "&".
				titleTextView.setText(StringEscapeUtils.unescapeHtml4(holModel.title));
				// Any exception inside this block is caught and dropped. Views set before the
				// failing step keep their new values, and the rest keep their layout state.
				try {

					// Unescaping has to come before Html.fromHtml: an abstract stored as
					// "&lt;b&gt;" becomes "<b>" first and is then rendered as bold text, not shown
					// as a literal tag.
					descriptionTextView.setText(Html.fromHtml((StringEscapeUtils.unescapeHtml4(holModel.hol_abstract)))); // Removing
																									// unexpected
																									// special
																									// characters
																									// from
																									// string
					detailTextView.setText(holModel.session_id);

					// The hashtag row is shown for any non-null, non-empty value. Unlike capacity
					// and duration, it is not trimmed, so a value of only spaces still shows.
					if (holModel.hashtag != null
							&& !holModel.hashtag.equalsIgnoreCase("")
							&& holModel.hashtag.length() > 0) {

						String remove_hyphen = holModel.hashtag;
						if (holModel.hashtag.contains(("-"))) {
							// All hyphens are removed, not just the first, e.g. "AB-12-C" is shown
							// as "AB12C".
							remove_hyphen = holModel.hashtag.replaceAll("-", "");
						}
						hashTagIdTextView.setVisibility(View.VISIBLE);
						twitterHashTagValueTextView
								.setVisibility(View.VISIBLE);
						twitterHashTagValueTextView.setText(remove_hyphen);
					} else {
						hashTagIdTextView.setVisibility(View.GONE);
						twitterHashTagValueTextView.setVisibility(View.GONE);
					}

					// The label and value are toggled together. Both appear only when the capacity
					// is non-blank after trimming, so "  " hides the row.
					if (holModel.capacity != null
							&& !holModel.capacity.equalsIgnoreCase("")
							&& holModel.capacity.trim().length() > 0) {
						capacityLabel.setVisibility(View.VISIBLE);
						capacityValue.setVisibility(View.VISIBLE);
						capacityValue.setText(holModel.capacity);

					} else {
						capacityLabel.setVisibility(View.GONE);
						capacityValue.setVisibility(View.GONE);

					}

					// This follows the same rule as capacity. The duration row appears only when
					// the value is non-blank after trimming.
					if (holModel.duration != null
							&& !holModel.duration.equalsIgnoreCase("")
							&& holModel.duration.trim().length() > 0) {
						durationLabel.setVisibility(View.VISIBLE);
						durationValue.setVisibility(View.VISIBLE);
						durationValue.setText(holModel.duration);
					} else {
						durationLabel.setVisibility(View.GONE);
						durationValue.setVisibility(View.GONE);
					}

					// A null speaker field becomes an empty array. An empty string still splits
					// into one empty element, since "".split(",") gives [""].
					String speakerList[] = holModel.speaker != null ? holModel.speaker
							.split(",") : new String[0];
					// The trim check on the whole string hides the section for "" or "  ", even
					// though the split array has length 1.
					if (speakerList.length > 0
							&& holModel.speaker.trim().length() > 0) {
						speakerContainer.setVisibility(View.VISIBLE);

						// The heading uses the plural or singular string and passes the speaker
						// count as its format argument, e.g. "A, B" gives 2 and the plural text.
						if (speakerList.length > 1)
							speakerSectionTextView.setText(getString(
									R.string.speakers_capital_name_text,
									speakerList.length));
						else
							speakerSectionTextView.setText(getString(
									R.string.speaker_capital_name_text,
									speakerList.length));

						// Existing rows are cleared so the container holds only the rows built by
						// the loop below.
						if (speakerListContainer.getChildCount() > 0)
							speakerListContainer.removeAllViews();

						for (int i = 0; i < speakerList.length; i++) {
							TextView textView = new TextView(context);
							// Each name is trimmed, so "Ann, Bob" shows "Ann" and "Bob" without
							// the space left by the split.
							textView.setText(speakerList[i].trim());

							textView.setTypeface(Typeface.createFromAsset(
									context.getAssets(),
									"fonts/ProximaNova-Regular.otf"));

							// Each row spans the full width at a fixed 40dp height, converted to
							// pixels by AppUtilities.dpToPx. It has 15dp of side padding and
							// vertically centred text.
							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									AppUtilities.dpToPx(context, 40));
							textView.setPadding(AppUtilities.dpToPx(context,
									15), 0,
									AppUtilities.dpToPx(context, 15), 0);
							textView.setGravity(Gravity.CENTER_VERTICAL);
							textView.setBackgroundResource(R.color.white);
							speakerListContainer.addView(textView,
									layoutParams);
						}
					} else
						speakerContainer.setVisibility(View.GONE);

				} catch (Exception e) {
				}

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The exit animation is set when pausing. The previous screen holds while this one pushes
		// out to the right.
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		new AppUtilities();
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new AppUtilities();
		// This is the counterpart to the call in onPause. The flag is false when the screen
		// returns to the foreground.
		AppUtilities.handleSplashState(this, false);
	}


}
