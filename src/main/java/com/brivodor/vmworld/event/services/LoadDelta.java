/*
 * Runs one delta sync per start request. onHandleIntent claims the static
 * AppConstants.isDeltaSyncRunning flag and fetches section activity times with
 * DeltaResponseHandler. That handler fills this service's map, latestActivity and pendingCount and
 * dispatches section fetches. Each finished section calls sendSyncResults, and the call that finds
 * pendingCount at 1 broadcasts the updated uids, stores LastSyncTime and schedules FlagResetTask.
 */
package com.brivodor.vmworld.event.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.SettingsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoadDelta extends IntentService {

    // boolean for intent
    boolean fromSplash = false;

    // updated section uid -> last activity
    HashMap<String, String> updatedSections;

    // call back pending count
    int pendingCount = 0;

    // handler
    private Handler handler = new Handler();

    // context
    Context context = this;

    // local database access
    ModelParser modelParser = new ModelParser(context);

    String latestActivity;

    public LoadDelta() {
        super("loadData");
    }

    // call intent service
    @Override
    protected void onHandleIntent(Intent workIntent) {
        // A request arriving while a sync is running is dropped, not queued.
        if (!AppConstants.isDeltaSyncRunning && workIntent != null) {
            AppConstants.isDeltaSyncRunning = true;
            fromSplash = workIntent.getBooleanExtra("FROM_SPLASH", false);

            // init hash map
            updatedSections = new HashMap<String, String>();
            AppPreferences.setFromApi(context, "fromDelta");
            SettingsModel settingsModel = new SettingsModel();
            // Asks for each section's last activity time, which DeltaResponseHandler compares with
            // the stored times.
            settingsModel.includeLastActivity = true;
            settingsModel.fetch(new DeltaResponseHandler(this));
        }
    }

    final void sendSyncResults() {
        // Only the call that finds the count at 1 finishes the run. With two sections, the first
        // call drops the count to 1 and the second broadcasts.
        if (pendingCount == 1) {
            pendingCount = 0;
            Intent intent = new Intent(AppConstants.broadcastAction);

            ArrayList<String> sections = new ArrayList<String>();
            for (Map.Entry<String, String> entry : updatedSections.entrySet()) {
                sections.add(entry.getKey());
            }

            intent.putExtra("FROM_SPLASH", fromSplash);
            intent.putStringArrayListExtra("uid", sections);

            if (!TextUtils.isEmpty(latestActivity)) {
                SharedPreferences.Editor editor = getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0).edit();
                editor.putString("LastSyncTime", latestActivity);
                // commit writes synchronously, so LastSyncTime is saved before the broadcast
                // below.
                editor.commit();
                latestActivity = null;
            }

            sendBroadcast(intent);

            // FlagResetTask runs 3000 ms later on this service's handler.
            handler.postDelayed(new FlagResetTask(this), 3000);

            updatedSections.clear();
        } else {
            pendingCount--;
        }
    }
}
