/*
 * Builds and drives the app's side navigation drawer. onCreateView inflates the drawer, applies an
 * icon font and text fonts, adds a sync-status header row, and starts LeftMenuLoadTask to fill the
 * menu rows. It also registers four broadcast receivers (notification received, notification
 * click, survey count, login/logout), and onDestroyView unregisters them. The context stored in
 * onAttach is used throughout, so onAttach must run before onCreateView. Player-state callbacks
 * dismiss the progress dialog and then either open the My Activity screen or the QR scanner.
 * Package-private static helpers take the fragment explicitly, so outside listener classes can
 * open screens, show alerts and finish a logout.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.activity.QrScannerActivity;
import com.brivodor.vmworld.event.activity.UINotesDetailScreen;
import com.brivodor.vmworld.event.adapter.LeftDrawerAdapter;
import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.dbmodel.MenuSectionsItemsModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.FragmentType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnPlayerStateListener so it can react to player callbacks. Any of onError,
 * onPlayerUpdate and onPlayerStop closes progressDialog when one is set.
 */
public final class LeftDrawerFragment extends Fragment implements OnPlayerStateListener
{
  
	// User interface controls
	Context activity;
	/**
	 * Holds the menu rows plus the sync header added in onCreateView, so list position 0 is the
	 * header and not a menu row.
	 */
	public ListView drawerList;
	TextView userNameView;
	private LinearLayout addNoteContainer;
	private LinearLayout takePhotoContainer;
	private TextView settingIconView;
	
	private View drawerView;
	ProgressDialog progressDialog;
	int badgeCount;
	public TextView syncInfoTextView;

	// Local variables

	public LeftDrawerAdapter menuAdapter;
	/**
	 * Written only by assignFragmentTypes, where it ends up holding the last path segment of the
	 * last app-scheme link it processed.
	 */
	String fragmentKey;
	String gamificationCode;

	TextView notificationIconView;

	private Animation rotateAnimation;
	ImageView notificationReceivedView;

	boolean isActive = true;
	public TextView syncIconView;
	public View syncInfoView;

