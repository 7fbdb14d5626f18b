/*
 * Runs the app's main screen: a custom action bar with title, search, help and badge views, a
 * sliding left drawer, and one content container that switchFragment fills with one of sixteen
 * screens chosen by FragmentType.fragmentCode. switchFragment keeps a public field only for the
 * screen it shows, and applySectionUpdates uses which fields are non-null to decide what to reload
 * after a sync reports changed sections. For a logged-in user, onResume and the full-sync path
 * start cloud calls for content, schedule, interests and notifications, and their callbacks are
 * handed this activity. Static flags in AppConstants carry pending navigation into onResume, and
 * broadcast receivers registered in onCreate and removed in onDestroy feed outside events back in.
 */
package com.brivodor.vmworld.event.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivodor.vmworld.event.MainApplication;
import com.brivodor.vmworld.event.callback.OnStringResultListener;
import com.brivodor.vmworld.event.dbmodel.MenuSectionsItemsModel;
import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.fragment.AgendaDatesLoadTask;
import com.brivodor.vmworld.event.fragment.AgendaDayFragment;
import com.brivodor.vmworld.event.fragment.AgendaHostFragment;
import com.brivodor.vmworld.event.fragment.BottomTabsFragment;
import com.brivodor.vmworld.event.fragment.CoffeeListFragment;
import com.brivodor.vmworld.event.fragment.CoffeeLoadTask;
import com.brivodor.vmworld.event.fragment.ExploreFragment;
import com.brivodor.vmworld.event.fragment.ExploreLoadTask;
import com.brivodor.vmworld.event.fragment.FoodDrinkListFragment;
import com.brivodor.vmworld.event.fragment.FoodDrinkLoadTask;
import com.brivodor.vmworld.event.fragment.FoodDrinkTabsFragment;
import com.brivodor.vmworld.event.fragment.HandsOnLabsFragment;
import com.brivodor.vmworld.event.fragment.ImportantLinksLoadTask;
import com.brivodor.vmworld.event.fragment.InterestSessionLoadTask;
import com.brivodor.vmworld.event.fragment.LeftDrawerFragment;
import com.brivodor.vmworld.event.fragment.LoadTransportationTask;
import com.brivodor.vmworld.event.fragment.MosconeCenterLoadTask;
import com.brivodor.vmworld.event.fragment.MyActivityTabFragment;
import com.brivodor.vmworld.event.fragment.MyNotesFragment;
import com.brivodor.vmworld.event.fragment.MyScheduleFragment;
import com.brivodor.vmworld.event.fragment.NewsListFragment;
import com.brivodor.vmworld.event.fragment.NewsLoadTask;
import com.brivodor.vmworld.event.fragment.NewsSocialTabsFragment;
import com.brivodor.vmworld.event.fragment.NightlifeListFragment;
import com.brivodor.vmworld.event.fragment.NightlifeLoadTask;
import com.brivodor.vmworld.event.fragment.OthersListFragment;
import com.brivodor.vmworld.event.fragment.OthersLoadTask;
import com.brivodor.vmworld.event.fragment.RecommendedSessionsTask;
import com.brivodor.vmworld.event.fragment.ResetSyncStatusTimer;
import com.brivodor.vmworld.event.fragment.SessionScheduleFragment;
import com.brivodor.vmworld.event.fragment.SessionTabsFragment;
import com.brivodor.vmworld.event.fragment.SocialTabsFragment;
import com.brivodor.vmworld.event.fragment.SpeakerSearchTask;
import com.brivodor.vmworld.event.fragment.SponsorContainerFragment;
import com.brivodor.vmworld.event.fragment.TransportationListFragment;
import com.brivodor.vmworld.event.fragment.SurveyLoadTask;
import com.brivodor.vmworld.event.fragment.SurveysFragment;
import com.brivodor.vmworld.event.fragment.SponsorSearchFragment;
import com.brivodor.vmworld.event.fragment.VenueListFragment;
import com.brivodor.vmworld.event.fragment.WebFragment;
import com.brivodor.vmworld.event.sync.ScheduleWidgetProvider;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.FragmentType;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.vellator.built.DeltaModel;
import com.vellator.built.CloudFunctionCaller;
import com.vellator.built.InstallationModel;
import com.vellator.built.DataLink;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements OnStringResultListener so that onStringResult can switch the action bar title between
 * speakers and sessions.
 */
public class MainActivity extends BaseActivity implements OnStringResultListener {

    /**
     * The drawer is created in onCreate after the openSocial switch may already have run, so code
     * that reaches it before then sees null.
     */
    LeftDrawerFragment leftDrawerFragment;
    // fragment objects
    public ExploreFragment exploreFragment;

    /**
     * Each screen field below is set by switchFragment when that screen is shown and cleared when
     * another screen is shown. applySectionUpdates reloads a screen only while its field is
     * non-null.
     */
    public NewsSocialTabsFragment newsSocialTabsFragment;
    public AgendaHostFragment agendaHostFragment;
    public SessionTabsFragment sessionTabsFragment;
    public SponsorContainerFragment sponsorContainerFragment;
    public HandsOnLabsFragment handsOnLabsFragment;
    public VenueListFragment venueListFragment;
    public BottomTabsFragment bottomTabsFragment;
    public WebFragment webFragment;
    public SurveysFragment surveysFragment;
    public MyNotesFragment myNotesFragment;
    public MyScheduleFragment myScheduleFragment;
    public NewsListFragment newsListFragment;
    public SocialTabsFragment socialTabsFragment;
    public MyActivityTabFragment myActivityTabFragment;
    public OthersListFragment othersListFragment;

    /**
     * Matched in onActivityResult. Only a result carrying this code together with RESULT_OK is
     * turned into a camera broadcast.
     */
    private int       cameraRequestCode = 1221;
    public  ImageView helpIconView;
    public ImageButton leftMenuButton;
    ImageButton rightMenuButton;
    // data objects
    Context    context;
    /**
     * Shared instance from QueryOrm.getInstance. onResume uses it to look up drawer menu names by
     * their link.
     */
    QueryOrm   queryOrm;
    /**
     * Taken from slidingHelper in onCreate. All drawer mode and fade settings go through it.
     */
    public SlidingMenu slidingMenu;
    public ImageView leftNotificationView, rightNotificationView;
    public TextView titleView;
    RelativeLayout actionBarButtons;
    RelativeLayout  fragmentContainer;
    /**
     * When non-null, switchFragment writes this upper-cased to the title before it switches. The
     * local menuTitle variables in onResume shadow this field and leave it unchanged.
     */
    public  String menuTitle;
    ModelParser     modelParser;
    /**
     * Created together with the activity, so runnables posted to it run on the thread that built
     * the activity, which is the main thread.
     */
    Handler handler = new Handler();

    /**
     * Read by case 9 of switchFragment to build the web screen's address. onResume sets it from a
     * pending openurl link.
     */
    public String webUrl;
    View actionBarView;
    public TextView searchTextView, leftMenuTextView;
    public ImageView   searchIconView;
    /**
     * Starts at 0, so the first back press on the explore screen is always more than 5000 ms after
     * it and shows the exit toast.
     */
    long lastBackPressTime;
    /**
     * Set to null by applySectionUpdates once it has acted on a change list.
     */
    ArrayList<String> updateTypes;
    /**
     * Completions still expected during a full sync. applySectionUpdates sets it and
     * onSyncTaskFinished counts it down.
     */
    int pendingCount;
    /**
     * Set to 0 on every resume and by resetResumeCount.
     */
    int resumeCount;

