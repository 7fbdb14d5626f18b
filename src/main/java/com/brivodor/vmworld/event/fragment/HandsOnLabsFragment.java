/*
 * Shows the hands-on labs list. onCreateView records an analytics event, starts a background load
 * whose result returns as a what=1 message to callbackHandler, and sets the item click listener. A
 * receiver registered on the activity reloads the list each time the labs menu change broadcast
 * arrives, until onDestroy unregisters it.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

public final class HandsOnLabsFragment extends Fragment {
    private View view;
    ListView listView;
	private Handler handler = new Handler();
	private AdapterView.OnItemClickListener itemClickListener = new HandsOnLabsItemClickListener(this);
	Handler callbackHandler = new Handler(new HandsOnLabsHandlerCallback(this));
    /**
     * Set in onCreateView and used by the click listener to build and start the detail intent.
     */
    android.support.v4.app.FragmentActivity activity;
    /**
     * Set here, or by the load task's constructor if still null; each load runs its query through
     * it.
     */
    QueryOrm queryOrm;
    BroadcastReceiver receiver = new HandsOnLabsReceiver(this);

    public HandsOnLabsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        view = layoutinflater.inflate(R.layout.view_hands_on_labs_fragment, null);
        activity = getActivity();
        AppUtilities.trackEvent(activity, "hands_on_labs", null);
		queryOrm = QueryOrm.getInstance(activity);
		listView = (ListView) view.findViewById(R.id.handsOnLabsListView);
		new HandsOnLabsLoadTask(HandsOnLabsFragment.this, activity).execute();
		listView.setOnItemClickListener(itemClickListener);
		// Reload the list whenever the labs menu changes
		IntentFilter intentfilter = new IntentFilter("HOL_MENU_CHANGED_BROADCAST_ACTION");
        // A registration happens on every view creation, and onDestroy() unregisters through the same
        // activity reference.
        activity.registerReceiver(receiver, intentfilter);
        return view;
    }

    @Override
    public final void onDestroy() {
        activity.unregisterReceiver(receiver);
        super.onDestroy();
    }
}
