/*
 * Shows the user's surveys in a ListFragment and keeps them current. SurveyLoadTask is started
 * when the view is created. A profile fetch is started on each resume; it chains through
 * SurveyFetchCallback and SurveyResponseCallback and ends in hideLoading. SurveyCountReceiver runs
 * on each UPDATE_NEW_SURVEY_COUNT broadcast. These helpers write surveys and adapter and use
 * emptyText, surveyList, parser and itemClickListener directly, so those fields are
 * package-private.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.adapter.SurveyAdapter;
import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.dbmodel.MySurveyModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

/*
 This class is responsible to show Surveys
  */

public final class SurveysFragment extends ListFragment {
    TextView emptyText;
    Context context;
    ListView surveyList;
    List<MySurveyModel> surveys;
    SurveyAdapter adapter;
    ModelParser parser;
    Handler handler;
    AdapterView.OnItemClickListener itemClickListener;
    private View rootView;
    private BroadcastReceiver updateReceiver = new SurveyCountReceiver(this);
    private RelativeLayout loadingContainer;


    public SurveysFragment() {
        itemClickListener = new SurveyItemClickListener(this);
        // The Handler binds to the Looper of the thread that constructs the fragment, and routes
        // its messages to SurveyLoadHandler.
        handler = new Handler(new SurveyLoadHandler(this));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_list, container, false);
        emptyText = (TextView) rootView.findViewById(R.id.survey_NoData_TextView);
        emptyText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        context = getActivity();
        parser = new ModelParser(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brivodor.vmworld.event.UPDATE_NEW_SURVEY_COUNT");
        // Unregistered in onDestroy.
        context.registerReceiver(updateReceiver, intentFilter);
        AppUtilities.trackEvent(context, "survey", null);
        // ListFragment expects the layout's ListView to carry the id android.R.id.list.
        surveyList = (ListView) rootView.findViewById(android.R.id.list);
        loadingContainer = (RelativeLayout) rootView.findViewById(R.id.surveyLoadingContainer);
        // A clickable overlay consumes touches, so the list underneath cannot be tapped while the
        // loading view shows.
        loadingContainer.setClickable(true);
        new SurveyLoadTask(this, context).execute();
        surveyList.setOnItemClickListener(itemClickListener);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fadein);
        surveyList.startAnimation(animation);
        ((MainActivity) context).searchIconView.setVisibility(View.GONE);
        ((MainActivity) context).searchTextView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (context != null && updateReceiver != null) {
            context.unregisterReceiver(updateReceiver);
        }
    }

    // Shows the loading view and starts the request chain that reloads the surveys
    @Override
    public final void onResume() {
        super.onResume();
        // loadingContainer is null until onCreateView has run; hideLoading carries the same guard.
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.VISIBLE);
        }
        com.vellator.built.DataLink request = new com.vellator.built.DataLink();
        request.fetchProfile(new SurveyFetchCallback(this, request));

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Gives context a value from attachment onward; onCreateView later sets it again from
        // getActivity().
        this.context = activity;

    }

    public final void hideLoading() {
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }
    }
}
