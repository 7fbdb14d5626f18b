/*
 * Reloads the fragment's sessions with the current filters when a sub-track broadcast for position
 * 0 arrives, using SubTrackSessionsTask so that the result comes back as handler message what 3.
 * The day-specific path is used when dayName is set, and the all-day path otherwise.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.pex.R;

final class SubTrackReceiver extends BroadcastReceiver
{
  final SessionDayFragment owner;
  SubTrackReceiver(SessionDayFragment paramSessionDayFragment)
  {
    this.owner = paramSessionDayFragment;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
	  // These resets run for every broadcast, even one without extras.
	  owner.canLoadMore = true;
	     owner.subTrackText.setText(owner.getResources().getString(R.string.sub_track_text));
    if (owner.dayName != null)
    {
      if (paramIntent.getExtras() != null)
      {
        int i = paramIntent.getIntExtra("position", -1);
        String str = paramIntent.getStringExtra("trackType");
        // When extras exist, the trackType extra must be present, because equalsIgnoreCase is
        // called on it. The day key built here matters only in not being "all day", because
        // SubTrackSessionsTask reads the day fields from the fragment.
        if ((str.equalsIgnoreCase("subtrack")) && (i == 0))
          new SubTrackSessionsTask(owner).execute(new Object[] { owner.dayName + ":" + owner.dateName + ":" + owner.monthName });
      }
    }
    else if (paramIntent.getExtras() != null)
    {
      int j = paramIntent.getIntExtra("position", -1);
      String str1 = paramIntent.getStringExtra("trackType");
      if ((str1.equalsIgnoreCase("subtrack")) && (j == 0))
        new SubTrackSessionsTask(owner).execute(new Object[] { "all day" });
    }
  }
}
