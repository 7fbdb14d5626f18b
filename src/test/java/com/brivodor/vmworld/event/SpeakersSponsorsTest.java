/*
 * Exercises the speaker and sponsor screens end to end through AppRunner: lists, search, detail
 * paging, deep links, Twitter sharing and logo download. Every test runs against a backend seeded
 * from stubs/example-data.json at a screen height of 1200dp. setUp only builds the runner, so a
 * test can change backend objects, or swap in a rewritten data file, before the app is launched.
 * openSpeakers or an explicit launch then starts the app. headers() reads the sponsor grid's
 * section titles from the adapter behind the sticky-header wrapper.
 */
package com.brivodor.vmworld.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.brivodor.vmworld.event.activity.TwitterLoginActivity;
import com.brivodor.vmworld.event.activity.UISpeakerDetailScreen;
import com.brivodor.vmworld.event.activity.UISponsorDetailScreen;
import com.brivodor.vmworld.event.adapter.SponsorsAdapter;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Speakers (Sessions > Speakers) and sponsors (left menu), from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SpeakersSponsorsTest {

	/** A 1x1 PNG, served by the backend stand-in as a sponsor's logo. */
	static final byte[] PNG = Base64.decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

	/**
	 * Built fresh per test and stopped in tearDown; the interests test replaces it with a runner
	 * over its own data file.
	 */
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
	 * Launches the app itself, so callers must not launch first and must make any backend changes
	 * before calling it.
	 */
	private void openSpeakers() throws Exception {
		app.launch();
		app.tap("Menu");
		app.tap("Sessions");
		app.tap("Speakers");
	}

	@Test
	public void speakerSearchOpensTheSpeakerWithTheirSessions() throws Exception {
		openSpeakers();
		// In the list, a speaker's row shows a subtitle that joins two of their fields with " . ".
		assertTrue(app.texts().containsAll(List.of("Ada Stone", "Northwind . Architect", "Ben Ortiz")));
		app.tapId("searchTextView");
		// The lower-case term must still match the speaker Ben Ortiz and filter Ada Stone out of
		// the list.
		app.type("speaker_search_edit_text", "ortiz");
		app.search("speaker_search_edit_text");
		assertTrue(app.texts().contains("Ben Ortiz"));
		assertFalse(app.texts().contains("Ada Stone"));
		app.tap("Ben Ortiz");
		// The detail shows the speaker's title, company and bio, a count line ("1 Session"), and
		// each of their sessions with its room.
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Ben Ortiz", "Engineer", "Contoso",
				"Keeps things safe.", "1 Session", "Securing the Edge", "Hall B")));
	}

	@Test
	public void blankOrUnmatchedSpeakerSearchSaysSo() throws Exception {
		openSpeakers();
		app.tapId("searchTextView");
		// Submitting the empty field gives the blank-search toast. The unmatched term then gives
		// the not-found toast, and Ada Stone is no longer listed.
		app.search("speaker_search_edit_text");
		assertEquals("Search cannot be blank.", ShadowToast.getTextOfLatestToast());
		app.type("speaker_search_edit_text", "nobody");
		app.search("speaker_search_edit_text");
		assertEquals("Speaker not found.", ShadowToast.getTextOfLatestToast());
		assertFalse(app.texts().contains("Ada Stone"));
	}

	@Test
	public void speakerWithoutAFirstNameIsListed() throws Exception {
		// Puts a speaker record spk2 whose first name is empty; the list must still build and keep
		// both named speakers.
		app.backend.put("speaker", new JSONObject().put("uid", "spk2").put("first_name", ""));
		openSpeakers();
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Ada Stone", "Ben Ortiz")));
	}

	@Test
	public void speakerDetailGoesToPreviousAndNextSpeaker() throws Exception {
		openSpeakers();
		app.tap("Ben Ortiz");
		// From the second speaker, Previous shows the first with that speaker's session, and Next
		// comes back.
		app.tap("Previous");
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Ada Stone", "Cloud Foundations")));
		assertFalse(app.texts().contains("Ben Ortiz"));
		app.tap("Next");
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Ben Ortiz", "Securing the Edge")));
		assertFalse(app.texts().contains("Ada Stone"));
	}

	@Test
	public void speakerShareAsksForTwitterSignInFirst() throws Exception {
		openSpeakers();
		app.tap("Ada Stone");
		// Sharing without a Twitter session opens the sign-in activity instead of posting.
		app.tapId("twitterImageView");
		assertTrue(app.current() instanceof TwitterLoginActivity);
	}

	@Test
	public void speakerDeepLinkOpensThatSpeaker() throws Exception {
		app.launch();
		// The custom-scheme link names the speaker by uid sp2, which the assertions expect to be
		// Ben Ortiz.
		app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("vmwareapp://speaker/sp2")));
		app.settle();
		assertTrue(app.current() instanceof UISpeakerDetailScreen);
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Ben Ortiz", "Securing the Edge")));
	}

	@Test
	public void sponsorsShowByTypeAndSearch() throws Exception {
		app.launch();
		app.tap("Menu");
		app.tap("Sponsors");
		assertTrue(app.texts().containsAll(List.of("Northwind Systems", "Contoso Labs")));
		// The grid groups sponsors under one header per type, Gold before Silver; after the search
		// only Contoso's Silver section remains.
		assertEquals(List.of("Gold", "Silver"), headers());
		app.tapId("searchTextView");
		app.type("sponsor_search_edit_text", "contoso");
		app.search("sponsor_search_edit_text");
		assertTrue(app.texts().contains("Contoso Labs"));
		assertFalse(app.texts().contains("Northwind Systems"));
		assertEquals(List.of("Silver"), headers());
	}

	@Test
	public void sponsorDetailShowsLogoAndWebsiteAndGoesToNext() throws Exception {
		// Registers the PNG bytes with the backend and gets back the URL that serves them;
		// exhibitor exh1 then lists that URL as its Mobile Logo file.
		String logo = app.backend.addFile("northwind.png", "image/png", PNG);
		app.backend.put("exhibitor", new JSONObject().put("uid", "exh1")
				.put("exhibitor_file", new org.json.JSONArray().put(new JSONObject().put("type", "Mobile Logo").put("url", logo))));
		app.launch();
		app.tap("Menu");
		app.tap("Sponsors");
		app.tap("Northwind Systems");
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("NORTHWIND SYSTEMS", "Type: Gold", "Booth: 101",
				"Storage and networking.", "Visit Website")));
		// The detail screen must have fetched the logo, which shows in the backend log as a GET
		// for the URL's path.
		assertTrue(app.backend.requests().toString(), app.backend.requests().contains("GET " + Uri.parse(logo).getPath()));
		app.tap("Visit Website");
		// app.outside records the intents sent out of the app. Visit Website sends a chooser, so
		// the site's URL is read from the intent wrapped in its EXTRA_INTENT.
		Intent chooser = app.outside.get(app.outside.size() - 1);
		assertEquals(Uri.parse("http://northwind.example"), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
		// Next moves to the following sponsor, Contoso Labs, with its own type and description.
		app.tap("Next");
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("CONTOSO LABS", "Type: Silver", "Security tools.")));
	}

	@Test
	public void sponsorShareKeepsADollarSignOfTheName() throws Exception {
		JSONObject config = app.backend.objects("config").get(0);
		// The tweet template gets a {name} placeholder, and the sponsor's name holds "$1". In a
		// Java regex replacement string, "$1" means a group reference; the expected message keeps
		// it literally.
		config.getJSONObject("social").getJSONObject("twitter").put("exhibitor_tweet_text", "Visiting {name}");
		app.backend.put("config", config);
		app.backend.put("exhibitor", new JSONObject().put("uid", "exh1").put("name", "Northwind $1 Systems"));
		app.launch();
		app.tap("Menu");
		app.tap("Sponsors");
		app.tap("Northwind $1 Systems");
		app.tapId("twitterImageView");
		assertTrue(app.current() instanceof TwitterLoginActivity);
		// The text to post reaches the sign-in activity as the postMessage extra, ending with the
		// #ExampleConf hashtag.
		assertEquals("Visiting Northwind $1 Systems #ExampleConf", app.current().getIntent().getStringExtra("postMessage"));
	}

	@Test
	public void exhibitorDeepLinkOpensThatSponsor() throws Exception {
		app.launch();
		// The link names exhibitor e2, which the assertions expect to be Contoso Labs at booth
		// 202.
		app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("vmwareapp://exhibitor/e2")));
		app.settle();
		assertTrue(app.current() instanceof UISponsorDetailScreen);
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("CONTOSO LABS", "Booth: 202")));
	}

	@Test
	public void sponsorDetailPagesTheContributionOrderAndTheUsersInterests() throws Exception {
		// Jane's interests hold the second sponsor by contribution.
		JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/example-data.json").toPath()), StandardCharsets.UTF_8));
		data.getJSONArray("users").getJSONObject(0).put("interests", new JSONObject().put("exhibitors", new JSONArray().put("e2")));
		// Also gives the second tweet a media entry, the absolute path of a local image under
		// stubs/media.
		data.getJSONObject("twitter").getJSONArray("tweets").getJSONObject(1).put("media", new JSONArray().put(new File("stubs/media/stage.png").getAbsolutePath()));
		// The edited data is written under target/, and a fresh runner is built over that file.
		File file = new File("target/interest-data.json");
		Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
		app.stop();
		app = new AppRunner(file);
		app.launch();
		SessionsScheduleTest.login(app);
		// Opens the detail directly at position 1 in the contribution order, which must be Contoso
		// Labs.
		app.open(new Intent(app.current(), UISponsorDetailScreen.class).putExtra("from", "SPONSORS_BY_CONTRIBUTION").putExtra("position", 1));
		app.settle();
		Activity byContribution = app.current();
		assertTrue(byContribution instanceof UISponsorDetailScreen);
		assertTrue(app.texts().toString(), app.texts().containsAll(List.of("CONTOSO LABS", "Booth: 202")));
		// With the interests source and no position, the screen must show the one sponsor in the
		// user's interests, e2, and be a new activity.
		app.open(new Intent(app.current(), UISponsorDetailScreen.class).putExtra("from", "MY_INTEREST_EXHIBITOR"));
		app.settle();
		assertTrue(app.current() != byContribution);
		assertTrue(app.texts().toString(), app.texts().contains("CONTOSO LABS") && !app.texts().contains("NORTHWIND SYSTEMS"));
	}

	/** The section headers the sponsor grid draws over its tiles, in order. */
	private List<String> headers() {
		StickyGridHeadersGridView grid = (StickyGridHeadersGridView) app.view("gridView");
		// The grid's adapter is a StickyGridHeadersBaseAdapterWrapper, so the app's
		// SponsorsAdapter is read from inside it.
		SponsorsAdapter adapter = (SponsorsAdapter) ((StickyGridHeadersBaseAdapterWrapper) grid.getAdapter()).getWrappedAdapter();
		List<String> headers = new ArrayList<>();
		for (int i = 0; i < adapter.getNumHeaders(); i++) {
			// Each header view is built fresh, with no view to reuse, and its title is trimmed
			// before comparing.
			View header = adapter.getHeaderView(i, null, grid);
			headers.add(((TextView) header.findViewById(com.brivodor.vmworld.event.pex.R.id.headerTextView)).getText().toString().trim());
		}
		return headers;
	}
}
