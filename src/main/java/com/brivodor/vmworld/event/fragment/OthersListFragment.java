package com.brivodor.vmworld.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivodor.vmworld.event.pex.R;

/**
 * <p>
 * Fragment to list out all {@link OthersModel}.
 * </p>
 * {@link OthersListAdapter} adapts {@link OthersModel} to list view
 */
public final class OthersListFragment extends Fragment {
	/**
	 * Filled in by OthersListHandler after OthersLoadTask completes.
	 */
	ListView list; // Lists {@link OthersModel}.
	private View rootView; // Builds view for {@link OthersListFragment}.
	Handler handler = new Handler(new OthersListHandler(this));
	/**
	 * Builds view for {@link OthersListFragment}.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.view_news_social, container, false);
		list = (ListView) rootView.findViewById(R.id.newsList);
		try {
			// The load starts 190 ms after the view is built. Until then the list has no adapter.
			handler.postDelayed(new OthersLoadRunnable(this), 190);
		} catch (Exception e) 
		{}
		return rootView;
	}

}
