/*
 * Keeps the session detail screen's controls in step with the pager. On each page selection it
 * records the new position on the screen and enables or disables the left and right arrows at the
 * ends of the list. It sets the star and schedule icons from the selected session's isMyInterest
 * and isMySession flags. Sessions dated 2020-01-01 get both icons hidden, and completed sessions
 * lose the schedule icon. The other two pager callbacks do nothing.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;

final class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final UISessionDetailScreen screen;

	PageChangeListener(UISessionDetailScreen paramSessionDetailScreen){
		this.screen = paramSessionDetailScreen;
		return;
	}

    public final void onPageScrollStateChanged(int paramInt)
    {
    }

    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
    {
    }

    public final void onPageSelected(int paramInt)
    {
      // Stored first because the checks and lookup below, and the click listeners on this screen,
      // all read screen.position.
      this.screen.position = paramInt;
      if (this.screen.position == 0)
      {
        this.screen.leftArrow.setEnabled(false);
        this.screen.leftArrow.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
      }
      else
      {
        this.screen.leftArrow.setEnabled(true);
        this.screen.leftArrow.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
      }
      // With a 5-item list, position 4 gives 1+4 == 5, so the right arrow is disabled on the last
      // page; a one-item list disables both arrows.
      if (1 + this.screen.position == this.screen.sessionList.size())
      {
        this.screen.rightArrow.setEnabled(false);
        this.screen.rightArrow.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
      }
      else
      {
        this.screen.rightArrow.setEnabled(true);
        this.screen.rightArrow.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
      }
      SessionTimeModel localSessionTimeModel1 = (SessionTimeModel)this.screen.sessionList.get(this.screen.position);
      if (localSessionTimeModel1.isMyInterest == 1)
        this.screen.starImage.setImageResource(R.drawable.ic_add_interest_selected);
      else
        this.screen.starImage.setImageResource(R.drawable.ic_add_interest);
      if (localSessionTimeModel1.isMySession == 1)
        this.screen.scheduleImage.setImageResource(R.drawable.ic_schedule_row);
      else
        this.screen.scheduleImage.setImageResource(R.drawable.ic_add_session);
      // A start_date equal to 2020-01-01 (case-insensitive) hides both icons; a null date leaves
      // them visible.
      if ((localSessionTimeModel1.start_date != null) && (localSessionTimeModel1.start_date.equalsIgnoreCase("2020-01-01")))
      {
        this.screen.scheduleImage.setVisibility(View.GONE);
        this.screen.starImage.setVisibility(View.GONE);
      }
      else
      {
        this.screen.scheduleImage.setVisibility(View.VISIBLE);
        this.screen.starImage.setVisibility(View.VISIBLE);
      }
      // Checked last so it overrides the VISIBLE set just above, hiding only the schedule icon of
      // a completed session.
      if (this.screen.queryOrm.isSessionCompleted(localSessionTimeModel1._id))
        this.screen.scheduleImage.setVisibility(View.GONE);
    }
}
