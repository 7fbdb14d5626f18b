/*
 * Receives the news list that NewsLoadTask posts with what 1 and binds it to the fragment's list
 * view through a new NewsAdapter.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.adapter.NewsAdapter;

import java.util.List;

final class NewsListHandler implements Handler.Callback {
	final NewsListFragment fragment;
	NewsListHandler(NewsListFragment newsListFragment) {
		fragment = newsListFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final boolean handleMessage(
			Message msg) {
		if (msg.what == 1) {
			// context is set in onAttach, and a null here skips the binding.
			if (fragment.context != null) {
				fragment.newsList.setAdapter(new NewsAdapter(fragment.context, (List) msg.obj));
			}
		}
		return false;
	}
}
