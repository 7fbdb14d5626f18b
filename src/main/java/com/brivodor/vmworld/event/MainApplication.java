/*
 * Application object that holds app-wide state and sets up the backend client when the process
 * starts. Activities and timer tasks reach this state through public fields. Among these,
 * InactivityTimerTask sets idleExpired. On each configuration change, it asks every schedule
 * widget to redraw.
 */
package com.brivodor.vmworld.event;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;

import com.brivodor.vmworld.event.sync.ScheduleWidgetProvider;
import com.brivodor.vmworld.event.utilities.FragmentType;
import com.vellator.built.BuiltClient;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Predefined application model class, this
 * is accessed to get application level variables
 */
public class MainApplication extends Application {

	/**
	 * Public so that activities can create, schedule and cancel the inactivity timer and task
	 * themselves.
	 */
	public	Timer				inactivityTimer;
	public	TimerTask			inactivityTask;
	private final long 			inactivityDelayMillis = 2000;
	public boolean 				idleExpired;
	public FragmentType 		appStateManager = null;
	public long 				lastActivityTime = 0;
	// _id of the menu row last opened from the drawer.
	public long 				selectedMenuId;

	@Override
	public void onCreate() {
		super.onCreate();
		// Any exception from setup is printed and swallowed, so the app still starts without the
		// backend client.
		try {
			BuiltClient.setHost("api.backend.example", "https");
			BuiltClient.initialize(getApplicationContext(), "YOUR_API_KEY", "YOUR_APP_UID");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Sends an update broadcast carrying the ids of all placed ScheduleWidgetProvider widgets,
		// so they rebuild under the new configuration.
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, this, ScheduleWidgetProvider.class);
		int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, ScheduleWidgetProvider.class));
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
		sendBroadcast(intent);
	}
}
