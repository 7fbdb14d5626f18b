package com.brivodor.vmworld.event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: runs the app under Robolectric, its host. It starts the backend and Twitter stand-ins with a data file
 * (-Ddata=..., default stubs/example-data.json), points the app at them, launches the launcher activity from the
 * manifest, runs the loopers and the started services until the app settles, follows the activities it starts, taps
 * the views named by -Dtap=text1,text2,... in order, and for each screen prints its visible texts and writes a PNG.
 * Run: mvn -q test -Dtest=LaunchApp [-Ddata=FILE] [-Dtap=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		AppRunner app = new AppRunner(new File(System.getProperty("data", "stubs/example-data.json")));
		try {
			app.launch();
			app.show();
			String taps = System.getProperty("tap", "");
			for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
				System.out.println("-- tap: " + tap);
				if (!app.tap(tap.trim())) {
					System.out.println("   (no view shows \"" + tap + "\")");
				}
				app.show();
			}
		} finally {
			app.stop();
		}
	}
}
