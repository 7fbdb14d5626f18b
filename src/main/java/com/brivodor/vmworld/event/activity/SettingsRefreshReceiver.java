/*
 * Receiver that reloads the settings menu each time it fires, by starting a fresh
 * SettingsMenuLoadTask with the menu screen as both owner and context.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SettingsRefreshReceiver extends BroadcastReceiver {
	
	final UISettingMenu menu;

    SettingsRefreshReceiver(UISettingMenu paramSettingMenu)
    {
    	this.menu = paramSettingMenu;
    	return;
    }
    
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      // A new task is built each time because an AsyncTask instance can execute only once.
      new SettingsMenuLoadTask(this.menu, this.menu).execute();
    }
  }
