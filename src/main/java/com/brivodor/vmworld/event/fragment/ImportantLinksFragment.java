/*
 * Shows the important links list. Creating the view starts a background load, and the result comes
 * back as a what=1 message to the handler, whose callback builds the adapter and the click
 * listener.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivodor.vmworld.event.adapter.ImportantLinksAdapter;
import com.brivodor.vmworld.event.pex.R;

public final class ImportantLinksFragment extends Fragment {
	private View rootView;
	Handler handler = new Handler(new ImportantLinksHandlerCallback(this));
	ListView listView;
	/**
	 * Set by the handler callback once the links arrive; it is null until then.
	 */
	ImportantLinksAdapter adapter;

	public ImportantLinksFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_important_link, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.importantLinksList);
		new ImportantLinksLoadTask(ImportantLinksFragment.this, getActivity()).execute();
		return rootView;
	}
}
