/*
 * Drives the app through AppRunner from launch against a backend seeded from
 * stubs/example-data.json, then checks what the settings screen writes back to that backend and
 * what a received push does. Each test gets a fresh runner, launched in start and stopped in stop.
 * The one test that needs different backend data stops that runner and builds its own before
 * launching. After launch, the first dialog is answered No or Yes, and the single installation
 * record then reads disabled or subscribed; installation() re-reads that record after each toggle.
 * The offline path is forced by clearing the active network through Robolectric's
 * ConnectivityManager shadow.
 */
package com.brivodor.vmworld.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.brivodor.vmworld.event.activity.UINotificationScreen;
import com.brivodor.vmworld.event.activity.UISettingScreen;
import com.google.android.gcm.GCMRegistrar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** Settings, the legal screens and push notifications, from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPushTest {

	/** The drawer's icons (font glyphs): settings and notifications. */
	static final String SETTINGS = "\uf013", NOTIFICATIONS = "\uf0f3";

	/**
	 * Reassigned in legalRowsOpenWithoutALegalRecord, so stop() always stops whichever runner is
	 * current at the end of the test.
	 */
	private AppRunner app;
	/**
	 * Robolectric's application context, used to reach system-service shadows and to send
	 * broadcasts into the app.
	 */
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
	 * Fails unless the backend holds exactly one installation record, then returns it. The failure
	 * message dumps every request the backend received, so a missing or duplicate registration
	 * shows what the app sent.
	 */
	private JSONObject installation() throws Exception {
		List<JSONObject> installations = app.backend.installations();
		assertEquals(app.backend.requests().toString(), 1, installations.size());
		return installations.get(0);
	}

	@Test
	public void pushToggleEnablesTheInstallationAndLegalRowsOpenTheirPages() throws Exception {
		// Declining here registers the installation with disable set to true, which is the state
		// the toggles below flip from.
		app.tapInDialog("No");
		assertTrue(installation().getBoolean("disable"));
		app.tap("Menu");
		app.tap(SETTINGS);
		assertTrue(app.current() instanceof UISettingScreen);
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Push notifications", "OFF", "Terms and conditions")));
		// Each tap writes disable back onto the same record. The second tap must restore true
		// without creating another record, because installation() would fail on two.
		app.tapId("togglePushNotification");
		assertFalse(installation().getBoolean("disable"));
		app.tapId("togglePushNotification");
		assertTrue(installation().getBoolean("disable"));
		String[][] rows = {{"Terms and conditions", "TERMS OF USE", "terms"}, {"Privacy policy", "PRIVACY POLICY", "privacy"},
				{"Open source licenses", "OPEN SOURCE LICENSES", "oss"}, {"Trademark and copyright", "TRADEMARKS", "trademarks"}};
		for (String[] row : rows) {
			app.tap(row[0]);
			assertTrue(app.texts().toString(), app.texts().contains(row[1]));
			assertEquals("http://example.com/legal/" + row[2], shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
			// Back returns to settings so the next row can be tapped; the check after the loop
			// confirms the fourth back lands there too.
			app.tapId("back_btn");
		}
		assertTrue(app.current() instanceof UISettingScreen);
	}

	@Test
	public void legalRowsOpenWithoutALegalRecord() throws Exception {
		// The runner from start() is already launched, so it is stopped and a new one built,
		// because the legal record must be removed before the app launches.
		app.stop();
		app = new AppRunner(new File("stubs/example-data.json"));
		// With no legal_android object, each row must still open its screen without leaving the
		// loading overlay in the view tree.
		app.backend.remove("legal", "legal_android");
		app.launch();
		app.tap("Menu");
		app.tap(SETTINGS);
		for (String row : List.of("Terms and conditions", "Open source licenses", "Trademark and copyright")) {
			app.tap(row);
			assertNull(row, app.view("loadingContainer"));
			app.tapId("back_btn");
		}
		assertTrue(app.current() instanceof UISettingScreen);
	}

	@Test
	public void gamingToggleAsksForLoginThenSavesTheChoiceOnTheUser() throws Exception {
		app.tap("Menu");
		app.tap(SETTINGS);
		// Turning gaming on while logged out raises a login prompt. Yes leads to the login form,
		// and a successful login returns to settings, where the toggle then writes to the user
		// record user1.
		app.tapId("toggleGamingFeatures");
		assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("Login Required"));
		app.tapInDialog("Yes");
		app.type("userNameEditText", "jane@example.com");
		app.type("passwordEditText", "secret1");
		app.tapId("loginButton");
		assertTrue(app.current() instanceof UISettingScreen);
		app.tapId("toggleGamingFeatures");
		assertTrue(app.backend.user("user1").getBoolean("gaming_enabled"));
		app.tapId("toggleGamingFeatures");
		// The second tap sets gaming_enabled back to false, and the label on screen shows OFF as
		// well.
		assertFalse(app.backend.user("user1").getBoolean("gaming_enabled"));
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Gaming features", "OFF")));
	}

	@Test
	public void pushToggleOfflineShowsTheAlertAndChangesNothing() throws Exception {
		app.tapInDialog("No");
		app.tap("Menu");
		app.tap(SETTINGS);
		// Clearing the active network makes the app see no connection. The alert must appear,
		// while the label and the installation record stay as they were.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.tapId("togglePushNotification");
		assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("No internet connection."));
		assertTrue(app.texts().toString(), app.texts().contains("OFF"));
		assertTrue(installation().getBoolean("disable"));
	}

	@Test
	public void registrationSubscribesAndAPushOpensTheNotificationsList() throws Exception {
		// Accepting subscribes the installation to the event_notifications create channel, with
		// the device's GCM registration id as its token and disable false.
		app.tapInDialog("Yes");
		JSONObject installation = installation();
		assertEquals("event_notifications.object.create", installation.getJSONArray("subscribed_to_channels").getString(0));
		assertEquals(GCMRegistrar.getRegistrationId(context), installation.getString("device_token"));
		assertFalse(installation.getBoolean("disable"));

		// A push as the GCM receiver gets it from the messaging server.
		context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(context.getPackageName())
				.putExtra("message", "{\"data\":{\"message\":\"Keynote moved to 9:30\"}}"));
		// Lets the receiver post its system notification and update the drawer's marker before the
		// menu is opened.
		app.settle();
		app.tap("Menu");
		assertNotNull(app.view("notification_received_imageView"));
		List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals("Keynote moved to 9:30", shadowOf(shown.get(0)).getContentText());
		// Sending the notification's PendingIntent does what a user tap does. It must open the
		// notifications list, where the entry from the backend shows with its unread marker.
		shown.get(0).contentIntent.send();
		app.settle();
		assertTrue(app.current() instanceof UINotificationScreen);
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Keynote moved", "The opening keynote starts at 9:30 in Hall A.")));
		assertNotNull(app.view("unreadNotification_ImageView"));
	}
}
