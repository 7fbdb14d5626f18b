/*
 * Click handler that moves the session detail pager one page forward from the screen's tracked
 * position.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
	final UISessionDetailScreen screen;

	NextClickListener(UISessionDetailScreen paramSessionDetailScreen) {
		this.screen = paramSessionDetailScreen;
		return;
	}

    
    public final void onClick(View paramView)
    {
      // The check is against size(), so on the last page it still requests the next index, and
      // ViewPager clamps that to the last page.
      if (this.screen.position != this.screen.sessionList.size())
        this.screen.pager.setCurrentItem(1 + this.screen.position);
    }
}
