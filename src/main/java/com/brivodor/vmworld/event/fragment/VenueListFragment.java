/*
 * Shows the venue list. onCreateView inflates the list layout and logs an analytics event whose
 * name depends on AppConstants.isTablet. It then adds a loading view as the list's empty view and
 * posts a LoadListRunnable after 190 ms to start the venue load. handler posts that runnable and
 * is built with a MosconeListHandler callback; item clicks go to MosconeCenterItemClickListener.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brivodor.vmworld.event.adapter.MosconeCenterAdapter;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

public final class VenueListFragment extends android.support.v4.app.ListFragment {

    Context context;
    private View rootView;
    ListView listView;
    MosconeCenterAdapter venueAdapter;

    AdapterView.OnItemClickListener itemClickListener = new MosconeCenterItemClickListener(this);
    Handler handler = new Handler(new MosconeListHandler(this));

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        rootView = layoutinflater.inflate(R.layout.view_list, viewgroup, false);
        context = getActivity();
        if (AppConstants.isTablet) {
            AppUtilities.trackEvent(context, "venue_name", (HashMap) null);
        } else {
            AppUtilities.trackEvent(context, "moscone_center", (HashMap) null);
        }
        try {
            listView = (ListView) rootView.findViewById(android.R.id.list);
            // The loading view is added to the list's parent because an empty view must be in the
            // hierarchy to appear; ListView shows it while the adapter is empty or absent.
            android.view.View emptyView = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.loading_gamification, null);
            ((ViewGroup) listView.getParent()).addView(emptyView);
            listView.setEmptyView(emptyView);
            // Posting defers the load to a later pass of the message loop, after onCreateView has
            // returned.
            handler.postDelayed(new LoadListRunnable(this), 190);
            listView.setOnItemClickListener(itemClickListener);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fadein);
            listView.startAnimation(animation);

        } catch (Exception ignored) {
        }
        return rootView;
    }
}
