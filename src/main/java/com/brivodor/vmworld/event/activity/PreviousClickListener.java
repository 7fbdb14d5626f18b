/*
 * Click handler that moves the session detail pager one page back, doing nothing when the screen
 * is already on the first page.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener {
	final UISessionDetailScreen screen;
	
	PreviousClickListener(UISessionDetailScreen paramSessionDetailScreen) {
		this.screen = paramSessionDetailScreen;
		return;
	}

    
    public final void onClick(View paramView)
    {
      if (this.screen.position != 0)
        this.screen.pager.setCurrentItem(this.screen.position - 1);
    }
}
