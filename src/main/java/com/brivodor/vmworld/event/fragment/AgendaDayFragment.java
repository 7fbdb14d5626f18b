package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.callback.OnItemSelectedListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.view.CustomViewPagerWithNoScroll;

/**
 * The agenda: a header pager with one date title per day (moved by its arrows) above a pager of
 * the day's agenda lists. AgendaDatesLoadTask loads the dates and SessionDayTabsHandler builds
 * both pagers; swiping the day pager moves the header along.
 */
public final class AgendaDayFragment extends Fragment implements OnItemSelectedListener {
    Context context;
    Handler handler = new Handler(new SessionDayTabsHandler(this));
    CustomViewPagerWithNoScroll agendaHeaderPager;
    ViewPager agendaDayPager;
    RelativeLayout loadingContainer;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_agenda_day, container, false);
        agendaHeaderPager = (CustomViewPagerWithNoScroll) rootView.findViewById(R.id.agendaHeaderPager);
        agendaDayPager = (ViewPager) rootView.findViewById(R.id.agendaDayPager);
        loadingContainer = (RelativeLayout) rootView.findViewById(R.id.agenda_loading_container);
        // The header follows the day pager; it is not swiped itself.
        agendaHeaderPager.setPagingEnabled(false);
        agendaHeaderPager.setOnPageChangeListener(new PageChangeListener(this));
        agendaDayPager.setOnPageChangeListener(new TabPageChangeListener(this));
        loadingContainer.setVisibility(View.VISIBLE);
        new AgendaDatesLoadTask(this, context).execute();
        return rootView;
    }

    /** The header arrows: "left" and "right" move the day pager one page, within its bounds. */
    @Override
    public final void onItemSelected(int position, String whichButton) {
        if (agendaDayPager.getAdapter() == null) {
            return;
        }
        if (whichButton.equalsIgnoreCase("left") && position > 0) {
            agendaDayPager.setCurrentItem(position - 1);
        } else if (whichButton.equalsIgnoreCase("right") && position + 1 < agendaDayPager.getAdapter().getCount()) {
            agendaDayPager.setCurrentItem(position + 1);
        }
    }
}
