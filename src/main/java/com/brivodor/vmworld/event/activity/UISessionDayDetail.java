/*
 * Shows one session's details in a ViewPager, with arrow buttons for stepping through neighbouring
 * sessions and icons for interest, schedule and tweeting. On a fresh start onCreate reads the
 * launch extras. After recreation onRestoreInstanceState reads the saved bundle instead. Either
 * path hands the values and a source-screen tag to SessionCountTask. setUpPager builds the adapter
 * with a single detail fragment, and onValueReady receives the shown session and sets the arrow
 * and icon states from sessionIndex and sessionCount. onPlayerUpdate keeps the icons, the cached
 * session's flags and the current fragment in step, and the four broadcast receivers registered in
 * onCreate are unregistered in onDestroy.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.FragmentListPagerAdapter;
import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.callback.OnValueReadyListener;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.fragment.SessionDetailFragment;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import twitter4j.Status;

/**
 * Session day detail screen.
 */

@SuppressWarnings("deprecation")
public class UISessionDayDetail extends com.actionbarsherlock.app.SherlockFragmentActivity implements OnPlayerStateListener, OnValueReadyListener,OnTweetSelectedListener {

    /**
     * The back button, the twitter text view, the schedule icon and the star all share
     * clickListener, which receives this activity.
     */
    private ImageButton leftMenuButton, rightMenuButton, backButton;
    ViewPager pager;
    private String monthName, dateText, speakerRef, sessionId, dayName, sourceScreen;
    /**
     * Start index read from the "position" extra or saved state; setUpPager copies the index it is
     * given into sessionIndex, which is what gets saved.
     */
    private int sessionPosition;
    ImageView leftArrow, rightArrow, starImage;
    private View actionBarView;
    /**
     * Set only for the speaker-detail and my-schedule sources. It is passed to every detail
     * fragment and drives analytics in setUpPager.
     */
    List<SessionTimeModel> speakerSessions;
    private TextView titleView,twitterView;
    Context context;
    /**
     * Index and total of the sessions the arrows step through. onValueReady reads both to choose
     * enabled or disabled arrow backgrounds.
     */
    int sessionIndex;
    long sessionCount;
    QueryOrm query;
    ImageView scheduleIcon;
    /**
     * Static, so it is shared by every instance. It is set in onBackPressed and never cleared in
     * this class.
     */
    public static boolean backPressed;
    FragmentListPagerAdapter pagerAdapter;
    /**
     * Session most recently delivered to onValueReady. onPlayerUpdate changes its isMyInterest and
     * isMySession flags in place and does nothing while it is null.
     */
    SessionTimeModel currentSession;
    private View.OnClickListener clickListener = new SessionDetailClickListener(this);

    /**
     * Messages posted to this handler go to SessionDayUpdateCallback, which receives this
     * activity.
     */
    Handler handler = new Handler(new SessionDayUpdateCallback(this));

    /**
     * Each receiver is built with this activity and registered in onCreate for one action string.
     * sessionActionReceiver listens for the same action that onPlayerUpdate broadcasts, so this
     * screen also receives its own schedule broadcasts.
     */
    private BroadcastReceiver sessionDayReceiver = new SessionScheduleReceiver(this);
    private BroadcastReceiver sessionActionReceiver = new SessionScheduleStateReceiver(this);
    private BroadcastReceiver loginReceiver = new SessionDayStatusReceiver(this);

