package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.UINewsDetails;
import com.brivodor.vmworld.event.dbmodel.NewsModel;

/**
 * Opens UINewsDetails for the tapped news item.
 */
final class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsListFragment fragment;
	NewsItemClickListener(NewsListFragment newsListFragment) {
		fragment = newsListFragment;
	}

	/**
	 * News item click is handled to show details to user.
	 */
	@Override
	public final void onItemClick(AdapterView<?> adapter, View textView,
			int position, long id) {
		// Access data of item selected
		NewsModel model = (NewsModel) adapter.getItemAtPosition(position);
		// Opens UINewsDetails with the news uid.
		Intent intent = new Intent(fragment.context, UINewsDetails.class);
		// Items must be NewsModel. The record's _id is passed under the "uid" key.
		intent.putExtra("uid", model._id);
		// Uses the context set in onAttach.
		fragment.context.startActivity(intent);
	}
}
