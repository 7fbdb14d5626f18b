/*
 * Listens for broadcasts carrying a boolean "notify" extra and, when it is true, posts a runnable
 * to the fragment's activity UI thread that writes the intent's isMySession value into the session
 * adapter. UpdateSessionFlagRunnable is used when dayName is null, and
 * UpdateSessionFlagFallbackRunnable otherwise.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NotifyReceiver extends BroadcastReceiver
{
  final SessionDayFragment owner;
  NotifyReceiver(SessionDayFragment paramSessionDayFragment)
  {
    this.owner = paramSessionDayFragment;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // Intents without extras are ignored, and a missing "notify" extra counts as false.
    if (paramIntent.getExtras() != null)
    {
      boolean b = paramIntent.getBooleanExtra("notify", false);
      if (owner.dayName == null)
      {
        if (b)
        {
          owner.getActivity().runOnUiThread(new UpdateSessionFlagRunnable(this, paramIntent));
        }
      }
      else if (b)
      {
        owner.getActivity().runOnUiThread(new UpdateSessionFlagFallbackRunnable(this, paramIntent));
      }
    }
  }
}
