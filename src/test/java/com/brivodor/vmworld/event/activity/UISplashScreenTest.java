package com.brivodor.vmworld.event.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brivodor.vmworld.event.AppRunner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first job: the launcher's splash syncs from the backend and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UISplashScreenTest {

	/** A few sessions, their tracks and sponsors, and a left menu beyond the bundled one (News). */
	private static final File DATA = new File("stubs/example-data.json");

	@Test
	public void launcherSyncsAndShowsMenuAndSessions() throws Exception {
		AppRunner app = new AppRunner(DATA);
		try {
			app.launch();
			assertTrue(app.current() instanceof MainActivity);
			assertTrue(app.texts().toString(), app.texts().contains("Cloud Foundations"));
			app.tap("Menu");
			assertTrue(app.texts().toString(), app.texts().contains("News"));
		} finally {
			app.stop();
		}
	}

	@Test
	public void offlineTimerOpensMainScreen() throws Exception {
		AppRunner app = new AppRunner(DATA);
		app.backend.stop();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		try {
			app.launch();
			assertTrue(app.current() instanceof MainActivity);
		} finally {
			app.twitter.stop();
		}
	}
}
