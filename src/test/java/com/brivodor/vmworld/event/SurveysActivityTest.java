package com.brivodor.vmworld.event;

import static com.brivodor.vmworld.event.AccountNotesTest.login;
import static com.brivodor.vmworld.event.AccountNotesTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brivodor.vmworld.event.activity.QrScannerActivity;
import com.brivodor.vmworld.event.activity.UIAchievementDetail;
import com.brivodor.vmworld.event.activity.UILeaderBoard;
import com.brivodor.vmworld.event.activity.UIRulesScreen;
import com.brivodor.vmworld.event.activity.UIWebViewForSurvey;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Surveys and My Activity (points, achievements, rules, leaderboard, QR codes, gaming switch) from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SurveysActivityTest {

	/**
	 * Created per test in start and stopped in stop.
	 */
	AppRunner app;

	@Before
	public void start() throws Exception {
		app = new AppRunner(new File("stubs/example-data.json"));
	}

	@After
	public void stop() {
		app.stop();
	}

	/**
	 * Declines the first dialog, then logs in; the QR test launches on its own to reach login
	 * through the scanner's prompt instead.
	 */
	void launchAndLogin() throws Exception {
		app.launch();
		app.tapInDialog("No");
		login(app, "jane@example.com", "secret1");
	}

	@Test
	public void openSurveysCompletedSurveysAndTheMenuCount() throws Exception {
		launchAndLogin();
		app.tapId("left_menu_textview");
		// The drawer shows "1 NEW" beside My Surveys while one survey is still open.
		assertTrue(app.texts().contains("1 NEW"));
		app.tap("My Surveys");
		assertTrue(app.texts().contains("Cloud Foundations feedback"));
		app.tap("Cloud Foundations feedback");
		assertTrue(app.current() instanceof UIWebViewForSurvey);
		// The survey opens in a web view at its URL from the backend.
		assertEquals("http://survey.example/s1", shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
		// Finishing the survey screen returns to the main screen. The survey then counts as done,
		// so the drawer's NEW count is gone.
		app.current().finish();
		app.settle();
		app.tapId("left_menu_textview");
		assertTrue(app.texts().contains("My Surveys"));
		assertFalse(app.texts().contains("1 NEW"));

		app.tap("My Activity");
		app.tapId("surveyView");
		// The completed list holds the welcome survey from the example data.
		assertTrue(app.texts().containsAll(List.of("Surveys Completed", "Welcome survey")));
	}

	@Test
	public void myActivityShowsPointsAttendedSessionsAchievementsAndRules() throws Exception {
		launchAndLogin();
		menu(app, "My Activity");
		List<String> texts = app.texts();
		// The points total sits in the text just before the "Points" label, so the entry at that
		// label's index minus one must read 15.
		assertEquals("15", texts.get(texts.indexOf("Points") - 1));
		assertTrue(texts.containsAll(List.of("CONFERENCE QUEST", "1 Completed", "1 Attended", "10 Points")));
		app.tapId("sessionView");
		assertTrue(app.texts().containsAll(List.of("Sessions Attended", "Cloud Foundations")));

		// The help icon opens the rules screen, whose web view loads the gaming_rules href of the
		// first legal object.
		app.tapId("action_bar_help_icon_iv");
		assertTrue(app.current() instanceof UIRulesScreen);
		assertTrue(app.texts().contains("GAME RULES"));
		assertEquals(app.backend.objects("legal").get(0).getJSONObject("gaming_rules").getString("href"),
				shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
		app.current().finish();
		app.settle();

		// The second tab lists achievements, and Early Bird opens its detail.
		app.tapTab(1);
		app.tap("Early Bird");
		assertTrue(app.current() instanceof UIAchievementDetail);
		assertTrue(app.texts().containsAll(List.of("EARLY BIRD", "You signed in before the first keynote.")));
	}

	@Test
	public void theLeaderboardRanksUsersByPoints() throws Exception {
		JSONObject config = app.backend.objects("config").get(0);
		// Sets explore.show_leaderboard in the config before launch so the main screen offers the
		// Full leaderboard entry.
		config.getJSONObject("explore").put("show_leaderboard", true);
		app.backend.put("config", config);
		launchAndLogin();
		app.tap("Full leaderboard");
		assertTrue(app.current() instanceof UILeaderBoard);
		List<String> texts = app.texts();
		// texts() follows screen order, so the users must be ranked Sam L, then Jane D, then Tom
		// B. The entry after Jane D's name is her total.
		assertTrue(texts.indexOf("Sam L") < texts.indexOf("Jane D"));
		assertTrue(texts.indexOf("Jane D") < texts.indexOf("Tom B"));
		assertEquals("15 points", texts.get(texts.indexOf("Jane D") + 1));
	}

	@Test
	public void aScannedQrCodeAddsItsPointsAfterTheLoginItAsksFor() throws Exception {
		app.launch();
		app.tapInDialog("No");
		// Scanning asks for a login first. Yes leads to the login form, and a successful login
		// continues to the scanner.
		menu(app, "Scan QR Code");
		app.tapInDialog("Yes");
		app.type("userNameEditText", "jane@example.com");
		app.type("passwordEditText", "secret1");
		app.tapId("loginButton");
		assertTrue(app.current() instanceof QrScannerActivity);
		// The code is typed instead of scanned. An unknown code gives the read-failure toast and
		// is not claimed.
		app.type("qrCodeEditText", "NOT-A-CODE");
		app.tapId("qrScanButton");
		assertEquals("Could not read the QR code.", ShadowToast.getTextOfLatestToast());
		app.type("qrCodeEditText", "BOOTH-101");
		app.tapId("qrScanButton");
		assertEquals("QR code scanned.", ShadowToast.getTextOfLatestToast());
		// The valid code becomes the first claimed code on user1's activity and adds 5 points.
		JSONObject qr = app.backend.user("user1").getJSONObject("activity").getJSONObject("qr");
		assertEquals("BOOTH-101", qr.getJSONArray("claimed_qr").getString(0));
		assertEquals(5, qr.getInt("points"));
		app.tapInDialog("OK");

		menu(app, "My Activity");
		app.tapId("qrView");
		assertTrue(app.texts().containsAll(List.of("QR Codes Scanned", "BOOTH-101")));
	}

	@Test
	public void gamingSwitchedOffInSettingsHidesMyActivity() throws Exception {
		launchAndLogin();
		app.tapId("left_menu_textview");
		app.tapId("setting_icon");
		// One tap turns gaming off for the logged-in user, and the backend record must read false.
		app.tapId("toggleGamingFeatures");
		assertFalse(app.backend.user("user1").getBoolean("gaming_enabled"));
		app.current().finish();
		app.settle();
		app.tap("My Activity");
		// With gaming off, My Activity asks to turn it back on; answering No leaves the activity
		// screen closed.
		assertTrue(app.dialogTexts().contains("Turn on gaming features to earn points and achievements."));
		app.tapInDialog("No");
		assertFalse(app.texts().contains("CONFERENCE QUEST"));
	}
}
