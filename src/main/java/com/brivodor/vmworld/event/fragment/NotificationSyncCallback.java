/*
 * Applies a delta fetch of event notifications to local storage through the fragment's
 * ModelParser, then records the sync time and reloads the list. onSuccess handles deletions first,
 * then creations, then updates, and empties each response list after its pass. onError only hides
 * the loading overlay, so the stored sync time stays unchanged and the next sync asks for the same
 * range again. onAlways cancels the notification with id 0 through NotificationManager.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.NotificationManager;
import android.view.View;

import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class NotificationSyncCallback extends ResultCallback {
    final NotificationsFragment fragment;

    NotificationSyncCallback(NotificationsFragment fragment2) {
        this.fragment = fragment2;
    }

    // Applies deleted, created and updated notifications, then stores the new sync time
    @Override
    public final void onSuccess(ResponseData responseData) {
        HashMap hashMap = new HashMap();
        hashMap.put("createdAt", responseData.created);
        hashMap.put("updatedAt", responseData.updated);
        hashMap.put("deletedAt", responseData.deleted);
        // The map only renames the three response lists; each read returns the same list object
        // that was put.
        List<DataItem> list = (List) hashMap.get("createdAt");
        List<DataItem> list2 = (List) hashMap.get("updatedAt");
        List<DataItem> list3 = (List) hashMap.get("deletedAt");
        for (int i = 0; i < list3.size(); i++) {
            // Each deleted item is removed by its uid field.
            this.fragment.parser.deleteNotification(list3.get(i).toJSON().optString("uid"));
        }
        list3.clear();
        for (int i2 = 0; i2 < list.size(); i2++) {
            // New items are stored with flag true, and the updates below with flag false.
            this.fragment.parser.createNotificationTable(list.get(i2).toJSON(), true);
        }
        list.clear();
        for (int i3 = 0; i3 < list2.size(); i3++) {
            JSONObject b = list2.get(i3).toJSON();
            // Example: an item whose updated_at equals its created_at is skipped, so only items
            // edited after creation are rewritten.
            if (!b.optString("updated_at").equals(b.optString("created_at"))) {
                this.fragment.parser.createNotificationTable(list2.get(i3).toJSON(), false);
            }
        }
        list2.clear();
        for (int i4 = 0; i4 < list3.size(); i4++) {
            this.fragment.parser.deleteNotification(list3.get(i4).toJSON().optString("uid"));
        }
        list3.clear();
        hashMap.clear();
        responseData.clear();
        // The next syncNotifications call passes this timestamp to setSince, so it fetches only
        // later changes.
        AppPreferences.setNotificationTimeDelta(this.fragment.context, AppUtilities.getCurrentUtcTimestamp());
        this.fragment.loadNotifications();
        this.fragment.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onError() {
        this.fragment.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAlways() {
        try {
            ((NotificationManager) this.fragment.context.getSystemService("notification")).cancel(0);
        } catch (Exception e) {
        }
    }
}
