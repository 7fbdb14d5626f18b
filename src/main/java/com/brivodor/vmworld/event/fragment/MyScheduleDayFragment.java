/*
 * Shows one day's scheduled sessions in a list, or the sessions of all days when the day argument
 * is all_day. onCreateView starts a background load task; the task fills sessions and messages
 * handler, whose SessionListHandlerCallback builds or refills the adapter. Search and refresh
 * broadcasts restart the same tasks with the global search text, and a scroll listener starts a
 * further page load at the end of the list. The fragment is passed twice to the SessionAdapter
 * constructor. As count and toggle listener it stores the position to restore and whether another
 * page may load.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.adapter.SessionAdapter;
import com.brivodor.vmworld.event.callback.OnCountChangedListener;
import com.brivodor.vmworld.event.callback.OnRefreshListener;
import com.brivodor.vmworld.event.callback.OnToggleListener;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

public class MyScheduleDayFragment extends Fragment implements OnCountChangedListener, OnToggleListener {
    Context context;
    SessionAdapter adapter;
    /**
     * Stays null for the all_day list; the receivers and the scroll listener test for null to
     * choose the all-sessions tasks.
     */
    String day;
    /**
     * The scroll listener clears this when it starts a page load, and only onToggle sets it again,
     * so a further page load waits until onToggle passes true.
     */
    boolean canLoadMore = true;
    String date;
    String month;
    /**
     * Written by the load tasks on a background thread and read on the main thread by the handler
     * callback and the item click listener.
     */
    List<SessionTimeModel> sessions;
    String[] dayParts;
    /**
     * Last position reported through onCountChanged; it is restored with setSelection after a
     * reload whose query is non-null.
     */
    int position;
    /**
     * Bound to the looper of the thread that constructs the fragment, so load results are applied
     * to the views on that thread.
     */
    Handler handler;
    BroadcastReceiver searchReceiver;
    ListView listView;
    TextView noDataText;
    /**
     * Stays null when the parent fragment is not an OnRefreshListener; see onAttach.
     */
    OnRefreshListener host;
    private View rootView;
    private AdapterView.OnItemClickListener itemClickListener;
    private BroadcastReceiver refreshReceiver;

    public MyScheduleDayFragment() {
        this.itemClickListener = new MyScheduleDayItemClickListener(this);
        this.searchReceiver = new SearchBroadcastReceiver(this);
        this.refreshReceiver = new RefreshBroadcastReceiver(this);
        this.handler = new Handler(new SessionListHandlerCallback(this));
        setHasOptionsMenu(true);
    }

    /**
     * day is either all_day or three colon-separated parts, read as day, date and month in that
     * order.
     */
    public static Fragment newInstance(String day) {
        Fragment fragment = new MyScheduleDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("day", day);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.view_my_schedule_day, viewGroup, false);
        this.listView = (ListView) this.rootView.findViewById(R.id.my_schedule_day_listview);
        this.noDataText = (TextView) this.rootView.findViewById(R.id.noData_TextView);
        this.noDataText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        Bundle arguments = getArguments();
        // Without arguments, or while the activity is finishing, nothing is loaded and no scroll
        // listener is set.
        if (!(arguments == null || ((MainActivity) this.getActivity()).isFinishing())) {
            String day = arguments.getString("day");
            if (day.equalsIgnoreCase("all_day")) {
                // The null query means the first result message does not move the list selection.
                new AllSessionsLoadTask(this, this.context, null).execute();
            } else {
                // For example, Tue:12:Sep gives day Tue, date 12 and month Sep; fewer than three
                // parts throws ArrayIndexOutOfBoundsException.
                this.dayParts = day.split(":");
                this.day = this.dayParts[0];
                this.date = this.dayParts[1];
                this.month = this.dayParts[2];
                new DaySessionsLoadTask(this, this.context, null).execute();
            }
            this.listView.setOnScrollListener(new MyScheduleDayScrollListener(this));
        }
        IntentFilter intentFilter = new IntentFilter("com.brivodor.vmworld.event.refresh_my_session");
        // Registered on every view creation and unregistered in onDestroyView(), so the two
        // calls must stay paired.
        this.context.registerReceiver(this.refreshReceiver, intentFilter);
        this.listView.setOnItemClickListener(this.itemClickListener);
        return this.rootView;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If getParentFragment() is not an OnRefreshListener, the failure is only printed and host stays null.
            this.host = (OnRefreshListener) this.getParentFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onCreateView reads context for the font and the receiver registration, so it must be set
        // here first.
        this.context = activity;
    }

    @Override
    public final void onToggle(boolean canLoadMore) {
        // Allows or blocks the next page load that MyScheduleDayScrollListener would start.
        this.canLoadMore = canLoadMore;
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume().
        this.getActivity().unregisterReceiver(this.searchReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getActivity().registerReceiver(this.searchReceiver, new IntentFilter("my_schedule_search_action"));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (!(this.context == null || this.refreshReceiver == null)) {
            this.context.unregisterReceiver(this.refreshReceiver);
        }
    }

    @Override
    public final void onCountChanged(int position) {
        try {
            this.position = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
