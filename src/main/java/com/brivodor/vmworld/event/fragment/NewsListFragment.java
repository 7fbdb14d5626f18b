package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

/**
 * <p>
 * Fragment for listing all {@link NewsModel}.
 * </p>
 * {@link NewsAdapter} adapts {@link NewsModel} model to view
 */
public class NewsListFragment extends Fragment {
	Context context;	// Reference of the attached activity.
	ListView newsList; // Shows {@link NewsModel} in a list form.
	/**
	 * The handler runs on the thread that creates the fragment. NewsListHandler applies the loaded
	 * list to newsList.
	 */
	Handler handler = new Handler(new NewsListHandler(this));

	/**
	 * Saves the attached activity in {@link NewsListFragment#context}
	 */
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// NewsListHandler checks this context for null before binding data.
		context = activity;
	}

	/**
	 * Builds layout of {@link NewsListFragment}, and {@link NewsLoadTask} is
	 * executed to load data from database.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.view_news_social, container, false);
		newsList = (ListView) rootView.findViewById(R.id.newsList);
		AppUtilities.trackEvent(getActivity(), "news",
				(HashMap) null);
		// The listener is set before any adapter exists. Clicks can only arrive after
		// NewsListHandler binds one.
		newsList.setOnItemClickListener(new NewsItemClickListener(this));
		// The load starts 190 ms after the view is built, and the query itself runs in
		// NewsLoadTask's background step.
		handler.postDelayed(new NewsLoadRunnable(this), 190);

		return rootView;
	}

}
