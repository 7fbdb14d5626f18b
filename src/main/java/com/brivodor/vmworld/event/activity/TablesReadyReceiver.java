/*
 * Broadcast receiver that completes login once the local tables are ready. Each broadcast re-reads
 * four creation flags from shared preferences. Only when all four are true does it mark the user
 * logged in, announce the change, send the schedule widgets an update and close the login screen,
 * sometimes also telling the main activity to finish. Until then each broadcast has no effect.
 */
package com.brivodor.vmworld.event.activity;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.sync.ScheduleWidgetProvider;
import com.brivodor.vmworld.event.utilities.AppPreferences;

final class TablesReadyReceiver extends BroadcastReceiver {
    final UILoginScreen screen;

    TablesReadyReceiver(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Mode 0 is Context.MODE_PRIVATE, and a missing key defaults to false. For example, with
        // three flags set and notessTableCreated unset, nothing happens yet.
        Boolean myActivityTableCreated = Boolean.valueOf(context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0)
                .getBoolean("MYActivityTableCreated", false));
        Boolean myScheduleTableCreated = Boolean.valueOf(context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0)
                .getBoolean("myScheduleAndSessionTableCreated", false));
        Boolean mySurveyTableCreated = Boolean.valueOf(context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0)
                .getBoolean("newSurveyTableCreated", false));
        Boolean notesTableCreated = Boolean.valueOf(context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0)
                .getBoolean("notessTableCreated", false));
        if (myActivityTableCreated.booleanValue() && myScheduleTableCreated.booleanValue() && mySurveyTableCreated
                .booleanValue() && notesTableCreated.booleanValue()) {
            AppPreferences.setLoggedIn(context, true);
            Intent loginSuccessIntent = new Intent("LOGIN_AND_LOGOUT");
            screen.sendBroadcast(loginSuccessIntent);
            screen.loadingLayout.setVisibility(View.GONE);
            UILoginScreen.backPressed = true;
            // Sends ACTION_APPWIDGET_UPDATE to ScheduleWidgetProvider with the ids of every placed
            // instance of that widget.
            Intent intent2 = new Intent(screen, ScheduleWidgetProvider.class);
            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(screen)
                    .getAppWidgetIds(new ComponentName(screen, ScheduleWidgetProvider.class)));
            screen.sendBroadcast(intent2);
            // The main activity is told to finish only when the login screen was opened from the
            // widget provider source.
            if (screen.fromSource != null && screen.fromSource.equals("com.brivodor.vmworld.event.MYWIDGETPROVIDER")) {
                Intent finishBroadCastIntent = new Intent("com.brivodor.vmworld.event.FINISHMAINACTIVITY");
                screen.sendBroadcast(finishBroadCastIntent);
            }
            screen.finish();
        }
    }
}
