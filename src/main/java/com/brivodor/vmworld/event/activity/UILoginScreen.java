/*
 * Login screen. onCreate loads the layout, sets fonts according to AppConstants.alternateStyle and
 * attaches a helper listener (built with this activity) to every field, link and button. It also
 * registers messageReceiver for AppConstants.loginCompletedAction; onDestroy unregisters it, so
 * the two calls must stay paired. registerForPush is static and takes the screen, and it ends in
 * either an update of the saved installation or a GCM registration. registerForNotifications
 * creates the installation record for a registration id. While loadingLayout is visible the back
 * key is swallowed, and setInputsEnabled lets the listeners lock both text fields.
 */
package com.brivodor.vmworld.event.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.vellator.built.InstallationModel;

import java.util.ArrayList;

public class UILoginScreen extends Activity implements
OnPlayerStateListener {

	/** CREATE GLOBAL OBJECT */
	EditText userNameField, passwordField;
	Button loginButton;
	private TextView termsTextView;
	UILoginScreen loginScreen;
	private TextView forgotPasswordTextView, forgotUsernameTextView, skipLoginTextView;
	ImageView clearUsernameImage, clearPasswordImage;
	RelativeLayout loadingLayout;
	private RelativeLayout mainLayout;
	Handler handler = new Handler();
	/**
	 * Static, so it is shared by every instance of this screen; onBackPressed sets it to true and
	 * nothing in this class resets it.
	 */
	public static boolean backPressed;
	private TextView loadingMessageView;
	/**
	 * Holds the "from" extra of the launching intent; it stays null when the intent carries no
	 * extras.
	 */
	String fromSource;
	
	/**
	 * Created when the activity object is constructed, so it already exists when onCreate attaches
	 * it to skipLoginTextView.
	 */
	private View.OnClickListener skipLoginClickListener = new SkipLoginClickListener(this);

	/** REGISTER THE DEVICE FOR PUSH NOTIFICATIONS IF PLAY SERVICES ARE AVAILABLE */
	static void registerForPush(UILoginScreen screen) {

		// A result of 0 is ConnectionResult.SUCCESS; if Play Services are missing or out of date,
		// the method does nothing at all.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(screen
				.getBaseContext()) == 0) {

			// When InstallationModel.getSavedInstallation() returns an instance, registration goes through it and GCMRegistrar is
			// not touched. GCM runs only when it returns null.
			InstallationModel current = InstallationModel.getSavedInstallation();
			if (current != null) {

				// The existing installation is updated with a null first argument, and the outcome
				// is handed to LoginNoOpCallback.
				current.update(null, new LoginNoOpCallback(screen));

			} else {

				GCMRegistrar.checkDevice(screen);
				GCMRegistrar.checkManifest(screen);
				// getRegistrationId returns the id GCM stored on this device before; the check
				// below decides between asking for a new one and reusing it.
				String regId = GCMRegistrar.getRegistrationId(screen);

				Intent intent = new Intent();
				if (intent.hasExtra("regId"))
					screen.registerForNotifications(intent.getStringExtra("regId"));

				// When no id is stored yet, a registration request is sent; otherwise the stored
				// id goes straight to registerForNotifications to create the installation.
				if (regId.equals(""))
					GCMRegistrar.register(screen, "YOUR_GCM_SENDER_ID");
				else
					screen.registerForNotifications(regId);
			}
		}
	}

	@Override
	public void onBackPressed() {

		// While the loading overlay is shown, back does not close the screen, but the static flag
		// below is still set in both cases.
		if (loadingLayout.getVisibility() != View.VISIBLE)
			super.onBackPressed();

		backPressed = true;

	}

	@Override
	protected void onCreate(Bundle arg0) {

		super.onCreate(arg0);
		// Enter animation; onPause plays up_from_bottom_rev as the matching exit.
		overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);

		/** GET OBJECT CLASS */
		loginScreen = UILoginScreen.this;

		if (getActionBar() != null)
			getActionBar().hide();

		setContentView(R.layout.activity_login);

		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			// Read only when extras exist, because getExtras returns null for an intent without
			// them.
			fromSource = bundle.getString("from");
		}
		
		/** REGISTER THE RECEIVER */
		IntentFilter intentFilter = new IntentFilter(
				AppConstants.loginCompletedAction);
		// messageReceiver is declared further down, but field initializers run at construction, so
		// it is non-null here.
		registerReceiver(
				messageReceiver, intentFilter);

		/** GET THE OBJECTS */
		userNameField = (EditText) findViewById(R.id.userNameEditText);
		passwordField = (EditText) findViewById(R.id.passwordEditText);
		forgotPasswordTextView = (TextView) findViewById(R.id.forgetPasswordTextView);
		loginButton = (Button) findViewById(R.id.loginButton);
		skipLoginTextView = (TextView) findViewById(R.id.skipLoginTextView);
		forgotUsernameTextView = (TextView) findViewById(R.id.forgetUsernameTextView);
		clearUsernameImage = (ImageView) findViewById(R.id.clear_username_imageview);
		clearPasswordImage = (ImageView) findViewById(R.id.clear_password_imageview);
		termsTextView = (TextView) findViewById(R.id.termsAndConditionTextView);

		/** SET THE TYPEFACE */
		if (AppConstants.alternateStyle) {

			userNameField.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Bold.otf"));
			passwordField.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Bold.otf"));
			forgotPasswordTextView.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Regular.otf"));
			forgotUsernameTextView.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Regular.otf"));
			skipLoginTextView.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Regular.otf"));

		} else {

			userNameField.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Regular.otf"));
			passwordField.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Regular.otf"));
			forgotPasswordTextView.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Bold.otf"));
			forgotUsernameTextView.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Bold.otf"));
			skipLoginTextView.setTypeface(Typeface.createFromAsset(
					loginScreen.getAssets(),
					"fonts/ProximaNova-Bold.otf"));
		}

		loginButton.setTypeface(Typeface.createFromAsset(
				loginScreen.getAssets(),
				"fonts/ProximaNova-Bold.otf"));
		termsTextView.setTypeface(Typeface.createFromAsset(
				loginScreen.getAssets(),
				"fonts/ProximaNova-Regular.otf"));

		loadingLayout = (RelativeLayout) findViewById(R.id.loadingGamification);
		// Starts hidden; onBackPressed checks this view's visibility to decide whether back may
		// close the screen.
		loadingLayout.setVisibility(View.GONE);
		mainLayout = (RelativeLayout) findViewById(R.id.mainRelativeLayout);

		loadingMessageView = (TextView) loadingLayout
				.findViewById(R.id.messageTextViewFromLoading);

		loadingMessageView
		.setText(getString(R.string.please_wait_text));
		
		loadingMessageView.setTypeface(Typeface.createFromAsset(
				loginScreen.getAssets(),
				"fonts/ProximaNovaSoft-Semibold.otf"));

		loadingMessageView.setTextColor(getResources().getColor(
				R.color.white));

		// Text changes in the first field go to LoginTextWatcher, and those in the password field
		// go to ClearButtonTextWatcher; each gets the activity so it can reach the other views.
		userNameField.addTextChangedListener(new LoginTextWatcher(this));
		
		/** SET KEY LISTNER ON THE FIELDS */
		userNameField.setOnKeyListener(new NoOpKeyListener(this));
		passwordField.addTextChangedListener(new ClearButtonTextWatcher(this));

		/** SET ON FOCUS LISTNER ON THE EDIT TEXTS */
		userNameField
		.setOnFocusChangeListener(new FirstFieldFocusListener(this));
		passwordField
		.setOnFocusChangeListener(new SecondFieldFocusListener(this));

		passwordField
		.setOnEditorActionListener(new EditorDoneActionListener(this));

		clearUsernameImage.setOnClickListener(new ClearFirstFieldClickListener(this));
		clearPasswordImage
		.setOnClickListener(new ClearSecondFieldClickListener(this));

		// Builds HTML: the intro string, then an anchor around the bold terms text. Html.fromHtml
		// turns the anchor into a URLSpan carrying the custom-scheme target.
		String termsText = getResources().getString(R.string.login_screen_text)
				+ "<a href='com.brivodor.vmworld.event://app.example/TermsAndCondition'> <b>"
				+ getResources().getString(
						R.string.terms_and_conditions_small_text) + "</b> </a>";

		termsTextView.setText(Html.fromHtml(termsText));
		// Only the alternate style recolours the link to white; otherwise the TextView's default
		// link colour is used.
		if (AppConstants.alternateStyle)
			termsTextView.setLinkTextColor(Color.WHITE);
		
		// Without LinkMovementMethod the anchor would be drawn but taps on it would not open its
		// target.
		termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

		skipLoginTextView.setOnClickListener(skipLoginClickListener);
		forgotPasswordTextView.setOnClickListener(new ForgotPasswordClickListener(this));
		forgotUsernameTextView.setOnClickListener(new ForgotUsernameClickListener(this));

		// A touch listener on the root layout, given the activity.
		mainLayout.setOnTouchListener(new LoginTouchListener(this));

		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	BroadcastReceiver messageReceiver = new TablesReadyReceiver(this);

	public final void hideKeyboard() {

		// Hides the soft keyboard for both fields' window tokens, whichever one has focus; onPause
		// calls this on every pause.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(userNameField.getWindowToken(), 0);

	}

	private void registerForNotifications(String userId) {

		// Each call builds a new InstallationModel and creates it with the given id plus a list
		// holding one entry, reporting through SilentRequestCallback.
		InstallationModel built = new InstallationModel();
		ArrayList<String> aws = new ArrayList<String>();
		aws.add("event_notifications.object.create");

		built.create(userId,
				aws,
				new SilentRequestCallback(this));
	}

	/**
	 * A link span with no URL of its own that draws in dark grey without an underline; clicks are
	 * passed to URLSpan's own handling.
	 */
	public class URLSpanNoUnderline extends URLSpan {

		protected URLSpanNoUnderline() {
			super((String) null);
		}

		@Override
		public void updateDrawState(TextPaint paramTextPaint) {
			super.updateDrawState(paramTextPaint);

			paramTextPaint.setUnderlineText(false);
			// Reads the colour through the outer activity's loginScreen field, so it needs
			// onCreate to have run first.
			paramTextPaint.setColor(loginScreen.getResources().getColor(
					R.color.dark_grey));
		}

		@Override
		public void onClick(View arg0) {
			super.onClick(arg0);
		}
	}

	@Override
	public final void onPlayerStart() {

	}

	@Override
	public final void onPlayerUpdate(String eventType, String message, int seconds,
			int time) {

	}

	@Override
	public final void onError() {
	}

	@Override
	public final void onPlayerStop() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate; a receiver left registered would leak with the
		// destroyed activity.
		if (messageReceiver != null)
			unregisterReceiver(messageReceiver);
	}

	@Override
	protected void onPause() {

		super.onPause();
		overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
		new AppUtilities();
		// handleSplashState is called with true on pause and with false on resume.
		AppUtilities.handleSplashState(this, true);

		hideKeyboard();

	}

	@Override
	protected void onResume() {
		new AppUtilities();
		// Unlike onPause, the splash state is updated before super.onResume runs.
		AppUtilities.handleSplashState(this, false);
		super.onResume();
	}
	
	/**
	 * Only the two text fields are toggled; the buttons and link texts stay clickable.
	 */
	public final void setInputsEnabled(boolean enabled){
		
		userNameField.setEnabled(enabled);
		passwordField.setEnabled(enabled);		
	}
}
