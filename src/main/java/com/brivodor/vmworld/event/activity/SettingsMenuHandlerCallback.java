/*
 * Handler callback for the settings menu: on a what=1 message that carries a list, it builds a new
 * SettingsMenuAdapter from that list and installs it on the menu's list view.
 */
package com.brivodor.vmworld.event.activity;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.adapter.SettingsMenuAdapter;

import java.util.List;

final class SettingsMenuHandlerCallback implements Handler.Callback {
	
	final UISettingMenu menu;

    SettingsMenuHandlerCallback(UISettingMenu paramSettingMenu)
    {
    	this.menu = paramSettingMenu;
    	return;
    }
    
    public final boolean handleMessage(Message paramMessage)
    {
      if (paramMessage.what == 1)
      {
        // A null payload leaves the current adapter in place.
        if (paramMessage.obj != null)
        {
          this.menu.settingsAdapter = new SettingsMenuAdapter(menu, (List)paramMessage.obj);
          this.menu.menuList.setAdapter(this.menu.settingsAdapter);
          this.menu.settingsAdapter.notifyDataSetChanged();
        }
      }
      // Returning false lets the Handler's own handleMessage run as well.
      return false;
    }
  }
