package com.brivodor.vmworld.event.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * This broadcast receiver checks connection status. If connection is available
 * it will broadcast an intent.
 * 
 */
public class ConnectionStatus extends BroadcastReceiver
{
  public ConnectionStatus()
  {

  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // Defaulting to false treats an intent without this extra as connected, so the broadcast below
    // is still sent.
    boolean flag = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
    if (!flag)
    {
      Intent intent1 = new Intent("CONNECTION_AVAILABLE_BROADCAST");
      context.sendBroadcast(intent1);
    }
  }
}
