/*
 * Drives the app through its left menu on a tall screen and checks the hands-on labs, venue, city
 * guide, links and web-page screens against the data AppRunner serves from
 * stubs/example-data.json. setUp builds a fresh AppRunner before each test, and a test may change
 * the served objects through app.backend before it opens a menu entry. The test then reads the
 * screen with texts() and current(), or the backend's request log. tearDown stops the runner after
 * each test.
 */
package com.brivodor.vmworld.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.brivodor.vmworld.event.activity.UIHandsOnLabDetail;
import com.brivodor.vmworld.event.activity.UIHandsOnLabsActivity;
import com.brivodor.vmworld.event.activity.UIImagePreview;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Hands-on labs, venue, city guide, important links, others and web pages, from the left menu against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EventGuideTest {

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
	 * Launches the app and then goes through the menu, so any backend edits must be made before
	 * this call.
	 */
	private void open(String menuEntry) throws Exception {
		app.launch();
		app.tap("Menu");
		app.tap(menuEntry);
	}

	@Test
	public void handsOnLabsListByCategoryOpensALab() throws Exception {
		// The labs keep their order from a config that has no sponsors object.
		JSONObject config = app.backend.objects("config").get(0);
		config.remove("sponsors");
		// The stored config is removed and the edited copy is put back under the same uid, so the
		// app reads a config whose only change is the missing sponsors key.
		app.backend.remove("config", config.getString("uid"));
		app.backend.put("config", config);
		open("Hands-on Labs");
		// The first five texts are the category heading, followed by each lab's title and id in
		// the order the config gives.
		assertEquals(List.of("Cloud Labs", "Build a Private Cloud", "HOL-1801", "Automate Your Network", "HOL-1802"),
				app.texts().subList(0, 5));
		app.tap("Build a Private Cloud");
		assertTrue(app.current() instanceof UIHandsOnLabDetail);
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Build a Private Cloud", "HOL-1801", "#HOL1801",
				"90 minutes", "40", "Deploy and run a small private cloud.", "1 SPEAKER", "Ada Stone")));
	}

	@Test
	public void othersListOpensTheLabsScreen() throws Exception {
		open("Others");
		assertTrue(app.texts().containsAll(List.of("Lab Guide", "Code of Conduct")));
		app.tap("Lab Guide");
		assertTrue(app.current() instanceof UIHandsOnLabsActivity);
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("LAB GUIDE", "Cloud Labs", "Automate Your Network")));
		app.tap("Automate Your Network");
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("HOL-1802", "60 minutes", "Ben Ortiz")));
	}

	@Test
	public void venueOpensAPlaceAndItsImage() throws Exception {
		// The image file is served by the backend and its URL is stored on venue1. The image
		// screen's fetch then shows up in the request log as GET plus that URL's path.
		String image = app.backend.addFile("north-hall.png", "image/png", SpeakersSponsorsTest.PNG);
		app.backend.put("venue", new JSONObject().put("uid", "venue1").put("image", new JSONObject().put("url", image)));
		open("Venue");
		assertTrue(app.texts().containsAll(List.of("North Hall", "747 Howard Street", "West Hall", "800 Howard Street")));
		app.tap("North Hall");
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("NORTH HALL", "747 Howard Street",
				"Keynotes and the expo floor.")));
		app.tap("Venue");
		assertTrue(app.current() instanceof UIImagePreview);
		assertTrue(app.texts().contains("NORTH HALL"));
		assertTrue(app.backend.requests().contains("GET " + Uri.parse(image).getPath()));
	}

	@Test
	public void cityGuideTabsShowTransportationAndFoodByCategory() throws Exception {
		open("City Guide");
		// The first tab is shown at launch, so its transportation categories and entries lead the
		// texts. tapTab(1) moves to the second tab, where Coffee and Nightlife each narrow the
		// list to their places.
		assertEquals(List.of("CAR SERVICES", "City Cabs", "Taxis around town", "PUBLIC TRANSIT", "Metro Rail"),
				app.texts().subList(0, 5));
		app.tapTab(1);
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Food", "Coffee", "Nightlife", "Harbor Grill")));
		app.tap("Coffee");
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Bean There", "5 Market Street")));
		app.tap("Nightlife");
		assertTrue(app.texts().toString(), app.texts().contains("Night Owl Lounge"));
	}

	@Test
	public void importantLinkOpensItsPage() throws Exception {
		open("Social");
		app.tap("Important Links");
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Shuttle Schedule",
				"Buses between the hotels and the venue.")));
		app.tap("Shuttle Schedule");
		// app.outside records the intents the app sends outside itself, and the newest one must
		// carry the link's URL.
		Intent view = app.outside.get(app.outside.size() - 1);
		assertEquals(Uri.parse("http://conference.example/shuttle"), view.getData());
	}

	@Test
	public void menuWebPageOpensInTheWebScreen() throws Exception {
		String page = app.backend.addFile("map.html", "text/html",
				"<html><body>Hall map</body></html>".getBytes(StandardCharsets.UTF_8));
		// The order 9 section adds a Web entry to the left menu. Its link carries the served
		// page's URL in the url parameter of openurl.
		app.backend.put("left_menu", new JSONObject("{'uid': 'menu_left_web', 'position': 'left', 'section': [{'sectionname':"
				+ " 'Web', 'order': 9, 'menuitems': [{'menuname': 'Venue Map', 'link': 'vmwareapp://leftmenu/openurl?url=" + page
				+ "', 'order': 1}]}]}"));
		open("Venue Map");
		assertTrue(app.texts().toString(), app.texts().contains("VENUE MAP"));
		WebView web = (WebView) app.view("webView");
		// The web view must be asked to load exactly the served URL. browse() then lets the load
		// run, so the page fetch reaches the backend.
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		app.browse();
		assertTrue(app.backend.requests().contains("GET " + Uri.parse(page).getPath()));
	}
}
