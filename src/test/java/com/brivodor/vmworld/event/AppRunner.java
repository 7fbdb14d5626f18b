package com.brivodor.vmworld.event;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brivodor.vmworld.stub.backend.BackendServer;
import com.brivodor.vmworld.stub.twitter.TwitterServer;
import com.vellator.built.BuiltClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric the way its host does: the backend and Twitter stand-ins with a data file, the
 * launcher activity from the manifest, the loopers and started services until the app settles, the activities it
 * starts, taps on the views that show a text. Used by the start (LaunchApp) and by the tests.
 */
public class AppRunner {

	public BackendServer backend;
	public TwitterServer twitter;

	/** Starts both stand-ins on the data file and points the app at them. */
	public AppRunner(File data) throws Exception {
		backend = BackendServer.start(data);
		twitter = TwitterServer.start(data);
		twitter.setSystemProperties();
		BuiltClient.setHost(backend.host(), "http");
		// The device's shared storage is mounted, as on a phone (the host's default is "removed").
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		// Each test has a new application and data folder: the app's database singletons of an earlier one are dropped.
		for (String[] single : new String[][] {{"dbmodel.QueryOrm", "sInstance"}, {"utilities.AppDatabaseHelper", "instance"}}) {
			java.lang.reflect.Field field = Class.forName("com.brivodor.vmworld.event." + single[0]).getDeclaredField(single[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		com.vellator.built.DataLink.setCurrentUser(null); // the client's signed-in user, kept in memory, too
		// Each test is a new start of the app: the statics of AppConstants go back to their values at first load.
		if (constants.isEmpty()) {
			for (java.lang.reflect.Field field : com.brivodor.vmworld.event.utilities.AppConstants.class.getDeclaredFields()) {
				if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
					field.setAccessible(true);
					constants.put(field, field.get(null));
				}
			}
		}
		for (java.util.Map.Entry<java.lang.reflect.Field, Object> constant : constants.entrySet()) {
			constant.getKey().set(null, constant.getValue());
		}
	}

	private static final java.util.Map<java.lang.reflect.Field, Object> constants = new java.util.HashMap<>();

	public void stop() {
		backend.stop();
		twitter.stop();
	}

	/** Launches the launcher activity, as a user does, and lets the app settle. */
	public Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		settle();
		return current();
	}

	/** Taps the first shown view with the text on the current screen, then lets the app settle. */
	public boolean tap(String text) throws Exception {
		boolean tapped = tap(current().getWindow().getDecorView(), text);
		settle();
		return tapped;
	}

	/** The shown view with the resource id name (e.g. "left_menu_btn") on the current screen, the one drawn on top, or null. */
	public View view(String idName) {
		int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
		List<View> shown = new ArrayList<>();
		collectViews(current().getWindow().getDecorView(), View.class, shown);
		View top = null;
		for (View view : shown) {
			top = view.getId() == id ? view : top;
		}
		return top;
	}

	/** Taps the view with the resource id name on the current screen, then lets the app settle. */
	public boolean tapId(String idName) throws Exception {
		View view = view(idName);
		boolean tapped = view != null && view.performClick();
		settle();
		return tapped;
	}

	/**
	 * The texts of the current screen that lie within the window (not those of pager pages off to a side), once the screen
	 * is drawn (drawing ends finished scroll animations, as a device's next frame does).
	 */
	public List<String> onScreen() throws Exception {
		View root = current().getWindow().getDecorView();
		root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
		settle();
		List<View> views = new ArrayList<>();
		collectViews(current().getWindow().getDecorView(), TextView.class, views);
		List<String> texts = new ArrayList<>();
		for (View view : views) {
			String text = ((TextView) view).getText().toString().trim();
			if (!text.isEmpty() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
				texts.add(text.replace('\n', ' '));
			}
		}
		return texts;
	}

	/** Taps the view with the resource id name inside the shown list row that shows the text; then settles. */
	public boolean tapInRow(String text, String idName) throws Exception {
		List<View> lists = new ArrayList<>();
		collectViews(current().getWindow().getDecorView(), AdapterView.class, lists);
		for (View list : lists) {
			for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
				View row = ((ViewGroup) list).getChildAt(i);
				List<String> shown = new ArrayList<>();
				collectTexts(row, shown);
				View target = row.findViewById(row.getResources().getIdentifier(idName, "id", current().getPackageName()));
				if (shown.contains(text) && target != null && target.isShown()) {
					boolean tapped = target.performClick();
					settle();
					return tapped;
				}
			}
		}
		return false;
	}

