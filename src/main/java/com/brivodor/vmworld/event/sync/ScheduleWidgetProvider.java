/*
 * Shows the logged-in user's next sessions in a home-screen widget. onUpdate caches the context,
 * widget ids, manager and QueryOrm, starts the getMySchedule and getMyInterests calls when logged
 * in and online, and calls refreshWidgetViews; logged-out users get a login button.
 * refreshWidgetViews saves the upcoming sessions to a private file, sets a one-shot
 * WidgetUpdateReceiver alarm and binds each list to EventRemoteViewsService. onReceive turns taps
 * into MainActivity launches and handles alarm and connectivity broadcasts, while onEnabled and
 * onDisabled start and cancel alarms.
 */
package com.brivodor.vmworld.event.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.activity.UILoginScreen;
import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.services.EventRemoteViewsService;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.vellator.built.CloudFunctionCaller;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

public class ScheduleWidgetProvider extends AppWidgetProvider {
    /**
     * Overwritten in each pass of updateListAdapters with a value from 0 to 9999, used only to
     * vary the adapter Intent's data URI.
     */
    public static int randomId;
    public int[] appWidgetIds;
    public AppWidgetManager appWidgetManager;
    boolean dataLoaded;
    QueryOrm queryOrm;
    private Context context;
    private List<SessionTimeModel> nextSessions;
    /**
     * Keeps refreshWidgetViews from setting the one-shot alarm twice; onReceive clears it when an
     * alarm-sent update arrives.
     */
    public boolean alarmScheduled = false;
    int updateCount = 0;

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, DeltaSyncReceiver.class);
        // Request code 0 and a plain DeltaSyncReceiver Intent, matching what onDisabled rebuilds
        // to cancel this alarm.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        // Fires now, then every 30*60*1000 = 1,800,000 ms, that is every 30 minutes, waking the
        // device if asleep.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),30*60*1000, pi);


        // Pushes the bare layout, with no list bound, to every instance of this provider.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        updateWidget(context, views);

    }

    Handler handler = new Handler();

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager,
                         final int[] appWidgetIds) {

        // refreshWidgetViews, updateListAdapters and the fetch handlers read these fields, so they
        // must be set before any of those run.
        updateCount = 0;
        this.context = context;
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
        queryOrm = QueryOrm.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_layout);

        if (AppPreferences.isLoggedIn(context)) {

            if (!AppUtilities.isNetworkAvailable(context)) {
                refreshWidgetViews();

            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();

                params.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(this.context));

                ScheduleFetchHandler scheduleFetchHandler = new ScheduleFetchHandler(ScheduleWidgetProvider.this);
                CloudFunctionCaller.callFunction("getMySchedule", params, scheduleFetchHandler);
                params.clear();
                HashMap<String, Object> params1 = new HashMap<String, Object>();

                params1.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(this.context));


                InterestFetchHandler interestFetchHandler = new InterestFetchHandler(ScheduleWidgetProvider.this);
                CloudFunctionCaller.callFunction("getMyInterests", params1, interestFetchHandler);
                params1.clear();
                // Called right after both calls are issued, not from their handlers, so it draws
                // what the database holds at this point.
                refreshWidgetViews();
            }

        } else {
            // The login button broadcasts com.vmworld.WIDGET_BUTTON, which onReceive turns into a
            // MainActivity launch.
            views.setViewVisibility(R.id.login_button, View.VISIBLE);
            PendingIntent pendingLoginIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent("com.vmworld.WIDGET_BUTTON"), PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.login_button, pendingLoginIntent);
            updateWidget(context, views);
        }

        super.onUpdate(context, this.appWidgetManager, this.appWidgetIds);
    }


    /**
     * Does nothing unless logged in; builds the widget list, saves it to disk, sets the refresh
     * alarm once, then redraws and rebinds the list views.
     */
    public final void refreshWidgetViews() {
        if (AppPreferences.isLoggedIn(context)) {
            RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.widget_layout);
            views.setViewVisibility(R.id.login_button, View.GONE);
            views.setTextViewText(R.id.empty_view, context.getResources().getString(R.string.widget_empty_list_text));
            // The five-row query fills the widget, and the ten-row query only shows whether more
            // than five remain. Example: 7 upcoming sessions give 5 rows plus the marker row
            // below.
            List<SessionTimeModel> widgetlist = queryOrm.getNextSessionListWithTrackColor(context, true, 5L);
            nextSessions = queryOrm.getNextSessionListWithTrackColor(context, true, 10L);
            if (nextSessions != null && nextSessions.size() > 5) {
                // Empty row marking that more sessions follow
                SessionTimeModel sessionTimeModel = new SessionTimeModel();
                sessionTimeModel.session_title = null;
                sessionTimeModel.end_date_in_format = null;
                sessionTimeModel.session_start_day = null;
                sessionTimeModel.session_start_month = null;
                sessionTimeModel.start_date_in_format = null;
                sessionTimeModel.tracks = null;
                sessionTimeModel.track_color = null;
                sessionTimeModel.room = null;
                // When the five rows are full, this marker sits at position 5, the index onReceive
                // treats as a tap that opens the schedule screen.
                widgetlist.add(sessionTimeModel);

            }
            // Java serialization needs SessionTimeModel to be Serializable; otherwise writeObject
            // throws an IOException subclass before the delete below, so the previous file is
            // kept.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                ObjectOutput out = new ObjectOutputStream(bos);
                out.writeObject(widgetlist);
                byte[] bytesArray = bos.toByteArray();
                File listWidgetOnDisk = new File(context.getDir("com.brivodor.vmworld.event.WIDGETLISTONDISK", Context.MODE_PRIVATE).getAbsolutePath() + "/com.brivodor.vmworld.event.WIDGETLISTONDISKMODEL");
                if (listWidgetOnDisk.exists()) {
                    listWidgetOnDisk.delete();
                }
                listWidgetOnDisk.createNewFile();
                FileOutputStream fos = new FileOutputStream(listWidgetOnDisk);
                fos.write(bytesArray);
                fos.close();

                out.flush();
                out.close();
                bos.flush();
                bos.close();

            } catch (IOException e) {

            }
            // Read back through the same directory and file names written above; both pairs must
            // stay in step.
            List<SessionTimeModel> list = AppUtilities.readSerializedList(context, "com.brivodor.vmworld.event.WIDGETLISTONDISK", "com.brivodor.vmworld.event.WIDGETLISTONDISKMODEL");
            if (list.size() > 0) {
                // As used below, t[1] is added as hours, t[2] as minutes and t[3] as seconds to
                // the current time.
                long[] t = AppUtilities.getTimeRemaining(list.get(0).end_date_in_format);
                if (!alarmScheduled) {
                    // Schedule a widget refresh based on the time left for the first session
                    alarmScheduled = true;
                    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    int hr = (int) t[1];
                    // Two hours are taken off when at least two remain; smaller values are kept.
                    // Example: t[1] = 5 gives 3, and t[1] = 1 stays 1.
                    if (hr > 2 || hr == 2) {
                        hr = hr - 2;
                    }
                    // Formatting now in UTC and parsing it back with the same pattern yields the
                    // current instant cut to whole seconds.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String updatedEventUp = sdf.format(new Date());
                    Date nextSessionTimeDate = null;
                    try {
                        nextSessionTimeDate = sdf.parse(updatedEventUp);
                    } catch (ParseException e) {

                        e.printStackTrace();
                    }
                    // Date setters use the default time zone and roll overflow into the next unit.
                    // Example: at 10:50:00 with hr 3, t[2] 20 and t[3] 30 this gives 13:50, then
                    // 14:10, then 14:10:30.
                    nextSessionTimeDate.setHours(hr + nextSessionTimeDate.getHours());
                    nextSessionTimeDate.setMinutes((int) t[2] + nextSessionTimeDate.getMinutes());
                    nextSessionTimeDate.setSeconds((int) t[3] + nextSessionTimeDate.getSeconds());
                    Intent intent = new Intent(context, WidgetUpdateReceiver.class);
                    PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
                    // Request code 0 and a plain WidgetUpdateReceiver Intent, the same pair
                    // onReceive and onDisabled rebuild to cancel it.
                    am.set(AlarmManager.RTC_WAKEUP, nextSessionTimeDate.getTime(), pi);

                }


            }

            updateWidget(context, views);
            updateListAdapters();
            Intent intent = new Intent("com.vmworld.WIDGET_BUTTON");
            PendingIntent pendingLoginIntent = PendingIntent.getBroadcast(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            views.setOnClickPendingIntent(R.id.login_button, pendingLoginIntent);
            dataLoaded = true;
        }

    }

    /**
     * Rebuilds each widget's layout with its list served by EventRemoteViewsService and row taps
     * sent back here as LIST_ROW_ITEM_ACTION broadcasts.
     */
    private void updateListAdapters() {
        RemoteViews views = null;
        for (int i = 0, count = appWidgetIds.length; i < count; i++) {
            Context context = this.context;

            int widgetId = appWidgetIds[i];

            views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            Intent svcIntent = new Intent(context, EventRemoteViewsService.class);

            svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);


            randomId = new Random().nextInt(10000);
            // Intents differing only in extras compare as equal, so the data URI makes each call
            // distinct. Example: randomId 4321 and widgetId 17 give content:4338.
            svcIntent.setData(Uri.fromParts("content", String.valueOf(randomId + widgetId), null));


            views.setRemoteAdapter(widgetId, R.id.upcomingSessionsListView, svcIntent);

            views.setEmptyView(R.id.upcomingSessionsListView, R.id.empty_view);

            Intent clickIntentTemplate = new Intent(this.context, ScheduleWidgetProvider.class);
            // onReceive expects sessionid and position extras merged into this template for each
            // tapped row.
            clickIntentTemplate.setAction("com.vmworld.android.LIST_ROW_ITEM_ACTION");
            clickIntentTemplate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);

            PendingIntent clickPendingIntentTemplate = PendingIntent.getBroadcast(this.context, 0, clickIntentTemplate, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setPendingIntentTemplate(R.id.upcomingSessionsListView, clickPendingIntentTemplate);
            appWidgetManager.updateAppWidget(appWidgetIds[i], views);
        }
        updateWidget(this.context, views);


    }


    /**
     * Cancelling needs PendingIntents that match the scheduled ones, so each is rebuilt with the
     * same receiver class and request code 0.
     */
    @Override
    public void onDisabled(Context context) {
        Intent intent = new Intent(context, WidgetUpdateReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);

        Intent intent2 = new Intent(context, DeltaSyncReceiver.class);
        PendingIntent pi2 = PendingIntent.getBroadcast(context, 0, intent2, 0);
        AlarmManager am2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am2.cancel(pi2);

    }


    /**
     * Custom actions are handled first; super.onReceive then runs in every case, so
     * AppWidgetProvider still dispatches standard widget actions.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction()
                .equals("com.vmworld.android.LIST_ROW_ITEM_ACTION")) {
            String sessionId = intent.getStringExtra("sessionid");
            int index = intent.getIntExtra("position", 0);
            // Position 5 is the marker row: it opens the schedule screen instead of a session and
            // logs no event.
            if (index == 5) {
                Intent i = new Intent(context, MainActivity.class);
                i.putExtra("from", "com.brivodor.vmworld.event.MYWIDGETSCHEDULEFRAGMENT");
                i.putExtra("from_screen", "com.brivodor.vmworld.event.MYWIDGETPROVIDERLISTROWITEMCLICK");
                UISessionDayDetail.backPressed = false;
                i.putExtra("position", index);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else {
                // Other rows log an upcoming_session event with the session_time_id before opening
                // that session.
                HashMap<String, Object> attributes = new HashMap<String, Object>();
                attributes.put("session_time_id", sessionId);
                AppUtilities.trackEvent(context, "upcoming_session", attributes);
                Intent i = new Intent(context, MainActivity.class);
                i.putExtra("id", sessionId);
                i.putExtra("from", "RIGHT_MENU_MY_SESSION_FRAGMENT");
                i.putExtra("from_screen", "com.brivodor.vmworld.event.MYWIDGETPROVIDERLISTROWITEMCLICK");
                UISessionDayDetail.backPressed = false;
                i.putExtra("position", index);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        } else if ("com.vmworld.WIDGET_BUTTON".equals(intent.getAction())) {
            Intent i = new Intent(context, MainActivity.class);
            i.putExtra("from_screen", "com.brivodor.vmworld.event.MYWIDGETPROVIDERLOGINCLICK");
            UILoginScreen.backPressed = false;
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } else if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            Bundle extras = intent.getExtras();
            // Only alarm-sent updates cancel the one-shot alarm and clear alarmScheduled, so the
            // next refresh can schedule a new one.
            if (extras != null && extras.getBoolean("fromAlarm")) {
                Intent i = new Intent(context, WidgetUpdateReceiver.class);
                PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                am.cancel(pi);
                alarmScheduled = false;
            }
        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean state = (boolean) intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            // EXTRA_NO_CONNECTIVITY false means a connection is present, so the provider sends
            // itself an update broadcast.
            if (!state) {

                Intent newIntent = new Intent(context, ScheduleWidgetProvider.class);
                newIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

                newIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{R.xml.widget_provider_layout});
                context.sendBroadcast(newIntent);
            }


        }


        super.onReceive(context, intent);
    }

    /**
     * Targets every instance of this provider through its ComponentName, replacing each one's
     * whole layout with views.
     */
    private static void updateWidget(Context context,
                                     RemoteViews views) {


        ComponentName componentName =
                new ComponentName(context, ScheduleWidgetProvider.class);
        AppWidgetManager appWidgetManager =
                AppWidgetManager.getInstance(context);

        appWidgetManager.updateAppWidget(componentName, views);
    }
}
