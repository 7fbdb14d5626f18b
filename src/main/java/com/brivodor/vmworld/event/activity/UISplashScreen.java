package com.brivodor.vmworld.event.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivodor.vmworld.event.MainApplication;
import com.brivodor.vmworld.event.callback.OnCompleteListener;
import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.services.LoadDelta;
import com.brivodor.vmworld.event.sync.HomeDataLoader;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.FragmentType;
import com.brivodor.vmworld.event.utilities.VmworldDatabaseHelper;
import com.vellator.built.DataLink;

import java.io.IOException;
import java.util.UUID;

public class UISplashScreen extends Activity implements OnCompleteListener {

	private Context context;
	private TextView copyRights;
	private TextView loadingText;
	/**
	 * Set by setupPagerAdapter and cleared in onResume just before navigating, so the main screen
	 * opens once for each time it is set.
	 */
	boolean dataLoaded;

	public UISplashScreen() {
		// Keeps a reference to the activity itself; its base Context is attached only later, and
		// context is first used in onCreate.
		this.context = this;
		dataLoaded = false;
	}

	private BroadcastReceiver syncReceiver = new SplashReceiver(this);

	// Copies the bundled database on first run or when the app version
	// changed, otherwise reports completion right away.
	private void initDatabase() {
		VmworldDatabaseHelper mDatabaseHelper = new VmworldDatabaseHelper(
				context, this);

		if (mDatabaseHelper.databaseExists()) {
			int appVersionCode = AppUtilities
					.getAppVersionCode(mDatabaseHelper.context);
			mDatabaseHelper.database = SQLiteDatabase.openDatabase(
					VmworldDatabaseHelper.databasePath, null, 0);
			// The database's stored version is compared with the app version code, so a stored 12
			// against a code of 13 leads to delete and recopy.
			if (appVersionCode == mDatabaseHelper.database.getVersion()) {
				if (mDatabaseHelper.listener != null) {
					mDatabaseHelper.listener.onComplete();
				}
			} else {
				// Removes the old file before copyDatabase runs, then saves the last synced delta
				// time through the helper.
				mDatabaseHelper.context
						.deleteDatabase(VmworldDatabaseHelper.databaseName);
				try {
					mDatabaseHelper.copyDatabase();
					mDatabaseHelper.saveLastSyncedDeltaTime(QueryOrm
							.getInstance(mDatabaseHelper.context)
							.getLastSyncedDeltaTime());
				} catch (IOException e) {
					// A failed recopy ends the app with an Error, while other exceptions are only
					// logged. A failed first-install copy below ends it the same way.
					throw new Error("Error copying database");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only for a logged-in user: the current user's "application_user" object is
				// passed to ModelParser.createUser, and a HomeDataLoader is created.
				if (AppPreferences.isLoggedIn(mDatabaseHelper.context)) {
					DataLink currentUser = DataLink.getCurrentUser();
					if (currentUser != null) {
						new ModelParser(mDatabaseHelper.context).createUser(
								currentUser.getUserJson().optJSONObject(
										"application_user"), true, null);
					}
					new HomeDataLoader(mDatabaseHelper.context);
				}
			}
		} else {
			try {
				mDatabaseHelper.copyDatabase();
				mDatabaseHelper.saveLastSyncedDeltaTime(QueryOrm.getInstance(
						mDatabaseHelper.context).getLastSyncedDeltaTime());
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}

		if (mDatabaseHelper.database != null) {
			// Closes the handle opened for the version check, when one was set.
			mDatabaseHelper.database.close();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Register receivers
		IntentFilter serverStatusIntentFilter = new IntentFilter(
				AppConstants.broadcastAction);
		// Unregistered in onDestroy.
		registerReceiver(syncReceiver, serverStatusIntentFilter);

		// requestWindowFeature must come before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_splash_screen);

		((MainApplication) getApplication()).appStateManager = FragmentType.EXPLORE_FRAGMENT;

		// Sets a static flag from the package name; openMainScreen later reads it to choose the
		// next screen.
		if (context.getApplicationContext().getPackageName()
				.contains("pex")) {
			AppConstants.isPexBuild = true;
		} else {
			AppConstants.isPexBuild = false;
		}

		// finds views by ids
		copyRights = (TextView) findViewById(R.id.copy_rights_TextView);
		loadingText = (TextView) findViewById(R.id.splash_loadingText);

		loadingText.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNovaSoft-Semibold.otf"));

		if (AppConstants.isPexBuild == false) {
			String copyrightsText = "Copyright &#169; 2014 Example Corp, Inc. All rights reserved. This product is protected by copyright and intellectual property laws in the United States and other countries as well as by international treaties. Example Corp products are covered by one or more patents listed at ";
			String uri = "<a href='com.brivodor.vmworld.event://vmwareapp/webview/vmwarelink'>"
					+ "http://www.example-corp.example/go/patents." + "</a>";

			copyRights.setText(Html.fromHtml(copyrightsText + uri));
			// LinkMovementMethod makes the anchor in the HTML text respond to taps.
			copyRights.setMovementMethod(LinkMovementMethod.getInstance());
			copyRights.setVisibility(View.VISIBLE);
			findViewById(R.id.loadingContainerForPex).setVisibility(View.GONE);
			findViewById(R.id.loadingContainer).setVisibility(View.VISIBLE);
		} else {

			findViewById(R.id.loadingContainerForPex).setVisibility(
					View.VISIBLE);
			findViewById(R.id.loadingContainer).setVisibility(View.GONE);
			copyRights.setVisibility(View.GONE);

		}

		int appVersionCode = AppUtilities.getAppVersionCode(context);
		SharedPreferences appPreferenceInstance = context
				.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor preferenceEditor = appPreferenceInstance
				.edit();
		// Written on every launch, into the same preference file that later holds the UUID.
		preferenceEditor.putInt("versionCode", appVersionCode);
		preferenceEditor.commit();

		new ModelParser(context);

		// Runs synchronously inside onCreate, after ModelParser is created and before the UUID
		// check.
		initDatabase();

		// A UUID is created only when none is stored, so later launches keep the first value.
		if (TextUtils.isEmpty(AppPreferences.getUUID(context))) {
			String uuid = UUID.randomUUID().toString();
			SharedPreferences.Editor uuidEditor = context.getSharedPreferences(
					"BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE).edit();
			uuidEditor.putString("UUID", uuid);
			uuidEditor.commit();
		}
	}

	@Override
	protected final void onDestroy() {
		super.onDestroy();
		unregisterReceiver(syncReceiver);
	}

	@Override
	protected final void onResume() {
		super.onResume();

		AppConstants.isAppPaused = false;

		if (dataLoaded) {

			// Cleared before navigating, so a later onResume does not open the main screen again.
			dataLoaded = false;

			openMainScreen();
		}
	}

	final void openMainScreen() {
		if (AppConstants.isPexBuild) {
			Intent mainScreen = new Intent(UISplashScreen.this,
					MainActivity.class);
			startActivity(mainScreen);
			// Each branch finishes the splash, so Back does not return to it.
			finish();
		} else {
			Intent mainScreen = new Intent(UISplashScreen.this,
					UIVideoActivity.class);
			startActivity(mainScreen);
			finish();
		}
	}

	/**
	 * Runs when the sync-finished broadcast arrives: marks the data as loaded, so that onResume
	 * opens the main screen if the splash was not in front to open it then.
	 */
	final void setupPagerAdapter() {
		dataLoaded = true;
	}

	@Override
	public final void onComplete() {

		// With a network, LoadDelta runs with FROM_SPLASH set to true; without one, a
		// SplashScreenTimer is started instead.
		if (AppUtilities.isNetworkAvailable(context)) {

			Intent deltaService = new Intent(context, LoadDelta.class);
			deltaService.putExtra("FROM_SPLASH", true);
			startService(deltaService);
		} else {
			new SplashScreenTimer(UISplashScreen.this).start();
		}
	}

}