	/** Replaces the text of the field with the resource id name on the current screen, as typing does. */
	public void type(String idName, String text) throws Exception {
		((TextView) view(idName)).setText(text);
		settle();
	}

	/** Presses the keyboard's search key in the field (focused) with the resource id name on the current screen; then settles. */
	public void search(String idName) throws Exception {
		TextView field = (TextView) view(idName);
		field.requestFocus();
		field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		settle();
	}

	/**
	 * Answers what the current screen last started for a result (a device app: gallery, camera...) with the result and
	 * data, as that app does when the user is done in it; then settles. False when nothing waits for a result.
	 */
	public boolean answer(int resultCode, Intent data) throws Exception {
		org.robolectric.shadows.ShadowActivity screen = shadowOf(current());
		org.robolectric.shadows.ShadowActivity.IntentForResult started = screen.getNextStartedActivityForResult();
		if (started != null) {
			screen.receiveResult(started.intent, resultCode, data);
		}
		settle();
		return started != null;
	}

	/** The visible texts of the current screen. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		collectTexts(current().getWindow().getDecorView(), texts);
		return texts;
	}

	/** The intents started that no activity here takes (a browser's, a chooser's...), in order. */
	public final List<Intent> outside = new ArrayList<>();

	private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
	private int shots;

	public Activity current() {
		return screens.get(screens.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	public void open(Intent intent) throws Exception {
		ComponentName component = intent.getComponent() != null ? intent.getComponent()
				: intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
		if (component == null) {
			outside.add(intent);
			System.out.println("-- no activity for " + intent);
			return;
		}
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
		if (!screens.isEmpty() && !current().isFinishing()) {
			screens.get(screens.size() - 1).pause().stop();
		}
		screens.add(Robolectric.buildActivity(type, intent).setup());
	}

	@SuppressWarnings("unchecked")
	private void startService(Intent intent) throws Exception {
		ComponentName component = intent.getComponent();
		if (component == null) {
			return;
		}
		Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
		Robolectric.buildService(type, intent).create().startCommand(0, 1);
	}

	/** Recreates the current screen from its saved state, as a rotation does. */
	public void recreate() throws Exception {
		screens.get(screens.size() - 1).recreate();
		settle();
	}

	/** Runs the main looper, the started services and activities until nothing new happens for a while. */
	public void settle() throws Exception {
		ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
		long end = System.currentTimeMillis() + 30000;
		long quietSince = System.currentTimeMillis();
		long quietSinceUptime = android.os.SystemClock.uptimeMillis();
		while (System.currentTimeMillis() < end) {
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent service;
			while ((service = shadowApp.getNextStartedService()) != null) {
				startService(service);
				busy = true;
			}
			Intent next = shadowApp.getNextStartedActivity();
			if (next != null) {
				open(next);
				busy = true;
			}
			for (int i = screens.size() - 1; i >= 0 && screens.size() > 1; i--) {
				if (screens.get(i).get().isFinishing()) {
					screens.remove(i).pause().stop().destroy();
					if (i == screens.size()) {
						screens.get(i - 1).restart().resume();
					}
					busy = true;
				}
			}
			// Quiet for 2 s of real time (network answers) and 5 s of looper time (delayed tasks, e.g. flag resets).
			if (busy) {
				quietSince = System.currentTimeMillis();
				quietSinceUptime = android.os.SystemClock.uptimeMillis();
			} else if (System.currentTimeMillis() - quietSince > 2000
					&& android.os.SystemClock.uptimeMillis() - quietSinceUptime > 5000) {
				return;
			}
			Thread.sleep(50);
		}
	}

	/** The dialog shown last (alert, progress or a DialogFragment's), or null when none is showing. */
	public android.app.Dialog dialog() {
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The visible texts of the dialog shown last. */
	public List<String> dialogTexts() {
		List<String> texts = new ArrayList<>();
		if (dialog() != null) {
			collectTexts(dialog().getWindow().getDecorView(), texts);
		}
		return texts;
	}

	/** Taps the first shown view with the text in the dialog shown last, then lets the app settle. */
	public boolean tapInDialog(String text) throws Exception {
		boolean tapped = dialog() != null && tap(dialog().getWindow().getDecorView(), text);
		settle();
		return tapped;
	}

	/** Types the text at the end of the first shown text field of the dialog shown last. */
	public void typeInDialog(String text) throws Exception {
		List<View> fields = new ArrayList<>();
		collectViews(dialog().getWindow().getDecorView(), android.widget.EditText.class, fields);
		((TextView) fields.get(0)).append(text);
		settle();
	}

	/** Drags the first shown list of the current screen up by touch until its last row shows, as a user scrolls to its end. */
	public void scrollToEnd() throws Exception {
		List<View> lists = new ArrayList<>();
		collectViews(current().getWindow().getDecorView(), android.widget.AbsListView.class, lists);
		android.widget.AbsListView list = (android.widget.AbsListView) lists.get(0);
		for (int drag = 0; drag < 50 && list.getLastVisiblePosition() < list.getCount() - 1; drag++) {
			long t = android.os.SystemClock.uptimeMillis();
			float x = list.getWidth() / 2f, from = list.getHeight() * 0.9f, to = list.getHeight() * 0.1f;
			list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
			for (int i = 1; i <= 10; i++) {
				list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
			}
			list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, x, to, 0));
		}
		settle();
	}

	/**
	 * Does a browser's part for the web view of the current screen: fetches the page it was told to load and hands each
	 * redirect to its WebViewClient, going on only where the client lets the page load; then settles.
	 */
	public void browse() throws Exception {
		List<View> views = new ArrayList<>();
		collectViews(current().getWindow().getDecorView(), android.webkit.WebView.class, views);
		android.webkit.WebView web = (android.webkit.WebView) views.get(0);
		String url = shadowOf(web).getLastLoadedUrl();
		while (url != null && url.startsWith("http")) {
			java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
			http.setInstanceFollowRedirects(false);
			String next = http.getResponseCode() / 100 == 3 ? http.getHeaderField("Location") : null;
			http.disconnect();
			if (next == null) {
				web.getWebViewClient().onPageFinished(web, url);
			}
			url = next == null || web.getWebViewClient().shouldOverrideUrlLoading(web, next) ? null : next;
		}
		settle();
	}

	/** Taps the indicator of the tab at the index (for indicators that show no text) on the current screen; then settles. */
	public boolean tapTab(int index) throws Exception {
		List<View> hosts = new ArrayList<>();
		collectViews(current().getWindow().getDecorView(), android.widget.TabHost.class, hosts);
		boolean tapped = !hosts.isEmpty() && ((android.widget.TabHost) hosts.get(0)).getTabWidget().getChildTabViewAt(index).performClick();
		settle();
		return tapped;
	}

	private void collectViews(View view, Class<?> type, List<View> found) {
		if (!view.isShown()) {
			return;
		}
		if (type.isInstance(view)) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectViews(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	public void show() throws Exception {
		Activity activity = current();
		View root = activity.getWindow().getDecorView();
		System.out.println("== screen: " + activity.getClass().getSimpleName());
		for (String text : texts()) {
			System.out.println("   " + text);
		}
		if (root.getWidth() > 0 && root.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File dir = new File("target/screens");
			dir.mkdirs();
			File png = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("   screenshot: " + png.getAbsolutePath());
		}
	}

	private void collectTexts(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (!text.isEmpty()) {
				texts.add(text.replace('\n', ' '));
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}

	/**
	 * Clicks the first shown view whose text or content description is the given one: as a list item, or on its
	 * clickable ancestor.
	 */
	private boolean tap(View view, String text) {
		if (!view.isShown()) {
			return false;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)
				|| view.getContentDescription() != null && view.getContentDescription().toString().equalsIgnoreCase(text)) {
			View target = view;
			while (target != null) {
				ViewParent parent = target.getParent();
				if (parent instanceof AdapterView) {
					AdapterView<?> list = (AdapterView<?>) parent;
					int position = list.getPositionForView(target);
					return list.performItemClick(target, position, list.getItemIdAtPosition(position));
				}
				if (target.isClickable()) {
					return target.performClick();
				}
				target = parent instanceof View ? (View) parent : null;
			}
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (tap(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
