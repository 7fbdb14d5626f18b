/*
 * Shows one conference session's details as a pager page. newInstance stores the page's load
 * values in fields. onCreateView restores them from a saved bundle when there is one, starts a
 * SessionLoadTask with them, fades the page in, and registers a login/logout receiver that
 * onDestroyView removes. setSessionDetails fills a header view from a SessionTimeModel (title,
 * room, time, track colour, comma-separated lists, abstract), adds it to the ListView and backs
 * the list with the session's speakers from QueryOrm. The add and added containers are kept in
 * fields so setScheduleState can swap them later, which means setSessionDetails must run first.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.SpeakerListAdapter;
import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.callback.OnValueReadyListener;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.sync.ScheduleWidgetProvider;

import java.io.Serializable;
import java.util.List;

/**
 * A pager page for one session whose values live in plain fields rather than in fragment
 * arguments. They survive recreation only through onSaveInstanceState and the restore at the top
 * of onCreateView.
 */
public final class SessionDetailFragment extends Fragment {

    /**
     * Index of the session to load; it is passed to SessionLoadTask as its first argument and
     * saved and restored with the other load values.
     */
    int position;
    /**
     * Set by newInstance and then replaced in onAttach by the attaching activity, so views, fonts,
     * the database, the dialog and the receiver all use the activity.
     */
    Context context;
    SessionTimeModel session;
    /**
     * Fetched in onCreateView; setSessionDetails uses it for the completed-session check, the
     * track colour lookup and the speaker list.
     */
    QueryOrm db;
    /**
     * Filter values passed unchanged to SessionLoadTask; they are saved and restored as strings
     * and may be null.
     */
    String dateKey, trackKey, listKey;
    ListView detailListView;
    /**
     * Inflated with no parent on every onCreateView; setSessionDetails fills whatever view it is
     * handed.
     */
    View headerView;
    private int animDuration;
    /**
     * Compared case-insensitively in onCreateView to choose the load arguments; a null or
     * unrecognised value makes the task receive "id" in its place.
     */
    String sourceScreen;
    /**
     * Only stored, saved and restored in the code shown here.
     */
    String extraSource;
    RelativeLayout addedContainer, addContainer;
    /**
     * Both listeners are set in onAttach by casting the activity and stay null if that cast fails.
     */
    OnValueReadyListener sessionListener;
    OnPlayerStateListener secondaryListener;
    private View rootView;
    /**
     * Sent to SessionLoadTask only when the source screen is SPEAKER_DETAIL_PAGER_ADAPTER, and
     * written to the saved bundle as a Serializable.
     */
    private List<SessionTimeModel> sessionList;
    /**
     * The Handler binds to the Looper of the thread that constructs the fragment and hands its
     * messages to SessionLoadCallback, which holds a reference to this fragment.
     */
    Handler handler = new Handler(new SessionLoadCallback(this));

    /**
     * Copies each value into a field of a new fragment without using an arguments bundle, so a
     * fragment the system recreates gets these values back only from the bundle written by
     * onSaveInstanceState.
     */
    public static SessionDetailFragment newInstance(Context context, int sessionPosition, String dateFilter, String trackFilter, String listKeyName, String sourceScreenName, List<SessionTimeModel> speakerSessionList, String extraSource) {

        SessionDetailFragment fragmentFirst = new SessionDetailFragment();
        fragmentFirst.context = context;
        fragmentFirst.dateKey = dateFilter;
        fragmentFirst.trackKey = trackFilter;
        fragmentFirst.listKey = listKeyName;
        fragmentFirst.sourceScreen = sourceScreenName;
        fragmentFirst.position = sessionPosition;
        fragmentFirst.sessionList = speakerSessionList;
        fragmentFirst.extraSource = extraSource;
        return fragmentFirst;
    }


