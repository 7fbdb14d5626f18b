/*
 * Builds a settings screen that shows the app version, legal entries, logout rows and toggles for
 * push notifications and gaming features, taking their first state from AppPreferences. onCreate
 * wires the close icon, legal links and logout rows to one shared SettingsScreenClickListener and
 * gives each toggle its own listener. It then registers a receiver for the LOGIN_AND_LOGOUT
 * broadcast, which onDestroy removes. Push changes go through registerForPushNotification, which
 * either starts a GCM registration or updates or creates an installation record. Those updates
 * show loadingContainer, and while it is visible the back button does nothing; onPlayerUpdate
 * hides it again and re-syncs the gaming toggle.
 */
package com.brivodor.vmworld.event.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brivodor.vmworld.event.dbmodel.LegalModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * This UISettingScreen provides option to user to see push-notification settings, legal information
 * or logout from the app.
 * */
public class UISettingScreen extends com.actionbarsherlock.app.SherlockFragmentActivity implements OnPlayerStateListener {

	private RelativeLayout mainLayout,actionBarTitleContainer;

	private TextView titleTextView;

	private ImageButton leftMenuButton;
	private ImageButton rightMenuButton;
	private ImageView bottomImageView;

	/**
	 * Shared database accessor taken in onCreate; it supplies the game name for the gaming header
	 * and the legal list.
	 */
	QueryOrm queryOrm;
	private View actionBarView;
	TextView logoutTextView;
	RelativeLayout logoutContainer;
	/**
	 * Set to this activity in onCreate; onDestroy tests it for null before unregistering, so it
	 * also shows that onCreate ran.
	 */
	Context context;
	/**
	 * Filled from PackageInfo; if the lookup fails they keep their defaults, so the build label
	 * reads " Version null(0)".
	 */
	private int versionCode;
	private String versionName;
	private TextView buildInfoTextView,helpCenterTextView,pushNotificationTextView;
	private List<LegalModel> legalList;
	ToggleButton pushNotificationToggle,gamingFeaturesToggle;

	RelativeLayout loadingContainer,twitterLogoutContainer;
	private TextView loadingText;
	private ScrollView scrollView;

	/**
	 * One instance, built with this activity, handles every plain click on the screen, so the
	 * click handling lives in that class rather than here.
	 */
	View.OnClickListener clickListener = new SettingsScreenClickListener(this);
	private TextView privacyPolicyTextView,termAndConditionTextView,
	openSourceLicensesTextView,trademarkTextView,rulesTextView,gamingFeaturesTextView,appTipsTextView;
	private ToggleButton appTipsToggle;
	boolean isPending;
	private RelativeLayout supportContainer;
	private View separator;
	AppUtilities utilityHelper;
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = this;
		utilityHelper = new AppUtilities(context);

