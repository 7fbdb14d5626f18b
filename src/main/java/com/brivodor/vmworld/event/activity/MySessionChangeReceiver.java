/*
 * Receiver for the session detail screen that reacts to a session being added to or removed from
 * the user's schedule. When the intent has extras, it writes the new isMySession flag onto the
 * first entry of the screen's session list. If that entry's _id matches the intent's id, ignoring
 * case, it also swaps the schedule icon, passes the new state to the pager's current
 * SessionDetailFragment and broadcasts a session-action intent. It then sends two refresh
 * broadcasts, each with notify=true, and sends them even if that work throws.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.fragment.SessionDetailFragment;
import com.brivodor.vmworld.event.pex.R;

final class MySessionChangeReceiver extends BroadcastReceiver {
	final UISessionDetailScreen screen;

	MySessionChangeReceiver(UISessionDetailScreen paramSessionDetailScreen) {
		this.screen = paramSessionDetailScreen;
		return;
	}

    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      try
      {
        if (paramIntent.getExtras() != null)
        {
          // An isMySession extra of 1 means added; any other value, including a missing extra
          // (default -1), is treated as removed.
          if (paramIntent.getIntExtra("isMySession", -1) == 1)
          {
            ((SessionTimeModel)this.screen.sessionList.get(0)).isMySession = 1;
            // Only the first list entry is compared, and the flag above is set on it even when the
            // ids differ.
            if (((SessionTimeModel)this.screen.sessionList.get(0))._id.equalsIgnoreCase(paramIntent.getStringExtra("id")))
            {
              this.screen.scheduleImage.setImageResource(R.drawable.ic_schedule_row);
              // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already
              // created for the current page when one exists, rather than a new one.
              SessionDetailFragment localSessionDetailFragment2 = (SessionDetailFragment)((android.support.v4.app.FragmentStatePagerAdapter)this.screen.pager.getAdapter()).instantiateItem(this.screen.pager, this.screen.pager.getCurrentItem());
              localSessionDetailFragment2.setScheduleState("added");
              // The new state is rebroadcast with notify=true for other listeners of this action.
              Intent localIntent2 = new Intent("VMworld_session_action");
              localIntent2.putExtra("isMySession", 1);
              localIntent2.putExtra("notify", true);
              paramContext.sendBroadcast(localIntent2);
            }
          }
          else {
            ((SessionTimeModel)this.screen.sessionList.get(0)).isMySession = 0;
            if (((SessionTimeModel)this.screen.sessionList.get(0))._id.equalsIgnoreCase(paramIntent.getStringExtra("id")))
            {
              this.screen.scheduleImage.setImageResource(R.drawable.ic_add_session);
              SessionDetailFragment localSessionDetailFragment1 = (SessionDetailFragment)((android.support.v4.app.FragmentStatePagerAdapter)this.screen.pager.getAdapter()).instantiateItem(this.screen.pager, this.screen.pager.getCurrentItem());
              localSessionDetailFragment1.setScheduleState("removed");
              Intent localIntent1 = new Intent("VMworld_session_action");
              localIntent1.putExtra("isMySession", 0);
              localIntent1.putExtra("notify", true);
              paramContext.sendBroadcast(localIntent1);
            }
          }
        }
        // These two refreshes go out on every receipt, including when the intent had no extras.
        Intent localIntent3 = new Intent("com.brivodor.vmworld.event.refresh_my_session");
        localIntent3.putExtra("notify", true);
        paramContext.sendBroadcast(localIntent3);
        Intent localIntent4 = new Intent("UPDATE_MY_ACTIVITY_LIST");
        localIntent4.putExtra("notify", true);
        paramContext.sendBroadcast(localIntent4);
        return;
      }
      catch (Exception localException)
      {
        // On any exception the same two refreshes are still sent before the stack trace is
        // printed, so listeners refresh even if the update above failed partway.
        Intent localIntent2 = new Intent("com.brivodor.vmworld.event.refresh_my_session");
        localIntent2.putExtra("notify", true);
        paramContext.sendBroadcast(localIntent2);
        Intent localIntent3 = new Intent("UPDATE_MY_ACTIVITY_LIST");
        localIntent3.putExtra("notify", true);
        paramContext.sendBroadcast(localIntent3);
        localException.printStackTrace();
      }
    }
}