    /**
     * Replaces the context given to newInstance with the activity. The activity is expected to
     * implement both callback interfaces.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        context = activity;
        // Both casts share one try. If the activity does not implement OnValueReadyListener, the
        // ClassCastException skips the second cast as well, so both listeners stay null and the
        // failure is only printed.
        try {
            sessionListener = (OnValueReadyListener) activity;
            secondaryListener = (OnPlayerStateListener) activity;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Swaps which schedule container is visible. "added" shows the added state and "removed" shows
     * the add button, matched case-insensitively; any other value changes nothing. addedContainer
     * and addContainer are assigned in setSessionDetails, so calling this earlier dereferences
     * null fields.
     */
    public void setScheduleState(String scheduleValue) {

        if (scheduleValue.equalsIgnoreCase("added")) {
            addedContainer.setVisibility(View.VISIBLE);
            addContainer.setVisibility(View.GONE);
        } else if (scheduleValue.equalsIgnoreCase("removed")) {
            addedContainer.setVisibility(View.GONE);
            addContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the page and starts loading it. The restore runs before the QueryOrm lookup and the
     * load call so that a recreated fragment loads the same session. The receiver is registered
     * here, paired with the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fragment recreated from saved state was built without newInstance, so its values
        // come back from the bundle that onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            dateKey = savedInstanceState.getString("dateKey");
            trackKey = savedInstanceState.getString("trackKey");
            listKey = savedInstanceState.getString("listKey");
            sourceScreen = savedInstanceState.getString("sourceScreen");
            extraSource = savedInstanceState.getString("extraSource");
            // An unchecked cast; the stored value is whatever list was serialized in
            // onSaveInstanceState, or null if none was.
            sessionList = (List<SessionTimeModel>) savedInstanceState.getSerializable("sessionList");
        }
        // Uses the context set in onAttach, which has already run by the time the view is created.
        db = QueryOrm.getInstance(context);
        rootView = inflater.inflate(
                R.layout.view_session_detail_pager_adapter, container, false);
        detailListView = (ListView) rootView.findViewById(R.id.sessionDetailListView);
        // Inflated without a parent, so the header's root layout parameters come only from how the
        // ListView later hosts it.
        headerView = inflater.inflate(R.layout.view_header_session_detail_screen, null);
        // Each recognised source screen passes the same five arguments, and only
        // SPEAKER_DETAIL_PAGER_ADAPTER adds sessionList as a sixth. Matching ignores case, so
        // "explore_screen_fragment" takes the EXPLORE_SCREEN_FRAGMENT branch.
        if (sourceScreen != null && sourceScreen.equalsIgnoreCase("SESSION_DAY_FRAGMENT")) {
            new SessionLoadTask(SessionDetailFragment.this).execute(position, dateKey, trackKey, listKey, sourceScreen);
        } else if (sourceScreen != null && sourceScreen.equalsIgnoreCase("EXPLORE_SCREEN_FRAGMENT")) {
            new SessionLoadTask(SessionDetailFragment.this).execute(position, dateKey, trackKey, listKey, sourceScreen);
        } else if (sourceScreen != null && sourceScreen.equalsIgnoreCase("RIGHT_MENU_MY_SESSION_FRAGMENT")) {
            new SessionLoadTask(SessionDetailFragment.this).execute(position, dateKey, trackKey, listKey, sourceScreen);
        } else if (sourceScreen != null && sourceScreen.equalsIgnoreCase("SPEAKER_DETAIL_PAGER_ADAPTER")) {
            // The only branch that supplies a preloaded session list to the task.
            new SessionLoadTask(SessionDetailFragment.this).execute(position, dateKey, trackKey, listKey, sourceScreen, sessionList);
        } else if (sourceScreen != null && sourceScreen.equalsIgnoreCase("MY_INTEREST_SESSION_FRAGMENT")) {
            new SessionLoadTask(SessionDetailFragment.this).execute(position, dateKey, trackKey, listKey, sourceScreen);
        } else if (sourceScreen != null && sourceScreen.equalsIgnoreCase("MYSCHEDULE_DAY_FRAGMENT")) {
            new SessionLoadTask(SessionDetailFragment.this).execute(position, dateKey, trackKey, listKey, sourceScreen);
        } else if (sourceScreen != null && sourceScreen.equalsIgnoreCase("CURRENT_SESSION_LIST")) {
            new SessionLoadTask(SessionDetailFragment.this).execute(position, dateKey, trackKey, listKey, sourceScreen);
        } else if (sourceScreen != null && sourceScreen.equalsIgnoreCase("NEXTUP_SESSION_LIST")) {
            new SessionLoadTask(SessionDetailFragment.this).execute(position, dateKey, trackKey, listKey, sourceScreen);
        } else {
            // Reached when sourceScreen is null or matches none of the names above; the literal
            // "id" takes the place of the source screen argument.
            new SessionLoadTask(SessionDetailFragment.this).execute(position, dateKey, trackKey, listKey, "id");
        }
        // Hidden here and made visible again below, once the receiver is registered.
        rootView.setVisibility(View.GONE);

        animDuration = 1800;

        //region broadcast receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOGIN_AND_LOGOUT");
        // A receiver is registered for the "LOGIN_AND_LOGOUT" action each time the view is
        // created, and onDestroyView() unregisters it. Both calls use the same context field, which must be
        // the same object at both points.
        context.registerReceiver(loginReceiver, intentFilter);
        //endregion


        if (savedInstanceState == null) {
            // On first creation the page starts fully transparent and fades to opaque over
            // animDuration (1800 ms). A null listener clears any listener left on the view's
            // animator.
            rootView.setAlpha(0f);
            rootView.setVisibility(View.VISIBLE);
            // Start the animation
            rootView.animate()
                    .alpha(1f)
                    .setDuration(animDuration)
                    .setListener(null);
        } else {
            // A page restored from saved state appears at once, without the fade.
            rootView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * Calls the superclass first, then writes the key "1" with the value 1 into the same bundle.
     * Any code that reads this bundle back can rely on that entry being present. The page's load
     * values follow, for onCreateView to read back.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

        super.onSaveInstanceState(bundle);
        bundle.putInt("1", 1);
        bundle.putInt("position", position);
        bundle.putString("dateKey", dateKey);
        bundle.putString("trackKey", trackKey);
        bundle.putString("listKey", listKey);
        bundle.putString("sourceScreen", sourceScreen);
        bundle.putString("extraSource", extraSource);
        // A null list is stored as null. A non-null list whose runtime class is not Serializable
        // makes this cast throw ClassCastException.
        bundle.putSerializable("sessionList", (Serializable) sessionList);
    }

    /**
     * Removes the receiver registered in onCreateView. The try absorbs the exception Android
     * throws when the receiver is not currently registered, for example if view creation failed
     * before registration.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            context.unregisterReceiver(loginReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created once per fragment and given this fragment. The same instance has to reach both
     * registerReceiver and unregisterReceiver, because unregistering matches the exact receiver
     * object.
     */
    private BroadcastReceiver loginReceiver = new com.brivodor.vmworld.event.fragment.SessionTimeBroadcastReceiver(SessionDetailFragment.this);

    /**
     * Sends an explicit APPWIDGET_UPDATE broadcast to ScheduleWidgetProvider, with a one-element
     * int array as the EXTRA_APPWIDGET_IDS extra.
     */
    public void updateWidget() {
        Intent intent = new Intent(context, ScheduleWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        int[] ids = {R.xml.widget_provider_layout};
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    /**
     * Asks the user to log in before using a feature. The stored click function name is cleared
     * first, and the dialog cannot be dismissed with back or an outside touch, so Yes or No must
     * be chosen.
     */
    public void showLoginDialog() {
        AppPreferences.setClickFunctionName(context, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set title
        alertDialogBuilder.setTitle("Login Required");

        // set dialog message
        alertDialogBuilder
                .setMessage("You need to be logged-in to access this feature. Do you want to login?")
                .setCancelable(false)
                .setPositiveButton("Yes", new com.brivodor.vmworld.event.fragment.LoginRedirectListener(SessionDetailFragment.this))
                .setNegativeButton("No", new com.brivodor.vmworld.event.fragment.NoOpCancelListener(SessionDetailFragment.this));
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Fills the header view from one session model and then attaches the header and the speaker
     * adapter to detailListView. Each optional section is shown only when its field has content;
     * otherwise it keeps the visibility set in the layout. A null model does nothing at all: no
     * header, no adapter and no container fields are set.
     */
    void setSessionDetails(SessionTimeModel model, View view, int itemPosition) {
        if (model != null) {
            // The two schedule containers are stored in fields so that setScheduleState can toggle
            // them after this method returns.
            addContainer = (RelativeLayout) view.findViewById(R.id.addToMyScheduleContainer);
            ((TextView) addContainer.findViewById(R.id.session_detail_add_to_schedule_tv_label))
                    .setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            addedContainer = (RelativeLayout) view.findViewById(R.id.addedToScheduleContainer);
            ((TextView) addedContainer.findViewById(R.id.session_detail_added_to_schedule_tv_label))
                    .setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            RelativeLayout speakerContainer = (RelativeLayout) view.findViewById(R.id.speakercontainer);
            LinearLayout skillLevelContainer = (LinearLayout) view.findViewById(R.id.sessionDetail_skilllevel_container);
            LinearLayout marketSegmentContainer = (LinearLayout) view.findViewById(R.id.sessionDetail_market_segment_container);
            LinearLayout competencyContainer = (LinearLayout) view.findViewById(R.id.sessionDetail_compatancy_container);
            LinearLayout roleContainer = (LinearLayout) view.findViewById(R.id.sessionDetail_role_container);

            // Each createFromAsset call in this method loads the font file from assets again; no
            // Typeface is reused between views.
            if (model.session_title != null) {
                TextView titleTextView = (TextView) view.findViewById(R.id.sessionDisplayNameTextView);
                titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                titleTextView.setText(model.session_title);
                titleTextView.setVisibility(View.VISIBLE);
            }

            // Only the value 1 counts as scheduled. Any other value, including 0 or 2, shows the
            // add button.
            if (model.isMySession == 1) {
                addedContainer.setVisibility(View.VISIBLE);
                addContainer.setVisibility(View.GONE);
            } else {
                addedContainer.setVisibility(View.GONE);
                addContainer.setVisibility(View.VISIBLE);
            }

            // Hide the schedule buttons for sessions dated 2020-01-01 and for completed sessions
            if (!TextUtils.isEmpty(model.start_date) && model.start_date.equalsIgnoreCase("2020-01-01")) {
                addedContainer.setVisibility(View.GONE);
                addContainer.setVisibility(View.GONE);
            }
            // Runs after the isMySession choice and the date check, so for a completed session it
            // overrides both and hides the two buttons whatever the schedule state is.
            if (db.isSessionCompleted(model._id)) {
                addedContainer.setVisibility(View.GONE);
                addContainer.setVisibility(View.GONE);
            }

            // Both listeners are attached even when the containers were hidden above; a view that
            // is GONE receives no clicks.
            addedContainer.setOnClickListener(new RemoveSessionClickListener(this, model, itemPosition));
            addContainer.setOnClickListener(new AddSessionClickListener(this, model, itemPosition));

            // A room of only spaces is skipped, so the location view keeps its layout visibility.
            if (model.room != null && model.room.trim().length() > 0) {
                TextView locationTextView = (TextView) view.findViewById(R.id.locationAndTimeTextView);
                locationTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                locationTextView.setText("" + model.room);
                locationTextView.setVisibility(View.VISIBLE);
            }

            TextView timeTextView = (TextView) view.findViewById(R.id.sessionTimeTextView);
            // TextUtils.isEmpty is true for null, so each part is checked before equalsIgnoreCase
            // is called on it and the chain cannot dereference null. The literal text "null" in
            // any of the five parts also hides the time, as does the date 2020-01-01.
            if (!TextUtils.isEmpty(model.session_start_day) && !TextUtils.isEmpty(model.session_start_month)
                    && !TextUtils.isEmpty(model.session_start_date) && !TextUtils.isEmpty(model.start_date_in_format)
                    && !TextUtils.isEmpty(model.end_date_in_format) && !"2020-01-01".equalsIgnoreCase(model.start_date)
                    && !model.session_start_day.equalsIgnoreCase("null")
                    && !model.session_start_month.equalsIgnoreCase("null")
                    && !model.session_start_date.equalsIgnoreCase("null")
                    && !model.start_date_in_format.equalsIgnoreCase("null")
                    && !model.end_date_in_format.equalsIgnoreCase("null")) {
                // Produces "<day> <month> <date>, <start> - <end>", with each date part passed
                // through capitalizeFirst and both times through formatIsoTime.
                timeTextView.setText(AppUtilities.capitalizeFirst(model.session_start_day) + " "
                        + AppUtilities.capitalizeFirst(model.session_start_month) + " "
                        + AppUtilities.capitalizeFirst(model.session_start_date) + ", "
                        + AppUtilities.formatIsoTime(model.start_date_in_format) + " - "
                        + AppUtilities.formatIsoTime(model.end_date_in_format));
                timeTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                timeTextView.setVisibility(View.VISIBLE);
            } else {
                timeTextView.setVisibility(View.GONE);
            }

            TextView trackValueTextView = (TextView) view.findViewById(R.id.sessionDetail_trackTextView_value);
            TextView trackLabelTextView = (TextView) view.findViewById(R.id.sessionDetail_trackTextView_id);
            TextView trackColorView = (TextView) view.findViewById(R.id.session_detail_track_color);
            // A track of only spaces skips the whole block, including the colour strip.
            if (model.tracks != null && model.tracks.toString().trim().length() > 0) {
                // "No Track", matched case-insensitively, hides the label and value, but the
                // colour strip below is still looked up and shown for it.
                if (!model.tracks.equalsIgnoreCase("No Track")) {
                    trackValueTextView.setText(model.tracks);
                    trackValueTextView.setVisibility(View.VISIBLE);
                    trackLabelTextView.setVisibility(View.VISIBLE);
                } else {
                    trackValueTextView.setVisibility(View.GONE);
                    trackLabelTextView.setVisibility(View.GONE);
                }
                trackValueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                trackLabelTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                // The colour is looked up by the track's display name, so it depends on that name
                // matching the name stored with the track colours.
                String trackColor = db.getTracksColorByName(model.tracks);
                // Fall back to the default colour when the track colour is missing or invalid
                if (trackColor != null && trackColor.length() > 0) {
                    try {
                        // "#1A2B3C" is parsed as it stands and "1A2B3C" gets a leading "#". The
                        // test is contains rather than startsWith, so a value such as "1A#2B3C" is
                        // parsed unchanged, throws, and falls back to #242424.
                        if (trackColor.contains("#")) {
                            trackColorView.setBackgroundColor(Color.parseColor(trackColor));
                        } else {
                            trackColorView.setBackgroundColor(Color.parseColor("#" + trackColor));
                        }
                    } catch (Exception e) {
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // read, such as "#12" or "blue-ish"; the strip then uses #242424.
                        trackColorView.setBackgroundColor(Color.parseColor("#242424"));
                    }
                } else {
                    trackColorView.setBackgroundColor(Color.parseColor("#242424"));
                }
                trackColorView.setVisibility(View.VISIBLE);
            }

            // Unlike the market segment, skill level, competency and role sections, this container
            // is not emptied first, so calling this again with the same view appends a second set
            // of entries.
            if (!TextUtils.isEmpty(model.session_sub_tracks)) {
                LinearLayout subTrackContainer = (LinearLayout) view.findViewById(R.id.sessionDetail_subtrack_container_value);
                TextView subTrackLabel = (TextView) view.findViewById(R.id.sessionDetail_subTrackSectionTextView_id);
                subTrackContainer.setVisibility(View.VISIBLE);
                subTrackLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                subTrackLabel.setVisibility(View.VISIBLE);
                // Text without a comma becomes one entry with no divider or extra padding; with
                // commas, each piece gets its own view.
                if (model.session_sub_tracks.contains(",")) {
                    // String.split drops trailing empty pieces but keeps leading and middle ones:
                    // "A, B," gives "A" and "B", while ",A" gives an empty first entry followed by
                    // "A".
                    String[] subTracks = model.session_sub_tracks.split(",");
                    for (int index = 0; index < subTracks.length; index++) {
                        TextView valueTextView = (TextView) LayoutInflater.from(context)
                                .inflate(R.layout.tv_session_deails_value, null);
                        valueTextView.setText(subTracks[index].trim());
                        valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                        // Every entry but the last gets the grey bottom line and 15 dp by 10 dp
                        // padding; the last gets the plain white background, so "A, B, C" shows
                        // dividers under A and B only.
                        if (index == subTracks.length - 1) {
                            valueTextView.setBackgroundResource(R.drawable.bg_white);
                        } else {
                            valueTextView.setBackgroundResource(R.drawable.layerlist_bottom_grey_line);
                            valueTextView.setPadding(AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10),
                                    AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10));
                        }
                        subTrackContainer.addView(valueTextView);
                    }
                } else {
                    TextView valueTextView = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.tv_session_deails_value, null);
                    valueTextView.setText(model.session_sub_tracks.trim());
                    valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                    subTrackContainer.addView(valueTextView);
                }
            }

            // The same hyphen-free abbreviation fills two places: once with a leading "#" as the
            // hashtag and once as plain text.
            if (!TextUtils.isEmpty(model.parent_abbreviation)) {
                TextView hashTagLabel = (TextView) view.findViewById(R.id.sessionDetail_twitter_hash_tag_id);
                TextView hashTagValue = (TextView) view.findViewById(R.id.sessionDetail_twitter_hash_tag_value);
                String abbreviation;
                // Every hyphen is removed, so "AB-12-C" becomes "AB12C" and the hashtag reads
                // "#AB12C".
                if (model.parent_abbreviation.contains("-")) {
                    abbreviation = model.parent_abbreviation.replaceAll("-", "");
                } else {
                    abbreviation = model.parent_abbreviation;
                }
                hashTagLabel.setVisibility(View.VISIBLE);
                hashTagValue.setVisibility(View.VISIBLE);
                hashTagLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                hashTagValue.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                hashTagValue.setText("#" + abbreviation);
                TextView abbreviationValue = (TextView) view.findViewById(R.id.sessionDetail_textview_value);
                abbreviationValue.setText(abbreviation);
                abbreviationValue.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                abbreviationValue.setVisibility(View.VISIBLE);
                TextView abbreviationLabel = (TextView) view.findViewById(R.id.sessionDetail_textview_id);
                abbreviationLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                abbreviationLabel.setVisibility(View.VISIBLE);
            }

            // Shown only when the technical level is non-empty; the text is set exactly as stored,
            // without trimming.
            if (!TextUtils.isEmpty(model.session_technical_level)) {
                TextView technicalLevelLabel = (TextView) view.findViewById(R.id.sessionDetail_technical_level_id);
                TextView technicalLevelValue = (TextView) view.findViewById(R.id.sessionDetail_technical_level_value);
                technicalLevelLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                technicalLevelValue.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                technicalLevelLabel.setVisibility(View.VISIBLE);
                technicalLevelValue.setVisibility(View.VISIBLE);
                technicalLevelValue.setText(model.session_technical_level);
            }

            // A value of only spaces passes isEmpty, shows the label and adds one blank entry
            // after trimming.
            if (!TextUtils.isEmpty(model.session_market_segment)) {
                TextView marketSegmentLabel = (TextView) view.findViewById(R.id.sessionDetail_market_segment_id);
                marketSegmentLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                marketSegmentLabel.setVisibility(View.VISIBLE);
                marketSegmentContainer.setVisibility(View.VISIBLE);
                // Emptying the container first means a repeated call on the same view replaces the
                // entries instead of appending to them.
                if (marketSegmentContainer.getChildCount() > 0) {
                    marketSegmentContainer.removeAllViews();
                }
                if (model.session_market_segment.contains(",")) {
                    String[] marketSegments = model.session_market_segment.split(",");
                    for (int index = 0; index < marketSegments.length; index++) {
                        TextView valueTextView = (TextView) LayoutInflater.from(context)
                                .inflate(R.layout.tv_session_deails_value, null);
                        valueTextView.setText(marketSegments[index].trim());
                        valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                        if (index == marketSegments.length - 1) {
                            valueTextView.setBackgroundResource(R.drawable.bg_white);
                        } else {
                            valueTextView.setBackgroundResource(R.drawable.layerlist_bottom_grey_line);
                            valueTextView.setPadding(AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10),
                                    AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10));
                        }
                        marketSegmentContainer.addView(valueTextView);
                    }
                } else {
                    TextView valueTextView = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.tv_session_deails_value, null);
                    valueTextView.setText(model.session_market_segment.trim());
                    valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                    marketSegmentContainer.addView(valueTextView);
                }
            }

            // Product and topic text is shown as one value, even when it contains commas.
            if (!TextUtils.isEmpty(model.session_product_and_topic)) {
                TextView productLabel = (TextView) view.findViewById(R.id.sessionDetail_product_n_topic_id);
                TextView productValue = (TextView) view.findViewById(R.id.sessionDetail_product_n_topic_value);
                productLabel.setVisibility(View.VISIBLE);
                productValue.setVisibility(View.VISIBLE);
                productValue.setText(model.session_product_and_topic);
                productLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                productValue.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            }

            // Always split, even without a comma; "Dev" gives a single entry that gets the white
            // background because it is also the last one. The container is not emptied first.
            if (!TextUtils.isEmpty(model.session_audience)) {
                LinearLayout audienceContainer = (LinearLayout) view.findViewById(R.id.sessionDetail_audience_container_value);
                String[] audiences = model.session_audience.split(",");
                int length = audiences.length;
                for (int index = 0; index < length; index++) {
                    TextView valueTextView = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.tv_session_deails_value, null);
                    // replaceFirst removes one leading space only, so " IT Ops " becomes "IT Ops "
                    // with the trailing space kept, and "Big Data" stays "Big Data". This differs
                    // from the trim used for the other lists.
                    valueTextView.setText(audiences[index].replaceFirst("^ ", ""));
                    valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                    // The same divider rule as the other lists applies, based on the length worked
                    // out before the loop.
                    if (index == length - 1) {
                        valueTextView.setBackgroundResource(R.drawable.bg_white);
                    } else {
                        valueTextView.setBackgroundResource(R.drawable.layerlist_bottom_grey_line);
                        valueTextView.setPadding(AppUtilities.dpToPx(context, 15),
                                AppUtilities.dpToPx(context, 10),
                                AppUtilities.dpToPx(context, 15),
                                AppUtilities.dpToPx(context, 10));
                    }
                    audienceContainer.addView(valueTextView);
                }
                audienceContainer.setVisibility(View.VISIBLE);
                TextView audienceLabel = (TextView) view.findViewById(R.id.sessionDetail_audience_container_id);
                audienceLabel.setVisibility(View.VISIBLE);
                audienceLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            }

