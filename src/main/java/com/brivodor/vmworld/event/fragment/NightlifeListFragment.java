/*
 * Lists Nightlife places: onAttach keeps the activity, onActivityCreated fetches the list view and
 * starts NightlifeLoadTask at once, and NightlifeHandler binds the result when the task's message
 * arrives.
 */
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

public class NightlifeListFragment extends ListFragment {
	Context context;
	ListView list; // Shows nightlife places in a list form.
	AdapterView.OnItemClickListener itemClickListener = new NightlifeItemClickListener(this);
	/**
	 * Created without a looper argument, so it uses the looper of the thread that constructs the
	 * fragment, and results are handled there.
	 */
	Handler handler = new Handler(new NightlifeHandler(this));

	/**
	 * Builds view for {@link NightlifeListFragment}.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.view_list, container, false);

	}

	/**
	 * Executes {@link NightlifeLoadTask} to load data.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the inflated layout exists; ListFragment looks the list up
		// by the platform list id in that layout.
		list = getListView();
		// context was set in onAttach, which the framework calls before onActivityCreated.
		new NightlifeLoadTask(this, context).execute();
	}

	/**
	 * Saves the attached activity in {@link NightlifeListFragment#context}
	 */
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}
}
