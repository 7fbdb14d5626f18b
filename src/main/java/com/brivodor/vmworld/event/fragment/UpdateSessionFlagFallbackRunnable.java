/*
 * Runs on the UI thread, posted by NotifyReceiver when dayName is set, to write the intent's
 * isMySession value into one row of SessionDayFragment's adapter and refresh the list. It acts
 * only when the fragment's selectedPosition is not -1. When the global
 * AppConstants.selectedSessionPosition is set, that is used as the row index instead.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class UpdateSessionFlagFallbackRunnable implements Runnable
{
  final NotifyReceiver receiver;
  final Intent intent;
  UpdateSessionFlagFallbackRunnable(NotifyReceiver paramNotifyReceiver, Intent paramIntent)
  {
    this.receiver = paramNotifyReceiver;
    this.intent = paramIntent;
  }
  
  @Override
  public void run()
  {
    try
    {
      if (this.receiver.owner.selectedPosition != -1)
      {
        // Example: selectedPosition 3 with global 5 updates row 5 and resets both to -1. With the
        // global at -1, row 3 is updated and selectedPosition stays 3. The isMySession extra
        // defaults to -1 when it is absent.
        if (AppConstants.selectedSessionPosition != -1)
        {
        	// Cleared before the lookup, so it is -1 even if getSession fails.
        	this.receiver.owner.selectedPosition = -1;
          this.receiver.owner.sessionAdapter.getSession(AppConstants.selectedSessionPosition).isMySession = this.intent.getIntExtra("isMySession", -1);
          this.receiver.owner.sessionAdapter.notifyDataSetChanged();
          this.receiver.owner.listView.invalidateViews();
          AppConstants.selectedSessionPosition = -1;
        }
        else if(receiver.owner.selectedPosition!=-1){
      	  this.receiver.owner.sessionAdapter.getSession(this.receiver.owner.selectedPosition).isMySession = this.intent.getIntExtra("isMySession", -1);
            this.receiver.owner.sessionAdapter.notifyDataSetChanged();
            this.receiver.owner.listView.invalidateViews();
            AppConstants.selectedSessionPosition = -1;
        }
      }
    }
    catch (Exception localException)
    {
    	  // On failure the list is still refreshed and the global position still reset, so the
    	  // next broadcast does not reuse the old index.
    	  this.receiver.owner.sessionAdapter.notifyDataSetChanged();
    	  this.receiver.owner.listView.invalidateViews();
      localException.printStackTrace();
      AppConstants.selectedSessionPosition = -1;
    }
  }
}
