/*
 * Click handler that closes the settings menu screen by finishing its activity when the attached
 * view is tapped.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final UISettingMenu menu;

	CloseClickListener(UISettingMenu paramSettingMenu) {
		this.menu = paramSettingMenu;
		return;
	}

    public final void onClick(View paramView)
    {
      this.menu.finish();
    }
  }
