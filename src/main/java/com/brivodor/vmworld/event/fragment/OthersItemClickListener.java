/*
 * Opens a tapped OthersModel entry: a URL containing "handsonlabs" opens UIHandsOnLabsActivity
 * with the entry's title, and any other non-empty URL is sent as a VIEW intent.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UIHandsOnLabsActivity;
import com.brivodor.vmworld.event.dbmodel.OthersModel;

final class OthersItemClickListener implements AdapterView.OnItemClickListener {
	final OthersListHandler callback;
	OthersItemClickListener(OthersListHandler newsListHandler) {
		callback = newsListHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View textView,
			int position, long id) {
		
		OthersModel model = (OthersModel) adapter.getItemAtPosition(position);
		try {
			// The substring test is case-sensitive, so a URL spelled with "HandsOnLabs" takes the
			// VIEW path.
			if(model.url.contains("handsonlabs")){
			Intent intent=new Intent(callback.fragment.getActivity(), UIHandsOnLabsActivity.class);
			if(model!=null)
				intent.putExtra("title",model.title);
			callback.fragment.getActivity().startActivity(intent);
			}
			else if (!TextUtils.isEmpty(model.url)) {
				// The URL is trimmed before parsing, and when no installed app resolves the intent
				// the tap is ignored.
				Uri uri = Uri.parse(model.url.trim());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				if (intent.resolveActivity(callback.fragment.getActivity().getPackageManager()) != null) {
					
					callback.fragment.startActivity(intent);
				}
			}
		} catch (Exception e) {
			// Any failure is only logged, and the tap then does nothing.
			e.printStackTrace();
		}
	}
}
