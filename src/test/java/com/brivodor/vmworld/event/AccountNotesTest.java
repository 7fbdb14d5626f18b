/*
 * Drives the whole app through AppRunner, tapping and typing as a user does, and checks both the
 * screens and what the backend received or stores. Each test starts from a fresh launch on the
 * same data file and first answers the dialog shown at start with "No"; afterwards both servers
 * are stopped. The static helpers menu and login open the left menu and sign in, and later steps
 * rely on the screen they leave behind. Assertions read the current activity, visible texts, the
 * latest toast and the backend's request log and stored objects.
 */
package com.brivodor.vmworld.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.brivodor.vmworld.event.activity.UILoginScreen;
import com.brivodor.vmworld.event.activity.UINotesDetailScreen;
import com.brivodor.vmworld.event.activity.UIWebView;
import com.vellator.built.DataLink;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/** Login and logout, and notes with an image, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AccountNotesTest {

	/**
	 * Replaced before each test, so no test sees another's screens or servers.
	 */
	AppRunner app;

	@Before
	public void start() throws Exception {
		// The constructor also resets the app's database singletons, signed-in user and
		// AppConstants statics before the launch.
		app = new AppRunner(new File("stubs/example-data.json"));
		app.launch();
		// tapInDialog returns false without failing when no dialog shows, so this step does
		// nothing then.
		app.tapInDialog("No");
	}

	@After
	public void stop() {
		app.stop();
	}

	/** Opens the left menu and taps the entry. */
	static void menu(AppRunner app, String entry) throws Exception {
		app.tapId("left_menu_textview");
		// tap returns false when no shown view has the entry's text; the message lists the texts
		// that were shown.
		assertTrue("menu: " + app.texts(), app.tap(entry));
	}

	/** Logs in from the menu's login entry. */
	static void login(AppRunner app, String user, String password) throws Exception {
		menu(app, "Login");
		app.type("userNameEditText", user);
		app.type("passwordEditText", password);
		app.tapId("loginButton");
	}

	@Test
	public void loginShowsTheUserAndLogoutEndsTheSession() throws Exception {
		login(app, "jane@example.com", "secret1");
		// A successful login returns to the main screen and sets the client's current user.
		assertTrue(app.current() instanceof com.brivodor.vmworld.event.activity.MainActivity);
		assertNotNull(DataLink.getCurrentUser());
		app.tapId("left_menu_textview");
		assertTrue(app.texts().contains("Jane Doe"));

		app.tap("Jane Doe");
		app.tapInDialog("Yes");
		// The backend's request log records method and path, so the logout call must be a DELETE.
		assertTrue(app.backend.requests().contains("DELETE /users/logout"));
		assertNull(DataLink.getCurrentUser());
		app.tapId("left_menu_textview");
		assertTrue(app.texts().contains("Login"));
		assertFalse(app.texts().contains("Jane Doe"));
	}

	@Test
	public void loginChecksTheFieldsAndShowsTheBackendsRefusal() throws Exception {
		menu(app, "Login");
		// Empty fields are refused before any request: the username check comes first, then the
		// password.
		app.tapId("loginButton");
		assertEquals("Please enter your username.", ShadowToast.getTextOfLatestToast());
		app.type("userNameEditText", "jane@example.com");
		app.tapId("loginButton");
		assertEquals("Please enter your password.", ShadowToast.getTextOfLatestToast());
		app.type("passwordEditText", "wrong");
		app.tapId("loginButton");
		assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
		// Clearing the earlier toast makes the next assertion prove a new one was shown for the
		// unknown user.
		ShadowToast.reset();
		app.type("userNameEditText", "nobody@example.com");
		app.tapId("loginButton");
		assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
		// A refused login keeps the login screen and sets no user.
		assertTrue(app.current() instanceof UILoginScreen);
		assertNull(DataLink.getCurrentUser());
	}

	@Test
	public void forgotLinksOpenTheirPagesAndSkipLeavesTheLogin() throws Exception {
		menu(app, "Login");
		app.tap("Forgot Username");
		assertTrue(app.current() instanceof UIWebView);
		// The web view's last loaded URL is compared, not fetched.
		assertEquals(AppUrls.emailUsernameUrl, shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
		// finish then settle drops the web view and resumes the login screen beneath it.
		app.current().finish();
		app.settle();
		app.tap("Forgot Password");
		assertEquals(AppUrls.emailPasswordTokenUrl, shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
		app.current().finish();
		app.settle();
		// Skipping reaches the main screen signed out, so the menu still offers Login.
		app.tap("Skip login");
		assertTrue(app.current() instanceof com.brivodor.vmworld.event.activity.MainActivity);
		assertTrue(app.texts().contains("Login"));
	}

	@Test
	public void notesAreCreatedWithAnImageEditedAndDeleted() throws Exception {
		login(app, "jane@example.com", "secret1");
		menu(app, "My Notes");
		app.tap("New Note");
		app.type("notesTitle_editText_title", "Keynote");
		app.type("notesDetail_editText", "Great talk");
		// The trailing comma completes the tag; the stored value is compared trimmed.
		app.type("tag_edit_text", "cloud,");
		app.tapId("imageView");
		app.tapInDialog("Choose from Gallery");
		// A real 40 by 30 PNG is written to the cache so the app can read the picked image from a
		// file URI.
		File photo = new File(app.current().getCacheDir(), "photo.png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// answer returns false when the screen started nothing for a result, so this also checks
		// the gallery was requested.
		assertTrue(app.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo))));
		app.tapId("doneTextView");

		List<JSONObject> notes = app.backend.objects("notes");
		assertEquals(1, notes.size());
		JSONObject note = notes.get(0);
		assertEquals("Keynote", note.getString("title"));
		assertEquals("Great talk", note.getString("content"));
		assertEquals("cloud", note.getJSONArray("tags").getString(0).trim());
		// The photo URL must serve a non-empty body, showing the image itself was uploaded.
		String url = note.getJSONArray("photos").getJSONObject(0).getString("url");
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
		assertTrue(app.texts().containsAll(List.of("Keynote", "Great talk")));
		app.tap("By Tag");
		assertTrue(app.texts().containsAll(List.of("cloud", "Keynote")));

		app.tap("Keynote");
		assertTrue(app.current() instanceof UINotesDetailScreen);
		app.type("notesTitle_editText_title", "Keynote notes");
		app.tapId("doneTextView");
		// Editing the title must keep the existing photo: the URL is unchanged after the update.
		assertEquals("Keynote notes", app.backend.objects("notes").get(0).getString("title"));
		assertEquals(url, app.backend.objects("notes").get(0).getJSONArray("photos").getJSONObject(0).getString("url"));

		app.tap("Keynote notes");
		app.tapId("deleteImageView");
		app.tapInDialog("Yes");
		// Deleting from the detail screen removes the note from the backend and confirms with a
		// toast.
		assertTrue(app.backend.objects("notes").isEmpty());
		assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deletingTheOnlyNoteOfTheShownLaterTagGoesBackToARemainingTag() throws Exception {
		login(app, "jane@example.com", "secret1");
		menu(app, "My Notes");
		for (String[] note : new String[][] {{"Ferry", "travel,"}, {"Lakehouse", "data,"}}) {
			app.tap("New Note");
			app.type("notesTitle_editText_title", note[0]);
			app.type("tag_edit_text", note[1]);
			app.tapId("doneTextView");
		}
		app.tap("By Tag");
		// The right arrow moves the tag pager to the later tag; onScreen, unlike texts, skips
		// pager pages off to a side, so "Ferry" must be on the page in view.
		app.tapId("rightArrowImageView");
		assertTrue(app.texts().contains("travel"));
		assertTrue(app.onScreen().contains("Ferry"));

		app.tap("Ferry");
		app.tapId("deleteImageView");
		app.tapInDialog("Yes");
		assertEquals(1, app.backend.objects("notes").size());
		// With the later tag's only note gone, the pager falls back to the remaining tag and shows
		// its note.
		assertTrue(app.texts().contains("data"));
		assertFalse(app.texts().contains("travel"));
		assertTrue(app.onScreen().contains("Lakehouse"));
	}

	@Test
	public void aNoteNeedsATitle() throws Exception {
		login(app, "jane@example.com", "secret1");
		menu(app, "My Notes");
		app.tap("New Note");
		app.type("notesDetail_editText", "No title here");
		app.tapId("doneTextView");
		// The expected text comes from the app's string resource, so only the toast's source is
		// checked, not its wording.
		assertEquals(app.current().getString(com.brivodor.vmworld.event.pex.R.string.note_should_have_title_alert_text),
				ShadowToast.getTextOfLatestToast());
		assertTrue(app.current() instanceof UINotesDetailScreen);
		// A note without a title is never sent: the detail screen stays and the backend holds
		// nothing.
		assertTrue(app.backend.objects("notes").isEmpty());
	}
}
