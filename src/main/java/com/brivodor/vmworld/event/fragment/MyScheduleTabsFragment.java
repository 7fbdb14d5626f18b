/*
 * Holds the search box and the day tabs of the schedule. onCreateView wires the search listeners,
 * shows the parent's loading overlay and sets up a pager with paging disabled and the sliding
 * tabs. It then defers loading of the day tabs to a SessionDaysLoader posted through handler. The
 * search listeners post their delayed broadcasts through the same handler.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.brivodor.vmworld.event.adapter.DayPagerAdapter;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.view.CustomViewPagerWithNoScroll;
import com.brivodor.vmworld.event.view.SlidingTabLayout;

import java.util.Vector;

public final class MyScheduleTabsFragment extends Fragment {
    Context context;
    EditText searchEdit;
    Button searchCancelButton;
    CustomViewPagerWithNoScroll dayPager;
    DayPagerAdapter pagerAdapter;
    /**
     * Bound to the constructing thread's looper and shared with the search listeners for posted
     * work.
     */
    Handler handler = new Handler();
    SlidingTabLayout tabs;
    /**
     * Messages sent to this handler are passed to SessionDaysHandler, which is built with this
     * fragment.
     */
    Handler messageHandler = new Handler(new SessionDaysHandler(this));
    Vector<Fragment> fragments;
    private View rootView;

    public MyScheduleTabsFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceBundle) {
        this.rootView = layoutInflater.inflate(R.layout.view_my_schedule, viewGroup, false);
        this.searchEdit = (EditText) this.rootView.findViewById(R.id.my_schedule_day_search_edit_text);
        this.searchCancelButton = (Button) this.rootView.findViewById(R.id.my_schedule_search_cancel_btn);
        try {
            this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
            this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
            this.searchCancelButton.setOnClickListener(new SearchCancelClickListener(this));
            // The parent must be a MyScheduleFragment; otherwise the cast fails, and the rest of
            // this block is skipped with only a printed stack trace.
            try {
                ((MyScheduleFragment) this.getParentFragment()).loadingContainer.setVisibility(View.VISIBLE);
                ((MyScheduleFragment) this.getParentFragment()).loadingContainer.setClickable(true);
                this.dayPager = (CustomViewPagerWithNoScroll) this.rootView.findViewById(R.id.myScheduleDaysViewPager);
                this.dayPager.setPagingEnabled(false);
                this.tabs = (SlidingTabLayout) this.rootView.findViewById(R.id.my_schedule_sliding_tabs);
                this.tabs.setUp();
                if (AppConstants.isTablet) {
                    this.tabs.setSelectedIndicatorColors(this.context.getResources().getColor(R.color.darker_grey));
                } else {
                    this.tabs.setSelectedIndicatorColors(this.context.getResources().getColor(R.color.theme_bottom_color));
                }
                // The undelayed post below runs before this 80 ms task, so HideContainerRunnable
                // hides the overlay before SessionDaysLoader starts.
                this.handler.postDelayed(new LoadTabsRunnable(this), 80);
                this.handler.post(new HideContainerRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        return this.rootView;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // context must be set before onCreateView, which reads it for the indicator colours.
        this.context = activity;
    }
}
