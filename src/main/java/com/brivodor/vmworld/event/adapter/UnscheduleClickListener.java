/*
 * Handles a tap on the control that removes a session from the user's schedule. It runs the same
 * login and connectivity checks used for adding, then reloads the session by its time id. Sessions
 * typed "General Session" or "Conference Function", compared ignoring case, are refused with a
 * short toast. Otherwise a non-cancelable dialog asks for confirmation. Its confirm button hands
 * the adapter, id, listener, position and both containers to RemoveSessionClickListener.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.List;

final class UnscheduleClickListener implements View.OnClickListener {
	final RelativeLayout addedContainer,addContainer;
	final SessionTimeModel model;
	final int position;
		final SessionDetailPagerAdapter adapter;

	UnscheduleClickListener(SessionDetailPagerAdapter adapter,SessionTimeModel model,int position, RelativeLayout addContainer,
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
			
			/** check for internet connection */
			if (((ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
				Toast.makeText(adapter.context,adapter.context.getResources().getString(R.string.no_internet_connection_text),Toast.LENGTH_LONG).show();
				return;
			}else{
				
				// If the lookup returns null, an empty list or a session with no type, the type
				// check is skipped and the confirmation dialog still appears.
				List<SessionTimeModel> sessionlist = adapter.queryOrm.getSessionTimeModelById(sessionTimeId);
				if (sessionlist != null && sessionlist.size() > 0) {
					if (sessionlist.get(0).sessionModel.type != null) {
						if (sessionlist.get(0).sessionModel.type.equalsIgnoreCase("General Session") 
							||sessionlist.get(0).sessionModel.type.equalsIgnoreCase("Conference Function")) {
							
							/** Sessions of these types cannot be unscheduled */
							Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.you_can_not_unschedule_text), Toast.LENGTH_SHORT).show();
							return ;
						}
					}
				}
			}
			
			/** Alert dialog */
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);
			// This method removes nothing itself: removal only starts if the user confirms, and
			// cancel goes to CancelDialogListener with the adapter.
			alertDialogBuilder.setTitle(adapter.context.getResources().getString(R.string.session_alert_dialog_title_text)).setCancelable(false);
			alertDialogBuilder.setMessage(adapter.context.getResources().getString(R.string.remove_session_alert_text))
					.setCancelable(false)
					.setPositiveButton(adapter.context.getResources().getString(R.string.session_alert_dialog_confirm_text), new RemoveSessionClickListener(adapter,sessionTimeId,adapter.listener,position,addContainer,
							addedContainer))
					.setNegativeButton(adapter.context.getResources().getString(R.string.session_alert_dialog_cancel_text),new CancelDialogListener(adapter));
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}else{
			adapter.showLoginDialog();
		}
	}

}
