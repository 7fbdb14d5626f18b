/*
 * Keeps app-wide mutable state in public static fields: SQL fragments that callers splice into
 * session queries, Intent action and key strings, and many flags, sizes, search texts and
 * selections that screens and query code read and write. No field is final, so any class can
 * reassign any of them at any time, and nothing here controls the order of writes. Values last
 * only for the life of the process, and a new process starts again from the initializers shown
 * here.
 */
package com.brivodor.vmworld.event.utilities;

/**
 * A complete set of global variables needed for the app 
 * 
 *
 */
public final class AppConstants 
{

	
	/**
	 * Int fields without an initializer, here and the screen sizes below, hold 0 until code
	 * assigns them.
	 */
	public static int intSettingA;
	public static int intSettingB;
	public static int intSettingC;
	public static int intSettingD;
	/**
	 * The SQL WHERE fragments carry leading and trailing spaces so they can be concatenated with
	 * each other and with "and" without extra padding. This one keeps rows where both columns
	 * equal the empty string, and a NULL in either column fails the comparison.
	 */
	public static String unavailableSessionFilter = " cannot_view_or_schedule = ''  and private_view_private_schedule  = '' ";

	/**
	 * The same test with columns prefixed by st., which is the alias sessionSelectQuery gives
	 * session_time, for queries built on that join.
	 */
	public static String unavailableSessionFilterAliased = " st.cannot_view_or_schedule = ''  and st.private_view_private_schedule  = '' ";

	public static String approvedSessionFilter = " session_status = 'approved' ";
	public static String approvedSessionFilterAliased = " st.session_status = 'approved' ";
	/**
	 * Sorts by start, then end, then title. The collate nocase clause makes the title tie-break
	 * ignore ASCII case, so "alpha" and "Alpha" sort together.
	 */
	public static String sessionOrderClause = " ORDER BY start_date_in_format , end_date_in_format , session_title collate nocase ";

	public static String speakerDetailsAction = "speaker_details_action";

	/**
	 * The selection and search strings start empty rather than null, so string calls on them
	 * before any assignment do not throw.
	 */
	public static String selectedSubTrack = "";
	public static String selectedTrack = "";
	public static String selectedTechLevel = "";
	public static String selectedTrackColor = "";
	public static String isMySessionKey = "isMySession";
	public static String isMyInterestKey = "isMyInterest";
	public static String sessionSearchText = "";
	public static String myScheduleSearchText = "";

	/**
	 * Excludes three kinds of missing value: an empty string, the four-character text 'null', and
	 * SQL NULL through the postfix not null test.
	 */
	public static String publishedSessionFilter = " session_published != '' and session_published != 'null' and session_published not null ";
	public static String publishedSessionFilterAliased = " st.session_published != '' and st.session_published != 'null' and st.session_published not null ";

	/**
	 * These are Intent action names, and a receiver only sees a broadcast whose action equals one
	 * of these strings exactly.
	 */
	public static String broadcastAction = "com.brivodor.vmworld.event.BROADCAST";
	public static String loginCompletedAction = "com.brivodor.vmworld.event.LOGINN.COMPLETED";
	public static String statusAction = "com.brivodor.vmworld.event.STATUS";
	public static String myQrCodeFragmentTag = "MY_QR_CODE_FRAGMENT";

	public static boolean flagY = false;

	public static boolean flagZ = false;

	public static boolean flagA = false;

	public static boolean flagB = false;

	public static boolean flagC = false;

	public static boolean flagD = false;

	public static boolean flagE = false;

	public static boolean flagF = false;

	public static boolean flagG = false;

	public static boolean flagH = false;

	public static boolean flagI = false;

	public static boolean flagJ = false;

	public static boolean flagK = false;

	public static boolean flagL = false;

	public static boolean flagM = false;

	/**
	 * Starts null, so readers must check for null before using it.
	 */
	public static String pendingValue = null;

	/**
	 * flagO, flagR to flagX, flagYy and flagZz start true, while flagP and flagQ start false.
	 */
	public static boolean flagO = true;
	public static boolean flagP = false;
	public static boolean flagQ = false;
	public static boolean flagR = true;
	public static boolean flagS = true;
	public static boolean flagT = true;
	public static boolean flagU = true;
	public static boolean flagV = true;

	public static boolean flagW = true;
	public static boolean flagX = true;

	public static boolean flagYy = true;
	public static boolean flagZz = true;

	public static boolean flagAa = false;

	public static String stringSettingAb = "";

	public static boolean flagAc = false;
	public static boolean flagAd = false;
	public static boolean flagAe = false;
	public static int unreadNotificationCount = 0;
	public static String stringSettingAg = "";
	public static boolean flagAh = false;
	/**
	 * Starts at -1, a value outside any list index of 0 or more.
	 */
	public static int intSettingAi = -1;
	public static String stringSettingAj = "";

