/*
 * Shows stored event notifications in a list and keeps them current through a DeltaModel fetch and
 * a notification broadcast. onCreateView loads the stored rows at once, then syncNotifications
 * shows a loading overlay and starts a fetch whose NotificationSyncCallback writes changes through
 * parser, reloads the list and hides the overlay. NotificationReceiver triggers the same sync
 * while isActive is true. onStart, the receivers and the callback all use the context field that
 * onCreateView sets.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.NotificationAdapter;
import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.dbmodel.NotificationModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.List;

public class NotificationsFragment extends android.support.v4.app.ListFragment {
    private NotificationAdapter adapter;
    private View rootView;
    RelativeLayout loadingContainer;
    private List<NotificationModel> notifications;
    private ListView listView;
    private TextView loadingText;
    boolean isActive = false;
    /**
     * Guards against registering twice, since onStart can run again while the view still exists.
     */
    private boolean receiverRegistered = false;
    Context context;

    BroadcastReceiver notificationReceiver = new NotificationReceiver(this);

    private AdapterView.OnItemClickListener itemClickListener = new NotificationClickListener(this);
    /**
     * Created in onCreateView; NotificationSyncCallback writes fetched items to storage through
     * it.
     */
    ModelParser parser;

    @Override
    public final void onStart() {
        super.onStart();
        // Opening this screen resets the app-wide unread count to zero.
        AppConstants.unreadNotificationCount = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brivodor.vmworld.event.NOTIFICATION_RECEIVED");
        // Registered once, until the matching unregister in onDestroyView().
        if (!this.receiverRegistered) {
            // Relies on the context set in onCreateView, which the fragment lifecycle runs before
            // onStart.
            this.context.registerReceiver(this.notificationReceiver, intentFilter);
            this.receiverRegistered = true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isActive lets the receiver ignore broadcasts once onDestroyView() has cleared it.
        this.isActive = true;
        this.rootView = inflater.inflate(R.layout.view_list, container, false);
        // context is taken from getActivity() here, and the steps below rely on it being set first.
        this.context = this.getActivity();
        this.parser = new ModelParser(this.context);
        this.listView = (ListView) this.rootView.findViewById(android.R.id.list);
        this.loadingContainer = (RelativeLayout) this.rootView.findViewById(R.id.loadingContainer);
        // Stays hidden until syncNotifications shows it.
        this.loadingContainer.setVisibility(View.GONE);
        this.loadingText = (TextView) this.loadingContainer.findViewById(R.id.loadingText);
        this.loadingText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        this.loadingText.setTextColor(getResources().getColor(R.color.text_description));
        // Stored rows appear first, and the fetch result later replaces them.
        loadNotifications();
        syncNotifications();
        return this.rootView;
    }

    final void loadNotifications() {
        try {
            // Empties the old list and detaches the adapter before requerying; a failure here is
            // printed and the reload still runs.
            if (!(this.notifications == null || this.notifications.size() <= 0)) {
                this.notifications.clear();
                this.listView.setAdapter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call builds a new adapter over a fresh query result and reattaches the click
        // listener.
        this.notifications = QueryOrm.getInstance(this.context).getEventNotification();
        this.adapter = new NotificationAdapter(this.context, this.notifications);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
    }

    final void syncNotifications() {
        this.loadingContainer.setVisibility(View.VISIBLE);
        // Delta query over event_notifications.
        com.vellator.built.DeltaModel deltaQuery = new com.vellator.built.DeltaModel("event_notifications");
        String str = null;
        try {
            // A failure reading the stored time is printed and leaves str null.
            str = AppPreferences.getNotificationTimeDelta(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only fetch changes when a previous sync time is known
        if (str != null) {
            deltaQuery.setSince(str);
            deltaQuery.fetch(new NotificationSyncCallback(this));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            // All steps share one try, so an exception in any of them skips the rest without a
            // report.
            QueryOrm.getInstance(this.context).makeAllEventNotificationUnread();
            this.isActive = false;
            if (this.receiverRegistered && !(this.context == null || this.notificationReceiver == null)) {
                this.context.unregisterReceiver(this.notificationReceiver);
                // Cleared so the next onStart registers the receiver again.
                this.receiverRegistered = false;
            }
        } catch (Exception e) {
        }
    }
}
