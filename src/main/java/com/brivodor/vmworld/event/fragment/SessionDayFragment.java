/*
 * Shows the sessions of one day, or of all days, in a list under a one-page tracks header and a
 * sub-track row. onAttach stores the host as context, which onCreateView needs for fonts, the
 * database and receiver registration. onCreateView builds the header from the filters in
 * AppConstants, starts SessionDaySessionsLoadTask for the day in the arguments and registers six
 * broadcast receivers, which onDestroyView unregisters. Helper classes in this package work on its
 * package-private fields: the receivers reload or refilter the list, SessionListScrollListener
 * pages in more rows while canLoadMore is true, and onItemSelected steps the header or opens
 * showFilterDialog.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.adapter.SessionAdapter;
import com.brivodor.vmworld.event.adapter.TracksFilterPagerAdapter;
import com.brivodor.vmworld.event.callback.OnCountChangedListener;
import com.brivodor.vmworld.event.callback.OnItemSelectedListener;
import com.brivodor.vmworld.event.callback.OnToggleListener;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.view.CustomViewPagerWithNoScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This fragment lists the sessions of one day or of all days
 *
 */
public class SessionDayFragment extends Fragment implements OnItemSelectedListener, OnCountChangedListener, OnToggleListener {

    //instance variables
    String[] dayParts;
    /**
     * Set by SessionListScrollListener once the user drags the list. Until then onScroll loads
     * nothing more, so layout passes alone cannot start paging.
     */
    boolean userScrolled;
    /**
     * Position of the last clicked row or the last count from onCountChanged; -1 until either
     * happens.
     */
    int selectedPosition = -1;
    /**
     * Cleared by the scroll listener before each page load. It is set back by onToggle, onResume
     * or FilterUpdateReceiver, and no further load starts until one of these runs.
     */
    public boolean canLoadMore = true;// flag to control load more
    /**
     * Latest result written by FilterUpdateReceiver and copied into sessionAdapter.
     */
    List<SessionTimeModel> sessions;
    public SessionAdapter sessionAdapter;
    /**
     * Passed to the tracks pager, which keeps this many pages on either side of the current one.
     */
    private final int offscreenPageLimit = 2;
    private final int pageCountLimit = 3;
    /**
     * Parts of a "day:date:month" argument. All three stay null in the all-days view, which
     * receivers and listeners detect through dayName.
     */
    String dayName, dateName, monthName;
    /**
     * The host activity, set in onAttach; onCreateView also casts it to MainActivity.
     */
    Context context;
    /**
     * Root of the inflated layout; FilterUpdateReceiver forces a relayout on it after refreshing
     * the list.
     */
    View rootView;
    /**
     * Last page index reported to TracksPageChangeListener.
     */
    int currentPage;
    TextView noDataText;

    //widgets
    public ListView listView;
    TextView subTrackText;
    QueryOrm database;
    RelativeLayout subTracksContainer;
    CustomViewPagerWithNoScroll tracksPager;

    //listeners
    private AdapterView.OnItemClickListener itemClickListener = new SessionDayItemClickListener(this);

