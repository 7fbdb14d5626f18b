/*
 * Handles a tap on the control that adds a session to the user's schedule. A logged-out user gets
 * the adapter's login prompt and an offline user gets a toast. Otherwise a progress dialog is
 * shown, an analytics event is logged, and the "addSession" cloud function is called with a
 * SessionAddCallback. That callback receives the dialog, the position and both containers. The
 * adapter supplies the context, the player-state listener and the login dialog.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

final class ScheduleClickListener implements View.OnClickListener {
	final RelativeLayout addedContainer,addContainer;
	final SessionTimeModel model;
	final int position;
		final SessionDetailPagerAdapter adapter;

	ScheduleClickListener(SessionDetailPagerAdapter adapter,SessionTimeModel model,int position, RelativeLayout addContainer,
			RelativeLayout addedContainer) {
				this.adapter=adapter;
		this.model=model;
		this.position=position;
		this.addContainer = addContainer;
		this.addedContainer = addedContainer;

	}

	@Override
	public void onClick(View arg0) {
		final String sessionTimeId=model._id;

		if (AppPreferences.isLoggedIn(adapter.context)) {
			
			// getActiveNetworkInfo returns null only when no network is active, so this catches
			// the no-connection case and not a connected network whose server can't be reached.
			if (((ConnectivityManager) adapter.context
					.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo() == null) {
				Toast.makeText(adapter.context,
						adapter.context.getResources().getString(
								R.string.no_internet_connection_text),
						Toast.LENGTH_LONG).show();
				return;
			}else{
				final ProgressDialog dialog = new ProgressDialog(adapter.context);
				dialog.setMessage(adapter.context.getResources().getString(R.string.please_wait));
				dialog.show();

				// The cloud function gets the logged-in user's external API identifier as clientID
				// together with the session time id.
				HashMap<String, Object> params1 = new HashMap<String, Object>();
				params1.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(adapter.context));
				params1.put("session_time_id", sessionTimeId);

				/* Code for mobile analytics */
				HashMap<String, Object> analyticsparamsMap = new HashMap<String, Object>();
				analyticsparamsMap.put("session_time_id", sessionTimeId);
				AppUtilities.trackEvent(adapter.context,"session_add_to_schedule",analyticsparamsMap);

				com.vellator.built.CloudFunctionCaller.callFunction("addSession", params1, new SessionAddCallback(adapter,sessionTimeId,adapter.listener,position,addContainer,addedContainer,dialog));
				params1.clear();
			}
		}else{
			adapter.showLoginDialog();
		}
	}

}