    // Refreshes the open screens after a sync reported the given changed sections.
    static void applySectionUpdates(MainActivity activity, ArrayList<String> changedSections, boolean skipSessionSync) {
        // The full-sync flag is cleared first, so only the logged-in session path below turns it
        // back on. On every other path onSyncTaskFinished ignores completions.
        AppConstants.fullSyncRunning = false;
        // The count is set on every call, even when no full sync follows. It covers the three
        // loads that the full-sync path always starts: schedule, interests and notifications.
        activity.pendingCount = 3;
        // A full sync needs a logged-in user, a non-empty list that contains session, and
        // skipSessionSync false. For example, a list of session and speaker with skipSessionSync
        // true falls through to the next branch, which reloads the open screens instead.
        if (AppPreferences.isLoggedIn(activity.context) && changedSections != null && changedSections.size() > 0
                && changedSections.contains("session") && !skipSessionSync) {
            AppConstants.fullSyncRunning = true;
            try {
                // The content sync is skipped while the survey screen is attached and its isVisible()
                // returns true. A lookup or cast failure is swallowed, so the schedule, interests
                // and notification loads still run.
                activity.surveysFragment = (SurveysFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_SURVEY");
                if (activity.surveysFragment == null
                        || activity.surveysFragment != null && !activity.surveysFragment.isVisible()) {
                    activity.syncContent();
                    // The content sync adds a fourth expected completion. The count becomes 4, and
                    // onSyncTaskFinished must run four times before SyncRunnable is posted.
                    activity.pendingCount++;
                }
            } catch (Exception e) {
            }
            // These three run whether or not the content sync started, which the base count of 3
            // accounts for.
            activity.loadMySchedule();
            activity.loadMyInterests();
            activity.fetchNotifications();
        } else if (changedSections != null && changedSections.size() > 0) {
            // The drawer menu reloads only after its adapter exists and left_menu is listed.
            if (activity.leftDrawerFragment != null && activity.leftDrawerFragment.menuAdapter != null
                    && changedSections.contains("left_menu")) {
                activity.leftDrawerFragment.refreshData(activity.getApplicationContext(), true);
            }
            // Explore reloads both its own content and its recommended sessions when any one of
            // four sections changed: session, intro, recommended or config.
            if (activity.exploreFragment != null && (changedSections.contains("session")
                    || changedSections.contains("intro")
                    || changedSections.contains("recommended") || changedSections.contains("config"))) {
                new ExploreLoadTask(activity.exploreFragment).execute();
                new RecommendedSessionsTask(activity.exploreFragment).execute();
            }
            if (activity.socialTabsFragment != null && changedSections.contains("imp_links")) {
                SocialTabsFragment socialTabs = activity.socialTabsFragment;
                Context applicationContext = activity.getApplicationContext();
                // Important links are reloaded into the social screen's feed tab. They reload only
                // when that tab's fragment exists.
                if (socialTabs.feedFragment != null) {
                    new ImportantLinksLoadTask(socialTabs.feedFragment, applicationContext)
                            .execute();
                }
            }
            if (activity.newsListFragment != null && changedSections.contains("news")) {
                new NewsLoadTask(activity.newsListFragment, activity.getApplicationContext()).execute();
            }
            if (activity.sessionTabsFragment != null
                    && (changedSections.contains("session") || changedSections.contains("speaker"))) {
                SessionTabsFragment sessionTabs = activity.sessionTabsFragment;
                Context applicationContext = activity.getApplicationContext();
                // The schedule tab is told through a broadcast rather than called directly. The
                // broadcast carries the title of the view pager's current page as type_of_day.
                if (sessionTabs.scheduleFragment != null) {
                    SessionScheduleFragment schedule = sessionTabs.scheduleFragment;
                    Intent intent = new Intent("SESSION_MENU_CHANGED_BROADCAST_ACTION");
                    intent.putExtra("type_of_day",
                            schedule.viewPager.getAdapter().getPageTitle(schedule.viewPager.getCurrentItem()).toString());
                    schedule.context.sendBroadcast(intent);
                }
                if (sessionTabs.speakersFragment != null) {
                    if (sessionTabs.speakersFragment.speakers != null) {
                        sessionTabs.speakersFragment.speakers.clear();
                    }
                    if (sessionTabs.speakersFragment.speakers != null) {
                        sessionTabs.speakersFragment.speakers.clear();
                    }
                    // The speaker search starts over from an empty list with paging enabled and an
                    // empty search text.
                    sessionTabs.speakersFragment.canLoadMore = true;
                    AppConstants.speakerSearchText = "";
                    new SpeakerSearchTask(sessionTabs.speakersFragment, applicationContext).execute();
                }
            }
            if (activity.sponsorContainerFragment != null
                    && (changedSections.contains("exhibitor") || changedSections.contains("config"))) {
                SponsorContainerFragment sponsorContainer = activity.sponsorContainerFragment;
                Context applicationContext = activity.getApplicationContext();
                if (sponsorContainer.sponsorFragment != null) {
                    SponsorSearchFragment sponsorList = sponsorContainer.sponsorFragment;
                    // The sponsor list is searched again with its current search text, so it keeps
                    // its filter after the reload. With no text it is searched with null.
                    if (sponsorList.searchText != null) {
                        sponsorList.search(applicationContext, sponsorList.searchText);
                    } else {
                        sponsorList.search(applicationContext, null);
                    }
                }
            }
            if (activity.agendaHostFragment != null && changedSections.contains("agenda")) {
                AgendaHostFragment agendaHost = activity.agendaHostFragment;
                Context applicationContext = activity.getApplicationContext();
                // The agenda day view is found under the child tag demo. The instanceof test also
                // fails when no fragment has that tag, so the cast below is reached only for a
                // real AgendaDayFragment.
                if (agendaHost.getChildFragmentManager().findFragmentByTag("demo") instanceof AgendaDayFragment) {
                    AgendaDayFragment agendaDay = (AgendaDayFragment) agendaHost.getChildFragmentManager().findFragmentByTag("demo");
                    new AgendaDatesLoadTask(agendaDay, applicationContext).execute();
                }
            }
            // Surveys reload whenever the survey field is set, whatever sections the list
            // contains.
            if (activity.surveysFragment != null) {
                new SurveyLoadTask(activity.surveysFragment, activity.getApplicationContext()).execute();
            }
            if (activity.othersListFragment != null && changedSections.contains("others")) {
                new OthersLoadTask(activity.othersListFragment, activity.getApplicationContext()).execute();
            }
            if (activity.venueListFragment != null && changedSections.contains("venue")) {
                new MosconeCenterLoadTask(activity.venueListFragment, activity.getApplicationContext()).execute();
            }
            if (activity.bottomTabsFragment != null
                    && (changedSections.contains("food_n_drink") || changedSections.contains("transportation"))) {
                BottomTabsFragment bottomTabs = activity.bottomTabsFragment;
                Context applicationContext = activity.getApplicationContext();
                // The food, coffee, nightlife and transportation tabs are looked up through the
                // tab adapters by the text of string resources, so the keys follow the current
                // resource strings.
                bottomTabs.tabHost.findViewWithTag(applicationContext.getResources()
                        .getString(com.brivodor.vmworld.event.pex.R.string.food_n_drink_text));
                if (bottomTabs.tabAdapter.findFragmentByTag(applicationContext.getResources()
                        .getString(com.brivodor.vmworld.event.pex.R.string.food_n_drink_text)) != null) {
                    FoodDrinkTabsFragment foodDrinkTabs = (FoodDrinkTabsFragment) bottomTabs.tabAdapter.findFragmentByTag(
                            applicationContext.getResources()
                                    .getString(com.brivodor.vmworld.event.pex.R.string.food_n_drink_text));
                    // Each food-and-drink list reloads only if the adapter already holds that tab.
                    // Tabs that were never created are skipped.
                    if (foodDrinkTabs.adapter != null) {
                        if (foodDrinkTabs.adapter.findFragmentByTag(applicationContext.getResources()
                                .getString(com.brivodor.vmworld.event.pex.R.string.food_text)) != null) {
                            FoodDrinkListFragment foodList = (FoodDrinkListFragment) foodDrinkTabs.adapter.findFragmentByTag(
                                    applicationContext.getResources()
                                            .getString(com.brivodor.vmworld.event.pex.R.string.food_text));
                            new FoodDrinkLoadTask(foodList, applicationContext).execute();
                        }
                        if (foodDrinkTabs.adapter.findFragmentByTag(applicationContext.getResources()
                                .getString(com.brivodor.vmworld.event.pex.R.string.coffee_text)) != null) {
                            CoffeeListFragment coffeeList = (CoffeeListFragment) foodDrinkTabs.adapter.findFragmentByTag(
                                    applicationContext.getResources()
                                            .getString(com.brivodor.vmworld.event.pex.R.string.coffee_text));
                            new CoffeeLoadTask(coffeeList, applicationContext).execute();
                        }
                        if (foodDrinkTabs.adapter.findFragmentByTag(applicationContext.getResources()
                                .getString(com.brivodor.vmworld.event.pex.R.string.nightlife_text)) != null) {
                            NightlifeListFragment nightlifeList = (NightlifeListFragment) foodDrinkTabs.adapter.findFragmentByTag(
                                    applicationContext.getResources()
                                            .getString(com.brivodor.vmworld.event.pex.R.string.nightlife_text));
                            new NightlifeLoadTask(nightlifeList, applicationContext).execute();
                        }
                    }
                }
                if (bottomTabs.tabAdapter.findFragmentByTag(applicationContext.getResources()
                        .getString(com.brivodor.vmworld.event.pex.R.string.transportation_text)) != null) {
                    TransportationListFragment transportation = (TransportationListFragment) bottomTabs.tabAdapter.findFragmentByTag(
                            applicationContext.getResources()
                                    .getString(com.brivodor.vmworld.event.pex.R.string.transportation_text));
                    new LoadTransportationTask(transportation, applicationContext).execute();
                }
            }
            // Hands-on labs and the settings menu have no field in this class, so each is told by
            // broadcast whenever its section is listed.
            if (changedSections.contains("hol")) {
                Intent intent = new Intent("HOL_MENU_CHANGED_BROADCAST_ACTION");
                activity.context.sendBroadcast(intent);
            }
            if (changedSections.contains("settings_menu")) {
                activity.sendBroadcast(new Intent("SETTINGS_MENU_CHANGED_BROADCAST_ACTION"));
            }
            // These steps do not depend on the section list. The schedule tabs are told through an
            // app-wide broadcast with notify true, and the interests tab reloads directly.
            if (activity.myScheduleFragment != null) {
                MyScheduleFragment schedule = activity.myScheduleFragment;
                Context applicationContext = activity.getApplicationContext();
                if (schedule.tabsFragment != null) {
                    Intent intent = new Intent("com.brivodor.vmworld.event.refresh_my_session");
                    intent.putExtra("notify", true);
                    applicationContext.sendBroadcast(intent);
                }
                if (schedule.interestFragment != null) {
                    new InterestSessionLoadTask(schedule.interestFragment, applicationContext).execute();
                }
            }
            // After the reloads, the drawer shows the up-to-date text in the sync colours. A
            // ResetSyncStatusTimer is then started with the last-sync text, any animation on the
            // sync icon is cleared, and updateTypes is set to null.
            LeftDrawerFragment leftDrawer = activity.leftDrawerFragment;
            String lastSyncText = " " + activity.leftDrawerFragment.getLastSyncedText();
            leftDrawer.syncInfoTextView.setText(" "
                    + leftDrawer.getString(com.brivodor.vmworld.event.pex.R.string.your_data_is_up_to_date_sync_text));
            leftDrawer.syncInfoView.setBackgroundColor(
                    leftDrawer.getResources().getColor(com.brivodor.vmworld.event.pex.R.color.sync_text_background));
            leftDrawer.syncInfoTextView.setTextColor(
                    leftDrawer.getResources().getColor(com.brivodor.vmworld.event.pex.R.color.left_menu_list_background));
            leftDrawer.syncInfoTextView.invalidate();
            if (!TextUtils.isEmpty(lastSyncText)) {
                new ResetSyncStatusTimer(leftDrawer, lastSyncText).start();
            }
            activity.leftDrawerFragment.syncIconView.clearAnimation();
            activity.updateTypes = null;
        } else {
            // A null or empty change list only shows no new updates beside the last-sync time and
            // clears the sync icon's animation.
            activity.leftDrawerFragment.setSyncInfo(
                    " " + activity.getString(com.brivodor.vmworld.event.pex.R.string.no_new_updates_sync_text),
                    " " + activity.leftDrawerFragment.getLastSyncedText());
            activity.leftDrawerFragment.syncIconView.clearAnimation();
        }
    }

    /**
     * A static entry point that lets code in this package start push registration, which is
     * private. The flag becomes the installation's disable value.
     */
    static void startPushRegistration(MainActivity activity, boolean flag) {
        activity.registerForPush(flag);
    }

    /**
     * Puts a fresh or reused explore fragment in the container and resets the action bar.
     * SyncCheckRunnable runs 500 ms later.
     */
    static void showExploreFragment(MainActivity activity) {
        // A held explore fragment is reused. This replace attaches it without the TAG_EXPLORE tag
        // that onCreate gives it.
        if (activity.exploreFragment == null) {
            activity.exploreFragment = new ExploreFragment();
        }
        activity.exploreFragment.isEnabled = true;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(activity.fragmentContainer.getId(), activity.exploreFragment)
                .commitAllowingStateLoss();
        // The title comes from the stored first menu title, which must be non-null for
        // toUpperCase.
        activity.titleView.setText(AppPreferences.getFirstMenuTitle(activity.context).toUpperCase());
        activity.actionBarButtons.setClickable(false);
        activity.searchIconView.setVisibility(View.GONE);
        activity.searchTextView.setVisibility(View.GONE);
        activity.helpIconView.setVisibility(View.GONE);
        // This path does not go through switchFragment's row loop, so the drawer selects its
        // explore row itself.
        activity.leftDrawerFragment.selectExploreRow();
        activity.handler.postDelayed(new SyncCheckRunnable(activity), 500L);
    }

    // Counts down the loads started by a full sync and reacts once all have finished.
    static void onSyncTaskFinished(MainActivity activity) {
        // Completions count only during a full sync. Zero is reached once, and then
        // SyncRunnable is posted to the main-thread handler. Extra calls push the count
        // below zero, and it never fires again until applySectionUpdates resets it.
        if (AppConstants.fullSyncRunning) {
            activity.pendingCount--;
            if (activity.pendingCount == 0) {
                activity.handler.postDelayed(new SyncRunnable(activity), 0L);
            }
        }
    }

    // Counts the stored schedule and interest loads (ScheduleSyncTask, InterestSyncTask).
    int syncedTaskCount;

    // Both loads are stored: the count starts again and the widget shows the new schedule.
    final void onMyDataSynced() {
        syncedTaskCount = 0;
        refreshScheduleWidget();
    }

    // The interests list of the schedule screen is reloaded from the stored data.
    final void onInterestsSynced() {
        // Nothing reloads unless both the schedule screen and its interests tab exist.
        if (myScheduleFragment != null && myScheduleFragment.interestFragment != null) {
            new InterestSessionLoadTask(myScheduleFragment.interestFragment, getApplicationContext()).execute();
        }
    }

    /**
     * Always returns 0, so a caller can reset the counter and use the new value in one expression.
     */
    static int resetResumeCount(MainActivity activity) {
        activity.resumeCount = 0;
        return 0;
    }

    /**
     * Calls the getUserSurvey cloud function with the stored external API identifier as clientID.
     * SurveyFetchCallback receives the result together with this activity.
     */
    static void loadUserSurvey(MainActivity activity) {
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(activity.context));
        CloudFunctionCaller.callFunction("getUserSurvey", dataMap, new SurveyFetchCallback(activity));
        dataMap.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation is set right after super.onCreate, before any layout is inflated.
        overridePendingTransition(com.brivodor.vmworld.event.pex.R.anim.cover_photo_fade_in,
                com.brivodor.vmworld.event.pex.R.anim.hold);

        // The custom action bar view is inflated without a parent and set on the support action
        // bar. Every action bar view below is found inside it, not in the content layout.
        actionBarView = getLayoutInflater().inflate(com.brivodor.vmworld.event.pex.R.layout.view_action_bar, null);

        getSupportActionBar().setCustomView(actionBarView);

        getSupportActionBar().setDisplayShowCustomEnabled(true);

        setContentView(com.brivodor.vmworld.event.pex.R.layout.view_main_content);

        Bundle extras = getIntent().getExtras();
        // Both flags are reset on every creation. The widget flag is set again only when the
        // launch extras name the widget schedule screen.
        AppConstants.openedFromWidgetSchedule = false;
        AppConstants.backPressedFromMain = false;

        // A Bundle returns null for missing string keys and 0 for a missing int, so partial extras
        // leave those defaults in the fields.
        if (extras != null) {
            itemId = extras.getString("id");
            fromActivity = extras.getString("from");
            fromScreen = extras.getString("from_screen");
            position = extras.getInt("position");
            if (fromActivity != null) {
                if (fromActivity.equals("com.brivodor.vmworld.event.MYWIDGETSCHEDULEFRAGMENT")) {
                    AppConstants.openedFromWidgetSchedule = true;
                }
            }
        }

        // Configure the behind view
        slidingMenu = slidingHelper.getSlidingMenu();

        // Tablet mode is chosen by whether the package name contains pex, not by screen size. It
        // is stored in AppConstants for the rest of the app.
        if (getApplicationContext().getPackageName().contains("pex")) {
            AppConstants.isTablet = true;
        } else {
            AppConstants.isTablet = false;
        }

        // Tablets allow only the left menu. Phones are set to allow both sides.
        if (AppConstants.isTablet) {
            slidingMenu.setMode(SlidingMenu.LEFT);
        } else {
            slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
        }
        // A drag opens the menu only when it starts at the screen margin. The fade degree set here
        // is replaced by the 0.35 set further down.
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setFadeDegree(0.95f);
        slidingMenu.setBehindScrollScale(1.0f);


        // The left drawer layout becomes the behind view. The drawer fragment is placed into it
        // later in this method.
        setBehindContentView(getLayoutInflater().inflate(com.brivodor.vmworld.event.pex.R.layout.view_left_drawer, null));

        slidingMenu.setSecondaryMenu(com.brivodor.vmworld.event.pex.R.layout.view_right_drawer);
        slidingMenu.setBehindOffsetRes(com.brivodor.vmworld.event.pex.R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);

        com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper helper = slidingHelper;
        // Same rule as enableSlidingActionBar: it must run during onCreate, or it throws.
        helper.setSlidingActionBarEnabled(true);
        // The right-hand menu layout is attached but hidden, so only the left drawer shows.
        slidingMenu.getSecondaryMenu().setVisibility(View.GONE);
        // context is this activity. Later calls such as unregisterReceiver in onDestroy go through
        // it.
        context = (Context) this;
        queryOrm = QueryOrm.getInstance(context);

        modelParser = new ModelParser(context);

        searchIconView = (ImageView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.action_bar_search_icon_iv);
        leftMenuButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.left_menu_btn);
        leftMenuTextView = (TextView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.left_menu_textview);
        rightMenuButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.right_menu_btn);
        titleView = (TextView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.titleTextView);
        helpIconView = (ImageView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.action_bar_help_icon_iv);
        searchTextView = (TextView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.searchTextView);
        // The icon font in assets draws the search glyph. The glyph comes from a string resource
        // passed through Html.fromHtml.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        searchTextView.setTypeface(font);
        searchTextView.setText(Html.fromHtml(getResources().getString(com.brivodor.vmworld.event.pex.R.string.fa_search)));
        searchTextView.setTextColor(getResources().getColor(com.brivodor.vmworld.event.pex.R.color.text_color));
        actionBarButtons = (RelativeLayout) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.action_bar_buttons);
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf");
        titleView.setTypeface(font1);

        leftNotificationView = (ImageView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.left_new_notification_imageview);
        rightNotificationView = (ImageView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.right_new_notification_imageview);

        fragmentContainer = (RelativeLayout) findViewById(com.brivodor.vmworld.event.pex.R.id.mainFragmentContainer);

        // Tablets show the drawer control as an icon-font text view. Phones show the image button.
        if (AppConstants.isTablet) {
            leftMenuTextView.setTypeface(font);
            leftMenuButton.setVisibility(View.GONE);
            leftMenuTextView.setVisibility(View.VISIBLE);
        } else {
            leftMenuButton.setVisibility(View.VISIBLE);
            leftMenuTextView.setVisibility(View.GONE);
        }


        Intent intent = getIntent();
        // With the openSocial extra, the social screen is shown at once. leftDrawerFragment and
        // the menuTitle field are still null here, so switchFragment skips both the drawer row
        // selection and the title change.
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().getBoolean("openSocial")) {
                switchFragment(FragmentType.SOCIAL_FRAGMENT);
            }
        }

        // A received notification lights the left badge on tablets and the right badge on phones.
        if (AppPreferences.isNotificationReceived(context)) {
            if (AppConstants.isTablet) {
                leftNotificationView.setVisibility(View.VISIBLE);
            } else {
                rightNotificationView.setVisibility(View.VISIBLE);
            }
        }

        // New surveys light a badge only for a logged-in user: the left badge on tablets, and both
        // badges on phones.
        if (AppPreferences.getNewSurveyCount(context) > 0 && AppPreferences.isLoggedIn(context)) {
            if (AppConstants.isTablet) {
                leftNotificationView.setVisibility(View.VISIBLE);
            } else {
                rightNotificationView.setVisibility(View.VISIBLE);
                leftNotificationView.setVisibility(View.VISIBLE);
            }
        }

        // getSize gives the display size in pixels that is available to the app. The width and
        // height are stored globally for other screens.
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        AppConstants.screenWidth = size.x;
        AppConstants.screenHeight = size.y;
        // Content height is the screen height less the theme's action bar size, and the header takes 30% of it.
        // For example, 1920 − 168 = 1752 and 1752 × 0.30 = 525.6, which truncates to 525.
        TypedValue actionBarSize = new TypedValue();
        // The theme's actionBarSize attribute is used when it resolves. Otherwise the support
        // action bar's current height is used, and a view's height is 0 before layout.
        int actionBarHeight = getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)
                ? TypedValue.complexToDimensionPixelSize(actionBarSize.data, getResources().getDisplayMetrics())
                : getSupportActionBar().getHeight();
        AppConstants.contentHeight = AppConstants.screenHeight - actionBarHeight;
        AppConstants.headerHeight = (int) ((double) AppConstants.contentHeight * 0.30);

        // Loads the explore menu through ExploreMenuTask, started with this activity.
        new ExploreMenuTask(this).execute();

        // When the stored preference allows push, registration starts with disable set to false.
        if (AppPreferences.isPushNotificationEnabled(context))
            registerForPush(false);
        // On a first install, tablets ask whether to enable push.
        if (AppConstants.isTablet && AppPreferences.isFirstTimeInstall(context))
            showPushNotificationDialog();

        //for tutorial screen
        boolean showedTutorialScreen = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0).getBoolean("showedTutorialScreen", false);
        // Phones show the tutorial overlay until the stored showedTutorialScreen flag is true.
        // DismissClickListener handles a tap and MainCancelListener handles a cancel.
        if (showedTutorialScreen == false && !AppConstants.isTablet) {
            // The translucent no-title theme lets the main screen show around the tutorial layout.
            final Dialog tutorialDialog = new Dialog(MainActivity.this,
                    android.R.style.Theme_Translucent_NoTitleBar);
            tutorialDialog.setContentView(com.brivodor.vmworld.event.pex.R.layout.tutorial_screen);
            RelativeLayout tutorialContainer = (RelativeLayout) tutorialDialog.findViewById(com.brivodor.vmworld.event.pex.R.id.tutorialContainer);
            tutorialContainer.setOnClickListener(new DismissClickListener(this, tutorialDialog));
            tutorialDialog.setOnCancelListener(new MainCancelListener(this));
            tutorialDialog.show();
        }
        // ResetValuesTask is started only for a user who is not logged in.
        if (!AppPreferences.isLoggedIn(context)) {
            new ResetValuesTask(this).execute();
        }
        // The drawer fragment is committed into the behind view that the left drawer layout
        // provides.
        leftDrawerFragment = new LeftDrawerFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(com.brivodor.vmworld.event.pex.R.id.view_left_drawer, leftDrawerFragment)
                .commit();

        // socialTabsFragment is non-null only when the openSocial branch above has already filled
        // the container.
        if (socialTabsFragment == null) {
            if (exploreFragment == null) {
                exploreFragment = new ExploreFragment();
            }
            exploreFragment.isEnabled = true;
            // Unless social was opened above, the first screen is explore, added under "TAG_EXPLORE" with isEnabled true.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragmentContainer.getId(), exploreFragment, "TAG_EXPLORE")
                    .commit();
        }

        // Menu click handling is attached 1.5 s later by AttachMenuClickListenerTask.
        handler.postDelayed(new AttachMenuClickListenerTask(this), 1500);

        // clickListener is a field initializer, so it already exists here even though it is
        // declared after this method.
        leftMenuButton.setOnClickListener(clickListener);
        rightMenuButton.setOnClickListener(clickListener);

        helpIconView.setOnClickListener(clickListener);

        // Each receiver gets its own filter with a single action. The receivers are paired with
        // their actions only here, so match them by filter rather than by field name.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brivodor.vmworld.event.NOTIFICATION_RECEIVED");
        // The NOTIFICATION_RECEIVED action goes to networkStateReceiver.
        registerAppReceiver(networkStateReceiver, filter);

        filter = new IntentFilter();
        filter.addAction("com.brivodor.vmworld.event.UPDATE_NEW_SURVEY_COUNT");
        // The new-survey-count action goes to connectivityReceiver.
        registerAppReceiver(connectivityReceiver, filter);

        filter = new IntentFilter();
        filter.addAction("NotificationClick");
        // NotificationClick goes to offlineReceiver, and LOGIN_AND_LOGOUT goes to
        // networkChangeReceiver below.
        registerAppReceiver(offlineReceiver, filter);

        filter = new IntentFilter();
        filter.addAction("LOGIN_AND_LOGOUT");
        registerAppReceiver(networkChangeReceiver, filter);

        filter = new IntentFilter(AppConstants.broadcastAction);
        // Sync results arrive on AppConstants.broadcastAction, and applySectionUpdates is the
        // method that acts on a changed-section list.
        registerAppReceiver(syncUpdateReceiver, filter);

        filter = new IntentFilter("CHECKING_UPDATES");
        registerAppReceiver(checkUpdatesReceiver, filter);

        filter = new IntentFilter();
        filter.addAction("com.brivodor.vmworld.event.FINISHMAINACTIVITY");
        registerAppReceiver(finishReceiver, filter);

        // Posted rather than run directly, so the task runs on the main thread after onCreate
        // returns.
        handler.post(new CrittercismInitTask(this));

        // A widget login click opens UILoginScreen unless that screen's static backPressed is set.
        // A widget list-row click opens UISessionDayDetail with the id and position extras, unless
        // it came from the widget schedule screen, which only sets the flag.
        if (extras != null) {
            if (fromScreen != null && fromScreen.equals("com.brivodor.vmworld.event.MYWIDGETPROVIDERLOGINCLICK")) {
                if (UILoginScreen.backPressed == false) {
                    context.startActivity(new Intent(this, UILoginScreen.class)
                            .putExtra("from", "com.brivodor.vmworld.event.MYWIDGETPROVIDER"));
                }
            }
            else if (fromScreen != null && fromScreen.equals("com.brivodor.vmworld.event.MYWIDGETPROVIDERLISTROWITEMCLICK")) {
                if (UISessionDayDetail.backPressed == false && fromActivity != null) {
                    if (fromActivity.equals("com.brivodor.vmworld.event.MYWIDGETSCHEDULEFRAGMENT")) {
                        AppConstants.openedFromWidgetSchedule = true;
                    } else {
                        context.startActivity(new Intent(this, UISessionDayDetail.class)
                                .putExtra("id", itemId)
                                .putExtra("from", "RIGHT_MENU_MY_SESSION_FRAGMENT")
                                .putExtra("position", position));
                    }

                }
            }
        }

    }

    /**
     * Adds RECEIVER_NOT_EXPORTED from API 33, the first level that has that flag, so broadcasts
     * from other apps do not reach these receivers. Earlier levels register without any flag.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Asks ScheduleWidgetProvider to redraw every placed instance. It sends the widget update
     * action with all of the provider's widget ids, and with no widgets placed the id array is
     * empty.
     */
    public final void refreshScheduleWidget() {
        Intent intent = new Intent(context, ScheduleWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int ids[] = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, ScheduleWidgetProvider.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    /**
     * In both the new-device and existing-device paths, flag is stored as the installation's
     * disable value.
     */
    private void registerForPush(boolean flag) {

        // skips the registering process if the Google Play Services APK is
        // unavailable.
        if ((GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getBaseContext()) != ConnectionResult.SUCCESS)) {
            // Without Play Services the push preference is switched off, so the next onCreate does
            // not try to register.
            AppPreferences.setPushNotification(false, context);
        } else {
            String SENDER_ID = "YOUR_GCM_SENDER_ID";

            // These GCMRegistrar checks throw when the device or the manifest cannot support GCM.
            // The exception then ends registration.
            GCMRegistrar.checkDevice(this);
            GCMRegistrar.checkManifest(this);

            final String regId = GCMRegistrar.getRegistrationId(this);

            Intent gcmIntent = new Intent();
            if (gcmIntent.hasExtra("regId")) {

                if (InstallationModel.getSavedInstallation() != null) {
                    registerExistingDevice(gcmIntent.getStringExtra("regId"), flag);
                } else {
                    registerNewDevice(gcmIntent.getStringExtra("regId"), flag);
                }
            }

            // An empty registration id starts a new GCM registration, and the id arrives
            // asynchronously. An existing id updates the stored installation from InstallationModel.getSavedInstallation() when
            // there is one; otherwise a new one is created.
            if (regId.equals("")) {
                GCMRegistrar.register(this, SENDER_ID);
            } else {
                if (InstallationModel.getSavedInstallation() != null) {
                    registerExistingDevice(regId, flag);
                } else {
                    registerNewDevice(regId, flag);
                }
            }
        }

    }

    /**
     * Shows a Yes/No dialog about push notifications. The builder uses the stored context, which
     * is this activity.
     */
    public final void showPushNotificationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(com.brivodor.vmworld.event.pex.R.string.push_notification_text))
                .setCancelable(false);

        // Cancelling is off, so back cannot close the dialog. The choice always goes to
        // EnablePushDialogListener or ClearDataDialogListener, and both receive this activity.
        builder.setMessage(context.getResources().getString(com.brivodor.vmworld.event.pex.R.string.push_notification_alert))
                .setCancelable(false)
                .setPositiveButton("Yes", new EnablePushDialogListener(this))
                .setNegativeButton("No", new ClearDataDialogListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Creates an installation for regId with a single tag, event_notifications.object.create.
     * MainFlagCallbackOne receives the same flag that was stored as disable.
     */
    private void registerNewDevice(String regId, boolean flag) {

        InstallationModel placeDevice = new InstallationModel();
        placeDevice.set("disable", Boolean.valueOf(flag));
        ArrayList<String> tags = new ArrayList<String>();
        tags.add("event_notifications.object.create");

        placeDevice.create(regId, tags, new MainFlagCallbackOne(this, flag));

    }

    /**
     * Reuses the installation from InstallationModel.getSavedInstallation(), updating its "disable" value and registration id.
     */
    private void registerExistingDevice(String regId, boolean flag) {

        InstallationModel v = InstallationModel.getSavedInstallation();
        v.set("disable", Boolean.valueOf(flag));
        // MainFlagCallbackTwo receives the same flag that was stored as disable.
        v.update(regId, new MainFlagCallbackTwo(this, flag));

    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtilities();
        // handleSplashState gets true on pause and false in onResume.
        AppUtilities.handleSplashState(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The resume counter starts from 0 on every resume.
        resumeCount = 0;

        new AppUtilities();
        AppUtilities.handleSplashState(this, false);

        // For a logged-in user, every resume starts the content sync (unless the survey screen is
        // visible), the schedule and interest loads, and the notification fetch. Unlike
        // applySectionUpdates, this path changes neither pendingCount nor fullSyncRunning.
        if (AppPreferences.isLoggedIn(context)) {

            //checking the survey fragment availability
            try {
                surveysFragment =(SurveysFragment)getSupportFragmentManager().findFragmentByTag("TAG_SURVEY");
                if (surveysFragment == null||(surveysFragment!=null&&!surveysFragment.isVisible())) {
                    syncContent();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //for schedule
            loadMySchedule();
            //for interests
            loadMyInterests();
            //for notification
            fetchNotifications();
        }

        // The pending-navigation flag is cleared first and the content is shown. Then the first
        // set open flag in the chain below wins and is cleared alone, so any other set flag waits
        // for a later resume with hasPendingNavigation set again.
        if (AppConstants.hasPendingNavigation) {

            AppConstants.hasPendingNavigation = false;
            slidingMenu.showContent();

            if (queryOrm != null) {
                queryOrm = QueryOrm.getInstance(MainActivity.this);
            }

            if (AppConstants.openSocial) {
                AppConstants.openSocial = false;
                // Titles come from the drawer menu row whose link matches, and an empty or missing
                // name falls back to fixed text. switchFragment then writes the menuTitle field
                // over this title when that field is non-null.
                String menuTitle = queryOrm
                        .getMenuNameByLink("vmwareapp://leftmenu/social");
                if (!TextUtils.isEmpty(menuTitle)) {
                    setActionBarTitle(menuTitle);
                } else {
                    setActionBarTitle("Social");
                }
                switchFragment(FragmentType.SOCIAL_FRAGMENT);

            } else if (AppConstants.openNews) {
                AppConstants.openNews = false;
                String menuTitle = queryOrm
                        .getMenuNameByLink("vmwareapp://leftmenu/news");
                if (!TextUtils.isEmpty(menuTitle)) {
                    setActionBarTitle(menuTitle);
                } else {
                    setActionBarTitle("News");
                }
                switchFragment(FragmentType.NEWS_FRAGMENT);

            } else if (AppConstants.openExplore) {
                AppConstants.openExplore = false;
                // Explore takes the stored first menu title instead of a drawer lookup.
                setActionBarTitle(AppPreferences.getFirstMenuTitle(context));
                switchFragment(FragmentType.EXPLORE_FRAGMENT);

            } else if (AppConstants.openAgenda) {
                AppConstants.openAgenda = false;
                String menuTitle = queryOrm
                        .getMenuNameByLink("vmwareapp://leftmenu/agenda");
                if (!TextUtils.isEmpty(menuTitle)) {
                    setActionBarTitle(menuTitle);
                } else {
                    setActionBarTitle("Agenda");
                }
                switchFragment(FragmentType.AGENDA_FRAGMENT);

            } else if (AppConstants.openSessions) {
                AppConstants.openSessions = false;
                String menuTitle = queryOrm
                        .getMenuNameByLink("vmwareapp://leftmenu/sessions");
                if (!TextUtils.isEmpty(menuTitle)) {
                    setActionBarTitle(menuTitle);
                } else {
                    setActionBarTitle("Session");
                }
                switchFragment(FragmentType.SESSIONS_FRAGMENT);

            } else if (AppConstants.openHandsOnLabs) {
                AppConstants.openHandsOnLabs = false;
                // Hands-on labs always uses a fixed title.
                setActionBarTitle("Hands on Labs");
                switchFragment(FragmentType.HANDSON_FRAGMENT);

            } else if (AppConstants.openSponsors) {
                AppConstants.openSponsors = false;
                String menuTitle = queryOrm
                        .getMenuNameByLink("vmwareapp://leftmenu/sponsors");
                if (!TextUtils.isEmpty(menuTitle)) {
                    setActionBarTitle(menuTitle);
                } else {
                    setActionBarTitle("Sponsors");
                }

                switchFragment(FragmentType.SPONSORS_FRAGMENT);

            } else if (AppConstants.openMoscone) {
                AppConstants.openMoscone = false;
                String menuTitle = queryOrm
                        .getMenuNameByLink("vmwareapp://leftmenu/locationmoscone");
                if (!TextUtils.isEmpty(menuTitle)) {
                    setActionBarTitle(menuTitle);
                } else {
                    setActionBarTitle("Moscone Center");
                }
                switchFragment(FragmentType.MOSCONE_CENTER_FRAGMENT);

            } else if (AppConstants.openSanFrancisco) {
                AppConstants.openSanFrancisco = false;
                String menuTitle = queryOrm
                        .getMenuNameByLink("vmwareapp://leftmenu/locationsfo");
                if (!TextUtils.isEmpty(menuTitle)) {
                    setActionBarTitle(menuTitle);
                } else {
                    setActionBarTitle("San Francisco");
                }
                switchFragment(FragmentType.SANFRANCISCO_FRAGMENT);

            } else if (AppConstants.openSurvey) {
                AppConstants.openSurvey = false;
                // A logged-out user gets the login dialog instead, and TAG_SURVEY, the survey
                // screen's fragment tag, is stored with setClickFunctionName.
                if (AppPreferences.isLoggedIn(context)) {

                    String menuTitle = queryOrm
                            .getMenuNameByLink("vmwareapp://leftmenu/survey");
                    if (!TextUtils.isEmpty(menuTitle)) {
                        setActionBarTitle(menuTitle);
                    } else {
                        setActionBarTitle("Surveys");
                    }
                    switchFragment(FragmentType.MYSURVEY_FRAGMENT);

                } else {
                    AppUtilities.showLoginRequiredDialog(context);
                    AppPreferences.setClickFunctionName(context, "TAG_SURVEY");
                }

            } else if (AppConstants.openOthers) {
                AppConstants.openOthers = false;
                String menuTitle = queryOrm
                        .getMenuNameByLink("vmwareapp://leftmenu/others");
                if (!TextUtils.isEmpty(menuTitle)) {
                    setActionBarTitle(menuTitle);
                } else {
                    setActionBarTitle("Others");
                }
                switchFragment(FragmentType.OTHERS_FRAGMENT);

            } else if (AppConstants.openAgenda) {
                AppConstants.openAgenda = false;
                String menuTitle = queryOrm
                        .getMenuNameByLink("vmwareapp://leftmenu/agenda");
                if (!TextUtils.isEmpty(menuTitle)) {
                    setActionBarTitle(menuTitle);
                } else {
                    setActionBarTitle("Agenda-at-a-Glance");
                }
                switchFragment(FragmentType.AGENDA_FRAGMENT);

            } else if (AppConstants.openUrl) {
                // The address is everything after the first '='. The prefix itself ends in url=,
                // so an address that contains its own '=' characters stays whole. pendingValue is
                // cleared only when it matched the prefix.
                AppConstants.openUrl = false;
                if (AppConstants.pendingValue != null
                        && AppConstants.pendingValue
                        .startsWith("vmwareapp://leftmenu/openurl?url=")) {
                    webUrl = AppConstants.pendingValue.substring(AppConstants.pendingValue.indexOf('=') + 1,
                            AppConstants.pendingValue.length());
                    String menuTitle = queryOrm
                            .getMenuNameByLink(AppConstants.pendingValue);
                    if (!TextUtils.isEmpty(menuTitle)) {
                        setActionBarTitle(menuTitle);
                    } else {
                        setActionBarTitle("");
                    }
                    switchFragment(FragmentType.WEBVIEW_FRAGMENT);
                    AppConstants.pendingValue = null;
                }
            }
        }
    }

    /**
     * Calls the getMySchedule cloud function with the stored external API identifier as clientID.
     * MyScheduleFetchCallback receives the result together with this activity.
     */
    final void loadMySchedule() {
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
        CloudFunctionCaller.callFunction("getMySchedule", dataMap, new MyScheduleFetchCallback(this));
        dataMap.clear();
    }

    /**
     * Same request shape as loadMySchedule, sent to getMyInterests, with MyInterestsFetchCallback
     * receiving the result.
     */
    final void loadMyInterests() {
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
        CloudFunctionCaller.callFunction("getMyInterests", dataMap, new MyInterestsFetchCallback(this));
        dataMap.clear();
    }

    /**
     * The same DataLink instance is handed to its own callback.
     */
    final void syncContent() {
        DataLink dataStoreObj = new DataLink();
        // fetchProfile starts the content sync. ContentSyncCallback is given both the activity and
        // this DataLink.
        dataStoreObj.fetchProfile(new ContentSyncCallback(this, dataStoreObj));
    }


    @Override
    protected void onDestroy() {

        // These nine global flags are set back to true, so code that reads them after this
        // activity is gone sees them all pending again.
        AppConstants.firstReloadPending = true;
        AppConstants.secondReloadPending = true;
        AppConstants.thirdReloadPending = true;
        AppConstants.fourthReloadPending = true;
        AppConstants.fifthReloadPending = true;
        AppConstants.sixthReloadPending = true;
        AppConstants.seventhReloadPending = true;
        AppConstants.eighthReloadPending = true;
        AppConstants.ninthReloadPending = true;

        // Unregistering goes through context, the same activity that registered the receivers. Any
        // exception is swallowed so that super.onDestroy still runs, such as the one
        // unregisterReceiver throws for a receiver that was never registered.
        try {
            if (networkStateReceiver != null)
                context.unregisterReceiver(networkStateReceiver);
            if (connectivityReceiver != null)
                context.unregisterReceiver(connectivityReceiver);
            if (offlineReceiver != null)
                context.unregisterReceiver(offlineReceiver);
            if (networkChangeReceiver != null)
                context.unregisterReceiver(networkChangeReceiver);
            if (syncUpdateReceiver != null)
                context.unregisterReceiver(syncUpdateReceiver);
            if (checkUpdatesReceiver != null)
                context.unregisterReceiver(checkUpdatesReceiver);
            if (finishReceiver != null)
                context.unregisterReceiver(finishReceiver);
        } catch (Exception e) {
        }

        super.onDestroy();
    }
    /**
     * Built when the activity object is constructed. onCreate attaches it to the drawer buttons
     * and the help icon.
     */
    View.OnClickListener clickListener = new MainActivityClickListener(this);

    @Override
    public final void onStringResult(String value) {
        // Matching ignores case, and any other value leaves the title unchanged. A session result
        // hands the title lookup to SessionsMenuNameTask.
        if (value.equalsIgnoreCase("speaker")) {
            titleView.setText("Speakers".toUpperCase());
        } else if (value.equalsIgnoreCase("session")) {
            new SessionsMenuNameTask(this).execute();
        }
    }


    /**
     * Shows the screen for fragmentEnum.fragmentCode 1 to 16, marks its drawer row, records it in
     * MainApplication.appStateManager, then clears the fields of every other screen. A code
     * outside 1 to 16 commits nothing, yet all sixteen fields are still cleared.
     */
    public final void switchFragment(FragmentType fragmentEnum) {

        try {

            // The title changes only when the menuTitle field is set. Otherwise the title the
            // caller set stays.
            if (menuTitle != null)
                titleView.setText(menuTitle.toUpperCase());

            android.support.v4.app.FragmentTransaction fragmentTransaction = this.getSupportFragmentManager()
                    .beginTransaction();

            // Drawer rows are marked before the switch. If the drawer exists but its adapter does
            // not, the outer catch ends the call before any screen changes.
            if (leftDrawerFragment != null) {

                final int leftNaveListViewItemCount = leftDrawerFragment.menuAdapter
                        .getCount();

                // Web screens are matched by the selected menu id held in MainApplication, and
                // other screens by FragmentType. Rows with id 0 or no type keep their current
                // mark.
                if (fragmentEnum == FragmentType.WEBVIEW_FRAGMENT) {

                    long id = ((MainApplication) leftDrawerFragment.getActivity()
                            .getApplication()).selectedMenuId;

                    for (int i = 0; i < leftNaveListViewItemCount; i++) {
                        MenuSectionsItemsModel _mod = leftDrawerFragment.menuAdapter
                                .getMenuItem(i);
                        if (_mod != null && _mod._id != 0) {
                            if (_mod._id == id) {
                                _mod.isRowSelected = true;
                            } else {
                                _mod.isRowSelected = false;
                            }
                        }
                    }

                } else {

                    for (int i = 0; i < leftNaveListViewItemCount; i++) {
                        MenuSectionsItemsModel _mod = leftDrawerFragment.menuAdapter
                                .getMenuItem(i);
                        if (_mod != null && _mod.fragmentEnum != null) {
                            if (_mod.fragmentEnum.equals(fragmentEnum)) {
                                _mod.isRowSelected = true;
                            } else {
                                _mod.isRowSelected = false;
                            }
                        }
                    }
                }
                leftDrawerFragment.menuAdapter.notifyDataSetChanged();
            }
            // Updating the flag.
            ((MainApplication) getApplication()).appStateManager = fragmentEnum;
            // Every case except 5 resets the session search text, and every case except 15 makes
            // the action bar buttons unclickable and hides help.
            switch (fragmentEnum.fragmentCode) {
                case 1:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);

                    if (exploreFragment == null) {
                        exploreFragment = new ExploreFragment();
                    }
                    sessionTabsFragment = null;

                    // onCreate, onBackPressed and showExploreFragment set isEnabled to true, but
                    // this path sets it to false.
                    exploreFragment.isEnabled = false;
                    // commitAllowingStateLoss lets the switch go ahead even after the activity
                    // state was saved, though then the change may not be restored with that state.
                    fragmentTransaction
                            .replace(fragmentContainer.getId(), exploreFragment,
                                    "TAG_EXPLORE")
                            .commitAllowingStateLoss();
                    break;
                case 2:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    // Every case other than explore builds a new fragment each time, so nothing
                    // from the previous instance carries over.
                    newsSocialTabsFragment = new NewsSocialTabsFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    newsSocialTabsFragment, "TAG_NEWS_SOCIAL")
                            .commitAllowingStateLoss();
                    break;
                case 3:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    agendaHostFragment = new AgendaHostFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(), agendaHostFragment,
                                    "TAG_AGENDA")
                            .commitAllowingStateLoss();
                    // trackEvent is called only for agenda, session, sponsors, survey, others, and
                    // sfo on phones.
                    AppUtilities.trackEvent(context, "agenda", null);
                    break;
                case 4:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    helpIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.VISIBLE);
                    // The search text view is shown with PrimaryToggleClickListener and
                    // sessionSearchEnabled is set to true. The image search icon stays hidden.
                    AppConstants.sessionSearchEnabled = true;
                    searchTextView.setOnClickListener(new PrimaryToggleClickListener(this));
                    searchIconView.setVisibility(View.GONE);
                    sessionTabsFragment = new SessionTabsFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(), sessionTabsFragment, "TAG_SESSION")
                            .commitAllowingStateLoss();
                    AppUtilities.trackEvent(context, "session", null);
                    break;
                case 5:
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.VISIBLE);
                    helpIconView.setVisibility(View.GONE);
                    // Sponsors reuse the same search text view with SecondaryToggleClickListener
                    // and do not set sessionSearchEnabled.
                    searchTextView.setOnClickListener(new SecondaryToggleClickListener(this));
                    sponsorContainerFragment = new SponsorContainerFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    sponsorContainerFragment, "TAG_SPONSORS")
                            .commitAllowingStateLoss();
                    AppUtilities.trackEvent(context, "sponsors", null);
                    break;
                case 6:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    handsOnLabsFragment = new HandsOnLabsFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    handsOnLabsFragment, "TAG_HANDSONLAB")
                            .commitAllowingStateLoss();

                    break;
                case 7:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    venueListFragment = new VenueListFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    venueListFragment, "TAG_MOSCONE")
                            .commitAllowingStateLoss();

                    break;
                case 8:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    bottomTabsFragment = new BottomTabsFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    bottomTabsFragment, "TAG_SANFRANSCISCO")
                            .commitAllowingStateLoss();
                    if (!AppConstants.isTablet)
                        AppUtilities.trackEvent(context, "sfo", null);
                    break;
                case 9:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    webFragment = new WebFragment();
                    WebFragment web = webFragment;
                    String url = webUrl;
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        web.url = url;
                    } else if (url != null) {
                        web.url = "http://" + url;
                    }
                    if (web.url != null && web.webView != null) {
                        web.webView.loadUrl(web.url, web.headers);
                    }
                    fragmentTransaction
                            .replace(fragmentContainer.getId(), webFragment,
                                    "TAG_WEBVIEW")
                            .commitAllowingStateLoss();
                    break;
                case 10:
                    // Opening surveys sets the new-survey count to 0, posts
                    // UpdateSurveyCountRunnable, hides both badges and turns the tablet menu text
                    // black.
                    AppPreferences.setNewSurveyCount(context, 0);
                    handler.post(new UpdateSurveyCountRunnable(this));
                    rightNotificationView.setVisibility(View.GONE);
                    leftNotificationView.setVisibility(View.GONE);
                    leftMenuTextView.setTextColor(context.getResources().getColor(com.brivodor.vmworld.event.pex.R.color.black));
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    surveysFragment = new SurveysFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    surveysFragment, "TAG_SURVEY")
                            .commitAllowingStateLoss();
                    AppUtilities.trackEvent(context, "survey", null);
                    break;
                case 11:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    myNotesFragment = new MyNotesFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    myNotesFragment, "TAG_NOTES")
                            .commitAllowingStateLoss();
                    break;
                case 12:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    myScheduleFragment = new MyScheduleFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    myScheduleFragment, "TAG_SCHEDULE_AND_INTEREST")
                            .commitAllowingStateLoss();
                    break;
                case 13:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    newsListFragment = new NewsListFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    newsListFragment, "TAG_NEWS")
                            .commitAllowingStateLoss();
                    break;
                case 14:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    socialTabsFragment = new SocialTabsFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(), socialTabsFragment, "TAG_SOCIAL")
                            .commitAllowingStateLoss();
                    break;
                case 15:
                    AppConstants.sessionSearchText = ("");
                    // Only this screen makes the action bar buttons clickable and shows help. The
                    // buttons get OpenRulesScreenClickListener.
                    actionBarButtons.setClickable(true);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.VISIBLE);
                    actionBarButtons.setOnClickListener(new OpenRulesScreenClickListener(this));
                    myActivityTabFragment = new MyActivityTabFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(), myActivityTabFragment, "TAG_MYACTIVITY")
                            .commitAllowingStateLoss();
                    break;
                case 16:
                    AppConstants.sessionSearchText = ("");
                    actionBarButtons.setClickable(false);
                    searchIconView.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.GONE);
                    helpIconView.setVisibility(View.GONE);
                    othersListFragment = new OthersListFragment();
                    fragmentTransaction
                            .replace(fragmentContainer.getId(),
                                    othersListFragment, "TAG_OTHER")
                            .commitAllowingStateLoss();
                    AppUtilities.trackEvent(context, "others", null);
                    break;
            }
            // Fields of every screen except the one just shown are cleared. applySectionUpdates
            // and onInterestsSynced then no longer reach replaced fragments.
            try {
                if (fragmentEnum.fragmentCode != 1)
                    exploreFragment = null;
                if (fragmentEnum.fragmentCode != 2)
                    newsSocialTabsFragment = null;
                if (fragmentEnum.fragmentCode != 3)
                    agendaHostFragment = null;
                if (fragmentEnum.fragmentCode != 4)
                    sessionTabsFragment = null;
                if (fragmentEnum.fragmentCode != 5)
                    sponsorContainerFragment = null;
                if (fragmentEnum.fragmentCode != 6)
                    handsOnLabsFragment = null;
                if (fragmentEnum.fragmentCode != 7)
                    venueListFragment = null;
                if (fragmentEnum.fragmentCode != 8)
                    bottomTabsFragment = null;
                if (fragmentEnum.fragmentCode != 9)
                    webFragment = null;
                if (fragmentEnum.fragmentCode != 10)
                    surveysFragment = null;
                if (fragmentEnum.fragmentCode != 11)
                    myNotesFragment = null;
                if (fragmentEnum.fragmentCode != 12)
                    myScheduleFragment = null;
                if (fragmentEnum.fragmentCode != 13)
                    newsListFragment = null;
                if (fragmentEnum.fragmentCode != 14)
                    socialTabsFragment = null;
                if (fragmentEnum.fragmentCode != 15)
                    myActivityTabFragment = null;
                if (fragmentEnum.fragmentCode != 16)
                    othersListFragment = null;
                if (fragmentEnum.fragmentCode != 15)
                    myActivityTabFragment = null;

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden first, when it is accepting text and a view has focus.
        InputMethodManager imm = (InputMethodManager)
                this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText() && this.getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
        }
        long currentTime = System.currentTimeMillis();
        // Back goes to the explore screen when it is not showing (field null, or its isVisible() false).
        // From the explore screen, two presses within 5000 ms exit. For example, a press at t and
        // another at t+3000 exits, while the second press at t+6000 only shows the toast again.
        if (exploreFragment != null && !exploreFragment.isVisible()
                || exploreFragment == null) {
            if (exploreFragment == null) {
                exploreFragment = new ExploreFragment();
            }
            exploreFragment.isEnabled = true;
            ((MainApplication) getApplication()).appStateManager = FragmentType.EXPLORE_FRAGMENT;
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(fragmentContainer.getId(), exploreFragment)
                    .commit();
            String menuTitle = AppPreferences.getFirstMenuTitle(context);
            titleView.setText(menuTitle.toUpperCase());
            actionBarButtons.setClickable(false);
            searchIconView.setVisibility(View.GONE);
            searchTextView.setVisibility(View.GONE);
            helpIconView.setVisibility(View.GONE);
            leftDrawerFragment.selectExploreRow();
        } else if (currentTime - lastBackPressTime > 5000) {
            Toast.makeText(getBaseContext(), "Press back again to exit",
                    Toast.LENGTH_LONG).show();
            lastBackPressTime = currentTime;
        } else {
            // A second press inside the window reaches the default back handling, which finishes
            // the activity.
            super.onBackPressed();
        }
        // Every back press clears the widget flag and marks that back was pressed from this
        // screen.
        AppConstants.openedFromWidgetSchedule = false;
        AppConstants.backPressedFromMain = true;
    }

    private String itemId;
    private String fromActivity;
    private String fromScreen;
    private int position;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            // The bitmap is read from the data extra, so data must be non-null whenever this
            // request code returns RESULT_OK.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. The encoded bytes go out in
            // the backcamera broadcast under cameradata.
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();

            Intent updateSurveySubmission = new Intent("backcamera");
            updateSurveySubmission.putExtra("cameradata", b);

            sendBroadcast(updateSurveySubmission);
        }

    }

    public final void setActionBarTitle(String title) {
        // title must be non-null. It is shown upper-cased and the view is invalidated so that it
        // redraws.
        titleView.setText(title.toUpperCase());
        titleView.invalidate();
    }

    final void fetchNotifications() {
        // A DeltaModel on event_notifications gets the stored notification time through setSince.
        // If reading that time fails or it is null, nothing is fetched.
        DeltaModel notificationObj = new DeltaModel("event_notifications");
        String newRnfTime;
        try {
            newRnfTime = AppPreferences.getNotificationTimeDelta(context);
        } catch (Exception e) {
            e.printStackTrace();
            newRnfTime = null;
        }
        if (newRnfTime != null) {
            notificationObj.setSince(newRnfTime);
            // NotificationCallback receives the fetched result together with this activity.
            notificationObj.fetch(new NotificationCallback(this));
        }
    }


    /**
     * Each receiver is created with the activity so that onCreate can register it and onDestroy
     * can unregister the same object.
     */
    private BroadcastReceiver finishReceiver = new FinishReceiver(this);
    private BroadcastReceiver networkStateReceiver = new NetworkStateReceiver(this);
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    BroadcastReceiver offlineReceiver = new OfflineReceiver(this);
    BroadcastReceiver networkChangeReceiver = new NetworkChangeReceiver(this);
    private BroadcastReceiver syncUpdateReceiver = new SyncUpdateReceiver(this);
    private BroadcastReceiver checkUpdatesReceiver = new CheckUpdatesReceiver(this);
    /**
     * Messages sent to this handler are processed by MenuTitleHandler on the thread that created
     * the activity.
     */
    Handler menuTitleHandler = new Handler(new MenuTitleHandler(this));
}