   BroadcastReceiver twitterAuthReceiver = new ShareSessionReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The opening animation plays only on a first launch, so recreation, for example after
        // rotation, does not replay it. finish plays the matching closing pair.
        if (savedInstanceState == null) {
            if (AppConstants.useSlideTransition) {
                overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
            } else {
                overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);
            }
        }
        // context must be set before the registrations below, which all go through it.
        context = this;
        query = QueryOrm.getInstance(context);
        // Register broadcast
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("session_day_details_action");
        context.registerReceiver(sessionDayReceiver, filter1);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("VMworld_session_action");
        context.registerReceiver(sessionActionReceiver, filter2);
        
        // Register Login and Logout broadcast
        IntentFilter loginfilter = new IntentFilter();
        loginfilter.addAction("LOGIN_AND_LOGOUT");
        context.registerReceiver(loginReceiver, loginfilter);
        
        // Register broadcast for twitter authentication
        IntentFilter filter3 = new IntentFilter("TWITTER_AUTHENTICATION_DONE_BROADCAST");
        context.registerReceiver(twitterAuthReceiver, filter3);

        // get Action bar view and set it inside activity
        actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
        // The custom action bar view is inflated with no parent. Its buttons are found through
        // actionBarView rather than findViewById, because they are not part of the content layout.
        super.getSupportActionBar().setCustomView(actionBarView);

        setContentView(R.layout.activity_session_detail_screen);
        super.getSupportActionBar().setDisplayShowCustomEnabled(true);
        //initiating the view
        pager = (ViewPager) findViewById(R.id.pager);
        leftArrow = (ImageView) findViewById(R.id.leftArrowImageView);
        rightArrow = (ImageView) findViewById(R.id.rightArrowImageView);
        starImage = (ImageView) findViewById(R.id.starUnstarImageView);
        twitterView = (TextView) findViewById(R.id.twitterImageView);
        scheduleIcon = (ImageView) findViewById(R.id.scheduleImageView);
        leftMenuButton = (ImageButton) actionBarView.findViewById(R.id.left_menu_btn);
        rightMenuButton = (ImageButton) actionBarView.findViewById(R.id.right_menu_btn);
        titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
        backButton = (ImageButton) actionBarView.findViewById(R.id.back_btn);
        
        titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        
        // Only the back button is active here: the left menu is removed from layout, while the
        // right one keeps its space but is hidden.
        leftMenuButton.setVisibility(View.GONE);
        rightMenuButton.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);
        twitterView.setVisibility(View.VISIBLE);
        // The twitter view is text, not an image. Html.fromHtml turns the string resource into a
        // character that this icon font draws as the glyph.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        twitterView.setTypeface(font);
        twitterView.setText(Html.fromHtml(getResources().getString(R.string.fa_twitter)));        
        twitterView.setTextColor(getResources().getColor(R.color.text_description));
        scheduleIcon.setVisibility(View.VISIBLE);

        twitterView.setOnClickListener(clickListener);
        scheduleIcon.setOnClickListener(clickListener);
        starImage.setOnClickListener(clickListener);
        titleView.setText(context.getResources().getString(R.string.session_text).toUpperCase() + "  ");
        
        // Extras are read only on a fresh start. After recreation, onRestoreInstanceState does the
        // same dispatch from the saved bundle, so the task is started exactly once per creation.
        // With no extras, nothing is loaded and the pager stays empty.
        if (savedInstanceState == null && getIntent().getExtras() != null) {
            sessionId = getIntent().getStringExtra("id");
            sessionPosition = getIntent().getIntExtra("position", 0);
            dayName = getIntent().getStringExtra("day");
            dateText = getIntent().getStringExtra("date");
            monthName = getIntent().getStringExtra("month");
            sourceScreen = getIntent().getStringExtra("from");
            
            // Every branch starts the same task with the same values and its own source tag. Only
            // two branches also read extra data first. equalsIgnoreCase makes the tag match
            // case-insensitive.
            if (sourceScreen != null && sourceScreen.equalsIgnoreCase("SESSION_DAY_FRAGMENT")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName, "SESSION_DAY_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("EXPLORE_SCREEN_FRAGMENT")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"EXPLORE_SCREEN_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen
                            .equalsIgnoreCase("RIGHT_MENU_MY_SESSION_FRAGMENT")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"RIGHT_MENU_MY_SESSION_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("SPEAKER_DETAIL_PAGER_ADAPTER")) {
                // Unchecked cast of the serialized extra. It is null if the caller sent no list,
                // and setUpPager skips tracking when it is null or empty.
                speakerSessions = (List<SessionTimeModel>) getIntent().getSerializableExtra("speaker_session_list");
                speakerRef = getIntent().getStringExtra("user_ref");
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"SPEAKER_DETAIL_PAGER_ADAPTER");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("MY_INTEREST_SESSION_FRAGMENT")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"MY_INTEREST_SESSION_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("MYSCHEDULE_DAY_FRAGMENT")) {
                speakerSessions = (List<SessionTimeModel>) getIntent().getSerializableExtra("speaker_session_list");
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"MYSCHEDULE_DAY_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("CURRENT_SESSION_LIST")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"CURRENT_SESSION_LIST");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("NEXTUP_SESSION_LIST")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"NEXTUP_SESSION_LIST");
            } else if(sessionId!=null){
            	new SessionCountTask(UISessionDayDetail.this).execute(sessionId,sessionPosition, dayName, dateText,monthName, "id");
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        // The flag is set after super returns, so it is set even though the activity is already
        // finishing.
        super.onBackPressed();
        backPressed = true;
    }

    /**
     * onPlayerStart, onError, onPlayerStop and onTweetSelected are empty, final implementations
     * that satisfy the listener interfaces.
     */
    @Override
    public final void onPlayerStart() {

    }

    @Override
    public final void onError() {

    }

    @Override
    public final void onPlayerStop() {

    }

    @Override
    public final void onPlayerUpdate(String tag, String id, int status, int userSessionStatus) {
        // The "MYINTEREST" and "MYSCHEDULE" tags are matched without regard to case. Any other
        // tag, or no session yet, leaves everything unchanged.
        if (tag != null && tag.equalsIgnoreCase("MYINTEREST") && currentSession != null) {
            // update adaper data according of user action
            if (userSessionStatus == 1) {
                // The flag is updated on the cached session even when id does not match. Only the
                // star icon and the adapter refresh wait for the id check.
                currentSession.isMyInterest = 1;
                // Interest updates are matched against parent_id, while schedule updates below are
                // matched against _id.
                if(currentSession.parent_id.equalsIgnoreCase(id)){
                    starImage.setImageResource(R.drawable.ic_add_interest_selected);
                    pager.getAdapter().notifyDataSetChanged();
                }
            } else {
                currentSession.isMyInterest = 0;
                if(currentSession.parent_id.equalsIgnoreCase(id)){
                    starImage.setImageResource(R.drawable.ic_add_interest);
                    pager.getAdapter().notifyDataSetChanged();
                }
                // When opened from the interest list, removing an interest closes this screen.
                // This happens whether or not the id matched.
                if (sourceScreen != null && sourceScreen.equalsIgnoreCase("MY_INTEREST_SESSION_FRAGMENT")) {
                    finish();
                }
            }

        } else if (tag != null && tag.equalsIgnoreCase("MYSCHEDULE") && currentSession != null) {
            // update adaper data according of user action
            if (userSessionStatus == 1) {
                currentSession.isMySession = 1;
                if(currentSession._id.equalsIgnoreCase(id)) {
                    scheduleIcon.setImageResource(R.drawable.ic_schedule_row);
                    // instantiateItem on a FragmentStatePagerAdapter returns the fragment already
                    // attached at that position when there is one, so this reaches the fragment
                    // currently shown rather than a copy.
                    SessionDetailFragment detailFragment=(SessionDetailFragment)((FragmentStatePagerAdapter)pager.getAdapter()).instantiateItem(pager,pager.getCurrentItem());
                    detailFragment.setScheduleState("added");
                    // The broadcast carries the new schedule state (1 added, 0 removed) plus
                    // notify=true. This activity's own sessionActionReceiver is registered for
                    // this action.
                    Intent intent1 = new Intent("VMworld_session_action");
                    intent1.putExtra("isMySession", 1);
                    intent1.putExtra("notify", true);
                    context.sendBroadcast(intent1);
                }
            } else {
                currentSession.isMySession = 0;
                if(currentSession._id.equalsIgnoreCase(id)) {
                    scheduleIcon.setImageResource(R.drawable.ic_add_schedule_row);
                    SessionDetailFragment detailFragment=(SessionDetailFragment)((FragmentStatePagerAdapter)pager.getAdapter()).instantiateItem(pager,pager.getCurrentItem());
                    detailFragment.setScheduleState("removed");
                    Intent intent1 = new Intent("VMworld_session_action");
                    intent1.putExtra("isMySession", 0);
                    intent1.putExtra("notify", true);
                    context.sendBroadcast(intent1);
                }
            }
        }
    }

    @Override
    public final void onTweetSelected(Status tweet, int status1, ActionType status2) {

    }

    @Override
    public void finish() {
        // super.finish runs first, then the closing pair: the slide mode pushes out to the right,
        // and the other mode reverses the bottom-up entry from onCreate.
        super.finish();
        if (AppConstants.useSlideTransition) {
            overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
        } else {
            overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
        }
    }

    @Override
    public final void onValueReady(Object value) {
        // Set left and right arrow as per index and page count
        if (sessionIndex == 0 && sessionCount == 1) {
            leftArrow.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
            rightArrow.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
        } else if (sessionIndex > 0 && (sessionIndex + 1) == sessionCount) {
            leftArrow.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
            rightArrow.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
        } else if (sessionIndex == 0 && sessionCount > 0) {
            leftArrow.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
            rightArrow.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
        } else if (sessionIndex > 0 && sessionCount > 0) {
            leftArrow.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
            rightArrow.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
        }
        // An unchecked cast: value must be a SessionTimeModel or null. With null, the arrows
        // update but the icons keep their last state.
        currentSession = (SessionTimeModel) value;
        if (currentSession != null) {
            if (currentSession.isMyInterest == 1) {
                starImage.setImageResource(R.drawable.ic_add_interest_selected);
            } else {
                starImage.setImageResource(R.drawable.ic_add_interest);
            }
            if (currentSession.isMySession == 1) {
                scheduleIcon.setImageResource(R.drawable.ic_schedule_row);
            } else {
                scheduleIcon.setImageResource(R.drawable.ic_add_schedule_row);
            }
            // A session whose start_date equals this fixed literal shows neither the schedule nor
            // the star icon.
            if (currentSession.start_date != null && currentSession.start_date.equalsIgnoreCase("2020-01-01")) {
                scheduleIcon.setVisibility(View.GONE);
                starImage.setVisibility(View.GONE);
            } else {
                scheduleIcon.setVisibility(View.VISIBLE);
                starImage.setVisibility(View.VISIBLE);
                
            }
            // A completed session hides only the schedule icon, after the visibility above. So the
            // star can stay visible while scheduling is hidden.
            if(query.isSessionCompleted(currentSession._id)){
           	 scheduleIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sets up the pager and the arrow buttons for the given session count and index.
     */
    void setUpPager(long count, int index, String day_name, String startdate, String month) {
        sessionIndex = index;
        sessionCount = count;
        // Each call replaces the adapter with a new one holding one fragment, so the pager never
        // holds more than the session built here.
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        showSessionPage(index, day_name, startdate, month);
        // Both arrows start enabled. onValueReady later swaps in disabled backgrounds from
        // sessionIndex and sessionCount.
        leftArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.VISIBLE);
        leftArrow.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
        rightArrow.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
        // The listeners capture count and the day, date and month strings at this moment. A later
        // call to setUpPager installs fresh ones.
        leftArrow.setOnClickListener(new PreviousSessionClickListener(this, day_name, startdate, month, count));
        rightArrow.setOnClickListener(new NextSessionClickListener(this, count, day_name, startdate, month));
        if (speakerSessions != null && speakerSessions.size() > 0) {
            HashMap<String, Object> params = new HashMap<>();
            // index must be a valid position in speakerSessions. For example, index 1 needs at
            // least two entries, or get throws.
            params.put("session_time_id", speakerSessions.get(index)._id);
            AppUtilities.trackEvent(context, "session_details", params);
        }
    }

    /**
     * Used to initiate the session day details fragment.
     */
    private void showSessionPage(int index, String day_name, String startdate, String month) {
        // The fragment receives the source tag, the speaker list and the session id as well as the
        // index, so it can resolve the session itself.
        pagerAdapter.addFragment(SessionDetailFragment.newInstance(context, index, day_name, startdate, month, sourceScreen, speakerSessions,sessionId));
    }

    /**
     * OnDestroy
     * 
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Un-Register receiver
        try{
        // All four unregistrations share one try block. An exception is printed and not rethrown,
        // and any call after the one that threw is not made.
        context.unregisterReceiver(sessionDayReceiver);
        context.unregisterReceiver(sessionActionReceiver);
        context.unregisterReceiver(twitterAuthReceiver);
        context.unregisterReceiver(loginReceiver);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * On Save Instance State
     * 
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the screen state on rotation
        outState.putString("id", sessionId);
        // The index of the page shown now, which the arrows may have moved from the opened one.
        outState.putInt("position", sessionIndex);
        outState.putString("day", dayName);
        outState.putString("date", dateText);
        outState.putString("month", monthName);
        outState.putString("from", sourceScreen);
        // The cast to Serializable assumes the list implementation is serializable. A null list is
        // stored as null.
        outState.putSerializable("speaker_session_list",(Serializable) speakerSessions);
    }

    /**
     * On Restore Instance State
     * 
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring the screen state
        if (savedInstanceState != null) {
            sessionId = savedInstanceState.getString("id");
            // This is the saved sessionIndex, so recreation reopens the page that was showing, not
            // the one first opened.
            sessionPosition = savedInstanceState.getInt("position");
            dayName = savedInstanceState.getString("day");
            dateText = savedInstanceState.getString("date");
            monthName = savedInstanceState.getString("month");
            sourceScreen = savedInstanceState.getString("from");
            if (sourceScreen != null && sourceScreen.equalsIgnoreCase("SESSION_DAY_FRAGMENT")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName, "SESSION_DAY_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("EXPLORE_SCREEN_FRAGMENT")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"EXPLORE_SCREEN_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("RIGHT_MENU_MY_SESSION_FRAGMENT")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"RIGHT_MENU_MY_SESSION_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("SPEAKER_DETAIL_PAGER_ADAPTER")) {
                // For these two sources, the list and speakerRef are read again from the launching
                // intent, which the activity keeps across recreation, rather than from the saved
                // bundle.
                speakerSessions = (List<SessionTimeModel>) getIntent().getSerializableExtra("speaker_session_list");
                speakerRef = getIntent().getStringExtra("user_ref");
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"SPEAKER_DETAIL_PAGER_ADAPTER");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("MY_INTEREST_SESSION_FRAGMENT")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"MY_INTEREST_SESSION_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("MYSCHEDULE_DAY_FRAGMENT")) {
                speakerSessions = (List<SessionTimeModel>) getIntent().getSerializableExtra("speaker_session_list");
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"MYSCHEDULE_DAY_FRAGMENT");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("CURRENT_SESSION_LIST")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"CURRENT_SESSION_LIST");
            } else if (sourceScreen != null
                    && sourceScreen.equalsIgnoreCase("NEXTUP_SESSION_LIST")) {
                new SessionCountTask(UISessionDayDetail.this).execute(sessionId, sessionPosition, dayName, dateText, monthName,"NEXTUP_SESSION_LIST");
            }
            else if(sessionId!=null){
            	new SessionCountTask(UISessionDayDetail.this).execute(sessionId,sessionPosition, dayName, dateText,monthName, "id");
            }
            // The title is reset with the same text as in onCreate. The null checks cover a call
            // before onCreate has assigned the view and context.
            if (titleView != null && context != null) {
                titleView.setText(context.getResources().getString(R.string.session_text).toUpperCase() + "  ");
            }
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        AppUtilities appUtil=new AppUtilities();
        // handleSplashState gets true when the screen pauses and false when it resumes, on a new
        // AppUtilities instance each time.
        appUtil.handleSplashState(this, true);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        AppUtilities appUtil=new AppUtilities();
        appUtil.handleSplashState(this, false);
    }
}
