/*
 * Checks background and manual sync, connectivity handling, analytics events and the intro video
 * through AppRunner, launched against the seeded backend before each test. requestsSince slices
 * the backend's request log from a size read before an action, so a test asserts only the calls
 * that action caused. Alarms, network state and the video view are driven through Robolectric
 * shadows, and broadcasts are sent straight into the app.
 */
package com.brivodor.vmworld.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.activity.UIVideoActivity;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.sync.DeltaSyncReceiver;
import com.brivodor.vmworld.event.sync.ScheduleWidgetProvider;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.List;

/** Background sync, the drawer's sync status, analytics and the intro video, from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncAnalyticsTest {

	/** The drawer's sync icon (a font glyph). */
	static final String SYNC = "\uf021";

	/**
	 * Launched in start, so each test begins at the main screen.
	 */
	private AppRunner app;
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws Exception {
		app = new AppRunner(new File("stubs/example-data.json"));
		app.launch();
	}

	@After
	public void stop() {
		app.stop();
	}

	/**
	 * Returns the log entries from index count onward; count must not exceed the current log size,
	 * or subList throws.
	 */
	private List<String> requestsSince(int count) {
		List<String> requests = app.backend.requests();
		return requests.subList(count, requests.size());
	}

	/**
	 * Logs in from the drawer's Login entry, without first answering the launch dialog.
	 */
	private void login() throws Exception {
		app.tap("Menu");
		app.tap("Login");
		app.type("userNameEditText", "jane@example.com");
		app.type("passwordEditText", "secret1");
		app.tapId("loginButton");
	}

	@Test
	public void alarmPullsOnlyTheChangedClassAndTheChangeShows() throws Exception {
		login();
		// Only the session class changes at the backend, so a delta sync should fetch objects for
		// that class alone.
		app.backend.put("session", new JSONObject().put("uid", "ses1").put("title", "Cloud Foundations Revised"));
		// The home screen adds the widget; its provider sets the repeating alarm to DeltaSyncReceiver.
		context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(context, ScheduleWidgetProvider.class));
		app.settle();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
		// The first scheduled alarm must target DeltaSyncReceiver; firing it by hand runs one
		// sync.
		assertEquals(DeltaSyncReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		int before = app.backend.requests().size();
		alarms.fireAlarm(alarm);
		app.settle();
		List<String> pulled = requestsSince(before);
		assertTrue(pulled.toString(), pulled.containsAll(List.of("GET /classes", "GET /classes/session/objects")));
		// Both the class list and the session objects must be requested. Exactly one objects
		// request shows that the other classes were skipped.
		assertEquals(pulled.toString(), 1, pulled.stream().filter(r -> r.endsWith("/objects")).count());
		app.tap("Menu");
		app.tap("Sessions");
		assertTrue(app.texts().toString(), app.texts().contains("Cloud Foundations Revised"));
	}

	@Test
	public void syncIconChecksForUpdatesAndTellsWhenThereAreSome() throws Exception {
		app.tap("Menu");
		// Kept to read its changing text across the steps below.
		TextView status = (TextView) app.view("sync_info_textview");
		app.view("sync_icon").performClick();
		// Idling the main looper once shows the in-progress text; settle then lets the check
		// finish.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Checking for updates…", status.getText().toString());
		app.settle();
		// "No new updates." shows for three seconds, then the last sync time comes back.
		assertTrue(status.getText().toString(), status.getText().toString().trim().startsWith("Last updated today at"));
		// A new news object gives the next check something to find. The icon tap only requests the
		// class list and reports updates without downloading them.
		app.backend.put("news", new JSONObject().put("uid", "news1").put("title", "Registration closes Friday"));
		int before = app.backend.requests().size();
		app.tap(SYNC);
		assertEquals(List.of("GET /classes"), requestsSince(before));
		assertEquals("Updates available", status.getText().toString());
	}

	@Test
	public void offlineSyncIsRefusedAndConnectivityBackRefreshesTheSchedule() throws Exception {
		login();
		app.tap("Menu");
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Saved so the network can be restored after the offline tap.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		app.tap(SYNC);
		assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("No internet connection."));
		shadowOf(connectivity).setActiveNetworkInfo(network);
		int before = app.backend.requests().size();
		// With the network back, the connectivity broadcast makes the app refetch the user's
		// schedule and interests.
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		app.settle();
		assertTrue(requestsSince(before).toString(),
				requestsSince(before).containsAll(List.of("POST /functions/getMySchedule", "POST /functions/getMyInterests")));
	}

	@Test
	public void screenEventsAreQueuedAndFlushedToTheBackend() throws Exception {
		app.tap("Menu");
		// Events carry this device UUID, so only events sent by this run match.
		String device = AppPreferences.getUUID(context);
		// The client sends its queue on a timer, every minute.
		long end = System.currentTimeMillis() + 75000;
		JSONObject event = null;
		// Polls for up to 75 seconds, past one flush interval, settling each round until the
		// drawer-icon event with this UUID shows up.
		while (event == null && System.currentTimeMillis() < end) {
			app.settle();
			for (JSONObject stored : app.backend.events()) {
				if (stored.getString("event").equals("left_menu_icon") && device.equals(stored.getJSONObject("properties").optString("UUID"))) {
					event = stored;
				}
			}
		}
		// On failure, the message lists every event the backend stored.
		assertTrue("stored: " + app.backend.events(), event != null);
		assertEquals("Android OS", event.getJSONObject("properties").getString("os"));
	}

	@Test
	public void introVideoPlaysAndHandsOverToTheMainScreen() throws Exception {
		// The splash opens the video instead of the main screen in builds whose package lacks "pex".
		app.open(new Intent(app.current(), UIVideoActivity.class));
		app.settle();
		VideoView video = (VideoView) app.view("view_video_activity");
		// The video must be the raw intro_video resource, addressed through an android.resource
		// URI.
		assertEquals("android.resource://" + context.getPackageName() + "/raw/" + R.raw.intro_video, shadowOf(video).getVideoURIString());
		// In Robolectric's ShadowVideoView, state 1 is START, so playback was started.
		assertEquals(1, shadowOf(video).getCurrentVideoState());
		// Calling the completion listener by hand ends playback; the app must then open
		// MainActivity showing EXPLORE.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		app.settle();
		assertTrue(app.current() instanceof MainActivity);
		assertTrue(app.texts().toString(), app.texts().contains("EXPLORE"));
	}
}
