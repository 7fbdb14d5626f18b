/*
 * Static helpers that the app's screens share. They convert date and time strings between
 * ISO-style text, the conference time zone, the device zone and short relative-age labels. They
 * build SQL WHERE fragments that filter sessions by the logged-in user's visibility lists, skill
 * level, sub-track and date. They route custom deep links either to a detail or web activity, or
 * to flags in AppConstants that the caller picks up after it finishes. The rest cover analytics,
 * network checks, cache deletion and logout, with shared state kept in AppPreferences,
 * AppConstants and MainApplication's inactivity timer fields.
 */
package com.brivodor.vmworld.event.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.brivodor.vmworld.event.InactivityTimerTask;
import com.brivodor.vmworld.event.MainApplication;
import com.brivodor.vmworld.event.UINewsDetails;
import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.activity.TwitterLoginActivity;
import com.brivodor.vmworld.event.activity.UILoginScreen;
import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.activity.UISettingScreen;
import com.brivodor.vmworld.event.activity.UISpeakerDetails_v2;
import com.brivodor.vmworld.event.activity.UISponsorDetailScreen_V2;
import com.brivodor.vmworld.event.activity.UIWebView;
import com.brivodor.vmworld.event.dbmodel.ExhibitorFileModel;
import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;
import com.brivodor.vmworld.event.dbmodel.NewsModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.fragment.TweetComposeFragment;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.services.LoadDelta;
import com.vellator.built.ModuleRequest;
import com.vellator.built.DataLink;
import com.vellator.built.EventModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

import org.json.JSONArray;

/**
 * Several formatters below are built without an explicit Locale, so this suppresses the lint
 * warning about locale-dependent SimpleDateFormat construction.
 */
@SuppressLint("SimpleDateFormat")
public final class AppUtilities {

	/**
	 * Only getMobileLogoUrl reads this field. It stays null when the no-argument constructor is
	 * used.
	 */
	private Context context;

	public AppUtilities(Context context) {
		this.context = context;
	}

	/**
	 * Enough for clearCache and logout, which take their own Context argument.
	 */
	public AppUtilities() {
	}

	/**
	 * With ignoreValueFlag true this arms a one-shot inactivity timer. With false it uses and
	 * disarms that timer: a delta load starts only if application.idleExpired was set and the
	 * network is up. The pending task and timer are then cancelled in either case.
	 */
	public static void handleSplashState(Activity context, boolean ignoreValueFlag) {
		if (ignoreValueFlag) {
			MainApplication application = (MainApplication) context.getApplication();
			// A new Timer is created each time because a cancelled java.util.Timer cannot accept
			// new tasks.
			application.inactivityTimer = new Timer();
			application.inactivityTask = new InactivityTimerTask(application);
			// The task runs once, 2000 ms after this call, unless the false branch cancels it
			// first.
			application.inactivityTimer.schedule(application.inactivityTask, 2000);
		} else {
			MainApplication application = (MainApplication) context.getApplication();
			// A delta load needs all three conditions. The isLoadingDelta check keeps a second
			// LoadDelta from starting while one is already running.
			if (application.idleExpired && isNetworkAvailable(context.getApplicationContext()) && AppConstants.isLoadingDelta == false) {
				Intent myIntent1 = new Intent(context.getApplicationContext(), LoadDelta.class);
				myIntent1.putExtra("FROM_SPLASH", false);
				context.getApplicationContext().startService(myIntent1);
				// Receivers of CHECKING_UPDATES hear about the check right after the service start
				// request.
				context.getApplicationContext().sendBroadcast(new Intent("CHECKING_UPDATES"));
			}
			// Both fields may still be null if no true call has happened yet, hence the separate
			// null checks.
			if (application.inactivityTask != null)
				application.inactivityTask.cancel();
			if (application.inactivityTimer != null) {
				application.inactivityTimer.cancel();
			}
			// Clearing the flag means a later false call only reloads if a new expiry is recorded
			// after this point.
			application.idleExpired = false;
		}
	}

