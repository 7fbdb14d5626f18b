/*
 * Hosts the session schedule screen: a search box with search, clear and cancel buttons above a
 * day-tab pager. onCreateView wires the search listeners, which share this fragment's
 * searchEditText, uiHandler and context, and posts LoadSessionDaysRunnable after 500 ms. That
 * runnable starts SessionDaysLoadTask, whose result returns as a message to messageHandler. There
 * SessionDaysMessageCallback fills fragments, dayTitles and pagerAdapter and hides the loading
 * view, and page changes go to SessionDayPageChangeListener.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.view.CustomViewPagerWithNoScroll;
import com.brivodor.vmworld.event.view.SlidingTabLayout;

import java.util.LinkedHashMap;
import java.util.Vector;

public final class SessionScheduleFragment extends Fragment {

    public Context context;
    /**
     * Both handlers are created in the constructor and so bind to the looper of the thread that
     * creates the fragment; messageHandler passes its messages to SessionDaysMessageCallback.
     */
    Handler messageHandler, uiHandler;
    android.support.v4.app.FragmentPagerAdapter pagerAdapter;
    SlidingTabLayout slidingTabs;
    /**
     * Page index as a string mapped to the page title, filled by SessionDaysMessageCallback and
     * given to the pager adapter.
     */
    LinkedHashMap<String, String> dayTitles;
    public CustomViewPagerWithNoScroll viewPager;
    RelativeLayout loadingContainer, searchContainer;
    EditText searchEditText;
    /**
     * One SessionDayFragment per page, with index 0 being the all-days page.
     */
    Vector<Fragment> fragments;
    private View rootView;
    private Button cancelContainerButton;

    public SessionScheduleFragment() {
        super();
        uiHandler = new Handler();
        messageHandler = new Handler(new SessionDaysMessageCallback(this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the listeners and tasks, which read context directly.
        // SessionScheduleSearchEditorActionListener casts it to Activity, so it must be the attaching Activity.
        this.context = activity;
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_schedule, container, false);
        loadingContainer = (RelativeLayout) rootView.findViewById(R.id.session_loading_container);
        // Stays visible until SessionDaysMessageCallback finishes building the pager.
        loadingContainer.setVisibility(View.VISIBLE);

        searchEditText = (EditText) rootView.findViewById(R.id.session_day_search_edit_text);
        Button clearButton = (Button) rootView.findViewById(R.id.session_search_cancel_btn);
        Button searchButton = (Button) rootView
                .findViewById(R.id.session_search_btn);
        searchContainer = (RelativeLayout) rootView
                .findViewById(R.id.session_search_container);

        // Reads context, which onAttach sets before onCreateView runs.
        searchEditText.setTypeface(Typeface.createFromAsset(
                context.getAssets(), "fonts/ProximaNova-Regular.otf"));

        cancelContainerButton = (Button) rootView.findViewById(R.id.session_search_cancel_container_btn);

        cancelContainerButton.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));

        cancelContainerButton.setOnClickListener(new SearchClearClickListener(this, clearButton, searchButton));

        searchEditText.addTextChangedListener(new SessionScheduleSearchTextWatcher(this, clearButton, searchButton));

        searchEditText
                .setOnEditorActionListener(new SessionScheduleSearchEditorActionListener(this));

        // The clear and search buttons swap visibility: the text watcher shows clearButton once
        // text is typed, and both cancel paths hide it and show searchButton again.
        clearButton.setOnClickListener(new SessionScheduleSearchCancelClickListener(this, clearButton, searchButton));


        viewPager = (CustomViewPagerWithNoScroll) rootView.findViewById(R.id.sessionDaysViewPager);
        viewPager.setPagingEnabled(false);
        slidingTabs = (SlidingTabLayout) rootView
                .findViewById(R.id.sliding_tabs);

        slidingTabs.setUp();

        // Tablets get a darker grey tab indicator; other devices get the theme colour.
        if (AppConstants.isTablet) {
            slidingTabs.setSelectedIndicatorColors(context.getResources()
                    .getColor(R.color.darker_grey));
        } else {
            slidingTabs.setSelectedIndicatorColors(context.getResources()
                    .getColor(R.color.theme_bottom_color));
        }
        // The day query starts only after the view is returned; viewPager and slidingTabs are
        // already assigned below by then, and the message callback uses both.
        uiHandler.postDelayed(new LoadSessionDaysRunnable(this), 500);

        // The page listener is registered on the tab layout rather than directly on the pager.
        slidingTabs.setOnPageChangeListener(new SessionDayPageChangeListener(this));

        return rootView;
    }

}
