/*
 * Handles taps on a settings menu row: it marks only the tapped row as selected, refreshes the
 * list, then acts on the row's link. A link containing http opens in the in-app web view with the
 * row's name as its title, and a link containing logout shows the logout confirmation. A null item
 * or an empty link does nothing beyond the selection change.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.dbmodel.SettingsMenuSectionsItemsModel;

final class SettingsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final UISettingMenu menu;
	
	SettingsItemClickListener(UISettingMenu paramSettingMenu) {
		this.menu = paramSettingMenu;
		return;
	}
	
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
		SettingsMenuSectionsItemsModel menuItems;
		int i = this.menu.settingsAdapter.getCount();
		// The loop clears isRowSelected on every row except paramInt, then the j>=i branch does
		// the follow-up work once and returns.
		for (int j=0;;j++){
			if (j>=i)
			{
				this.menu.settingsAdapter.notifyDataSetChanged();
				menuItems = (SettingsMenuSectionsItemsModel)paramAdapterView.getAdapter().getItem(paramInt);
				Intent referView = new Intent(this.menu, UIWebView.class);
				if (menuItems != null && !TextUtils.isEmpty(menuItems.link))
				{
					// The http check runs first, so a link containing both http and logout opens
					// as a web page.
					if (menuItems.link.contains("http"))
					{
						referView.putExtra("url", menuItems.link);
						referView.putExtra("title", menuItems.menuName);
						menuItems.isRowSelected = true;
						this.menu.startActivity(referView);
					}
					else if (menuItems.link.contains("logout"))
					{
						UISettingMenu.showLogoutAlert(this.menu);
					}
				}
				return;
			}
			menuItems = (SettingsMenuSectionsItemsModel)menu.settingsAdapter.getItem(j);
			if (j == paramInt)
			{
				menuItems.isRowSelected = true;
				continue;
			}
			menuItems.isRowSelected = false;
		}
	}
}
