/*
 * Broadcast receiver that rebuilds the session list for the speaker currently selected in the
 * speaker detail pager. Nothing happens until the pager adapter exists and has a selected speaker.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.adapter.SpeakerSessionsAdapter;
import com.brivodor.vmworld.event.adapter.SpeakerDetailPagerAdapter;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;

import java.util.ArrayList;

final class SpeakerSearchReceiver extends BroadcastReceiver {

    final UISpeakerDetailScreen screen;

    SpeakerSearchReceiver(UISpeakerDetailScreen instance) {
        screen = instance;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (screen.speakerAdapter != null) {
            SpeakerDetailPagerAdapter adapter = screen.speakerAdapter;
            if (adapter.selectedUserRef != null) {
                // Reload the speaker's sessions and refresh the list
                ArrayList<SessionTimeModel> sessions = (ArrayList<SessionTimeModel>) QueryOrm.getInstance(adapter.context)
                        .getSessionsFromSpeakerList(adapter.context, adapter.selectedUserRef);
                // A fresh SpeakerSessionsAdapter replaces the old one and is attached to the
                // adapter's list view. Both adapters are then notified so the list and the pager
                // redraw.
                adapter.sessionsAdapter = new SpeakerSessionsAdapter(adapter.context, sessions);
                adapter.listView.setAdapter(adapter.sessionsAdapter);
                adapter.sessionsAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
