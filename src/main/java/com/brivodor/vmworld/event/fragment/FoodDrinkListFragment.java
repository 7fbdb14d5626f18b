/*
 * Shows the Food list tab. It starts a background load once the activity exists, and the loaded
 * list comes back as a what=1 message to the handler, whose callback fills the list.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brivodor.vmworld.event.pex.R;

public class FoodDrinkListFragment extends android.support.v4.app.ListFragment {

    Context context;
    ListView listView;
    AdapterView.OnItemClickListener itemClickListener = new ObjectSyncCallback(this);
    /**
     * A Handler built this way uses the looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler(new FoodDrinkListHandlerCallback(this));

    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_list, container, false);
        this.context = (Context) getActivity();
		return view;
	}
    
    @Override
        public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// listView is set before the load starts because the handler callback writes into it.
		listView = (ListView) getListView();
        new FoodDrinkLoadTask(FoodDrinkListFragment.this, context).execute();     
    }

}
