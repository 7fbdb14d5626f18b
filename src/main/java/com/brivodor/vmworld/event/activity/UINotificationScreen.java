/*
 * Notifications screen with a single hidden-indicator tab that shows NotificationsFragment inside
 * a ViewPager. onStart clears the unread count and the received flag and registers
 * notificationReceiver; onStop unregisters it, and receiverRegistered keeps both those calls and
 * onDestroy from doing the same thing twice. When the activity is opened with the
 * "notificationClick" extra, it records the click, broadcasts it, and makes back relaunch
 * MainActivity in a cleared task instead of simply closing. Leaving the screen by back starts
 * MarkNotificationsReadTask.
 */
package com.brivodor.vmworld.event.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.TabsPagerAdapter;
import com.brivodor.vmworld.event.fragment.NotificationsFragment;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

public class UINotificationScreen extends com.actionbarsherlock.app.SherlockFragmentActivity {

	/** DECLARE THE OBJECTS */
	private TabHost tabHost;
	private TabsPagerAdapter pagerAdapter;
	private ViewPager pager;
	private ImageButton leftMenuButton, rightMenuButton;
	private TextView titleView;
	private ImageView bottomImageView;
	public View actionBarView;
	private RelativeLayout titleContainer;
	/**
	 * Taken from the "notificationClick" extra; it decides how onBackPressed leaves the screen,
	 * and resetNotificationClick or onDestroy set it back to false.
	 */
	boolean fromNotificationClick = false;

	/** CREATE GLOBAL REFERENCE */
	private View.OnClickListener closeClickListener = new NotificationBottomClickListener(this);
	BroadcastReceiver notificationReceiver = new NotificationUpdateReceiver(this);
	Context context = this;
	/**
	 * Tracks registration so unregisterReceiver runs only for a registered receiver, which avoids
	 * the exception it throws otherwise.
	 */
	private boolean receiverRegistered = false;

	/**
	 * Clears the click flag on the given screen and always returns false.
	 */
	static boolean resetNotificationClick(UINotificationScreen screen) {
		screen.fromNotificationClick = false;
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Resetting the notification details in preferences
		AppConstants.unreadNotificationCount = 0;
		// Opening the screen counts as seeing the notifications: the in-memory count and the
		// stored flag are reset on every start.
		AppPreferences.setNotificationReceived(context, false);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.brivodor.vmworld.event.NOTIFICATION_RECEIVED");

		if (!receiverRegistered) {
			context.registerReceiver(notificationReceiver, intentFilter);
			receiverRegistered = true;
		}
	}

	@Override
	protected void onStop() {
		if (receiverRegistered) {
			// Unregistered on every stop, so while the screen is not visible this receiver gets no
			// broadcasts.
			context.unregisterReceiver(notificationReceiver);
			receiverRegistered = false;
		}
		super.onStop();
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);

		/** SET THE CUSTOM ACTION BAR */
		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar,
				null);
		getSupportActionBar().setCustomView(actionBarView);

		/** SET CONTENT VIEW */
		setContentView(R.layout.activity_notification_screen);

		getSupportActionBar().setDisplayShowCustomEnabled(true);

		/** DISMISS THE NOTIFICATION BAR */
		((NotificationManager) getApplicationContext().getSystemService(
				Context.NOTIFICATION_SERVICE)).cancel(0);

		Intent intent = getIntent();
		if (intent != null) {
			if (intent.getExtras() != null) {

				if (intent.getExtras().containsKey(
						"notificationClick")) {

					// The extra's boolean is stored, but the preference below and the broadcast
					// are set whenever the key is present, even if its value is false.
					fromNotificationClick = intent.getExtras().getBoolean(
							"notificationClick");
					AppPreferences.setNotificationClick(context, true);

					Intent notificationIntent = new Intent();
					notificationIntent.setAction("NotificationClick");
					sendBroadcast(notificationIntent);
				}
			}
		}

		/** FIND THE OBJECTS */
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();

		pager = (ViewPager) findViewById(R.id.pager);
		// Keeps up to three pages on each side of the current one alive instead of recreating
		// them.
		pager.setOffscreenPageLimit(3);

		leftMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.right_menu_btn);
		titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView
				.findViewById(R.id.bottomImageView);

		titleContainer = (RelativeLayout) findViewById(R.id.actionBarTitleContainer);

		// Set the fonts
		titleView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));

		/** SET THE VISIBILITY */
		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);
		bottomImageView.setImageDrawable(getResources().getDrawable(
				R.drawable.close_icon_selector));
		bottomImageView.setVisibility(View.VISIBLE);
		/** SET THE CLICK LISTENER */
		bottomImageView.setOnClickListener(closeClickListener);

		/** SET TITLE */
		titleView.setText((context.getResources().getString(R.string.notifications_small_text))
				.toUpperCase());

		if (!AppConstants.alternateStyle)
			titleContainer.setBackgroundResource(R.drawable.bg_repeat_session);

		pagerAdapter = new TabsPagerAdapter(this, tabHost, pager);

		// Dividers are configured only on API levels above HONEYCOMB.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {

			tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
			tabHost.getTabWidget().setDividerDrawable(
					context.getResources().getDrawable(R.drawable.vertical_line));
		}

		View eventTab = LayoutInflater.from(UINotificationScreen.this).inflate(
				R.layout.view_tab, null);
		((TextView) eventTab.findViewById(R.id.tabTitle)).setText(context.getResources()
				.getString(R.string.event_text));
		// The single tab's indicator is hidden, so only the pager content shows and no tab strip
		// entry is visible.
		eventTab.setVisibility(View.GONE);

		pagerAdapter.addTab(tabHost.newTabSpec(context.getResources().getString(
				R.string.event_text)).setIndicator(eventTab),
				NotificationsFragment.class);

		// On recreation, the tab is restored by the tag saved under "tab".
		if (arg0 != null)
			tabHost.setCurrentTabByTag(arg0.getString("tab"));

	}

	/** BACK PRESSED FUNCTION TO APPLY ANIMATION */
	@Override
	public void onBackPressed() {
		// The read-marking task starts before either exit path, so it runs whether or not the
		// screen was opened from a notification.
		new MarkNotificationsReadTask(this).execute();
		if (fromNotificationClick) {

			Intent intent = new Intent(this, MainActivity.class);
			// NEW_TASK together with CLEAR_TASK replaces the whole task, so MainActivity becomes
			// its root and back from there does not return here.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			this.finish();
		} else
			super.onBackPressed();
	}

	@Override
	protected void onDestroy() {

		fromNotificationClick = false;
		if (context != null) {

			// If onStop has already unregistered the receiver, the flag is false here and nothing
			// is unregistered a second time.
			if (notificationReceiver != null && receiverRegistered) {
				context.unregisterReceiver(notificationReceiver);
				receiverRegistered = false;
			}

		}

		AppPreferences.setNotificationReceived(context, false);
		Intent intent = new Intent();
		intent.setAction("com.brivodor.vmworld.event.NOTIFICATION_RECEIVED");

		// The receiver is no longer registered at this point, so this notice of the cleared state
		// reaches only receivers registered elsewhere.
		context.sendBroadcast(intent);

		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();
		overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
		new AppUtilities();
		// handleSplashState is called with true on pause and with false on resume, in both cases
		// after the super call.
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {

		super.onResume();

		new AppUtilities();
		AppUtilities.handleSplashState(this, false);

	}

}
