package com.brivodor.vmworld.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.services.EventRemoteViewsService;
import com.brivodor.vmworld.event.sync.ScheduleWidgetProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;

/** The home-screen widget (rows, row tap, sync alarm, login button) and the session deep link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ScheduleWidgetTest {

	private AppRunner app;
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		app.stop();
	}

	/** Puts a widget on the home screen, as the launcher does; returns its id. */
	private int addWidget() throws Exception {
		int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(ScheduleWidgetProvider.class, R.layout.widget_layout);
		app.settle();
		return id;
	}

	@Test
	public void widgetListsTheSignedInUsersScheduleAndARowOpensTheSession() throws Exception {
		app = new AppRunner(new File("stubs/example-data.json"));
		app.launch();
		SessionsScheduleTest.login(app);
		app.tap("Menu");
		app.tap("Sessions");
		app.tapInRow("Securing the Edge", "session_star_image_btn");
		int id = addWidget();
		// The widget as the home screen last got it keeps its list wired (its empty view is set with the adapter).
		AdapterView<?> list = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id).findViewById(R.id.upcomingSessionsListView);
		assertEquals(R.id.empty_view, list.getEmptyView().getId());
		// The home screen binds the widget's list to its service and draws the rows.
		RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(EventRemoteViewsService.class)
				.onGetViewFactory(new Intent(context, EventRemoteViewsService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		rows.onCreate();
		assertEquals(1, rows.getCount());
		View row = rows.getViewAt(0).apply(context, new FrameLayout(context));
		assertEquals("Securing the Edge", ((TextView) row.findViewById(R.id.sessionNameTextView)).getText().toString());
		assertEquals("Hall B", ((TextView) row.findViewById(R.id.sessionPlaceTextView)).getText().toString());
		// A tap on the row sends the list's click template filled in with the row's extras.
		context.sendBroadcast(new Intent(context, ScheduleWidgetProvider.class).setAction("com.vmworld.android.LIST_ROW_ITEM_ACTION")
				.putExtra("sessionid", "st2").putExtra("position", 0));
		app.settle();
		SessionsScheduleTest.assertShows(app, "Securing the Edge", "Hall B", "Ben Ortiz");
		// The widget's alarm runs the delta sync: it asks the backend which classes changed.
		int asked = app.backend.requests().size();
		boolean fired = false;
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().endsWith("DeltaSyncReceiver")) {
				alarm.operation.send();
				fired = true;
			}
		}
		app.settle();
		assertTrue(fired && app.backend.requests().subList(asked, app.backend.requests().size()).contains("GET /classes"));
	}

	@Test
	public void loggedOutWidgetShowsTheLoginButton() throws Exception {
		app = new AppRunner(new File("stubs/example-data.json"));
		app.launch();
		int id = addWidget();
		View login = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id).findViewById(R.id.login_button);
		assertEquals(View.VISIBLE, login.getVisibility());
		login.performClick();
		app.settle();
		assertEquals("UILoginScreen", app.current().getClass().getSimpleName());
	}

	@Test
	public void sessionDeepLinkOpensThatSession() throws Exception {
		app = new AppRunner(new File("stubs/example-data.json"));
		app.launch();
		app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("vmwareapp://session/st2")));
		app.settle();
		assertEquals("UISessionDetailScreen", app.current().getClass().getSimpleName());
		SessionsScheduleTest.assertShows(app, "Securing the Edge", "Hall B", "Ben Ortiz");
	}
}
