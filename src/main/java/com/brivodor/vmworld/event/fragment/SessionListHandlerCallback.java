/*
 * Applies a finished load to the day fragment on the handler's thread. For message 1 it creates
 * the SessionAdapter on first use or refills the existing one with the new sessions. It restores
 * the saved position when the message carries a query, and shows either the list or a no-data
 * text.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brivodor.vmworld.event.adapter.SessionAdapter;
import com.brivodor.vmworld.event.pex.R;

final class SessionListHandlerCallback implements Handler.Callback {
    final MyScheduleDayFragment fragment;

    SessionListHandlerCallback(MyScheduleDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            // The adapter is created only once; later loads refill the same instance, so the list
            // keeps its adapter.
            if (this.fragment.adapter == null) {
                this.fragment.adapter = new SessionAdapter(this.fragment.context, this.fragment.sessions, this.fragment, this.fragment);
                this.fragment.listView.setAdapter(this.fragment.adapter);
            } else {
                this.fragment.adapter.clear();
                this.fragment.adapter.addAll(this.fragment.sessions);
                this.fragment.adapter.notifyDataSetChanged();
            }
            // A null obj comes from the first load in onCreateView, so only later reloads jump to
            // the position saved by onCountChanged.
            if (message.obj != null) {
                this.fragment.listView.setSelection(this.fragment.position);
            }
            if (this.fragment.sessions == null || this.fragment.sessions.size() <= 0) {
                this.fragment.noDataText.setVisibility(View.VISIBLE);
                this.fragment.noDataText.setText(this.fragment.context.getResources().getString(R.string.no_schedule_session_alert_text));
                this.fragment.listView.setVisibility(View.GONE);
            } else {
                this.fragment.noDataText.setVisibility(View.GONE);
                this.fragment.listView.setVisibility(View.VISIBLE);
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
