/*
 * Shows one news item on a detail screen. onCreate inflates the layout and a custom action bar. It
 * picks the enter animation and the close control from AppConstants.slideFromRight. It then loads
 * the item through QueryOrm by the uid or id intent extra and fills the views in showNews. Three
 * SimpleDateFormat helpers render the date; each tries a full timestamp pattern, then a date-only
 * one. The share button and a broadcast receiver both lead to AppUtilities.shareToTwitter. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.brivodor.vmworld.event;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.dbmodel.NewsModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import twitter4j.Status;

public class UINewsDetails extends com.actionbarsherlock.app.SherlockFragmentActivity implements OnTweetSelectedListener {

	ImageView						coverImage;
	TextView						titleView;
	TextView						dateView;
	TextView 						descriptionView;
	TextView 						readMoreView;
	ImageView						shareButton;
	/**
	 * Package-private so that TwitterShareClickListener can read app config through it. It is set
	 * in onCreate before the share listener is attached.
	 */
	QueryOrm 						queryOrm;

	private ImageButton				backButton;
	private TextView				actionBarTitle;

	private ImageButton				leftMenuButton;
	private ImageButton				rightMenuButton;
	private ImageView 				bottomImage;
	private View 					actionBarView;
	private String					todayDate;
	private String 					linkUrl;

	/**
	 * One listener instance serves both the back button and the bottom image, whichever of the two
	 * onCreate shows.
	 */
	private View.OnClickListener	finishListener = new FinishClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The same flag later picks the matching exit animation in finish(), so opening and
		// closing look consistent.
		if (AppConstants.slideFromRight) {
			overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		} else {
			overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);
		}
		setContentView(R.layout.activity_uinews_details);

		// Inflated without a parent and installed as the action bar's custom view. Its children
		// are therefore looked up on actionBarView itself.
		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
		super.getSupportActionBar().setCustomView(actionBarView);
		super.getSupportActionBar().setDisplayShowCustomEnabled(true);

		coverImage 		= (ImageView) findViewById(R.id.newsDetail_coverImage);
		titleView 		= (TextView) findViewById(R.id.newsDetail_textview_title);
		dateView 		= (TextView) findViewById(R.id.newsDetail_textview_publishedDate);
		descriptionView = (TextView) findViewById(R.id.newsDetail_textview_descr);
		readMoreView 	= (TextView) findViewById(R.id.newsDetail_textview_readMore);
		shareButton 	= (ImageView) findViewById(R.id.shareNewsActionButton);

		actionBarTitle 	= (TextView) actionBarView.findViewById(R.id.titleTextView);
		leftMenuButton 	= (ImageButton) actionBarView.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView.findViewById(R.id.right_menu_btn);
		bottomImage 	= (ImageView) 	actionBarView.findViewById(R.id.bottomImageView);
		backButton 		= (ImageButton) actionBarView.findViewById(R.id.back_btn);

		// GONE removes the left button from the layout. INVISIBLE keeps the right button's space.
		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);

		if (AppConstants.slideFromRight) {
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(finishListener);
		} else {
			bottomImage.setVisibility(View.VISIBLE);
			bottomImage.setOnClickListener(finishListener);
		}
		actionBarTitle.setText("News".toUpperCase());

		queryOrm = QueryOrm.getInstance(UINewsDetails.this);
		
		Bundle bundle = getIntent().getExtras();
		
		// Only the uid path records a news_details tracking event, with the uid as news_id.
		if (bundle.getString("uid") != null) {
			NewsModel newsModel = queryOrm.getSelectedNewsContent(bundle.getString("uid"));
			showNews(newsModel);
			HashMap<String, Object> trackMap = new HashMap<String, Object>();
			trackMap.put("news_id", bundle.getString("uid"));
			AppUtilities.trackEvent(UINewsDetails.this, "news_details", trackMap);
		}

		// When both extras are present, this second showNews call overwrites the views filled by
		// the uid lookup.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("id")) {
			String newsId = getIntent().getExtras().getString("id");
			NewsModel newsModel = queryOrm.getNewsById(newsId);
			showNews(newsModel);
		}

		shareButton.setOnClickListener(new TwitterShareClickListener(this));

		// Field initializers run at construction, before onCreate, so tweetReceiver already exists
		// when it is registered here.
		IntentFilter filter = new IntentFilter("TWITTER_AUTHENTICATION_DONE_BROADCAST");
		registerReceiver(tweetReceiver, filter);
	}

	BroadcastReceiver tweetReceiver = new NewsTweetReceiver(this);

	/**
	 * A null model leaves every view as the layout set it. The cover container collapses when
	 * there is no image URL. Picasso shows the default picture while loading and on error.
	 */
	private void showNews(NewsModel newsModel) {
		if(newsModel != null){
			if (newsModel.coverImage != null && newsModel.coverImage.length() > 0) {
				findViewById(R.id.newsDetail_coverImage_container).setVisibility(View.VISIBLE);
				Picasso.with(this).load(newsModel.coverImage).placeholder(R.drawable.ic_default_pic).error(R.drawable.ic_default_pic).into(coverImage, null);
			} else{
				findViewById(R.id.newsDetail_coverImage_container).setVisibility(View.GONE);
			}

			titleView.setText(newsModel.title);
			// Today's date and the item's date both reduce to yyyy-MM-dd in the default time zone,
			// so the equals check is a same-day test.
			todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

			// Any exception from the helpers, such as a date that fits neither pattern, leaves the
			// date line empty.
			try {
				if (toIsoDate(newsModel.publishedDate).equals(todayDate)) {
					dateView.setText(formatTimeOrToday(newsModel.publishedDate));
				} else {
					dateView.setText(formatDateLong(newsModel.publishedDate));
				}
			} catch (Exception e) {
				dateView.setText("");
			}

			linkUrl = newsModel.linkURL;
			if (linkUrl != null && !linkUrl.startsWith("http://") && !linkUrl.startsWith("https://")) {
				linkUrl = "http://" + linkUrl;
			}

			// The href uses the scheme-fixed linkUrl. The visible text is the link title, or the
			// stored linkURL when the title is empty. LinkMovementMethod makes the anchor
			// tappable.
			if (TextUtils.isEmpty(newsModel.linkTitle)) {
				readMoreView.setClickable(true);
				readMoreView.setMovementMethod(LinkMovementMethod.getInstance());
				readMoreView.setText(Html.fromHtml("<a href=" + linkUrl + ">" + newsModel.linkURL + "</a>"));
			} else {
				readMoreView.setClickable(true);
				readMoreView.setMovementMethod(LinkMovementMethod.getInstance());
				readMoreView.setText(Html.fromHtml("<a href=" + linkUrl + ">" + newsModel.linkTitle + "</a>"));
			}

			descriptionView.setText(newsModel.description);

		    // The fonts are loaded from assets again on each call.
		    titleView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			descriptionView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/ProximaNova-Regular.otf"));
			dateView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/ProximaNova-Regular.otf"));
			readMoreView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/ProximaNova-Regular.otf"));
			actionBarTitle.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/ProximaNova-Regular.otf"));
			// This must follow setText, because Linkify scans the text already in the view. It
			// turns web addresses, emails, phone numbers and map addresses into links.
			Linkify.addLinks(descriptionView, Linkify.ALL);
		}
	}

	/**
	 * A full timestamp with time 14:05 prints as "Today at 2:05 PM", with the AM/PM text following
	 * the default locale. If that pattern fails, a date-only string prints as just "Today".
	 */
	private static String formatTimeOrToday(String originalTime) {
		String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss+SSSS";
		String NEW_FORMAT = "'Today at' h:mm a";
		SimpleDateFormat sdf;
		String newDateString = null;
		Date dt = null;
		try {
			sdf = new SimpleDateFormat(OLD_FORMAT);
			dt = sdf.parse(originalTime);

		} catch (ParseException pe1) {
			// Fall back to a date without time
			OLD_FORMAT = "yyyy-MM-dd";
			NEW_FORMAT = "'Today'";
			SimpleDateFormat sdf_;
			try {
				sdf_ = new SimpleDateFormat(OLD_FORMAT);
				Date dt_ = sdf_.parse(originalTime);

				sdf_ = new SimpleDateFormat(NEW_FORMAT);
				newDateString = sdf_.format(dt_);
				return newDateString;
			} catch (ParseException pe) {
				pe.printStackTrace();
				pe1.printStackTrace();
			}

		}
		sdf = new SimpleDateFormat(NEW_FORMAT);
		newDateString = sdf.format(dt);
		return newDateString;
	}

	/**
	 * Reduces either input form to yyyy-MM-dd. The outer catch turns any failure into the empty
	 * string. That string never equals todayDate, so showNews falls through to formatDateLong.
	 */
	private static String toIsoDate(String originalTime) {
		SimpleDateFormat sdf;
		String newDateString = "";
		Date dt = null;
		String OLD_FORMAT = "";
		String NEW_FORMAT = "";
		
		try {
			OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss+SSSS";
			NEW_FORMAT = "yyyy-MM-dd";

			try {
				sdf = new SimpleDateFormat(OLD_FORMAT);
				dt = sdf.parse(originalTime);

			} catch (ParseException pe1) {
				OLD_FORMAT = "yyyy-MM-dd";
				SimpleDateFormat sdf_;
				try {
					sdf_ = new SimpleDateFormat(OLD_FORMAT);
					Date dt_ = sdf_.parse(originalTime);

					sdf_ = new SimpleDateFormat(NEW_FORMAT);
					newDateString = sdf_.format(dt_);
					return newDateString;
				} catch (ParseException pe) {
					pe.printStackTrace();
					pe1.printStackTrace();
				}

			}

			sdf = new SimpleDateFormat(NEW_FORMAT);
			newDateString = sdf.format(dt);

		} catch (Exception e) {

		}
		return newDateString;
	}

	/**
	 * A timestamp prints as full month name, two-digit day, year and 12-hour time, for example
	 * ending "at 9:30 AM". Date-only input drops the time part.
	 */
	private static String formatDateLong(String originalTime) {
		String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss+SSSS";
		String NEW_FORMAT = "MMMM dd, yyyy 'at' h:mm a";
		SimpleDateFormat sdf;
		String newDateString = null;
		Date dt = null;
		try {
			sdf = new SimpleDateFormat(OLD_FORMAT);
			dt = sdf.parse(originalTime);
		} catch (ParseException pe1) {
			// Fall back to a date without time
			OLD_FORMAT = "yyyy-MM-dd";
			NEW_FORMAT = "MMMM dd, yyyy";
			SimpleDateFormat sdf_;
			try {
				sdf_ = new SimpleDateFormat(OLD_FORMAT);
				Date dt_ = sdf_.parse(originalTime);
				sdf_ = new SimpleDateFormat(NEW_FORMAT);
				newDateString = sdf_.format(dt_);
				return newDateString;
			} catch (ParseException pe) {
				pe.printStackTrace();
				pe1.printStackTrace();
			}

		}
		sdf = new SimpleDateFormat(NEW_FORMAT);
		newDateString = sdf.format(dt);
		return newDateString;
	}

	@Override
	public void finish() {
		super.finish();
		// The screen below holds still while this one leaves, mirroring the enter animation chosen
		// in onCreate.
		if (AppConstants.slideFromRight) {
			overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		} else {
			overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
		// activity.
		if (tweetReceiver != null) {
			unregisterReceiver(tweetReceiver);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		new AppUtilities();
		// Passes true when the screen leaves the foreground. onResume passes false.
		AppUtilities.handleSplashState(UINewsDetails.this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new AppUtilities();
		AppUtilities.handleSplashState(UINewsDetails.this, false);
	}

	/**
	 * The interface requires this method; its body is empty, so tweet selections have no effect on
	 * this screen.
	 */
	@Override
	public final void onTweetSelected(Status tweet, int position, ActionType actionType) {
	}

}
