/*
 * Opens UISessionDayDetail for a tapped interest session, passing its _id, the tapped position and
 * a from tag naming this screen.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;

final class MyInterestSessionItemClickListener implements AdapterView.OnItemClickListener
{

	MyInterestSessionItemClickListener(MyInterestSessionFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		SessionTimeModel data = (SessionTimeModel)parent.getAdapter().getItem(position);
		// Rows whose adapter item is null are ignored.
		if (data != null)
		{
			Intent intent = new Intent(fragment.context, UISessionDayDetail.class);
			intent.putExtra("id", data._id);
			intent.putExtra("from", "MY_INTEREST_SESSION_FRAGMENT");
			intent.putExtra("position", position);
			// context is the Activity set in onAttach, so startActivity needs no new-task flag.
			fragment.context.startActivity(intent);
		}
	}

	final MyInterestSessionFragment fragment;
}