	/* Newly created method is used to load the layout of the fragment */
	@Override
	public final View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	) {
		// With a null parent, the inflater ignores the layout params set on the root of the
		// layout.
		drawerView =
			inflater.inflate(R.layout.view_left_drawer, null);

		// Loaded once and reused for all the glyph views: settings, sync, notification, take photo
		// and add note.
		Typeface font =
			Typeface.createFromAsset(getActivity().getAssets(),
										"fonts/fontawesome-webfont.ttf");
	
		drawerList =
			(ListView) drawerView
				.findViewById(R.id.left_drawer_list);
		addNoteContainer =
			(LinearLayout) drawerView.findViewById(R.id.add_note_container);
		takePhotoContainer =
			(LinearLayout) drawerView.findViewById(R.id.take_photo_container);
		userNameView =
			(TextView) drawerView.findViewById(R.id.user_displayname);
		
		settingIconView =
			(TextView) drawerView.findViewById(R.id.setting_icon);
		settingIconView.setTypeface(font);
		
		notificationIconView =
			(TextView) drawerView.findViewById(R.id.notification_icon);
		notificationReceivedView =
			(ImageView) drawerView.findViewById(R.id.notification_received_imageView);
		
		syncIconView = (TextView)drawerView.findViewById(R.id.sync_icon);
		syncIconView.setTypeface(font);
		
		notificationReceivedView = (ImageView) drawerView.findViewById(R.id.notification_received_imageView);
		
		TextView addNoteLabelTextView = (TextView)drawerView.findViewById(R.id.add_note_label);
		// Uses the activity field set in onAttach; it is the same host that getActivity() returns.
		addNoteLabelTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/ProximaNova-Regular.otf"));
		
		TextView takePhotoLabelTextView = (TextView)drawerView.findViewById(R.id.take_photo_label);
		takePhotoLabelTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/ProximaNova-Regular.otf"));
		userNameView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		notificationIconView.setTypeface(font);
		
		TextView takePhoto = (TextView)drawerView.findViewById(R.id.take_photo_icon);
		takePhoto.setTypeface(font);
		
		TextView addNote = (TextView)drawerView.findViewById(R.id.add_note_icon);
		addNote.setTypeface(font);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.brivodor.vmworld.event.NOTIFICATION_RECEIVED");

		// Registered for every created view and unregistered in onDestroyView, so the pair spans
		// one view lifetime.
		getActivity().registerReceiver(notificationReceiver, intentFilter);

		IntentFilter clickIntentFilter = new IntentFilter();
		clickIntentFilter.addAction("NotificationClick");
		getActivity().registerReceiver(notificationClickReceiver, clickIntentFilter);

		// The sync header is inflated separately because it is added to the list as a header row,
		// not as part of the drawer layout.
		this.syncInfoView = getActivity().getLayoutInflater().inflate(R.layout.view_left_menu_sync_info, null);
		syncInfoTextView = (TextView)syncInfoView.findViewById(R.id.sync_info_textview);
		syncInfoTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/ProximaNova-Regular.otf"));

		// Setting a listener, even a null one, marks the view clickable, so taps on the header are
		// taken by the header and never reach the list's item click listener.
		syncInfoView.setOnClickListener(null);

		/* To display the sync text on the left menu */
		String syncText = getLastSyncedText();
		// A null key shows the text without starting ResetSyncStatusTimer.
		setSyncInfo(syncText, null);

		// Added before any adapter is attached in this method, because older platform versions
		// reject addHeaderView once a ListView has an adapter.
		drawerList.addHeaderView(syncInfoView);
		rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate);

		if (AppConstants.isTablet) {
			drawerList.setDividerHeight(0);
		}

		// The first load runs with the same flag that refreshData sets from shouldShowDialog, here
		// false.
		isRefreshing = false;
		LeftMenuLoadTask leftMenuLoadTask = new LeftMenuLoadTask(this, getActivity());
		leftMenuLoadTask.execute();

		// The full name is shown only when it is non-null and the user is logged in; in every
		// other case the login prompt string is shown.
		if (AppPreferences.getLoggedInUserFullName(activity) != null && AppPreferences.isLoggedIn(activity)) {
			userNameView
				.setText("" + AppPreferences.getLoggedInUserFullName(activity));

		} else {
			userNameView
				.setText(""
							+
							activity
								.getResources()
								.getString(R.string.login_text));
		}
		// The click flag is consumed here: it is reset to false, the badge is hidden and the icon
		// turns black.
		if (AppPreferences.isNotificationClick(activity)) {
			AppPreferences
				.setNotificationClick(activity,
								false);
			notificationReceivedView.setVisibility(View.GONE);
			notificationIconView.setTextColor(activity.getResources().getColor(R.color.black));
		}
		// This check runs after the click handling, so a set received flag shows the badge again
		// even if the click flag just hid it.
		if (AppPreferences
			.isNotificationReceived(activity)) {
			notificationReceivedView.setVisibility(View.VISIBLE);
		}
		
		drawerList.setOnItemClickListener(new LeftMenuItemClickListener(this));
		
		IntentFilter surveyFilter = new IntentFilter();
		surveyFilter.addAction("com.brivodor.vmworld.event.UPDATE_NEW_SURVEY_COUNT");
		activity.registerReceiver(surveyCountReceiver, surveyFilter);

		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("LOGIN_AND_LOGOUT");
		activity.registerReceiver(loginLogoutReceiver, intentFilter2);
		
		// All toolbar views share one ToolbarClickListener instance, which is built with a
		// reference to this fragment.
		addNoteContainer.setOnClickListener(menuClickListener);
		takePhotoContainer.setOnClickListener(menuClickListener);
		userNameView.setOnClickListener(menuClickListener);
		settingIconView.setOnClickListener(menuClickListener);
		notificationIconView.setOnClickListener(menuClickListener);
		notificationReceivedView.setOnClickListener(menuClickListener);
		syncIconView.setOnClickListener(menuClickListener);
		
		return drawerView;
	}

	/*
	 * Unregisters the broadcast receivers of this fragment.
	 */
	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		
		// One try covers all four unregister calls. An exception, such as the
		// IllegalArgumentException thrown for a receiver that is not registered, is ignored, and
		// any calls after it in the block are skipped.
		try {
			if (notificationReceiver != null)
				activity.unregisterReceiver(notificationReceiver);
			if (notificationClickReceiver != null)
				activity.unregisterReceiver(notificationClickReceiver);
			if (activity != null && surveyCountReceiver != null) {
				activity.unregisterReceiver(surveyCountReceiver);
			}
			if (activity != null && loginLogoutReceiver != null) {
				activity.unregisterReceiver(loginLogoutReceiver);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final void onAttach(Activity activity)
	{
		try {
			// Stored before super.onAttach. onCreateView reads this field for fonts, resources and
			// receiver registration, so it must be set first.
			this.activity = activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onAttach(activity);
	}

	/**
	 * Marks the Explore row as the selected row of the menu.
	 */
	public final void selectExploreRow()
	{
		// Needs menuAdapter to be set. Every row is rewritten: only rows whose link equals the
		// explore link, ignoring case, end up selected, and all the others are cleared.
		// notifyDataSetChanged then redraws the list.
		int count = menuAdapter.getCount();

		for (int i = 0; i < count; i++) {
			MenuSectionsItemsModel menuItem = menuAdapter.getMenuItem(i);
			if (menuItem.link != null && menuItem.link.equalsIgnoreCase("vmwareapp://leftmenu/explore")) {
				menuItem.isRowSelected = true;
			} else {
				menuItem.isRowSelected = false;
			}
		}
		menuAdapter.notifyDataSetChanged();
	}

	boolean isRefreshing = false;


	public final void refreshData(Context context, boolean shouldShowDialog)
	{
		// Each call starts a new LeftMenuLoadTask. The context may be the application context, as
		// completeLogout passes.
		isRefreshing = shouldShowDialog;
		LeftMenuLoadTask leftMenuLoadTask = new LeftMenuLoadTask(this, context);
		leftMenuLoadTask.execute();
	}

	final public void startSyncAnimation()
	{
		try {
			// If called before onCreateView, syncIconView is null; the NullPointerException is
			// caught and printed.
			syncIconView.startAnimation(rotateAnimation);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Messages sent to this handler are processed by MenuSelectionCallback, which holds this
	 * fragment.
	 */
	Handler actionHandler = new Handler(new MenuSelectionCallback(this));

	private AdapterView.OnItemClickListener drawerItemClickListener = new LeftMenuItemClickListener(this);

	/**
	 * Registered in onCreateView with the notification-received action; the same instance is
	 * unregistered in onDestroyView.
	 */
	BroadcastReceiver notificationReceiver = new NotificationReceivedReceiver(this);

	BroadcastReceiver notificationClickReceiver = new NotificationClickReceiver(this);

	/**
	 * The no-argument constructor binds this handler to the Looper of the thread that constructs
	 * the fragment.
	 */
	Handler mainHandler = new Handler();

	String selectedMenuRowStatus = null;
	// Click function name stored before a login, replayed by ActionTagRunnable after it.
	String pendingLink;
	/**
	 * Starts true and is then set by onResume and cleared by onPause.
	 */
	boolean isResumed = true;

	@Override
	public final void onError()
	{
		// Checks isShowing before dismissing. The retry message is then posted to mainHandler, so
		// it runs on that handler's thread after this callback returns.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		mainHandler.post(new ShowTryAgainMessageTask(this));
	}

	private BroadcastReceiver surveyCountReceiver = new MenuSurveyCountReceiver(this);

	@Override
	public final void onPlayerStart()
	{
	}

	/**
	 * The dialog cannot be cancelled, so the user must press OK. The OK button uses
	 * LeftDrawerDismissDialogListener.
	 */
	public final void showDialog(String message)
	{
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(false);
		builder
			.setMessage(message)
			.setPositiveButton(getString(R.string.button_ok), new LeftDrawerDismissDialogListener(this));

		builder.show();
	}

	@Override
	public final void onPlayerUpdate(
		String fragment,
		String action,
		int sessionCount,
		int conentSesssionCount
	) {
		// The progress dialog is dismissed for every call, whatever the fragment value is.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		// The host must be MainActivity, because of the casts. An open sliding menu is closed
		// first. Then there are three cases: if myActivityTabFragment is null, game names load and
		// the view switches to My Activity; if it exists and is visible, nothing more happens; if
		// it exists but is hidden, the names load and the view switches.
		if (fragment != null && fragment.equalsIgnoreCase("MY_ACTIVITY_FRAGMENT")) {
			if (((MainActivity) getActivity()).slidingMenu.isMenuShowing()) {
				((MainActivity) getActivity()).slidingMenu.showContent(true);
			}

			if (((MainActivity) getActivity()).myActivityTabFragment == null || ((MainActivity) getActivity()).myActivityTabFragment.isVisible()) {

				if (((MainActivity) getActivity()).myActivityTabFragment == null) {
					GameNameLoadTask gameNamesLoads = new GameNameLoadTask(this);
					gameNamesLoads.execute();
					((MainActivity) getActivity())
						.switchFragment(FragmentType.MYACTIVITY_FRAGMENT);
				}

			} else {

				GameNameLoadTask gameNamesLoads = new GameNameLoadTask(this);
				gameNamesLoads.execute();
				((MainActivity) getActivity())
					.switchFragment(FragmentType.MYACTIVITY_FRAGMENT);
			}

		} else if (fragment != null && fragment.equalsIgnoreCase("SCAN_QR")) {
			// Any fragment value other than the two matched here does nothing beyond the dismissal
			// above.
			openQrScanner();
		}
	}

	@Override
	public final void onPlayerStop()
	{
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		isResumed = true;
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		isResumed = false;
	}
	

	final void openQrScanner()
	{
		// The tracking event is sent before the scanner activity starts.
		AppUtilities.trackEvent(activity, "scanned_qr_code", (HashMap) null);

		Intent i = new Intent(activity, QrScannerActivity.class);
		startActivity(i);
	}
	

	private View.OnClickListener menuClickListener = new ToolbarClickListener(this);

	/**
	 * Text is always replaced. Only a non-empty key starts a ResetSyncStatusTimer built with the
	 * fragment and that key; a null or empty key leaves the text in place. Exceptions are caught
	 * and printed.
	 */
	public final void setSyncInfo(String syncInfo, String key)
	{
		try {
			syncInfoTextView.setText(syncInfo);
			syncInfoTextView.invalidate();
			if (!TextUtils.isEmpty(key)) {
				ResetSyncStatusTimer timer = new ResetSyncStatusTimer(this, key);
				timer.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Messages for this handler are processed by MessageHandlerCallback, which is built with this
	 * fragment.
	 */
	Handler syncHandler = new Handler(new MessageHandlerCallback(this));

	private BroadcastReceiver loginLogoutReceiver = new UserStateReceiver(this);

	/**
	 * The stored preference time wins when it is non-empty; otherwise the database's last synced
	 * delta time is used. The delta is measured in whole days because timeUnit is fixed to DAY,
	 * and toDays truncates, so 47 elapsed hours give 1. Elapsed 24-hour spans, not calendar dates,
	 * pick the label: 0 gives "today", 1 gives "yesterday", and anything else gives a full date.
	 * Any exception, such as a parse failure, is swallowed and null is returned, which setSyncInfo
	 * shows as empty text.
	 */
	public final String getLastSyncedText()
	{
		String syncText = null;
		try {

			String lastSyncedTime;

			// Fall back to the database when no sync time is stored
			if (TextUtils.isEmpty(AppPreferences.getLastSyncTime(activity))) {

				QueryOrm qdb = QueryOrm.getInstance(activity);

				lastSyncedTime = qdb.getLastSyncedDeltaTime();
			} else {
				lastSyncedTime = AppPreferences.getLastSyncTime(activity);
			}

			// Get the delta since last sync
			Calendar last_sync_time = com.vellator.built.utilities.DateParser.parse(lastSyncedTime);

			Date currentDate = new Date();
			Date prevDate = last_sync_time.getTime();

			Long lastSyncDelta = null;
			com.vellator.built.utilities.TimeSpan timeUnit = com.vellator.built.utilities.TimeSpan.DAY;

			if (timeUnit.equals(com.vellator.built.utilities.TimeSpan.SECONDS)) {
				lastSyncDelta = TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - prevDate.getTime());
			} else if (timeUnit.equals(com.vellator.built.utilities.TimeSpan.MINUTES)) {
				lastSyncDelta = TimeUnit.MILLISECONDS.toMinutes(currentDate.getTime() - prevDate.getTime());
			} else if (timeUnit.equals(com.vellator.built.utilities.TimeSpan.HOURS)) {
				lastSyncDelta = TimeUnit.MILLISECONDS.toHours(currentDate.getTime() - prevDate.getTime());
			} else if (timeUnit.equals(com.vellator.built.utilities.TimeSpan.DAY)) {
				lastSyncDelta = TimeUnit.MILLISECONDS.toDays(currentDate.getTime() - prevDate.getTime());
			} else if (timeUnit.equals(com.vellator.built.utilities.TimeSpan.WEEK)) {
				lastSyncDelta = (TimeUnit.MILLISECONDS.toDays(currentDate.getTime() - prevDate.getTime()))
												/
												7;
			}

			// Show the last sync time
			if (lastSyncDelta == 0) {

				// The stored string is read as UTC and formatted in the device's zone. For
				// example, 17:43 UTC on a device seven hours behind UTC formats as 10:43AM with an
				// English locale.
				SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
				sfd.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date date = sfd.parse(lastSyncedTime);

				// Example 10:43am
				SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mmaa");
				timeFormat.setTimeZone(TimeZone.getDefault());
				String dateFormatDate = timeFormat.format(date);
				// Joins the last-updated label, the today label and the time with single spaces
				// between them.
				syncText = getActivity().getResources().getString(R.string.last_updated_sync_text)
										+
										" "
										+
										getActivity().getResources().getString(R.string.today_at_sync_text)
										+
										" "
										+
										dateFormatDate + "";
			} else if (lastSyncDelta == 1) {
				SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
				sfd.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date date = sfd.parse(lastSyncedTime);

				// Example 10:43am
				SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mmaa");
				timeFormat.setTimeZone(TimeZone.getDefault());
				String dateFormatDate = timeFormat.format(date);

				// Same composition as the today case, but with the yesterday label.
				syncText = getActivity().getResources().getString(R.string.last_updated_sync_text)
										+
										" "
										+
										getActivity().getResources().getString(R.string.yesterday_at_sync_text)
										+
										" "
										+
										dateFormatDate + "";

			} else {
				// Show date if the lastSyncDelta is older than yesterday.

				// When this fn. is called, date is in yyyy-MM-dd'T'HH:mm:ss.SSS format.
				SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
				sfd.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date date = sfd.parse(lastSyncedTime);

				// Day comes before month here, followed by the 12-hour time with its AM/PM marker.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mmaa");
				dateFormat.setTimeZone(TimeZone.getDefault());
				String dateFormatDate = dateFormat.format(date);

				// No relative label is used in this case; only the last-updated label and the full
				// date appear.
				syncText = getActivity().getResources().getString(R.string.last_updated_sync_text)
										+
										" "
										+
										dateFormatDate + "";
			}
		} catch (Exception exception) {

		}
		return syncText;
	}

	static void openTakePhoto(LeftDrawerFragment fragment)
	{
		// The tracking event comes first. The same note screen as openNewNote is opened, but with
		// openPicker set to true.
		AppUtilities.trackEvent(fragment.activity, "camera_opened", (HashMap) null);
		Intent intent = new Intent(fragment.activity, UINotesDetailScreen.class);
		intent.putExtra("openPicker", true);
		fragment.startActivity(intent);
	}

	static void showGamificationAlert(LeftDrawerFragment fragment, String code)
	{
		// The code is stored on the fragment before the dialog shows. Yes goes to
		// RefreshDialogListener, No to LeftDrawerDismissDialogListener; because the dialog is
		// cancelable, Back closes it without either.
		fragment.gamificationCode = code;
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
		builder
			.setMessage(fragment.activity.getResources().getString(R.string.gamification_alert_message_text))
			.setCancelable(true)
			.setPositiveButton("Yes", new RefreshDialogListener(fragment))
			.setNegativeButton("No", new LeftDrawerDismissDialogListener(fragment));
		builder.create().show();
	}

	static void showLogoutAlert(LeftDrawerFragment fragment)
	{
		// The dialog is not cancelable, so only Yes (LogoutConfirmListener) or No
		// (LeftDrawerLogoutCancelListener) closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
		builder.setTitle(fragment.activity.getResources().getString(R.string.logout_text));
		builder
			.setMessage(fragment.activity.getResources().getString(R.string.logout_alert_text))
			.setCancelable(false)
			.setPositiveButton("Yes", new LogoutConfirmListener(fragment))
			.setNegativeButton("No", new LeftDrawerLogoutCancelListener(fragment));
		AlertDialog dialog = builder.create();
		dialog.show();

		// Apply the app font to the message and both buttons
		Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/ProximaNova-Regular.otf");
		((TextView) dialog.findViewById(android.R.id.message)).setTypeface(typeface);
		((TextView) dialog.findViewById(android.R.id.button1)).setTypeface(typeface);
		((TextView) dialog.findViewById(android.R.id.button2)).setTypeface(typeface);
	}

	static void openNewNote(LeftDrawerFragment fragment)
	{
		// Opens the note screen with no extras, which separates it from openTakePhoto.
		AppUtilities.trackEvent(fragment.activity, "new_note_opened", (HashMap) null);
		fragment.startActivity(new Intent(fragment.activity, UINotesDetailScreen.class));
	}

	/*
	 * Maps the link of every menu row to the fragment it opens. App links are matched by their last
	 * path segment; open-url and web links open in the web view.
	 */
	static void assignFragmentTypes(LeftDrawerFragment fragment)
	{
		// Does nothing when the adapter is not yet set. For app-scheme links, the key is the text
		// after the last "/", compared ignoring case; for example, a link ending in "/agenda" maps
		// to AGENDA_FRAGMENT. An open-url link takes its key from the target URL's last segment;
		// when that matches no name, it falls through to the open-url prefix check and maps to the
		// web view. Rows that match no rule keep their existing fragmentEnum.
		if (fragment.menuAdapter != null) {
			int count = fragment.menuAdapter.getCount();
			for (int i = 0; i < count; i++) {
				MenuSectionsItemsModel menuItem = fragment.menuAdapter.getMenuItem(i);
				if (menuItem.link != null && menuItem.link.startsWith("vmwareapp")) {
					String link = menuItem.link;
					fragment.fragmentKey = link.contains("/") ? link.substring(link.lastIndexOf("/") + 1, link.length()) : null;
					String key = fragment.fragmentKey;
					if (key != null) {
						if (key.equalsIgnoreCase("explore")) {
							menuItem.fragmentEnum = FragmentType.EXPLORE_FRAGMENT;
						} else if (key.equalsIgnoreCase("newsandsocial")) {
							menuItem.fragmentEnum = FragmentType.NEWS_SOCIAL;
						} else if (key.equalsIgnoreCase("agenda")) {
							menuItem.fragmentEnum = FragmentType.AGENDA_FRAGMENT;
						} else if (key.equalsIgnoreCase("sessions")) {
							menuItem.fragmentEnum = FragmentType.SESSIONS_FRAGMENT;
						} else if (key.equalsIgnoreCase("handsonlabs")) {
							menuItem.fragmentEnum = FragmentType.HANDSON_FRAGMENT;
						} else if (key.equalsIgnoreCase("sponsors")) {
							menuItem.fragmentEnum = FragmentType.SPONSORS_FRAGMENT;
						} else if (key.equalsIgnoreCase("locationmoscone")) {
							menuItem.fragmentEnum = FragmentType.MOSCONE_CENTER_FRAGMENT;
						} else if (key.equalsIgnoreCase("locationsfo")) {
							menuItem.fragmentEnum = FragmentType.SANFRANCISCO_FRAGMENT;
						} else if (key.equalsIgnoreCase("news")) {
							menuItem.fragmentEnum = FragmentType.NEWS_FRAGMENT;
						} else if (key.equalsIgnoreCase("social")) {
							menuItem.fragmentEnum = FragmentType.SOCIAL_FRAGMENT;
						} else if (key.equalsIgnoreCase("others")) {
							menuItem.fragmentEnum = FragmentType.OTHERS_FRAGMENT;
						} else if (key.equalsIgnoreCase("schedule")) {
							menuItem.fragmentEnum = FragmentType.MY_SCHEDULE_FRAGMENT;
						} else if (key.equalsIgnoreCase("survey")) {
							menuItem.fragmentEnum = FragmentType.MYSURVEY_FRAGMENT;
						} else if (key.equalsIgnoreCase("notes")) {
							menuItem.fragmentEnum = FragmentType.MYNOTES_FRAGMENT;
						} else if (key.equalsIgnoreCase("activity")) {
							menuItem.fragmentEnum = FragmentType.MYACTIVITY_FRAGMENT;
						} else if (menuItem.link.startsWith("vmwareapp://leftmenu/openurl?url=")) {
							menuItem.fragmentEnum = FragmentType.WEBVIEW_FRAGMENT;
						}
					} else if (menuItem.link.startsWith("vmwareapp://leftmenu/openurl?url=")) {
						menuItem.fragmentEnum = FragmentType.WEBVIEW_FRAGMENT;
					}
				} else if (menuItem.link != null && (menuItem.link.startsWith("http") || menuItem.link.startsWith("https"))) {
					menuItem.fragmentEnum = FragmentType.WEBVIEW_FRAGMENT;
				}
			}
		}
	}

	static void completeLogout(LeftDrawerFragment fragment)
	{
		// Logout runs first, so the menu reload starts only after it returns. The reload uses the
		// application context and shows no dialog, and then the view switches to Explore.
		new AppUtilities(fragment.activity).logout(fragment.activity);
		fragment.refreshData(fragment.getActivity().getApplicationContext(), false);
		((MainActivity) fragment.getActivity()).switchFragment(FragmentType.EXPLORE_FRAGMENT);
	}


}