            // The session type is shown as stored, in a single value view.
            if (!TextUtils.isEmpty(model.session_type)) {
                TextView sessionTypeLabel = (TextView) view.findViewById(R.id.sessionDetail_session_type_id);
                TextView sessionTypeValue = (TextView) view.findViewById(R.id.sessionDetail_session_type_value);
                sessionTypeLabel.setVisibility(View.VISIBLE);
                sessionTypeValue.setVisibility(View.VISIBLE);
                sessionTypeValue.setText(model.session_type);
                sessionTypeValue.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                sessionTypeLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            }

            // A null check plus trim, so unlike the isEmpty checks a skill level of only spaces
            // keeps this section hidden.
            if (model.session_skill_level != null && model.session_skill_level.toString().trim().length() > 0) {
                TextView skillLevelLabel = (TextView) view.findViewById(R.id.sessionDetail_skilllevel_id);
                skillLevelLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                skillLevelLabel.setVisibility(View.VISIBLE);
                skillLevelContainer.setVisibility(View.VISIBLE);
                if (skillLevelContainer.getChildCount() > 0) {
                    skillLevelContainer.removeAllViews();
                }
                // Split, trim and divider handling match the market segment list, after the
                // container has been emptied.
                if (model.session_skill_level.contains(",")) {
                    String[] skillLevels = model.session_skill_level.split(",");
                    for (int index = 0; index < skillLevels.length; index++) {
                        TextView valueTextView = (TextView) LayoutInflater.from(context)
                                .inflate(R.layout.tv_session_deails_value, null);
                        valueTextView.setText(skillLevels[index].trim());
                        valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                        if (index == skillLevels.length - 1) {
                            valueTextView.setBackgroundResource(R.drawable.bg_white);
                        } else {
                            valueTextView.setBackgroundResource(R.drawable.layerlist_bottom_grey_line);
                            valueTextView.setPadding(AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10),
                                    AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10));
                        }
                        skillLevelContainer.addView(valueTextView);
                    }
                } else {
                    TextView valueTextView = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.tv_session_deails_value, null);
                    valueTextView.setText(model.session_skill_level.trim());
                    valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                    skillLevelContainer.addView(valueTextView);
                }
            }

            // Any non-null abstract is shown, even an empty one; its HTML markup is rendered
            // through Html.fromHtml after trimming the outer whitespace.
            if (model.session_abstracts != null) {
                TextView descriptionTextView = (TextView) view.findViewById(R.id.sessionDescriptionTextView);
                descriptionTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                descriptionTextView.setText(Html.fromHtml(model.session_abstracts.trim()));
                descriptionTextView.setVisibility(View.VISIBLE);
            }

            // The header is added before setAdapter because on older platform versions a ListView
            // refuses headers added after an adapter is set. Item positions given to the click
            // listener count this header as position 0.
            detailListView.addHeaderView(view);
            // Speakers are looked up by the session's parent_id, not by its _id.
            List<SpeakerModel> speakers = db.getSpeakersFromSessionList(model.parent_id);
            if (speakers != null && speakers.size() > 0) {
                speakerContainer.setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.sessionDetails_speakerSectionTextView))
                        .setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                // More than one speaker uses the plural string with the count, for example 3 for
                // three speakers. Exactly one uses the singular string with the literal 1.
                if (speakers.size() > 1) {
                    ((TextView) view.findViewById(R.id.sessionDetails_speakerSectionTextView))
                            .setText(context.getString(R.string.speakers_capital_name_text, speakers.size()));
                } else {
                    ((TextView) view.findViewById(R.id.sessionDetails_speakerSectionTextView))
                            .setText(context.getString(R.string.speaker_capital_name_text, 1));
                }
            }
            // The adapter and the click listener are installed even when speakers is null or
            // empty. In that case the speaker heading keeps its layout visibility.
            SpeakerListAdapter speakerAdapter = new SpeakerListAdapter(context, speakers);
            detailListView.setAdapter(speakerAdapter);
            // The listener gets the same list that backs the adapter, together with the session
            // model.
            detailListView.setOnItemClickListener(new SpeakerItemClickListener(this, speakers, model));

            // Competency entries follow the same rules as the skill levels: the container is
            // emptied, the text is split on commas and trimmed, and every entry but the last gets
            // a divider.
            if (!TextUtils.isEmpty(model.competency)) {
                TextView competencyLabel = (TextView) view.findViewById(R.id.competency_textview_id);
                competencyLabel.setVisibility(View.VISIBLE);
                competencyLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                competencyContainer.setVisibility(View.VISIBLE);
                if (competencyContainer.getChildCount() > 0) {
                    competencyContainer.removeAllViews();
                }
                if (model.competency.contains(",")) {
                    String[] competencies = model.competency.split(",");
                    for (int index = 0; index < competencies.length; index++) {
                        TextView valueTextView = (TextView) LayoutInflater.from(context)
                                .inflate(R.layout.tv_session_deails_value, null);
                        valueTextView.setText(competencies[index].trim());
                        valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                        if (index == competencies.length - 1) {
                            valueTextView.setBackgroundResource(R.drawable.bg_white);
                        } else {
                            valueTextView.setBackgroundResource(R.drawable.layerlist_bottom_grey_line);
                            valueTextView.setPadding(AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10),
                                    AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10));
                        }
                        competencyContainer.addView(valueTextView);
                    }
                } else {
                    TextView valueTextView = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.tv_session_deails_value, null);
                    valueTextView.setText(model.competency.trim());
                    valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                    competencyContainer.addView(valueTextView);
                }
            }

            // Roles are handled the same way as competencies, in the role container. This is the
            // last section filled, after the header and adapter are already attached to the list.
            if (!TextUtils.isEmpty(model.role)) {
                TextView roleLabel = (TextView) view.findViewById(R.id.sessionDetail_role_id);
                roleLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                roleLabel.setVisibility(View.VISIBLE);
                roleContainer.setVisibility(View.VISIBLE);
                if (roleContainer.getChildCount() > 0) {
                    roleContainer.removeAllViews();
                }
                if (model.role.contains(",")) {
                    String[] roles = model.role.split(",");
                    for (int index = 0; index < roles.length; index++) {
                        TextView valueTextView = (TextView) LayoutInflater.from(context)
                                .inflate(R.layout.tv_session_deails_value, null);
                        valueTextView.setText(roles[index].trim());
                        valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                        if (index == roles.length - 1) {
                            valueTextView.setBackgroundResource(R.drawable.bg_white);
                        } else {
                            valueTextView.setBackgroundResource(R.drawable.layerlist_bottom_grey_line);
                            valueTextView.setPadding(AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10),
                                    AppUtilities.dpToPx(context, 15),
                                    AppUtilities.dpToPx(context, 10));
                        }
                        roleContainer.addView(valueTextView);
                    }
                } else {
                    TextView valueTextView = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.tv_session_deails_value, null);
                    valueTextView.setText(model.role.trim());
                    valueTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                    roleContainer.addView(valueTextView);
                }
            }
        }
    }

}
