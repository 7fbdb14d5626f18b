/*
 * Shows the details of one session inside a list of session time models, in a pager that the user
 * cannot swipe. onCreate chooses the list by the "from" extra or by a deep-link URI, opens the
 * pager at the "position" extra, and sets the star, schedule and arrow icons from that item. If no
 * usable list comes out, the activity finishes. Pages report interest and schedule toggles through
 * onPlayerUpdate, which updates the model, sends out schedule changes, and refreshes the icons
 * when the changed item matches the shown one. The three receivers registered in onCreate are
 * unregistered in onDestroy.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.SessionDetailPagerAdapter;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.view.CustomViewPagerWithNoScroll;

import java.util.HashMap;
import java.util.List;

import twitter4j.Status;

public class UISessionDetailScreen extends com.actionbarsherlock.app.SherlockFragmentActivity implements OnPlayerStateListener, OnTweetSelectedListener {
    private View actionBarView;

    private ImageButton leftMenuButton;

    private ImageButton rightMenuButton;

    private TextView titleView;

    private ImageView bottomImageView;
    private View twitterImageVIew;

    ImageView scheduleImage;

    /**
     * Listens for the refresh_my_session action; it is registered near the end of onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new SessionUpdateReceiver(this);

    CustomViewPagerWithNoScroll pager;
    ImageView starImage, leftArrow, rightArrow;

    QueryOrm queryOrm;

    private String sessionId;

    private String fromScreen;

    /**
     * Index into sessionList of the item whose icons are shown; it starts from the "position"
     * extra, and onPlayerUpdate reads it as this.position.
     */
    int position;

    /**
     * Stays null unless a source branch or the deep link assigns it; a null or empty list, or one
     * no longer than position, makes onCreate call finish().
     */
    List<SessionTimeModel> sessionList;

    SessionDetailPagerAdapter pagerAdapter;

    private View.OnClickListener clickListener = new SessionActionClickListener(this);

    UISessionDetailScreen activity;

    /**
     * Registered for "session_day_details_action", the same action onPlayerUpdate sends, so this
     * activity also receives its own schedule broadcasts.
     */
    private BroadcastReceiver sessionDayReceiver = new MySessionChangeReceiver(this);

    BroadcastReceiver twitterAuthReceiver = new ShareReceiver(this);
	

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		 // The entry animation plays only on a fresh start, not when the activity is recreated
		 // from saved state.
		 if (savedInstanceState == null) overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);
        this.activity = this;
        // queryOrm must be set before the source branches below, because most of them query it.
        queryOrm = QueryOrm.getInstance(activity);

        IntentFilter dayIntenFilter = new IntentFilter();
        dayIntenFilter.addAction("session_day_details_action");
        activity.registerReceiver(sessionDayReceiver, dayIntenFilter);

        IntentFilter twitterfilter = new IntentFilter("TWITTER_AUTHENTICATION_DONE_BROADCAST");
        registerReceiver(twitterAuthReceiver, twitterfilter);

        actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar,null);
        getSupportActionBar()
                .setCustomView(actionBarView);
        setContentView(R.layout.activity_session_detail_screen);
        getSupportActionBar()
                .setDisplayShowCustomEnabled(true);

        pager = (CustomViewPagerWithNoScroll) findViewById(R.id.pager);
        pager.setPagingEnabled(false);
        leftArrow = (ImageView) findViewById(R.id.leftArrowImageView);
        rightArrow = (ImageView) findViewById(R.id.rightArrowImageView);
        starImage = (ImageView) findViewById(R.id.starUnstarImageView);
        twitterImageVIew = findViewById(R.id.twitterImageView);
        scheduleImage=(ImageView) findViewById(R.id.scheduleImageView);


        leftMenuButton = (ImageButton) actionBarView.findViewById(R.id.left_menu_btn);
        rightMenuButton = (ImageButton) actionBarView.findViewById(R.id.right_menu_btn);

        titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
        bottomImageView = (ImageView) actionBarView.findViewById(R.id.bottomImageView);
        actionBarView.findViewById(R.id.actionBarTitleContainer).setBackgroundColor(getResources().getColor((R.color.theme_bottom_color)));

        titleView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/ProximaNova-Regular.otf"));
        // Defaults to 0 so that the deep-link path, which carries no extras, shows the first item.
        position = 0;
        leftMenuButton.setVisibility(View.GONE);
        rightMenuButton.setVisibility(View.INVISIBLE);
        bottomImageView.setVisibility(View.VISIBLE);
        twitterImageVIew.setVisibility(View.VISIBLE);
        scheduleImage.setVisibility(View.VISIBLE);
        twitterImageVIew.setOnClickListener(clickListener);
        bottomImageView.setOnClickListener(clickListener);
        scheduleImage.setOnClickListener(clickListener);
        titleView.setText(activity.getResources().getString(R.string.session_text).toUpperCase());
        titleView.setTextColor(Color.WHITE);


        if (getIntent().getExtras() != null) {
            sessionId = getIntent().getStringExtra("id");
            position = getIntent().getIntExtra("position", 0);
            fromScreen = getIntent().getStringExtra("from");
            // When "from" is SESSION_DAY_FRAGMENT, no branch runs and sessionList stays null, so
            // the activity finishes unless the intent data supplies a list.
            try{
                // the session day screen supplies no list here
                if(fromScreen == null || !fromScreen.equalsIgnoreCase("SESSION_DAY_FRAGMENT")) {
                    // Sources are matched ignoring case; for example, "nextup_session_list" gets
                    // getNextSessionList(activity, false, 10L). Lookup by sessionId runs only when
                    // "from" matches none of them.
                    if (fromScreen != null && fromScreen.equalsIgnoreCase("EXPLORE_SCREEN_FRAGMENT")) {
                        sessionList = queryOrm.getAllRecommendedSessions(activity, 0L, true);
                    } else if (fromScreen != null && fromScreen.equalsIgnoreCase("RIGHT_MENU_MY_SESSION_FRAGMENT")) {
                        sessionList = queryOrm.getNextSessionList(activity, true, 5L);
                    } else if (fromScreen != null && fromScreen.equalsIgnoreCase("SPEAKER_DETAIL_PAGER_ADAPTER")) {
                        String userId = getIntent().getStringExtra("user_ref");
                        sessionList = queryOrm.getSessionsFromSpeakerList(activity, userId);
                    } else if (fromScreen != null && fromScreen.equalsIgnoreCase("MY_INTEREST_SESSION_FRAGMENT")) {
                        sessionList = queryOrm.getMyInterestsSession();
                    } else if (fromScreen != null && fromScreen.equalsIgnoreCase("MYSCHEDULE_DAY_FRAGMENT")) {
                        // The list comes from a serialized map in the "id1" extra under the key
                        // "id", not from the database. If that extra is missing, map.get throws,
                        // and the catch below leaves sessionList null.
                        HashMap<String, List<SessionTimeModel>> map = (HashMap<String, List<SessionTimeModel>>) getIntent().getSerializableExtra("id1");
                        List<SessionTimeModel> list = map.get("id");
                        sessionList = list;
                    } else if (fromScreen != null && fromScreen.equalsIgnoreCase("CURRENT_SESSION_LIST")) {
                        sessionList = queryOrm.getCurrentSessionList(activity, 10L);
                    } else if (fromScreen != null && fromScreen.equalsIgnoreCase("NEXTUP_SESSION_LIST")) {
                        sessionList = queryOrm.getNextSessionList(activity, false, 10L);
                    } else if (sessionId != null) {
                        sessionList = queryOrm.getSessionTimeModelById(sessionId);
                    }
                }
            }catch(Exception e){
                // Any failure while loading is only logged; the list checks below then decide
                // whether the screen closes.
                e.printStackTrace();
            }
            // Tracks the view only when position is a valid index; for example, with 3 items and
            // position 3 nothing is tracked.
            if (sessionList != null && sessionList.size() > 0 && sessionList.size() > position) {
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("session_time_id", sessionList.get(position)._id);
                AppUtilities.trackEvent(activity, "session_details", paramMap);
            }
        }
        // This path can run after the extras path and replaces its list, while position keeps its
        // value, so tracking here always uses index 0.
        if(getIntent().getData() != null){
            String url = getIntent().getData().toString();
            // Any URI containing "/session" is treated as a session link; the added 20 is the
            // length of the prefix being searched, so the id is all the text after it.
            if(url.contains("/session")){
                // the session id follows the deep-link prefix
                String linkedSessionId = url.substring(url.indexOf("vmwareapp://session/")+20,url.length());
                sessionList = queryOrm.getSessionTimeModelById(linkedSessionId);
            }
            if (sessionList != null && sessionList.size() > 0) {
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("session_time_id", sessionList.get(0)._id);
                AppUtilities.trackEvent(activity, "session_details", paramMap);
            }
        }

        // Registered before the finish() decision, so onDestroy always has a matching registration
        // to remove.
        IntentFilter refreshIntentFilter = new IntentFilter("com.brivodor.vmworld.event.refresh_my_session");
        activity.registerReceiver(refreshReceiver, refreshIntentFilter);
        if(sessionList!=null&&sessionList.size()>0&&sessionList.size()>position){

            pagerAdapter = new SessionDetailPagerAdapter(activity, this, sessionList);
            // Keeps one page on each side of the current one alive.
            pager.setOffscreenPageLimit(1);
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(position);

            if(sessionList.get(position)!= null){
                SessionTimeModel sessionTime = sessionList.get(position);

                // A flag value of 1 means the item is marked; any other value shows the unmarked
                // icon.
                if(sessionTime.isMyInterest == 1){
                    starImage.setImageResource(R.drawable.ic_add_interest_selected);
                }
                else{
                    starImage.setImageResource(R.drawable.ic_add_interest);
                }
                if(sessionTime.isMySession == 1){
                    scheduleImage.setImageResource(R.drawable.ic_schedule_row);
                }
                else{
                    scheduleImage.setImageResource(R.drawable.ic_add_session);
                }
                // A start_date equal to this fixed literal hides both the schedule and interest
                // icons.
                if((sessionTime.start_date != null) && sessionTime.start_date.equalsIgnoreCase("2020-01-01")){
                    scheduleImage.setVisibility(View.GONE);
                    starImage.setVisibility(View.GONE);
                }
                else{
                    scheduleImage.setVisibility(View.VISIBLE);
                    starImage.setVisibility(View.VISIBLE);
                }

                // This source matches none of the list branches, so it only reaches here through
                // the sessionId lookup.
                if((fromScreen != null && fromScreen.equalsIgnoreCase("MY_SESSION_ATTENDED_FRAGMENT"))){
                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.GONE);
                }
                // Runs after the visibility choice above, so a completed session hides the
                // schedule icon even when it would otherwise show.
                if(queryOrm.isSessionCompleted(sessionTime._id)){
                    scheduleImage.setVisibility(View.GONE);
                }
            }
            // Arrow backgrounds show which directions are available: with 3 items, position 0
            // disables only the left arrow, position 2 disables only the right, and position 1
            // enables both. A single item disables both.
            if (position == 0 && 1 == sessionList.size()) {
                leftArrow.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
                rightArrow.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
            } else if (position == 0) {
                leftArrow.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
                rightArrow.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
            } else if (position + 1 == sessionList.size()) {
                leftArrow.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
                rightArrow.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
            } else {
                leftArrow.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
                rightArrow.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
            }


            // Navigation and interest listeners are attached only when the list is usable.
            leftArrow.setOnClickListener(new PreviousClickListener(this));

            rightArrow.setOnClickListener(new NextClickListener(this));

            pager.setOnPageChangeListener(new PageChangeListener(this));

            starImage.setOnClickListener(new InterestClickListener(this));
        }else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        if (sessionDayReceiver != null) {
            activity.unregisterReceiver(sessionDayReceiver);
        }

        if (twitterAuthReceiver != null) {
            unregisterReceiver(twitterAuthReceiver);
        }

    }

    @Override
    public final void onPlayerStart() {

    }

    @Override
    public final void onError() {

    }

    @Override
    public final void onPlayerStop() {

    }

    /**
     * Here position is the index of the changed item, and this.position is the item shown. The
     * icons change only when both share a parent_id, so every item in sessionList needs a non-null
     * parent_id. A flag of 1 sets the marker and any other value clears it. MYINTEREST only
     * updates the model and the star; MYSCHEDULE also broadcasts the change; any other calledFrom
     * changes nothing.
     */
    @Override
    public final void onPlayerUpdate(String calledFrom, String id, int position, int flag) {
        SessionTimeModel sessionModel = sessionList.get(position);
        if (calledFrom != null && calledFrom.equalsIgnoreCase("MYINTEREST")) {
            if (flag == 1) {
                sessionModel.isMyInterest = 1;
                if(sessionModel.parent_id.equalsIgnoreCase(sessionList.get(this.position).parent_id)){
                    starImage.setImageResource(R.drawable.ic_add_interest_selected);
                }

            } else {
                sessionModel.isMyInterest = 0;
                if(sessionModel.parent_id.equalsIgnoreCase(sessionList.get(this.position).parent_id))
                    starImage.setImageResource(R.drawable.ic_add_interest);

            }
        } else if (calledFrom != null && calledFrom.equalsIgnoreCase("MYSCHEDULE")) {
            if (flag == 1) {
                // Two broadcasts carry the same id and flag; the second uses the action that this
                // activity's own sessionDayReceiver listens for.
                Intent intent = new Intent("VMworld_session_action");
                intent.putExtra("isMySession", 1);
                intent.putExtra("id", id);
                activity.sendBroadcast(intent);
                Intent intent3 = new Intent("session_day_details_action");
                intent3.putExtra("isMySession", 1);
                intent3.putExtra("id", id);
                activity.sendBroadcast(intent3);
                sessionModel.isMySession = 1;
                if(sessionModel.parent_id.equalsIgnoreCase(sessionList.get(this.position).parent_id))
                    scheduleImage.setImageResource(R.drawable.ic_schedule_row);
            } else {
                Intent intent = new Intent("VMworld_session_action");
                intent.putExtra("isMySession", 0);
                intent.putExtra("id", id);
                activity.sendBroadcast(intent);
                Intent intent3 = new Intent("session_day_details_action");
                intent3.putExtra("isMySession", 0);
                intent3.putExtra("id", id);
                activity.sendBroadcast(intent3);
                sessionModel.isMySession = 0;
                if(sessionModel.parent_id.equalsIgnoreCase(sessionList.get(this.position).parent_id))
                    scheduleImage.setImageResource(R.drawable.ic_add_session);
            }
        }

    }

    @Override
    public final void onTweetSelected(Status tweet, int position, ActionType type) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the matching exit animation and tells AppUtilities the screen is paused; onResume
        // reverses that splash state.
        overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
        new AppUtilities();
        AppUtilities.handleSplashState(this,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AppUtilities();
        AppUtilities.handleSplashState(this,false);

    }

}
