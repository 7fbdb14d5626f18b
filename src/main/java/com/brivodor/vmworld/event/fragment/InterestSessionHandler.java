/*
 * Turns the session list delivered by InterestSessionLoadTask into the screen of
 * MyInterestSessionFragment. It installs a new adapter and switches between the list and its
 * empty-state text.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brivodor.vmworld.event.adapter.SessionTimeAdapter;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

final class InterestSessionHandler implements Handler.Callback
{

	InterestSessionHandler(MyInterestSessionFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final boolean handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			// A new adapter replaces the old one on every load. A null result is still handed to
			// it, and the branch below then shows the empty text.
			fragment.adapter = new SessionTimeAdapter(fragment.context, (List)msg.obj, fragment, "MY_INTEREST_SESSION_FRAGMENT");
			fragment.listView.setAdapter(fragment.adapter);
			fragment.listView.setOnItemClickListener(fragment.itemClickListener);
			// For example, three sessions show the list and hide the text, while null or zero
			// sessions hide the list and show the no-interest alert.
			if ((List)msg.obj != null && ((List)msg.obj).size() > 0)
			{
				fragment.emptyText.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
			}
			else
			{
				fragment.emptyText.setVisibility(View.VISIBLE);
				fragment.emptyText.setText(fragment.context.getResources().getString(R.string.no_interest_session_alert_text));
				fragment.listView.setVisibility(View.GONE);
			}
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

	final MyInterestSessionFragment fragment;
}