		queryOrm = QueryOrm.getInstance(context);
		setContentView(R.layout.activity_setting_screen);
		overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);

		// The title, menu buttons and close icon live in this inflated action bar view, so they
		// are looked up on actionBarView rather than through the activity's own findViewById.
		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
		super.getSupportActionBar().setCustomView(actionBarView);
		super.getSupportActionBar().setDisplayShowCustomEnabled(true);

		mainLayout = (RelativeLayout) findViewById(R.id.mainRelativeLayout);

		leftMenuButton = (ImageButton) actionBarView.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView.findViewById(R.id.right_menu_btn);
		titleTextView = (TextView) actionBarView.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView.findViewById(R.id.bottomImageView);

		privacyPolicyTextView=(TextView)findViewById(R.id.privacyPolicyTextView);
		termAndConditionTextView=(TextView)findViewById(R.id.termAndConditionTextView);
		logoutContainer=(RelativeLayout)findViewById(R.id.logoutContainer);
		logoutTextView=(TextView)findViewById(R.id.logoutTextView);
		actionBarTitleContainer=(RelativeLayout)findViewById(R.id.actionBarTitleContainer);
		pushNotificationToggle=(ToggleButton)findViewById(R.id.togglePushNotification);
		gamingFeaturesToggle=(ToggleButton)findViewById(R.id.toggleGamingFeatures);
		appTipsToggle=(ToggleButton)findViewById(R.id.toggleAppTips);
		appTipsTextView=(TextView)findViewById(R.id.appTipsTextView);
		helpCenterTextView=(TextView)findViewById(R.id.helpCenterTextView);
		pushNotificationTextView = (TextView) findViewById(R.id.pustNotification_textView);

		openSourceLicensesTextView=(TextView)findViewById(R.id.openSourceLicensesTextView);
		trademarkTextView=(TextView)findViewById(R.id.trademarkAndCopyrightTextView);
		gamingFeaturesTextView=(TextView)findViewById(R.id.gaming_Features_textView);
		rulesTextView=(TextView)findViewById(R.id.rulesTextView);
		twitterLogoutContainer = (RelativeLayout) findViewById(R.id.twitterLogoutContainer);
		buildInfoTextView=(TextView)findViewById(R.id.build_info_tv);

		TextView notificationsTV = (TextView) findViewById(R.id.notificationsTextView);
		TextView legalTextView = (TextView) findViewById(R.id.legalTextView);
		TextView gamingTextView = (TextView) findViewById(R.id.gamingTextView);
		gamingTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		// Concatenating with an empty string turns a null game name into the text "null" instead
		// of throwing.
		gamingTextView.setText(""+queryOrm.getGameName());
		TextView twitterLogoutTextView = (TextView) findViewById(R.id.twitterLogoutTextView);

		twitterLogoutTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		legalTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		notificationsTV.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

		buildInfoTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		openSourceLicensesTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		trademarkTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		gamingFeaturesTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		rulesTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		appTipsTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		helpCenterTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		pushNotificationTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		privacyPolicyTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		termAndConditionTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		logoutTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		supportContainer=(RelativeLayout)findViewById(R.id.supportContainer);
		separator=(View)findViewById(R.id.seperator9);

		loadingContainer = (RelativeLayout) findViewById(R.id.loadingGamification);
		// The loading overlay starts hidden; while visible it blocks back navigation, see
		// onBackPressed.
		loadingContainer.setVisibility(View.GONE);
		loadingText = (TextView) loadingContainer.findViewById(R.id.loadingText);
		loadingText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		loadingText.setTextColor(getResources().getColor(R.color.white));
		scrollView=(ScrollView)findViewById(R.id.scrollView);
		// If NameNotFoundException is thrown, pInfo stays null and the version fields keep their
		// defaults rather than being read from a null object.
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if(pInfo!=null){
			versionName=pInfo.versionName;
			versionCode=pInfo.versionCode;
		}



		// Replaces the typeface set on this label earlier, so the build label ends up in the
		// regular weight.
		buildInfoTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		buildInfoTextView.setText(" Version "+versionName+"("+versionCode+")");

		// The Twitter logout row is shown and clickable only when a stored OAuth token exists;
		// when hidden it gets no listener.
		if(AppPreferences.hasDemoOAuthToken(context)) {
			twitterLogoutContainer.setVisibility(View.VISIBLE);
			twitterLogoutContainer.setOnClickListener(clickListener);
		} else {
			twitterLogoutContainer.setVisibility(View.GONE);
		}
		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);
		bottomImageView.setVisibility(View.VISIBLE);
		bottomImageView.setImageDrawable(getResources().getDrawable(R.drawable.close_icon_selector));
		bottomImageView.setOnClickListener(clickListener);
		termAndConditionTextView.setOnClickListener(clickListener);

		titleTextView.setText(context.getResources().getString(R.string.settings_text).toUpperCase());
		actionBarTitleContainer.setBackgroundResource(R.drawable.bg_repeat_session);
		privacyPolicyTextView.setOnClickListener(clickListener);
		logoutContainer.setOnClickListener(clickListener);
		openSourceLicensesTextView.setOnClickListener(clickListener);
		trademarkTextView.setOnClickListener(clickListener);
		rulesTextView.setOnClickListener(clickListener);
		logoutContainer.setOnClickListener(clickListener);

		// The logout row appears only for a logged-in user; otherwise it is hidden, though it
		// keeps its click listener.
		if(AppPreferences.isLoggedIn(context)){
			logoutTextView.setText(context.getResources().getString(R.string.logout_text));
			logoutContainer.setVisibility(View.VISIBLE);
		}else{
			logoutContainer.setVisibility(View.GONE);
		}


		// Both toggles mirror the stored preferences at creation; later user changes go through
		// their own listeners.
		if(AppPreferences.isPushNotificationEnabled(context)){
			pushNotificationToggle.setChecked(true);
		}else{
			pushNotificationToggle.setChecked(false);
		}
		if(AppPreferences.isGamingEnabled(context)){
			gamingFeaturesToggle.setChecked(true);
		}else{
			gamingFeaturesToggle.setChecked(false);
		}
		gamingFeaturesToggle.setOnClickListener(new GamingToggleListener(this));
		pushNotificationToggle.setOnClickListener(new PushNotificationToggleListener(this));

		// The support row is hidden just before the check, so the separator always ends up visible
		// here.
		supportContainer.setVisibility(View.GONE);
		if(supportContainer.getVisibility()==View.VISIBLE){
			separator.setVisibility(View.GONE);
		}else{
			separator.setVisibility(View.VISIBLE);
		}
		legalList=queryOrm.getLegalList();

		// Lets LoginStateReceiver react to login changes while the screen is open; every
		// registerReceiver here must be matched by the unregisterReceiver in onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("LOGIN_AND_LOGOUT");
		registerReceiver(loginLogoutReceiver, intentFilter);
	}

	/**
	 * Built when the activity object is constructed, so it already exists when onCreate registers
	 * it.
	 */
	BroadcastReceiver loginLogoutReceiver = new LoginStateReceiver(this);

	/**
	 * Updates the push subscription with the stored registration id,
	 * or requests a registration id when none is stored yet.
	 */
	void registerForPushNotification(boolean disable) {
		// checkDevice and checkManifest throw if the device or manifest cannot use GCM, so no
		// subscription work starts in that case.
		com.google.android.gcm.GCMRegistrar.checkDevice(this);
		com.google.android.gcm.GCMRegistrar.checkManifest(this);
		// The disable flag is passed unchanged to whichever update path runs and is stored under
		// the "disable" key.
		String registrationId = com.google.android.gcm.GCMRegistrar.getRegistrationId(this);
		Intent intent = new Intent();
		if(intent.hasExtra("regId")){
			if(com.vellator.built.InstallationModel.getSavedInstallation() != null){
				updatePushSubscription(intent.getStringExtra("regId"), disable);
			}else{
				updatePushSubscriptionForEvents(intent.getStringExtra("regId"), disable);
			}
		}
		// An empty stored id starts a registration with the sender id instead of an update.
		// Otherwise the update path depends on whether com.vellator.built.InstallationModel.getSavedInstallation() returns an object.
		if(registrationId.equals("")){
			com.google.android.gcm.GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		}else if(com.vellator.built.InstallationModel.getSavedInstallation() != null){
			updatePushSubscription(registrationId, disable);
		}else{
			updatePushSubscriptionForEvents(registrationId, disable);
		}
	}

	/**
	 * Asks the user to confirm the logout.
	 */
	void showLogoutDialog() {
		// Not cancelable, so the dialog closes only through Yes, handled by LogoutAccountListener,
		// or No, handled by LogoutAccountCancelListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(R.string.logout_text));
		builder.setMessage(context.getResources().getString(R.string.logout_alert_text))
		.setCancelable(false).setPositiveButton("Yes", new LogoutAccountListener(this))
		.setNegativeButton("No", new LogoutAccountCancelListener(this));
		builder.create().show();
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while the loading overlay is shown, so the screen is not closed in the
		// middle of an update.
		if(loadingContainer.getVisibility() != View.VISIBLE) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is registered only in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException, hence the guard.
		if(context != null && loginLogoutReceiver != null){
			unregisterReceiver(loginLogoutReceiver);
		}
	}

	/**
	 * Shows the overlay first, then sets the disable flag on the saved installation and updates it
	 * under channelId, giving GamingUpdateCallback the same status. If any of these calls throws,
	 * for example on a null saved installation, the overlay is hidden again so back still works.
	 */
	final void updatePushSubscription(String channelId, boolean status) {
		loadingContainer.setVisibility(View.VISIBLE);
		try {
			com.vellator.built.InstallationModel builtQuery = com.vellator.built.InstallationModel.getSavedInstallation();
			builtQuery.set("disable", Boolean.valueOf(status));

			builtQuery.update(channelId, new GamingUpdateCallback(this, status));
		} catch (Exception e) {
			loadingContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Creates a fresh installation with the disable flag, subscribed under channelId to a single
	 * event name; the overlay is shown just before create and PushStatusCallback receives the
	 * status.
	 */
	final void updatePushSubscriptionForEvents(String channelId, boolean status) {
		com.vellator.built.InstallationModel builtQuery = new com.vellator.built.InstallationModel();
		builtQuery.set("disable", Boolean.valueOf(status));
		ArrayList<String> eventNameList = new ArrayList<String>();
		eventNameList.add("event_notifications.object.create");
		loadingContainer.setVisibility(View.VISIBLE);
		builtQuery.create(channelId, eventNameList, new PushStatusCallback(this, status));
	}

	/**
	 * Shows Dialog to user to login
	 */
	public final void showLoginRequiredDialog() {
		// Cancelable, so back dismisses it without a choice; Yes goes to LoginRedirectListener and
		// No to CancelOnlyDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Login Required").setCancelable(true);
		builder.setMessage("You need to be logged-in to access this feature. Do you want to login?")
		.setCancelable(true).setPositiveButton("Yes", new LoginRedirectListener(this))
		.setNegativeButton("No", new CancelOnlyDialogListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Required by OnPlayerStateListener; this screen does nothing when a player starts.
	 */
	@Override
	public final void onPlayerStart() {

	}

	/**
	 * Created while the activity is constructed on the main thread, so runnables posted from
	 * onError run on that thread's looper.
	 */
	Handler handler = new Handler();
	@Override
	public final void onError() {
		handler.post(new HideProgressRunnable(this));
		showAlert(getString(R.string.please_try_again_alert_message_text));
	}

	/**
	 * Shows an alert dialog.
	 *
	 */
	public final void showAlert(final String message) {

		// Not cancelable; only the OK button, handled by DismissDialogListener, closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setPositiveButton(getString(R.string.button_ok), new DismissDialogListener(this));
		builder.show();

	}

	@Override
	public final void onPlayerStop() {
	}

	/**
	 * The arguments are ignored; the call hides the overlay and resets the gaming toggle from the
	 * stored preference, so the toggle shows whatever value is saved after the change.
	 */
	@Override
	public final void onPlayerUpdate(String videoId, String playListId,
	                                 int index, int offset) {
		loadingContainer.setVisibility(View.GONE);
		if(AppPreferences.isGamingEnabled(context)){
			gamingFeaturesToggle.setChecked(true);
		}else{
			gamingFeaturesToggle.setChecked(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);

		// Called with true here and false in onResume; the two calls must stay paired.
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppUtilities.handleSplashState(this, false);
	}
}
