/*
 * Loads the settings menu items off the main thread through the QueryOrm singleton, then posts
 * them to the menu's handler as a what=1 message, the form SettingsMenuHandlerCallback reads.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

final class SettingsMenuLoadTask extends AsyncTask<Object, Void, Object> {
	
	final UISettingMenu menu;
	Context context;

    public SettingsMenuLoadTask(UISettingMenu paramSettingMenu, Context paramContext)
    {
    	this.menu = paramSettingMenu;
      this.context = paramContext;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      return QueryOrm.getInstance(this.context).getSettingsMenuItems(this.context);
    }

    protected final void onPostExecute(Object paramObject)
    {
      super.onPostExecute(paramObject);
      Message localMessage = new Message();
      // The result is posted even when null; SettingsMenuHandlerCallback ignores a null obj.
      localMessage.obj = paramObject;
      localMessage.what = 1;
      this.menu.handler.sendMessage(localMessage);
    }
  }
