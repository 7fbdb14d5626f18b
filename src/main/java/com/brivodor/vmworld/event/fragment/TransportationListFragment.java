package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

public class TransportationListFragment extends ListFragment {
	
	Context context;
	ListView listView;
	
	//Click listener bind to the list
	AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);
	Handler handler = new Handler(new ListMessageHandler(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_list, container, false);
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Loading waits 190 ms on the handler before LoadTransportationTask starts. The screen is
		// tracked under "transportation".
		super.onActivityCreated(savedInstanceState);
		
		// Load up the list view
		listView = getListView();
		
		// Build the list
		handler.postDelayed(new LoadTransportationRunnable(this), 190);

		// Log tracking info
		AppUtilities.trackEvent(getActivity(), "transportation", (HashMap) null);
	}
  
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// context must be set here, before the delayed LoadTransportationRunnable passes it to the task.
		this.context = activity;
	}
}