	/**
	 * Same text as publishedSessionFilterAliased; the Qualified fragments through
	 * sessionOrderClauseQualified all use the st. alias.
	 */
	public static String publishedSessionFilterQualified = " st.session_published != '' and st.session_published != 'null' and st.session_published not null ";

	public static String approvedSessionFilterQualified = " st.session_status = 'approved' ";

	public static String unavailableSessionFilterQualified = " st.cannot_view_or_schedule = ''  and st.private_view_private_schedule  = '' ";

	/**
	 * The same sort as sessionOrderClause with st.-qualified columns, for use after
	 * sessionSelectQuery.
	 */
	public static String sessionOrderClauseQualified = " ORDER BY st.start_date_in_format , st.end_date_in_format , st.session_title collate nocase ";

	/**
	 * The left outer join keeps every session_time row even when no tracks row has a matching
	 * track_name, and such rows get NULL in the tracks columns. Because it uses select *, the
	 * result holds the columns of both tables.
	 */
	public static String sessionSelectQuery = " select * from session_time st left outer join tracks tr on st.tracks = tr.track_name ";

	public static boolean flagAp = true;

	public static boolean flagAq = true;

	public static boolean flagAr = false;
	
	public static boolean flagAs = false;
	
	public static boolean flagAt = false;

	// Raised by QueryOrm while its session queries run.
	public static boolean unfilteredSessionQuery = false;
	public static boolean isAllDaysSearch = false;
	public static boolean sessionQueryInProgress = false;
	public static boolean isLoadingSpeakerSessions = false;
	// When set, QueryOrm.getAllSponsorsType leaves out sponsor types ranked '0'.
	public static boolean filterSponsorsByOrder = false;

	// Screen state shared by the activities and fragments.
	public static boolean isTablet = false;
	public static boolean isPexBuild = false;
	public static boolean alternateStyle = false;
	public static boolean isLightTheme = false;
	public static boolean useGreyTabs = false;
	public static boolean slideFromRight = false;
	public static boolean slideInFromRight = false;
	public static boolean useSlideTransition = false;
	public static int screenWidth;
	public static int screenHeight;
	public static int contentHeight;
	public static int headerHeight;
	public static boolean backPressedFromMain = false;
	public static boolean openedFromWidgetSchedule = false;
	public static boolean skipMainScreen = false;
	public static boolean isAppPaused = false;
	public static boolean openScheduleOnStart = false;
	public static boolean scheduleOpened = false;

	// Navigation requested by a deep link, handled on the main screen's next resume.
	public static boolean hasPendingNavigation = false;
	public static boolean openSocial = false;
	public static boolean openNews = false;
	public static boolean openExplore = false;
	public static boolean openAgenda = false;
	public static boolean openSessions = false;
	public static boolean openHandsOnLabs = false;
	public static boolean openSponsors = false;
	public static boolean openMoscone = false;
	public static boolean openSanFrancisco = false;
	public static boolean openSurvey = false;
	public static boolean openOthers = false;
	public static boolean openUrl = false;
	public static boolean deepLinkWebViewOpen = false;

	// Sync state.
	public static boolean fullSyncRunning = false;
	public static boolean autoSyncEnabled = false;
	public static boolean isDeltaSyncRunning = false;
	public static boolean isLoadingDelta = false;
	public static boolean loadDeltaFlag = false;
	/**
	 * Unlike the other sync flags, these nine reload flags start true.
	 */
	public static boolean firstReloadPending = true;
	public static boolean secondReloadPending = true;
	public static boolean thirdReloadPending = true;
	public static boolean fourthReloadPending = true;
	public static boolean fifthReloadPending = true;
	public static boolean sixthReloadPending = true;
	public static boolean seventhReloadPending = true;
	public static boolean eighthReloadPending = true;
	public static boolean ninthReloadPending = true;

	// Badges.
	public static boolean notificationBadgeEnabled = false;
	public static boolean hideMenuSurveyBadge = false;

	// Session, speaker and sponsor lists: search, filters and the selected row.
	public static String speakerSearchText = "";
	public static String sponsorTypeFilter = "";
	public static boolean trackFilterChanged = false;
	public static boolean trackFilterCleared = false;
	public static boolean showSessionsWithoutTime = false;
	public static boolean isPacificTimeZone = false;
	public static boolean isSponsorMode = false;
	public static boolean isScheduleTab = false;
	public static boolean isDayChanged = false;
	public static boolean isSearchOpen = false;
	public static boolean searchBarShown = false;
	public static boolean sessionSearchEnabled = false;
	public static boolean isPrimaryToggleOn = false;
	public static boolean isSecondaryToggleOn = false;
	/**
	 * Both start at -1, below any valid position, while currentSpeakerPosition and
	 * currentSponsorIndex start at 0, which is itself a valid index.
	 */
	public static int selectedSessionPosition = -1;
	public static int lastSelectedIndex = -1;
	public static int currentSpeakerPosition;
	public static int currentSponsorIndex;

}
