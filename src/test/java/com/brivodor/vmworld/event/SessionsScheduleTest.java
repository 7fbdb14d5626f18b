/*
 * Exercises the explore screen, agenda, session list, search, detail and personal schedule by
 * driving the app from launch on a tall screen. setUp builds a fresh AppRunner from the example
 * data before each test, so a test may add or change backend objects before launch(). tearDown
 * stops the runner after each test. login and assertShows are static, so other tests, such as the
 * widget tests, reuse them with their own runner. Schedule changes are checked both on screen and
 * in the user record and request log the backend keeps.
 */
package com.brivodor.vmworld.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

/** Explore, agenda, sessions (filter, search, detail) and my schedule, from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SessionsScheduleTest {

	private AppRunner app;

	@Before
	public void setUp() throws Exception {
		app = new AppRunner(new File("stubs/example-data.json"));
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/**
	 * Logs in as the example user through the menu. It must be called after launch(), from a
	 * screen that shows the Menu button.
	 */
	static void login(AppRunner app) throws Exception {
		app.tap("Menu");
		app.tap("Login");
		app.type("userNameEditText", "jane@example.com");
		app.type("passwordEditText", "secret1");
		app.tapId("loginButton");
	}

	/** Asserts that the current screen shows all the texts (the message lists what it shows). */
	static void assertShows(AppRunner app, String... texts) {
		assertTrue("shown: " + app.texts(), app.texts().containsAll(List.of(texts)));
	}

	@Test
	public void exploreShowsCurrentNextAndPopularSessions() throws Exception {
		// A session that runs now, in the conference's time zone.
		LocalDateTime start = LocalDateTime.now(ZoneId.of("Europe/Madrid")).minusMinutes(30);
		app.backend.put("session", new JSONObject("{'uid': 'ses3', 'session_id': 's3', 'title': 'Live Demo Hour',"
				+ " 'status': 'Approved', 'session_published': 'yes', 'track': 'Cloud', 'session_time': [{'session_time_id': 'st3',"
				+ " 'room': 'Hall C', 'date': '" + start.toLocalDate() + "', 'time': '" + String.format("%02d:%02d", start.getHour(),
				start.getMinute()) + "', 'length': '120'}]}"));
		app.launch();
		List<String> texts = app.texts();
		// Each section's first item is the text that comes right after its heading.
		int now = texts.indexOf("Happening now"), next = texts.indexOf("Next up"), popular = texts.indexOf("Popular sessions");
		assertEquals("Live Demo Hour", texts.get(now + 1));
		assertEquals("Cloud Foundations", texts.get(next + 1));
		assertEquals("Securing the Edge", texts.get(popular + 1));
	}

	@Test
	public void agendaShowsEachDayWithItsItems() throws Exception {
		app.launch();
		app.tap("Menu");
		app.tap("Agenda");
		// Each day must hold its own items and not the other day's: Registration appears only on
		// Monday, and Closing Keynote only on Tuesday.
		List<String> day = app.onScreen();
		assertTrue(day.containsAll(List.of("Mon, Aug 26", "Registration", "07:30 AM - 09:00 AM", "Opening Keynote")));
		assertFalse(day.contains("Closing Keynote"));
		app.tap("Next");
		day = app.onScreen();
		assertTrue(day.containsAll(List.of("Tue, Aug 27", "Closing Keynote", "04:00 PM - 05:00 PM")));
		assertFalse(day.contains("Registration"));
	}

	@Test
	public void sessionsFilterByTrackAndSubtrack() throws Exception {
		app.launch();
		app.tap("Menu");
		app.tap("Sessions");
		app.tap("Mon");
		assertTrue(app.texts().containsAll(List.of("Cloud Foundations", "Securing the Edge", "Mon Aug 26, 11:00 AM - 12:00 PM")));
		app.tap("All Tracks");
		// The tracks dialog lists its title, each track from the data, and Cancel, in that order.
		assertEquals(List.of("Tracks", "Cloud", "Security", "Cancel"), app.dialogTexts());
		app.tapInDialog("Security");
		assertFalse(app.texts().contains("Cloud Foundations"));
		assertTrue(app.texts().contains("Securing the Edge"));
		// After a choice, the filter button shows the chosen track's name, so Security is tapped
		// to switch back to Cloud. The Storage subtrack then keeps Cloud Foundations and drops
		// Securing the Edge.
		app.tap("Security");
		app.tapInDialog("Cloud");
		app.tap("Subtrack");
		assertEquals(List.of("Subtracks", "IaaS", "Storage", "Cancel"), app.dialogTexts());
		app.tapInDialog("Storage");
		assertTrue(app.texts().contains("Cloud Foundations"));
		assertFalse(app.texts().contains("Securing the Edge"));
	}

	@Test
	public void sessionSearchMatchesTitlesAndSaysWhenNothingMatches() throws Exception {
		app.launch();
		app.tap("Menu");
		app.tap("Sessions");
		app.tapId("searchTextView");
		app.type("session_day_search_edit_text", "edge");
		app.search("session_day_search_edit_text");
		assertTrue(app.texts().contains("Securing the Edge"));
		assertFalse(app.texts().contains("Cloud Foundations"));
		app.type("session_day_search_edit_text", "zzz");
		app.search("session_day_search_edit_text");
		assertTrue(app.texts().contains("No sessions found."));
		// A single space counts as blank, so a toast refuses the search.
		app.type("session_day_search_edit_text", " ");
		app.search("session_day_search_edit_text");
		assertEquals("Search cannot be blank.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sessionDetailShowsSpeakersTimeRoomAndMovesToTheNext() throws Exception {
		// Adds an audience list to ses1 while its other fields still show, so the detail lists
		// both audiences alongside its track data.
		app.backend.put("session", new JSONObject().put("uid", "ses1").put("audience", new JSONArray().put("Big Data").put("IT Ops")));
		app.launch();
		app.tap("Menu");
		app.tap("Sessions");
		app.tap("Cloud Foundations");
		assertShows(app, "Cloud Foundations", "Hall A", "Mon Aug 26, 09:00 AM - 10:00 AM", "1 SPEAKER", "Ada Stone",
				"Northwind . Architect", "IaaS", "Storage", "Beginner", "Big Data", "IT Ops");
		app.tap("Next");
		assertShows(app, "Securing the Edge", "Hall B", "Ben Ortiz");
		// The activity is recreated to check that the session reached through Next survives it.
		// Previous then goes back to the first session.
		app.recreate();
		assertShows(app, "Securing the Edge", "Hall B", "Ben Ortiz");
		app.tap("Previous");
		assertShows(app, "Ada Stone");
	}

	@Test
	public void myScheduleAddsInterestsAndRemovesThroughTheBackend() throws Exception {
		app.launch();
		login(app);
		app.tap("Menu");
		app.tap("Sessions");
		app.tap("Cloud Foundations");
		app.tap("Interest");
		app.tap("Add to my schedule");
		assertTrue(app.texts().contains("Added to my schedule"));
		// The schedule stores the session time id st1, and the interests store the session id s1,
		// both for Cloud Foundations.
		JSONObject user = app.backend.user("user1");
		assertEquals("st1", user.getJSONArray("schedule").getString(0));
		assertEquals("s1", user.getJSONObject("interests").getJSONArray("sessions").getString(0));
		// Back is sent to the activity directly, and settle() lets the app finish before the menu
		// is tapped.
		app.current().onBackPressed();
		app.settle();
		app.tap("Menu");
		app.tap("My Schedule");
		assertTrue(app.texts().contains("Cloud Foundations"));
		assertFalse(app.texts().contains("Securing the Edge"));
		app.tap("My Interests");
		assertTrue(app.texts().contains("Cloud Foundations"));
		app.tap("My Schedule");
		app.tap("Cloud Foundations");
		// Tapping the added label asks to remove the session. Remove then empties the schedule
		// through a POST to the removeSession function.
		app.tap("Added to my schedule");
		app.tapInDialog("Remove");
		assertTrue(app.texts().contains("Add to my schedule"));
		assertEquals(0, app.backend.user("user1").getJSONArray("schedule").length());
		assertTrue(app.backend.requests().contains("POST /functions/removeSession"));
	}

	@Test
	public void sessionListAddsToTheScheduleOrAsksToLogIn() throws Exception {
		app.launch();
		app.tap("Menu");
		app.tap("My Schedule");
		// While logged out, My Schedule asks the user to log in, and Yes leads to the login form.
		assertTrue(app.dialogTexts().contains("You need to be logged-in to access this feature. Do you want to login?"));
		app.tapInDialog("Yes");
		app.type("userNameEditText", "jane@example.com");
		app.type("passwordEditText", "secret1");
		app.tapId("loginButton");
		app.tap("Menu");
		app.tap("Sessions");
		// tapInRow taps the star button in the row for Securing the Edge and reports whether it
		// found it. The backend then holds st2 as the first schedule entry.
		assertTrue(app.tapInRow("Securing the Edge", "session_star_image_btn"));
		assertEquals("st2", app.backend.user("user1").getJSONArray("schedule").getString(0));
	}
}