    /**
     * The day is either "all_day" or "dayName:dateName:monthName"; onCreateView reads it back
     * under the "day" key.
     */
    public static Fragment newInstance(String day) {
        SessionDayFragment fragment = new SessionDayFragment();
        Bundle loadBundle = new Bundle();
        loadBundle.putString("day", day);
        fragment.setArguments(loadBundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_session_day, container, false); // Inflate the layout

        listView = (ListView) rootView.findViewById(R.id.session_day_listview);
        tracksPager = (CustomViewPagerWithNoScroll) rootView.findViewById(R.id.sessionTracksViewPager);
        subTracksContainer = (RelativeLayout) rootView.findViewById(R.id.session_sub_tracks_container);
        subTrackText = (TextView) rootView.findViewById(R.id.session_sub_track_tv);
        // context must already hold the activity from onAttach, since the fonts are loaded from
        // its assets.
        subTrackText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        noDataText = (TextView) rootView.findViewById(R.id.noData_TextView);
        noDataText.setTypeface(Typeface.createFromAsset(
                context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        tracksPager.setOffscreenPageLimit(offscreenPageLimit);

        //disable swipe of viewpager
        tracksPager.setPagingEnabled(false);

        //disable the animation and scrolling caches of the list
        listView.setAnimationCacheEnabled(false);
        listView.setScrollingCacheEnabled(false);

        // Kept for showFilterDialog, which reads tracks, skill levels and sub tracks from it.
        database = QueryOrm.getInstance(context);

        // Without arguments, nothing is loaded and no pager adapter is set, but the listeners and
        // receivers below are still installed.
        if (getArguments() != null) {
            // Assumes the host is MainActivity. While it is finishing, no pager adapter,
            // load task or scroll listener is installed here.
            if (!(((MainActivity) context).isFinishing())) {

                // check tracks and sub tracks and setup tracks for view pager adapter
                if (!(AppConstants.selectedTrack == null) && !(AppConstants.selectedTrack.length() <= 2)) {
                    // A selectedTrack longer than two characters counts as a chosen filter, so the
                    // header's single page shows that track and its color.
                    ArrayList<TracksModel> model = new ArrayList<TracksModel>();
                    model.add(0, new TracksModel(AppConstants.selectedTrack, AppConstants.selectedTrackColor));

                    TracksFilterPagerAdapter adapter = new TracksFilterPagerAdapter(context,
                            model, this);
                    tracksPager.setAdapter(adapter);

                    subTracksContainer.setVisibility(View.VISIBLE);

                    // A whitespace-only selectedTrack passes the length check above but hides the
                    // sub tracks row here.
                    if (AppConstants.selectedTrack != null && AppConstants.selectedTrack.trim().length() > 0) {
                        subTracksContainer.setVisibility(View.VISIBLE);
                        // A blank selectedSubTrack shows the default label; a null one leaves the
                        // label as inflated.
                        if (AppConstants.selectedSubTrack != null && AppConstants.selectedSubTrack.trim().length() == 0) {
                            subTrackText.setText(getResources().getString(R.string.sub_track_text));
                        } else if (AppConstants.selectedSubTrack != null && AppConstants.selectedSubTrack.trim().length() > 0) {
                            subTrackText.setText(AppConstants.selectedSubTrack);
                        }
                    } else {
                        subTracksContainer.setVisibility(View.GONE);
                    }

                } else {

                    // With no track chosen, the header shows one "All Tracks" page and the
                    // sub-track row stays hidden.
                    ArrayList<TracksModel> model = new ArrayList<TracksModel>();
                    model.add(0, new TracksModel("All Tracks", "nothing"));

                    TracksFilterPagerAdapter adapter = new TracksFilterPagerAdapter(context,
                            model, this);
                    tracksPager.setAdapter(adapter);

                    subTracksContainer.setVisibility(View.GONE);

                }

                // The "day" string must be non-null here. "all_day", in any letter case, loads
                // every day, and the task receives "all day" with a space.
                if (getArguments().getString("day").equalsIgnoreCase("all_day")) {
                    new SessionDaySessionsLoadTask(this, context).execute("all day");
                } else {
                    String completeDay = getArguments().getString("day");

                    // The argument needs at least three ':' parts: "a:b:c" gives dayName "a",
                    // dateName "b" and monthName "c". The load task receives the unsplit string.
                    dayParts = completeDay.split(":");
                    dayName = dayParts[0];
                    dateName = dayParts[1];
                    monthName = dayParts[2];

                    new SessionDaySessionsLoadTask(this, context).execute(completeDay);

                }
                // Paging is wired up only after a first load has been started.
                listView.setOnScrollListener(new SessionListScrollListener(this));

            }

        }

        // From here on, this code runs even without arguments or while the activity is finishing.
        subTracksContainer.setOnClickListener(new SubTracksClickListener(this));

        tracksPager.setOnPageChangeListener(new TracksPageChangeListener(this));

        // registering receiver for tracks title
        IntentFilter intentFilter = new IntentFilter("tracks_title_action");
        // Each receiver registered on the activity here is unregistered in onDestroyView, so every
        // new view registers a fresh set.
        context.registerReceiver(tracksTitleReceiver, intentFilter);

        // registering receiver for session search
        IntentFilter intentFilterSearch = new IntentFilter("session_search_action");
        context.registerReceiver(sessionSearchReceiver, intentFilterSearch);

        // registering receiver for remove sub tracks filter
        IntentFilter removeSubTrackFilter = new IntentFilter("remove_sub_tracks_action");
        context.registerReceiver(removeSubTracksReceiver, removeSubTrackFilter);

        //setup onitemclick listener
        listView.setOnItemClickListener(itemClickListener);

        IntentFilter localSessionBroadcastLocalFilter = new IntentFilter();
        localSessionBroadcastLocalFilter.addAction("VMworld_session_action");
        context.registerReceiver(sessionUpdateReceiver, localSessionBroadcastLocalFilter);

        //Register receiver for login and logout
        IntentFilter broadcastLocalFilter = new IntentFilter();
        broadcastLocalFilter.addAction("LOGIN_AND_LOGOUT");
        context.registerReceiver(loginLogoutReceiver, broadcastLocalFilter);

        IntentFilter menuChangedFiler = new IntentFilter("SESSION_MENU_CHANGED_BROADCAST_ACTION");
        // Menu changes refilter the list through FilterUpdateReceiver.
        context.registerReceiver(sessionMenuChangedReceiver, menuChangedFiler);


        return rootView;

    }



    /**
     * Runs before onCreateView, so context is set by the time the view is built.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        context = activity;

    }

    /**
     * Reloads the sessions whenever the login state is changed
     */
    private BroadcastReceiver loginLogoutReceiver = new SessionDataReloadReceiver(this);

    /**
     * Receiver for session updates
     */
    private BroadcastReceiver sessionUpdateReceiver = new NotifyReceiver(this);

    /**
     * Receiver for the tracks title
     */
    private BroadcastReceiver tracksTitleReceiver = new TrackChangeReceiver(this);

    /**
     * Reloads the sessions of the shown day after a session search
     */
    private BroadcastReceiver sessionSearchReceiver = new SessionDataRefreshReceiver(this);

    /**
     * Receiver for removing the sub tracks filter
     */
    private BroadcastReceiver removeSubTracksReceiver = new SubTrackReceiver(this);

    /**
     * Handler for messages sent to this fragment
     */
    Handler handler = new Handler(new SessionMessageHandler(this));

    /**
     * Reloads the list with the current filters when the session menu changes
     */
    private BroadcastReceiver sessionMenuChangedReceiver = new FilterUpdateReceiver(this);

    /**
     * Handles header buttons. "left" and "right" step the pager one page without animation and
     * stop at the ends. "pop_window" opens the filter for page 0 (tracks) or page 1 (technical
     * level). With a day shown, position 1 uses tag "skillFilterDay"; without one it uses
     * "skillFilter". Any other position or button does nothing.
     */
    @Override
    public void onItemSelected(int position, String whichButton) {

        if (whichButton.equalsIgnoreCase("left")) {
            if (position != 0) {
                tracksPager.setCurrentItem(position - 1, false);
            }
        } else if (whichButton.equalsIgnoreCase("right")) {
            // With the single-page header set in onCreateView, the count is 1, so 0 + 1 < 1 fails
            // and "right" from page 0 stays put.
            if (position + 1 < tracksPager.getAdapter().getCount()) {
                tracksPager.setCurrentItem(position + 1, false);
            }
        } else if (whichButton.equalsIgnoreCase("pop_window")) {
            // In the else branch dayName is null, so showFilterDialog takes its all-days path and
            // sets trackFilterActions to true.
            if (dayName != null)
                switch (position) {
                    case 0:
                        showFilterDialog("tracks", dayName, 0, "filterDialog");
                        break;
                    case 1:
                        showFilterDialog("tracks", dayName, 1, "skillFilterDay");
                        break;

                }
            else
                switch (position) {
                    case 0:
                        showFilterDialog("tracks", dayName, 0, "trackFilter");
                        break;
                    case 1:
                        showFilterDialog("tracks", dayName, 1, "skillFilter");
                        break;
                }
        }
    }

    /**
     * Builds the dialog's arguments and shows TracksFilterDialogFragment under the tag fromMethod.
     * The bundle holds position, a title, isRemoveFilterVisible (true only when the matching
     * filter in AppConstants is non-blank) and, under "map", a HashMap whose "list" entry holds
     * the choices. For "tracks", trackFilterActions is false when a day is given and true when day
     * is null; "subtracks" sets isSubTrack instead. If the list is empty, or if fromWhere or
     * position matches no case, isEmptyData stays true and only a toast appears.
     */
    final void showFilterDialog(String fromWhere, String day, int position, String fromMethod) {

        TracksFilterDialogFragment filterDialog = null;
        Bundle data = new Bundle();
        data.putInt("position", position);

        boolean isEmptyData = true;

        HashMap<String, Object> trackNameHashMap = new HashMap<>();

        if (fromWhere != null && fromWhere.equalsIgnoreCase("tracks")) {

            if (day != null) {
                switch (position) {
                    case 0:

                        data.putString("filterTrackTitle", getResources().getString(R.string.tracks_text));

                        if (AppConstants.selectedTrack != null && AppConstants.selectedTrack.trim().length() > 0) {
                            data.putBoolean("isRemoveFilterVisible", true);
                        } else {
                            data.putBoolean("isRemoveFilterVisible", false);
                        }

                        // The cast requires getTracksList to return an ArrayList. isEmptyData
                        // becomes false only when the list holds at least one track.
                        ArrayList<TracksModel> trackModelList = (ArrayList<TracksModel>) database.getTracksList();
                        isEmptyData = !(trackModelList.size() > 0);
                        trackNameHashMap.put("list", trackModelList);
                        data.putBoolean("trackFilterActions", false);
                        break;
                    case 1:

                        data.putString("filterTrackTitle", getResources().getString(R.string.session_detail_technical_level));

                        if (AppConstants.selectedTechLevel != null && AppConstants.selectedTechLevel.trim().length() > 0) {
                            data.putBoolean("isRemoveFilterVisible", true);
                        } else {
                            data.putBoolean("isRemoveFilterVisible", false);
                        }

                        ArrayList<String> skillLevelList = (ArrayList<String>) database.getAllSkillLevelsName();
                        isEmptyData = !(skillLevelList.size() > 0);
                        trackNameHashMap.put("list", skillLevelList);
                        data.putBoolean("trackFilterActions", false);
                        break;
                }
            } else {

                // Both cases replace this default title. It survives only for a position other
                // than 0 or 1, which then ends in the toast.
                data.putString("filterTrackTitle", getResources().getString(R.string.tracks_text));

                switch (position) {
                    case 0:

                        data.putString("filterTrackTitle", getResources().getString(R.string.tracks_text));

                        if (AppConstants.selectedTrack != null && AppConstants.selectedTrack.trim().length() > 0) {
                            data.putBoolean("isRemoveFilterVisible", true);
                        } else {
                            data.putBoolean("isRemoveFilterVisible", false);
                        }

                        ArrayList<TracksModel> trackModelList = (ArrayList<TracksModel>) database.getTracksList();
                        isEmptyData = !(trackModelList.size() > 0);
                        trackNameHashMap.put("list", trackModelList);
                        data.putBoolean("trackFilterActions", true);
                        break;

                    case 1:

                        data.putString("filterTrackTitle", getResources().getString(R.string.session_detail_technical_level));

                        if (AppConstants.selectedTechLevel != null && AppConstants.selectedTechLevel.trim().length() > 0) {
                            data.putBoolean("isRemoveFilterVisible", true);
                        } else {
                            data.putBoolean("isRemoveFilterVisible", false);
                        }

                        ArrayList<String> skillLevelList = (ArrayList<String>) database.getAllSkillLevelsName();
                        isEmptyData = !(skillLevelList.size() > 0);
                        trackNameHashMap.put("list", skillLevelList);
                        data.putBoolean("trackFilterActions", true);
                        break;

                }
            }


        } else if (fromWhere != null && fromWhere.equalsIgnoreCase("subtracks")) {
            data.putString("filterTrackTitle", getResources().getString(R.string.subtracks_text));

            if (AppConstants.selectedSubTrack != null && AppConstants.selectedSubTrack.trim().length() > 0) {
                data.putBoolean("isRemoveFilterVisible", true);
            } else {
                data.putBoolean("isRemoveFilterVisible", false);
            }

            data.putBoolean("isSubTrack", true);

            // Sub tracks are looked up for the track currently held in selectedTrack.
            ArrayList<String> subTracksList = (ArrayList<String>) database.getSubTracksByTracksName(AppConstants.selectedTrack);

            isEmptyData = !(subTracksList.size() > 0);
            trackNameHashMap.put("list", subTracksList);
        }

        // The map goes into the bundle even when empty, but the bundle reaches a dialog only when
        // isEmptyData is false.
        data.putSerializable("map", trackNameHashMap);

        if (!isEmptyData) {
            filterDialog = new TracksFilterDialogFragment();
            // show() schedules the transaction rather than running it, so the arguments set on the
            // next line are in place before the dialog is created.
            filterDialog.show(getFragmentManager(), fromMethod);
            filterDialog.setArguments(data);
        } else {
            // The same sub-track message appears for every empty case, tracks and skill levels
            // included.
            Toast.makeText(context, context.getString(R.string.no_subtrack_available_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets a caller re-enable or stop paging; the scroll listener checks this flag before each
     * load.
     */
    @Override
    public void onToggle(boolean status) {
        canLoadMore = status;
    }

    /**
     * Overwrites selectedPosition with the reported count.
     */
    @Override
    public void onCountChanged(int count) {

        selectedPosition = count;

    }

    /**
     * Undoes the six registrations from onCreateView. If one call throws, the exception is printed
     * and the calls after it in the block do not run.
     */
    @Override
    public void onDestroyView() {
        try {
            context.unregisterReceiver(tracksTitleReceiver);
            context.unregisterReceiver(sessionSearchReceiver);
            context.unregisterReceiver(removeSubTracksReceiver);
            context.unregisterReceiver(sessionMenuChangedReceiver);
            context.unregisterReceiver(sessionUpdateReceiver);
            context.unregisterReceiver(loginLogoutReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets selectedTrack and sessionSearchText for the next fragment; selectedTechLevel and
        // selectedSubTrack are kept.
        AppConstants.selectedTrack = "";
        AppConstants.sessionSearchText = "";
        super.onDestroyView();
    }

    /**
     * Returning to the fragment re-enables paging, since a load may have cleared canLoadMore, and
     * resets AppConstants.intSettingAi to -1.
     */
    @Override
    public void onResume() {
        super.onResume();
        canLoadMore = true;
        AppConstants.intSettingAi = -1;
    }
}
