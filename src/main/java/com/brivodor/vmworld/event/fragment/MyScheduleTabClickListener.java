/*
 * Switches between the schedule and interest children of MyScheduleFragment. It restyles both
 * buttons, sets the action bar title on MainActivity, and shows one child while hiding the other.
 * Text colours depend on AppConstants.isTablet. Choosing interests also reloads the interest list
 * when its view exists, and clicks on any other view do nothing.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

final class MyScheduleTabClickListener implements View.OnClickListener {
    final MyScheduleFragment fragment;

    MyScheduleTabClickListener(MyScheduleFragment myScheduleFragment) {
        this.fragment = myScheduleFragment;
    }

    @Override
    public final void onClick(View view) {
        // Views are compared by reference with the two button fields set in onCreateView.
        if (view == this.fragment.scheduleButton) {
            this.fragment.scheduleButton.setBackgroundResource(R.drawable.background_left_tab_selected);
            this.fragment.interestButton.setBackgroundResource(R.drawable.background_right_tab);
            ((MainActivity) this.fragment.context).setActionBarTitle(this.fragment.context.getResources().getString(R.string.my_schedule_and_interest_text));
            // On tablets both labels get the same colour here, so only the backgrounds mark the
            // selected tab.
            if (AppConstants.isTablet) {
                this.fragment.scheduleButton.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.text_description));
                this.fragment.interestButton.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.text_description));
            } else {
                this.fragment.scheduleButton.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.theme_bottom_color));
                this.fragment.interestButton.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.white));
            }
            // The show and hide calls are committed as two separate transactions, each ending in commit().
            this.fragment.getChildFragmentManager().beginTransaction().show(this.fragment.tabsFragment).commit();
            this.fragment.getChildFragmentManager().beginTransaction().hide(this.fragment.interestFragment).commit();
        } else if (view == this.fragment.interestButton) {
            this.fragment.scheduleButton.setBackgroundResource(R.drawable.background_left_tab);
            this.fragment.interestButton.setBackgroundResource(R.drawable.background_right_tab_selected);
            ((MainActivity) this.fragment.context).setActionBarTitle(this.fragment.context.getResources().getString(R.string.my_interest_text));
            if (AppConstants.isTablet) {
                this.fragment.interestButton.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.text_description));
                this.fragment.interestButton.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.text_description));
            } else {
                // On phones the selected button takes theme_bottom_color and the other takes
                // white.
                this.fragment.interestButton.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.theme_bottom_color));
                this.fragment.scheduleButton.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.white));
            }
            // tabsFragment gets hide before the interest list is reloaded and interestFragment gets
            // show.
            this.fragment.getChildFragmentManager().beginTransaction().hide(this.fragment.tabsFragment).commit();
            MyInterestSessionFragment interestFragment = this.fragment.interestFragment;
            try {
                // listView is null until the interest fragment has created its view, so no reload
                // starts before then. Any exception from starting the task is swallowed.
                if (interestFragment.listView != null) {
                    new InterestSessionLoadTask(interestFragment, interestFragment.context).execute();
                }
            } catch (Exception e) {
            }
            this.fragment.getChildFragmentManager().beginTransaction().show(this.fragment.interestFragment).commit();
        }
    }
}