	/**
	 * Builds a ModuleRequest named eventTitle and adds the device UUID and a timeStamp to params.
	 * The request is queued on the EventModel singleton. Any exception anywhere is swallowed, so a
	 * failed event is dropped without notice.
	 */
	public static void trackEvent(Context context, String eventTitle, HashMap<String, Object> params) {
		try {
			ModuleRequest request = new ModuleRequest(eventTitle);
			Calendar currentTimestamp = null;
			try {
				currentTimestamp = com.vellator.built.utilities.DateParser.parse(new Date().toString(), "EEE MMM dd HH:mm:ss Z yyyy");
			} catch (ParseException e) {
			}
			// A stored event ID becomes the request method. Only when none is stored is the
			// library's flush interval changed instead.
			if (!TextUtils.isEmpty(AppPreferences.getEventID(context)))
				request.setMethod(AppPreferences.getEventID(context));
			else {
				try {
					EventModel analytics = EventModel.getInstance(context);
					try {
						// flush interval is stored in the library's own preferences
						analytics.flushInterval = 120000000L;
						// The interval is persisted only when the library instance holds a context
						// to open its preference file.
						if (analytics.context != null) {
							// Writes to the library's own "BUILT_IO" preference file, using the
							// same key and value just set on the instance.
							SharedPreferences.Editor intervalEditor = analytics.context.getSharedPreferences("BUILT_IO", Context.MODE_PRIVATE).edit();
							intervalEditor.putLong("flushInterval", analytics.flushInterval);
							intervalEditor.commit();
						}
					} catch (Exception e) {
						com.vellator.built.utilities.Logger.d("BuiltAnalytics", e.toString());
					}
				} catch (Exception e) {
				}
			}
			// Stores eventTitle under "EventID" in the app's preference file. commit() writes
			// synchronously before the method goes on.
			SharedPreferences.Editor flag = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE).edit();
			flag.putString("EventID", eventTitle);
			flag.commit();

			// A null params gets a fresh map, so callers may pass null when an event has no extra
			// fields.
			if (params == null)
				params = new HashMap<String, Object>();
			params.put("UUID", AppPreferences.getUUID(context));
			params.put("timeStamp", currentTimestamp.getTime().toString());
			request.setParams(params);
			EventModel.getInstance(context).addEvent(request);
			// This empties the map the caller passed in, so a caller must not rely on its contents
			// after trackEvent returns.
			params.clear();
		} catch (Exception e) {
		}
	}

	/**
	 * applyDimension multiplies dp by the screen density and the cast truncates. At density 1.5,
	 * 10 dp gives 15 px and 3 dp gives 4.5, truncated to 4 px.
	 */
	public static int dpToPx(Context context, int dp) {
		Resources r = context.getResources();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp,
				r.getDisplayMetrics()
				);
		return px;
	}

	/**
	 * Concatenate the non-empty strings
	 * in JSON array with ", ".
	 * Stops at the first element that cannot be read.
	 * @param array jsonarray to concatenate
	 * @return concatenated string
	 */
	public static String joinJsonStrings(JSONArray array) {
		// Stays true until the first non-blank entry is written, so blank entries never produce a
		// doubled ", ". For example, ["a", " ", " b "] gives "a, b".
		boolean isFirstElement = true;
		StringBuilder targetString = new StringBuilder();
		int i = 0;

		if (array != null) {
			int len = array.length();
			if (len > 0) {
				for (i = 0; i < len; i++) {
					try {
						// Each entry is trimmed before the blank test and before appending, so
						// leading and trailing spaces never reach the result.
						if (!array.getString(i).trim().equals("")) {
							if (isFirstElement) {
								targetString.append(array.getString(i).trim());
								isFirstElement = false;
							} else {
								targetString.append(", ").append(array.getString(i).trim());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Entries already appended are kept. A null or empty array returns "".
						break;
					}
				}
			}
		}
		// Concatenating with "" turns the StringBuilder into its String.
		return targetString + "";
	}

	/**
	 * The trailing 'Z' is a quoted literal, so the input is parsed in the device zone and printed
	 * in the same zone. The clock digits carry over unchanged: a value ending T14:05:00Z gives
	 * "02:05 PM". Unparseable input returns null.
	 */
	public static String formatIsoTime(String date2Format) {
		String startDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.US);
		try {
			startDate = df.format(sdf.parse(date2Format));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return startDate;
	}

	/**
	 * Open the tweet compose fragment, or the Twitter login screen
	 * when no token is stored.
	 * @param context fragment activity context
	 * @param postMessage custom message text
	 * @param postImageUrl custom message image
	 */
	public static void shareToTwitter(Context context, String postMessage, String postImageUrl) {
		// The token branch casts context to FragmentActivity, so callers must pass one when a
		// token may be stored.
		if (isNetworkAvailable(context)) {
			if (AppPreferences.hasDemoOAuthToken(context)) {
				TweetComposeFragment tweetFragment = new TweetComposeFragment();
				Bundle bundle = new Bundle();
				bundle.putString("postMessage", postMessage);
				// imageUrl is left out of the bundle rather than stored as null, so receivers can
				// test for the key.
				if (postImageUrl != null) {
					bundle.putString("imageUrl", postImageUrl);
				}
				tweetFragment.setArguments(bundle);
				// The fragment is added without a container view under the tag "loading". The
				// transaction is committed asynchronously.
				FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
				transaction.add(tweetFragment, "loading");
				transaction.commit();
			} else {
				Intent twitterLoginIntent = new Intent(context, TwitterLoginActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("postMessage", postMessage);
				if (postImageUrl != null) {
					bundle.putString("imageUrl", postImageUrl);
				}
				// The login screen gets the same message and image keys that the compose fragment
				// would have received.
				twitterLoginIntent.putExtras(bundle);
				context.startActivity(twitterLoginIntent);
			}
		} else {
			// Offline, only a short toast is shown and nothing else happens.
			Toast.makeText(context, context.getResources().getString(R.string.no_network_text), Toast.LENGTH_SHORT).show();
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A network that is still connecting counts as available.
		return connectivityManager != null && activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	/**
	 * Get current time of the conference.
	 * Return in the form of yyyy-MM-dd'T'HH:mm:ss'Z' format.
	 * If isPacificTimeZone is true then return current US/Pacific time else return current Europe/Madrid time.
	 * @return current conference time
	 */
	public static String getCurrentConferenceTime() {
		String isoDateString = null;
		Calendar currentCalendar = null;
		SimpleDateFormat isoFormat = null;
		// AppConstants.isPacificTimeZone picks which zone the calendar and formatter use. Both
		// branches otherwise run the same steps.
		if (AppConstants.isPacificTimeZone) {
			currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("US/Pacific"));
			// The 'Z' is literal, so the string holds the conference zone's wall-clock time rather
			// than UTC. Locale.UK keeps digits and field order independent of the device locale.
			isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
			isoFormat.setTimeZone(TimeZone.getTimeZone("US/Pacific"));
			isoDateString = isoFormat.format(currentCalendar.getTime());
		} else {
			currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid"));
			isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
			isoFormat.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
			isoDateString = isoFormat.format(currentCalendar.getTime());
		}
		return isoDateString;
	}

	/**
	 * The replacements run in order on single spaces next to commas. "a , b, c ,d" becomes "a, b,
	 * c,d" after the first and "a,b,c,d" after the second. Null is returned unchanged.
	 */
	public static String cleanCommaList(String csvString) {
		return csvString != null ? (csvString.replaceAll(" ,", ",").replaceAll(", ", ",").replaceAll(" , ", ",").trim()) : csvString;
	}

	/**
	 * Turns a comma list into an OR chain: "3,7" gives " where private_view_private_sch = 3 or
	 * private_view_private_sch = 7". Values go in as written, so text values must already be
	 * quoted, as quoteCommaList produces. A null or empty list matches only rows whose value is
	 * ''.
	 */
	private static String buildPrivateViewClause(String loggedInUserPrivateViewPrivateSchedule) {
		if (loggedInUserPrivateViewPrivateSchedule != null && loggedInUserPrivateViewPrivateSchedule.length() > 0) {
			return " where private_view_private_sch = " + loggedInUserPrivateViewPrivateSchedule.replaceAll(",", " or private_view_private_sch = ");
		} else {
			return " where private_view_private_sch = '' ";
		}
	}

	/**
	 * Same OR-chain construction as buildPrivateViewClause, applied to no_view_no_sch and the
	 * user's no-view list.
	 */
	private static String buildNoViewClause(String loggedInUserNoViewOrSchedule) {
		if (loggedInUserNoViewOrSchedule != null && loggedInUserNoViewOrSchedule.length() > 0) {
			return " where no_view_no_sch = " + loggedInUserNoViewOrSchedule.replaceAll(",", " or no_view_no_sch = ");
		} else {
			return " where no_view_no_sch = '' ";
		}
	}

	/**
	 * Returns a WHERE-clause body without the "where" keyword. Logged-in users get two visibility
	 * filters plus published and approved filters. Logged-out users get
	 * AppConstants.unavailableSessionFilter in place of the visibility filters. Each fragment ends
	 * in "and " so the pieces join into valid SQL.
	 */
	public static String buildSessionFilter(Context context) {
		String selectionClause = "";
		if (AppPreferences.isLoggedIn(context)) {
			// A session passes when it has no private-view restriction, or when its _id is the
			// parent of a link row matching one of the user's private-view values.
			String privateFilter = " ( private_view_private_schedule = '' or _id in ( select parent_id from private_view_private_schedule " + buildPrivateViewClause(AppPreferences.getLoggedInUserPrivateViewPrivateSchedule(context)) + ")) and ";
			// A session passes when it has no cannot-view restriction, or when none of its link
			// rows matches the user's no-view values.
			String noViewFilter = " ( cannot_view_or_schedule = '' or _id not in (select parent_id from no_view_no_schedule " + buildNoViewClause(AppPreferences.getLoggedInUserNoViewOrSchedule(context)) + "))  and ";
			if (!AppConstants.showSessionsWithoutTime) {
				// Unless sessions without a time are allowed, rows need a start_time that is not
				// '', not the text 'null' and not SQL NULL, and a start_date other than one fixed
				// excluded value.
				selectionClause = privateFilter + noViewFilter + " start_time != '' and start_time != 'null' and start_time not null and start_date != '2020-01-01'  and " + AppConstants.publishedSessionFilter + " and " + AppConstants.approvedSessionFilter;
			} else {
				selectionClause = privateFilter + noViewFilter + AppConstants.publishedSessionFilter + " and " + AppConstants.approvedSessionFilter;
			}
		} else {
			if (!AppConstants.showSessionsWithoutTime) {
				// Same time conditions as the logged-in branch, after the logged-out availability
				// filter.
				selectionClause = AppConstants.unavailableSessionFilter + " and  start_time != '' and start_time != 'null' and start_time not null and start_date != '2020-01-01'  and " + AppConstants.publishedSessionFilter + " and " + AppConstants.approvedSessionFilter;
			} else {
				selectionClause = AppConstants.unavailableSessionFilter + " and " + AppConstants.publishedSessionFilter + " and " + AppConstants.approvedSessionFilter;
			}
		}
		return selectionClause;
	}

	/**
	 * Same logic as buildSessionFilter for queries where the session table carries the alias st.
	 * Every column is prefixed "st." and the *Aliased AppConstants filters are used, so both
	 * methods must change together.
	 */
	public static String buildAliasedSessionFilter(Context context) {
		String selectionClause = "";
		if (AppPreferences.isLoggedIn(context)) {
			String privateFilter = " ( st.private_view_private_schedule = '' or st._id in ( select parent_id from private_view_private_schedule " + buildPrivateViewClause(AppPreferences.getLoggedInUserPrivateViewPrivateSchedule(context)) + ")) and ";
			String noViewFilter = " ( st.cannot_view_or_schedule = '' or st._id not in (select parent_id from no_view_no_schedule " + buildNoViewClause(AppPreferences.getLoggedInUserNoViewOrSchedule(context)) + "))  and ";
			if (!AppConstants.showSessionsWithoutTime) {
				selectionClause = privateFilter + noViewFilter + " st.start_time != '' and st.start_time != 'null' and st.start_time not null and st.start_date != '2020-01-01'  and " + AppConstants.publishedSessionFilterAliased + " and " + AppConstants.approvedSessionFilterAliased;
			} else {
				selectionClause = privateFilter + noViewFilter + AppConstants.publishedSessionFilterAliased + " and " + AppConstants.approvedSessionFilterAliased;
			}
		} else {
			if (!AppConstants.showSessionsWithoutTime) {
				selectionClause = AppConstants.unavailableSessionFilterAliased + " and  st.start_time != '' and st.start_time != 'null' and st.start_time not null and st.start_date != '2020-01-01'  and " + AppConstants.publishedSessionFilterAliased + " and " + AppConstants.approvedSessionFilterAliased;
			} else {
				selectionClause = AppConstants.unavailableSessionFilterAliased + " and " + AppConstants.publishedSessionFilterAliased + " and " + AppConstants.approvedSessionFilterAliased;
			}
		}
		return selectionClause;
	}

	/**
	 * Identical to buildAliasedSessionFilter except that the AppConstants parts come from the
	 * *Qualified filters. All three session filter builders need to stay in step.
	 */
	public static String buildSecondaryAliasedSessionFilter(Context context) {
		String selectionClause = "";
		if (AppPreferences.isLoggedIn(context)) {
			String privateFilter = " ( st.private_view_private_schedule = '' or st._id in ( select parent_id from private_view_private_schedule " + buildPrivateViewClause(AppPreferences.getLoggedInUserPrivateViewPrivateSchedule(context)) + ")) and ";
			String noViewFilter = " ( st.cannot_view_or_schedule = '' or st._id not in (select parent_id from no_view_no_schedule " + buildNoViewClause(AppPreferences.getLoggedInUserNoViewOrSchedule(context)) + "))  and ";
			if (!AppConstants.showSessionsWithoutTime) {
				selectionClause = privateFilter + noViewFilter + " st.start_time != '' and st.start_time != 'null' and st.start_time not null and st.start_date != '2020-01-01'  and " + AppConstants.publishedSessionFilterQualified + " and " + AppConstants.approvedSessionFilterQualified;
			} else {
				selectionClause = privateFilter + noViewFilter + AppConstants.publishedSessionFilterQualified + " and " + AppConstants.approvedSessionFilterQualified;
			}
		} else {
			if (!AppConstants.showSessionsWithoutTime) {
				selectionClause = AppConstants.unavailableSessionFilterQualified + " and  st.start_time != '' and st.start_time != 'null' and st.start_time not null and st.start_date != '2020-01-01'  and " + AppConstants.publishedSessionFilterQualified + " and " + AppConstants.approvedSessionFilterQualified;
			} else {
				selectionClause = AppConstants.unavailableSessionFilterQualified + " and " + AppConstants.publishedSessionFilterQualified + " and " + AppConstants.approvedSessionFilterQualified;
			}
		}
		return selectionClause;
	}

	/**
	 * The four LIKE patterns match the item as the first, a middle, the last or the only element
	 * of a comma list without spaces. "Advanced" matches "Advanced,Intro",
	 * "Intro,Advanced,Expert", "Intro,Advanced" and "Advanced", but not "NotAdvanced". The item
	 * must be non-null.
	 */
	public static String buildSkillLevelClause(String skillLevelItem) {
		String selectionClause = null;
		selectionClause = " session_skill_level != '' " +
				"and ( session_skill_level  LIKE '" + skillLevelItem.trim() + ",%' " +
				"or session_skill_level  LIKE '%," + skillLevelItem + ",%' " +
				"or session_skill_level  LIKE '%," + skillLevelItem + "' " +
				"or session_skill_level  LIKE '" + skillLevelItem + "' )";
		return selectionClause;
	}

	/**
	 * Same four-pattern comma-list match as buildSkillLevelClause, applied to session_sub_tracks.
	 */
	public static String buildSubTracksClause(String trackItem) {
		String selectionClause = null;
		selectionClause = " session_sub_tracks != '' " +
				"and ( session_sub_tracks  LIKE '" + trackItem.trim() + ",%' " +
				"or session_sub_tracks  LIKE '%," + trackItem + ",%' " +
				"or session_sub_tracks  LIKE '%," + trackItem + "' " +
				"or session_sub_tracks  LIKE '" + trackItem + "' )";
		return selectionClause;
	}

	/**
	 * The item is trimmed once and that value is used in all four patterns. Column names carry the
	 * "st." alias for joined queries.
	 */
	public static String buildAliasedSkillLevelClause(String skillLevelItem) {
		String safeSkillLevelItem = skillLevelItem.trim();
		return " st.session_skill_level != '' " +
				"and ( st.session_skill_level  LIKE '" + safeSkillLevelItem + ",%' " +
				"or st.session_skill_level  LIKE '%," + safeSkillLevelItem + ",%' " +
				"or st.session_skill_level  LIKE '%," + safeSkillLevelItem + "' " +
				"or st.session_skill_level  LIKE '" + safeSkillLevelItem + "' )";
	}

	/**
	 * Aliased form of buildSubTracksClause with the trimmed item in every pattern. Trimming it a
	 * second time in the first pattern changes nothing.
	 */
	public static String buildAliasedSubTracksClause(String trackItem) {
		String safeTrackItem = trackItem.trim();
		return " st.session_sub_tracks != '' " +
				"and ( st.session_sub_tracks  LIKE '" + safeTrackItem.trim() + ",%' " +
				"or st.session_sub_tracks  LIKE '%," + safeTrackItem + ",%' " +
				"or st.session_sub_tracks  LIKE '%," + safeTrackItem + "' " +
				"or st.session_sub_tracks  LIKE '" + safeTrackItem + "' )";
	}

	/**
	 * All three arguments must be non-null and are trimmed. They are compared as exact text with
	 * the stored columns. The parameter order is day, month, date, while the clause tests date
	 * first.
	 */
	public static String buildDateClause(String sessionDay, String sessionMonth, String sessionDate) {
		return "( session_start_date = '" + sessionDate.trim() + "'  and session_start_day = '" + sessionDay.trim() + "'  and session_start_month = '" + sessionMonth.trim() + "' )";
	}

	public static String buildAliasedDateClause(String sessionDay, String sessionMonth, String sessionDate) {
		return "( st.session_start_date = '" + sessionDate.trim() + "'  and st.session_start_day = '" + sessionDay.trim() + "'  and st.session_start_month = '" + sessionMonth.trim() + "' )";
	}

	/**
	 * Sets the list's height to the sum of every row's natural height plus the dividers between
	 * rows. Three 40 px rows with a 2 px divider give 120 + 2 × 2 = 124. Any exception, such as
	 * missing layout params, leaves the height as it was.
	 */
	public static void fitListViewToContent(ListView listView) {
		try {
			ListAdapter listAdapter = listView.getAdapter();
			if (listAdapter == null) {
				return;
			}
			int totalHeight = 0;
			View view = null;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				// Each row is inflated fresh, with a null convertView, just for measuring, so the
				// cost grows with the adapter count.
				view = listAdapter.getView(i, null, listView);
				// measure(0, 0) passes UNSPECIFIED specs of size 0, so each row reports its
				// wrap-content height.
				view.measure(0, 0);
				totalHeight += view.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			listView.setLayoutParams(params);
		} catch (Exception e) {
		}
	}

	/**
	 * Convert comma seperated string
	 * to single quoted list of strings.
	 * @param commaList {@link String} String containing comma separated list of texts
	 * @return comma separated list of quoted texts
	 */
	public static String quoteCommaList(String commaList) {
		// Each item is trimmed and wrapped in single quotes. "a, b" gives "'a','b'". String.split
		// drops trailing empty items, so "a,b," also gives "'a','b'", and "," yields no items and
		// returns "". commaList must be non-null.
		String quotedList = "";
		for (String listItem : commaList.split(",")) {
			quotedList += "\'" + listItem.trim() + "\',";
		}
		// The substring removes the comma appended after the last item.
		return quotedList.length() == 0 ? "" : (quotedList.substring(0, quotedList.length() - 1));
	}

	/**
	 * Returns {full month name, full weekday name, day of month} in the device locale. A parse
	 * failure returns {null, null, "0"}.
	 */
	public static String[] getMonthWeekdayDay(String timestamp) {
		String monthName = null;
		String dayOfWeek = null;
		int dayOfMonth = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = sdf.parse(timestamp);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
			// getMonths() is indexed 0 to 11 like Calendar.MONTH. getWeekdays() is indexed 1 to 7
			// like Calendar.DAY_OF_WEEK, with index 0 empty, so both index directly.
			monthName = new DateFormatSymbols().getMonths()[cal.get(Calendar.MONTH)];
			dayOfWeek = new DateFormatSymbols().getWeekdays()[cal.get(Calendar.DAY_OF_WEEK)];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new String[] {
			monthName, dayOfWeek, String.valueOf(dayOfMonth)
		};
	}

	/**
	 * Millisecond precision in UTC with a literal Z, e.g. a value ending T08:15:30.250Z.
	 */
	public static String getCurrentUtcTimestamp() {
		Date now = new Date();
		SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		sfd.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sfd.format(now);
	}

	/**
	 * The input carries a numeric offset read by the Z pattern letter. The output is the same
	 * instant in UTC with milliseconds, so a time ending T10:00:00+0200 becomes T08:00:00.000Z. A
	 * parse failure returns "".
	 */
	public static String convertToUtcTimestamp(String time) {
		String timestamp = "";
		SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
		SimpleDateFormat toSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		toSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			timestamp = toSdf.format(fromSdf.parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timestamp;
	}

	/**
	 * Build start and end time of a session from its date,
	 * duration in minutes and start time.
	 * @return start time and end time
	 */
	public static String[] getSessionTimeRange(String dateStr, String minutes, String timeString) {
		String startDate = null;
		String endDate = null;
		try {
			String[] tokens = timeString.split(":");
			// H:mm input gets ":00" appended so three fields always exist. A single-field time
			// such as "9" still ends with two fields and fails at tokens[2].
			if(tokens.length < 3) {
				timeString += ":00";
			}
			tokens = timeString.split(":");
			int hours = Integer.parseInt( tokens[0]);
			int mins = Integer.parseInt( tokens[1]);
			int secs = Integer.parseInt(tokens[2]);
			// Re-printing with %02d pads each field, so "9:5:0" becomes "09:05:00", which the
			// strict HH:mm:ss parse below accepts.
			timeString = String.format("%02d:%02d:%02d", hours, mins, secs);
			String dateTimeString = dateStr.trim() + " " + timeString.trim();
			Calendar calendar = Calendar.getInstance();
			// The duration is split into whole hours and leftover minutes: 90 gives hoursInt 1 and
			// minutesInt 30, and both are added below.
			int minutesInt = Integer.parseInt(minutes) % 60;
			int hoursInt = Integer.parseInt(minutes) / 60;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
			Date date = sdf.parse(dateTimeString);
			Date date2 = sdf2.parse(sdf2.format(date));
			// Parsing and formatting share the default zone, so the wall-clock digits pass through
			// unchanged even though the output ends in Z.
			startDate = sdf2.format(date2);
			calendar.setTime(date2);
			calendar.add(Calendar.MINUTE, minutesInt);
			calendar.add(Calendar.HOUR, hoursInt);
			date2 = calendar.getTime();
			endDate = sdf2.format(date2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new String[] {
			startDate, endDate
		};
	}

	/**
	 * True when the current conference time lies within startTime to endTime, with both ends
	 * inclusive: start 10:00, end 11:00 and now 11:00 gives true. All three values are parsed with
	 * the same default-zone pattern, so they must be conference wall-clock strings like those from
	 * getCurrentConferenceTime. A parse failure returns false.
	 */
	public static boolean isWithinPeriod(String startTime, String endTime) {
		boolean flag = false;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			Date currentTime = format.parse(AppUtilities.getCurrentConferenceTime());
			Date time1 = format.parse(startTime);
			Date time2 = format.parse(endTime);
			long elapsedTime = currentTime.getTime() - time1.getTime();
			long timeRemaining = time2.getTime() - currentTime.getTime();
			if (elapsedTime >= 0 && timeRemaining >= 0) {
				flag = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Concatenate a field of the objects
	 * in JSON array with ", ".
	 * Stops at the first element that cannot be read.
	 * @param array jsonarray to concatenate
	 * @param category "sessions" to join user_ref, else session_id is joined
	 * @return concatenated string
	 */
	public static String joinJsonField(JSONArray array, String category) {
		boolean isFirstElement = true;
		StringBuilder targetString = new StringBuilder();
		String jsonField = null;
		// category is matched case-insensitively and must be non-null. "Sessions" selects
		// user_ref.
		if (category.equalsIgnoreCase("sessions")) {
			jsonField = "user_ref";
		} else {
			jsonField = "session_id";
		}
		int i = 0;

		if (array != null) {
			int len = array.length();
			if (len > 0) {
				for (i = 0; i < len; i++) {
					try {
						// An object without the field throws a JSONException, which ends the loop.
						// For [{"user_ref":"u1"},{"user_ref":""},{"user_ref":"u2"}] with
						// "sessions", the result is "u1, u2".
						if (!array.getJSONObject(i).getString(jsonField.trim()).equals("")) {
							if (!isFirstElement) {
								targetString.append(", ").append(array.getJSONObject(i).getString(jsonField.trim()));
							} else {
								targetString.append(array.getJSONObject(i).getString(jsonField.trim()) + "");
								isFirstElement = false;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
				}
			}
		}
		return targetString + "";
	}

	/**
	 * Pads the hour to two digits: "9:05 PM" becomes "09:05 PM". Input that does not parse as h:mm
	 * a returns "".
	 */
	public static String normalizeTime(String timeString) {
		String normalizedTime = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("h:mm a", Locale.US);
			SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.US);
			Date date = sdf1.parse(timeString);
			normalizedTime = sdf2.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return normalizedTime;
	}

	/**
	 * The order differs from getMonthWeekdayDay: {abbreviated month, day of month, weekday}. The
	 * month abbreviation uses the device locale because the formatter has no Locale. The weekday
	 * goes through String.valueOf, so a null WeekDay becomes "null". A parse failure returns
	 * {null, "0", "null"}.
	 */
	public static String[] getMonthDayWeekday(String timestamp) {
		String monthName = null;
		WeekDay dayOfWeek = null;
		int dayOfMonth = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MMM-dd", Locale.US);
		try {
			// The input is parsed as yyyy-MM-dd and then passed through the US-locale yyyy-MMM-dd
			// form before the Calendar reads it.
			Date date = sdf2.parse(sdf2.format(sdf.parse(timestamp)));
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			monthName = new SimpleDateFormat("MMM").format(cal.getTime());
			dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
			dayOfWeek = WeekDay.fromCalendarDay(cal.get(Calendar.DAY_OF_WEEK));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new String[] {
			monthName, String.valueOf(dayOfMonth), String.valueOf(dayOfWeek)
		};
	}

	/**
	 * Returns the trimmed URL of the first file for this exhibitor whose type equals "Mobile
	 * Logo", ignoring case, and whose URL is non-null. In every other case, including exceptions,
	 * callers get the string "not-valid-url" instead of null.
	 */
	public final String getMobileLogoUrl(ExhibitorModelWithOrder dataObject) {
		String logo = "not-valid-url";
		try {
			// Uses the instance's context field, which is set only by the one-argument
			// constructor.
			List<ExhibitorFileModel> exhibitorFiles = QueryOrm.getInstance(context).getExhibitorFileModel(dataObject._id);
			if (exhibitorFiles != null) {
				for (ExhibitorFileModel file : exhibitorFiles) {
					if (file.file_type != null && file.file_type.equalsIgnoreCase("Mobile Logo")) {
						if (file.file_url != null) {
							logo = file.file_url.trim();
							break;
						}
					}
				}
			} else {
				logo = "not-valid-url";
			}
		} catch (Exception e) {
			e.printStackTrace();
			logo = "not-valid-url";
		}
		return logo;
	}

	/**
	 * Uppercases only the first character and leaves the rest as is: "agenda" becomes "Agenda".
	 * Null becomes "" and an empty sequence is returned unchanged.
	 */
	public static CharSequence capitalizeFirst(CharSequence comparisonTab) {
		if (comparisonTab != null) {
			if (comparisonTab.length() != 0) {
				char[] comparisonTab2 = new char[comparisonTab.length()];
				comparisonTab2[0] = (char) comparisonTab.charAt(0);      
				comparisonTab = Character.toUpperCase(comparisonTab2[0]) + comparisonTab.subSequence(1, comparisonTab.length()).toString();
			}
		} else {
			comparisonTab = "";
		}

		return comparisonTab;
	}

	// Deletes what the app keeps in its cache directory, such as downloaded images.
	public final void clearCache(final Context context) {
		deleteFiles(context.getCacheDir());
	}

	/**
	 * Deletes depth-first, so each subdirectory is emptied before its own delete. File.delete
	 * fails on a non-empty directory. The starting directory itself is kept.
	 */
	private static void deleteFiles(File dir) {
		File[] files = dir.listFiles();
		// listFiles() returns null when dir is not a directory or cannot be read, and then nothing
		// is deleted. Failed deletes are ignored.
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteFiles(file);
				}
				file.delete();
			}
		}
	}

	/**
	 * Resets every stored user field: identifiers and visibility lists are set to "", the display
	 * name becomes the login label, the survey count becomes 0 and the three table-created flags
	 * become false. QueryOrm is reset, the remote user is logged out if present, and the
	 * login-state and widget broadcasts are sent. The preferences are cleared before the
	 * broadcasts go out, so receivers read the logged-out state.
	 */
	public final void logout(final Context context) {
		AppPreferences.setLoggedIn(context,false);
		AppPreferences.setLoggedInUserExternalApiIdentifier(context, "");
		AppPreferences.setLoggedInUserFullName(context,context.getResources().getString(R.string.login_text));
		AppPreferences.setLoggedInUserNoViewOrSchedule(context, "");
		AppPreferences.setLoggedInUserPrivateViewPrivateSchedule(context, "");
		AppPreferences.setLoggedInUserPublicViewPrivateSchedule(context, "");
		AppPreferences.setLoggedInUserUID(context, "");
		AppPreferences.setNewSurveyCount(context, 0);
		AppPreferences.setNotesTableCreated(context, false);
		AppPreferences.setMyActivityTableCreated(context, false);
		AppPreferences.setMyScheduleAndSessionTableCreated(context, false);
		QueryOrm.getInstance(context).resetValues();
		// The remote logout only runs when the library reports a current user. Its result goes to
		// LogoutCallback.
		if (DataLink.getCurrentUser() != null) {
			DataLink.getCurrentUser().logout(new LogoutCallback(this));
		}
		context.sendBroadcast(new Intent("LOGIN_AND_LOGOUT"));
		Intent intent = new Intent();
		intent.setAction("com.brivodor.vmworld.event.MYWIDGETLOGINLOGOUT");
		context.sendBroadcast(intent);

		// When the settings screen itself is the caller, it is closed after logging out.
		if (context instanceof UISettingScreen) {
			((UISettingScreen) context).finish();
		}
	}

	/**
	 * Parses timestring in UTC with a pattern chosen by type, then shortens the DateUtils relative
	 * span to a compact label: "5 minutes ago" becomes "5m", "1 hour ago" becomes "1h", "3 days
	 * ago" becomes "3d". type must be non-null and is matched case-sensitively. Any failure
	 * returns null.
	 */
	public static String getRelativeTimeFromString(String timestring, String type) {
		String relative = null;
		try {
			String dateFormat = "EEE MMM dd HH:mm:ss +SSSS yyyy";
			if (type.equals("facebook")) {
				dateFormat = "yyyy-MM-dd'T'HH:mm:ss+SSSS";
			} else if (type.equals("youtube")) {
				dateFormat = "yyyy-MM-dd'T'HH:mm:ss.S";
			}
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

			Date date = null;
			try {
				date = sdf.parse(timestring);
			} catch (ParseException e) {
				e.printStackTrace();
				// Unparseable input returns null before any relative text is built.
				return relative;
			}

			TimeZone tz = Calendar.getInstance().getTimeZone();
			//Set tz for output format
			SimpleDateFormat outputFmt = new SimpleDateFormat("MMMM dd 'at' h:mm a");
			outputFmt.setTimeZone(tz);
			// SECOND_IN_MILLIS resolution makes spans under a minute read in seconds instead of "0
			// minutes".
			String time = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS).toString();
			relative = time;
			if (date != null) {
				relative = time;
				// A span containing the year literal tested here loses the year: the text before
				// the first comma is kept, or the text before the year when there is no comma.
				if (relative.contains("2014")) {
					if (relative.contains(",")) {
						relative = relative.substring(0, relative.indexOf(",")).trim();
					} else {
						relative = relative.substring(0, relative.indexOf("2014")).trim();
					}
				} else if (relative.contains("seconds") || relative.contains("second")) {
					// The label keeps the text before the unit's first letter and adds a
					// one-letter suffix. For "12 seconds ago" that is "12" plus "s", giving "12s".
					int index = relative.indexOf("s");
					if (index != -1) {
						relative = relative.substring(0, index).trim() + "s";
					}
				} else if (relative.contains("minutes") || relative.contains("minute")) {
					int index = relative.indexOf("m");
					if (index != -1) {
						relative = relative.substring(0, index).trim() + "m";
					}
				} else if (relative.contains("hours") || relative.contains("hour")) {
					int index = relative.indexOf("h");
					if (index != -1) {
						relative = relative.substring(0, index).trim() + "h";
					}
				} else if (relative.contains("days") || (relative.contains("day") && !relative.contains("Yesterday"))) {
					int index = relative.indexOf("d");
					if (index != -1) {
						relative = relative.substring(0, index).trim() + "d";
					}
				} else if (relative.contains("months") || relative.contains("month")) {
					// Months use an uppercase "M" so they differ from the lowercase "m" used for
					// minutes.
					int index = relative.indexOf("m");
					if (index != -1) {
						relative = relative.substring(0, index).trim() + "M";
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			relative = null;
		}
		return relative;
	}

	/**
	 * Applies the same shortening rules as getRelativeTimeFromString to a millisecond timestamp,
	 * with no parsing step. Any exception returns null.
	 */
	public static String getRelativeTimeFromMillis(long timestamp) {
		String relative = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd 'at' h:mm a");
			String time = DateUtils.getRelativeTimeSpanString(new Date(timestamp).getTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS).toString();
			relative = time;
			if (relative.contains("2014")) {
				if (relative.contains(",")) {
					relative = relative.substring(0, relative.indexOf(",")).trim();
				} else {
					relative = relative.substring(0, relative.indexOf("2014")).trim();
				}
			} else if (relative.contains("seconds") || relative.contains("second")) {
				int index = relative.indexOf("s");
				if (index != -1) {
					relative = relative.substring(0, index).trim() + "s";
				}
			} else if (relative.contains("minutes") || relative.contains("minute")) {
				int index = relative.indexOf("m");
				if (index != -1) {
					relative = relative.substring(0, index).trim() + "m";
				}
			} else if (relative.contains("hours") || relative.contains("hour")) {
				int index = relative.indexOf("h");
				if (index != -1) {
					relative = relative.substring(0, index).trim() + "h";
				}
			} else if (relative.contains("days") || (relative.contains("day") && !relative.contains("Yesterday"))) {
				int index = relative.indexOf("d");
				if (index != -1) {
					relative = relative.substring(0, index).trim() + "d";
				}
			} else if (relative.contains("months") || relative.contains("month")) {
				int index = relative.indexOf("m");
				if (index != -1) {
					relative = relative.substring(0, index).trim() + "M";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			relative = null;
		}
		return relative;
	}

	/**
	 * Days, hours, minutes and seconds from startTime to endTime.
	 */
	private static long[] getTimeDifference(String startTime, String endTime) {
		long[] difference = new long[4];
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		try {
			Date startDate = sdf.parse(startTime);
			// Both values are parsed in the same default zone, so the zone cancels out of the
			// difference.
			long millis = sdf.parse(endTime).getTime() - startDate.getTime();
			// Each unit is the total time in that unit modulo the next larger unit. 93784000 ms
			// gives 1 day, 26 % 24 = 2 hours, 1563 % 60 = 3 minutes and 93784 % 60 = 4 seconds.
			// When endTime is earlier, Java's % keeps the sign, so the fields come out negative or
			// zero.
			long seconds = millis / 1000L % 60L;
			long minutes = millis / 60000L % 60L;
			long hours = millis / 3600000L % 24L;
			difference[0] = millis / 86400000L;
			difference[1] = hours;
			difference[2] = minutes;
			difference[3] = seconds;
		} catch (Exception e) {
			// A parse failure leaves all four fields at 0.
			e.printStackTrace();
		}
		return difference;
	}

	/**
	 * Days, hours, minutes and seconds from now (UTC) to endTime.
	 */
	public static long[] getTimeRemaining(String endTime) {
		long[] remaining;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			remaining = getTimeDifference(sdf.format(new Date()), endTime);
		} catch (Exception e) {
			e.printStackTrace();
			remaining = null;
		}
		return remaining;
	}

	/**
	 * Milliseconds are required by the pattern. The text is read as UTC and null is returned when
	 * it does not parse.
	 */
	public static Date parseUtcDate(String startTimeStr) {
		Date date = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			date = sdf.parse(startTimeStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Converts a UTC string with milliseconds to the device zone as MM/dd/yyyy 'at' h:mm a. A
	 * value ending T18:30:00.000Z on a UTC−7 device shows "at 11:30 AM". Unparseable input returns
	 * null.
	 */
	public static String formatFullDateTime(String dateTime2Format) {
		String fullDateTime = null;
		SimpleDateFormat atSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		atSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date date = null;
		try {
			date = atSdf.parse(dateTime2Format);
		} catch (ParseException e) {
			e.printStackTrace();
			return fullDateTime;
		}
		TimeZone tz = Calendar.getInstance().getTimeZone();
		//Set tz for output format
		SimpleDateFormat outputFmt = new SimpleDateFormat("MM/dd/yyyy 'at' h:mm a");
		outputFmt.setTimeZone(tz);
		fullDateTime = outputFmt.format(date);
		return fullDateTime;
	}

	/**
	 * Same UTC-to-device-zone conversion as formatFullDateTime, but the output is "MMM dd, h:mm
	 * a", built from two formatters joined by ", ". Unparseable input returns null.
	 */
	public static String formatShortDateTime(String newsModelDateTime) {
		String fullDateTime = null;
		SimpleDateFormat atSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		atSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date date = null;
		try {
			date = atSdf.parse(newsModelDateTime);
		} catch (ParseException e) {
			e.printStackTrace();
			return fullDateTime;
		}
		TimeZone tz = Calendar.getInstance().getTimeZone();
		//Set tz for output format
		SimpleDateFormat outputFmt = new SimpleDateFormat("MMM dd");
		outputFmt.setTimeZone(tz);
		fullDateTime = outputFmt.format(date);
		atSdf = new SimpleDateFormat("h:mm a");
		atSdf.setTimeZone(tz);
		fullDateTime += ", " + atSdf.format(date);
		return fullDateTime;
	}

	/**
	 * Matches link against the app's custom-scheme patterns with contains() in a fixed order, and
	 * the first match wins. Detail links start their activity directly. Left-menu links either
	 * switch fragments on a MainActivity or, when isOnline is false, set an AppConstants open flag
	 * and hasPendingNavigation and finish the caller. Anything unmatched opens in UIWebView.
	 */
	public static void handleDeepLink(final Context context, String link, final String title, boolean isOnline){
		QueryOrm queryOrm = QueryOrm.getInstance(context);
		if (link.contains("vmwareapp://session/")) {
			// The id is the text after the last '/'. A session link ending "/1234" gives "1234".
			String id = link.substring(link.lastIndexOf("/") + 1, link.trim().length());
			Intent sessionDetailsIntent = new Intent(context, UISessionDayDetail.class);
			sessionDetailsIntent.putExtra("id", id);
			sessionDetailsIntent.putExtra("from", "APPUTILITIES");
			sessionDetailsIntent.putExtra("position", 0);
			context.startActivity(sessionDetailsIntent);
		} else if (link.contains("vmwareapp://speaker/")) {
			String id = link.substring(link.lastIndexOf("/") + 1, link.trim().length());
			List<SpeakerModel> speaker1 = queryOrm.getSpeakerByIdUserRef(id);
			Intent i = new Intent(context, UISpeakerDetails_v2.class);
			i.putExtra("id", id);
			i.putExtra("position", 0);
			i.putExtra("from", "APPUTILITIES");
			// The cast needs the list that QueryOrm returns to be Serializable at runtime for the
			// extra to be stored.
			i.putExtra("speakerList", (Serializable) speaker1);
			context.startActivity(i);
		} else if (link.contains("vmwareapp://sponsor/")) {
			String urlId = link.substring(link.lastIndexOf("/") + 1, link.trim().length());
			Intent sIntent = new Intent(context, UISponsorDetailScreen_V2.class);
			sIntent.putExtra("id", urlId);
			sIntent.putExtra("from", "APPUTILITIES");
			sIntent.putExtra("position", 0);
			context.startActivity(sIntent);
		} else if (link.contains("vmwareapp://news/")) {
			String urlId = link.substring(link.lastIndexOf("/") + 1, link.trim().length());
			HashMap<String, List<NewsModel>> newsListSend = new HashMap<String, List<NewsModel>>();
			// The news screen starts only when the item exists in the local database. Otherwise
			// the link does nothing.
			if (urlId != null) {
				NewsModel newsObject = queryOrm.getNewsById(urlId);
				if (newsObject != null) {
					List<NewsModel> newsList = new ArrayList<NewsModel>();
					newsList.add(newsObject);
					Intent sIntent = new Intent(context, UINewsDetails.class);
					sIntent.putExtra("id", urlId);
					sIntent.putExtra("from", "APPUTILITIES");
					sIntent.putExtra("position", 0);
					newsListSend.clear();
					newsListSend.put(newsObject._id, newsList);
					context.startActivity(sIntent);
				}
			}
		} else if (link.contains("vmwareapp://leftmenu/social")) {
			// With isOnline false the caller is cast to Activity and finished, leaving the flags
			// for whoever reads them next. With isOnline true the caller must be a MainActivity.
			if (!isOnline) {
				AppConstants.openSocial = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				// The title comes from the menu table entry for this link, with a fixed English
				// fallback when none is stored.
				String socialDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/social");
				if (!TextUtils.isEmpty(socialDynamicMenuname))
					((MainActivity) context).setActionBarTitle(socialDynamicMenuname);
				else
					((MainActivity) context).setActionBarTitle("Social");
				((MainActivity) context).switchFragment(FragmentType.SOCIAL_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/news")) {
			if (!isOnline) {
				AppConstants.openNews = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				String newsDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/news");
				if (!TextUtils.isEmpty(newsDynamicMenuname))
					((MainActivity) context).setActionBarTitle(newsDynamicMenuname);
				else
					((MainActivity) context).setActionBarTitle("News");
				((MainActivity) context).switchFragment(FragmentType.NEWS_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/explore")) {
			// Explore switches fragments without touching the action bar title.
			if (!isOnline) {
				AppConstants.openExplore = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				((MainActivity) context).switchFragment(FragmentType.EXPLORE_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/agenda")) {
			if (!isOnline) {
				AppConstants.openAgenda = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				String agendaDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/agenda");
				if (!TextUtils.isEmpty(agendaDynamicMenuname))
					((MainActivity) context).setActionBarTitle(agendaDynamicMenuname);
				else
					((MainActivity) context).setActionBarTitle("Agenda");
				((MainActivity) context).switchFragment(FragmentType.AGENDA_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/sessions")) {
			if (!isOnline) {
				AppConstants.openSessions = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				String sessionsDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/sessions");
				if (!TextUtils.isEmpty(sessionsDynamicMenuname)) {
					((MainActivity) context).setActionBarTitle(sessionsDynamicMenuname);
				} else
					((MainActivity) context).setActionBarTitle("Session");
				((MainActivity) context).switchFragment(FragmentType.SESSIONS_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/handsonlabs")) {
			// Hands-on labs always uses a fixed title and does no menu-name lookup.
			if (!isOnline) {
				AppConstants.openHandsOnLabs = true;
				AppConstants.hasPendingNavigation = true;
				((Activity)context).finish();
			} else {
				((MainActivity) context).setActionBarTitle("Hands on Labs");
				((MainActivity)context).switchFragment(FragmentType.HANDSON_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/sponsors")) {
			if (!isOnline) {
				AppConstants.openSponsors = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				String sponsorDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/sponsors");
				if (!TextUtils.isEmpty(sponsorDynamicMenuname))
					((MainActivity) context).setActionBarTitle(sponsorDynamicMenuname);
				else
					((MainActivity) context).setActionBarTitle("Sponsors");
				((MainActivity) context).switchFragment(FragmentType.SPONSORS_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/locationmoscone")) {
			if (!isOnline) {
				AppConstants.openMoscone = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				String linkDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/locationmoscone");
				if (!TextUtils.isEmpty(linkDynamicMenuname))
					((MainActivity) context).setActionBarTitle(linkDynamicMenuname);
				else
					((MainActivity) context).setActionBarTitle("Moscone Center");
				((MainActivity) context).switchFragment(FragmentType.MOSCONE_CENTER_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/locationsfo")) {
			if (!isOnline) {
				AppConstants.openSanFrancisco = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				String locationDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/locationsfo");
				if (!TextUtils.isEmpty(locationDynamicMenuname))
					((MainActivity) context).setActionBarTitle(locationDynamicMenuname);
				else
					((MainActivity) context).setActionBarTitle("San Francisco");
				((MainActivity) context).switchFragment(FragmentType.SANFRANCISCO_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/survey")) {
			if (!isOnline) {
				AppConstants.openSurvey = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				String surveyDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/survey");
				if (!TextUtils.isEmpty(surveyDynamicMenuname))
					((MainActivity) context).setActionBarTitle(surveyDynamicMenuname);
				else
					((MainActivity) context).setActionBarTitle("Surveys");
				((MainActivity) context).switchFragment(FragmentType.MYSURVEY_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/others")) {
			if (!isOnline) {
				AppConstants.openOthers = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				String moreDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/others");
				if (!TextUtils.isEmpty(moreDynamicMenuname))
					((MainActivity) context).setActionBarTitle(moreDynamicMenuname);
				else
					((MainActivity) context).setActionBarTitle("Others");
				((MainActivity) context).switchFragment(FragmentType.OTHERS_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://leftmenu/agenda")) {
			if (!isOnline) {
				AppConstants.openAgenda = true;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				String agendaDynamicMenuname = queryOrm.getMenuNameByLink("vmwareapp://leftmenu/agenda");
				if (!TextUtils.isEmpty(agendaDynamicMenuname))
					((MainActivity) context).setActionBarTitle(agendaDynamicMenuname);
				else
					((MainActivity) context).setActionBarTitle("Agenda-at-a-Glance");
				((MainActivity) context).switchFragment(FragmentType.AGENDA_FRAGMENT);
			}
		} else if (link.contains("vmwareapp://login")) {
			Intent sIntent = new Intent(context, UILoginScreen.class);
			context.startActivity(sIntent);
		}
		else if (link.contains("vmwareapp://openurl/modal?url=")
				|| link.contains("vmwareapp://openurl/push?url=")
				|| link.contains("vmwareapp://openurl/center?url=")) {
			// Element 1 of the split is the text after the first "url=". Any later "url=" in the
			// target would end it early.
			String urlValue[] = link.split("url=");
			Intent openInAppIntent = new Intent(context, UIWebView.class);
			// The whole link is checked for "modal", then "push", then "center", and the first
			// word found sets the orientation extra.
			if (link.contains("modal")) {
				openInAppIntent.putExtra("orientation", "modal");
			} else if (link.contains("push")) {
				openInAppIntent.putExtra("orientation", "push");
			} else if (link.contains("center")) {
				openInAppIntent.putExtra("orientation", "center");
			}
			openInAppIntent.putExtra("url", urlValue[1]);
			openInAppIntent.putExtra("title", title);
			context.startActivity(openInAppIntent);
		}  else if (link != null && link.startsWith("vmwareapp://leftmenu/openurl?url=")) {
			// With isOnline false the whole link is saved in pendingValue so the target URL
			// survives the caller finishing.
			if (!isOnline) {
				AppConstants.openUrl = true;
				AppConstants.pendingValue = link;
				AppConstants.hasPendingNavigation = true;
				((Activity) context).finish();
			} else {
				// With isOnline true the link is handled only when the caller is a MainActivity.
				// Other callers do nothing.
				if (context instanceof MainActivity) {
					// Everything after the first '=' is the URL handed to the web view fragment.
					String linkValue = link.substring(link.indexOf('=') + 1, link.length());
					String dynamicMenuname = queryOrm.getMenuNameByLink(link);
					if (!TextUtils.isEmpty(dynamicMenuname))
						((MainActivity)context).setActionBarTitle(dynamicMenuname);
					else
						((MainActivity)context).setActionBarTitle("");
					// An open sliding menu is closed first, so the new fragment is visible.
					if (((MainActivity)context).slidingMenu.isMenuShowing()) {
						((MainActivity)context).slidingMenu.showContent(true);
					}
					((MainActivity)context).webUrl =  linkValue;
					((MainActivity)context).switchFragment(FragmentType.WEBVIEW_FRAGMENT);
				}
			}
		} else {
			// Any link not matched above, including a plain web URL, opens in UIWebView exactly as
			// given.
			Intent openInAppIntent = new Intent(context, UIWebView.class);
			openInAppIntent.putExtra("url", link);
			openInAppIntent.putExtra("title", title);
			context.startActivity(openInAppIntent);
		}
	}

	/**
	 * The Yes button goes to LoginRedirectListener with the same context, and No goes to
	 * CancelClickListener. The dialog can also be dismissed with Back.
	 */
	public static void showLoginRequiredDialog(final Context context) {		
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Login Required");
		builder.setMessage("You need to be logged-in to access this feature. Do you want to login?")
		.setCancelable(true)
		.setPositiveButton("Yes", new LoginRedirectListener(context))
		.setNegativeButton("No", new CancelClickListener());
		final AlertDialog alert = builder.create();
		alert.show();
	}

	public static void showMessageDialog(String message, Context context) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Not cancelable, so the user has to press the OK button to close it.
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setPositiveButton(context.getString(R.string.button_ok), new DismissClickListener());
		builder.show();
	}

	/**
	 * Returns 0 when the package lookup fails.
	 */
	public static int getAppVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Read session serialized list from
	 * private directory file.
	 * @param context
	 * @param directoryName
	 * @param fileNamePath
	 * @return the list, or null when it cannot be read
	 */
	public static List<SessionTimeModel> readSerializedList(Context context, String directoryName, String fileNamePath) {
		List<SessionTimeModel> listObject = null;
		FileInputStream fis = null;
		try {
			// Context.getDir creates the private directory if it is missing, so only a missing
			// file makes the open fail.
			File directory = context.getDir(directoryName, Context.MODE_PRIVATE);
			File file = new File(directory.getAbsolutePath() + "/" + fileNamePath);
			fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis);
			// The unchecked cast does not check element types, so a list of a different type fails
			// later, where its elements are used.
			listObject = (List<SessionTimeModel>) ois.readObject();
			// If readObject or the cast throws before these closes, the finally block still closes
			// the file stream.
			ois.close();
			fis.close();
		} catch (Exception e) {
			listObject = null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
				}
			}
		}
		return listObject;
	}
}
