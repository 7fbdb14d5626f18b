/*
 * Keeps app-wide settings, login details, flags and per-area sync markers as key/value pairs in
 * one Android SharedPreferences store, through static methods that each reopen that store by name.
 * Setters put one value and call commit(). Getters read one key and return a fixed fallback when
 * it is absent: usually null, "" for some user fields, false for most flags, and a number for the
 * int counters. The store is the only state these methods share. A value committed through one
 * method is therefore seen by the matching getter in any component that holds a Context.
 */
package com.brivodor.vmworld.event.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivodor.vmworld.event.pex.R;

/**
 * All values live in one private preferences file, "BRIVODOR_VMWORLD_APP_PREF". That name and every
 * key string below are what is stored on the device, so renaming any of them leaves values saved
 * by earlier runs unreachable. Keys are case-sensitive, and each must be read with the same type
 * it is written with, since a getter of another type throws ClassCastException.
 */
public final class AppPreferences {

	/**
	 * Writes the exhibitors marker under "timeForExibitorsDelta", which is the exact string
	 * getExhibitorsTimeDelta reads, even though it is spelled differently from the method name. A
	 * null time removes the key, since Editor.putString treats null as remove, so the getter goes
	 * back to returning null.
	 */
	public static void setExhibitorsTimeDelta(Context context, String time) 
	{
		// getSharedPreferences returns one shared instance per file name within the process, so
		// every method that reopens it by name sees writes made by any other method at once.
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForExibitorsDelta", time);
		// commit() writes to storage synchronously on the calling thread and returns false when
		// that write fails. The result is dropped here, so callers never learn of a failed save,
		// and calling a setter on the main thread blocks it for the length of the file write.
		editor.commit();
	}

	/**
	 * Returns the string last committed by setExhibitorsTimeDelta, unparsed, or null on a fresh
	 * install, so callers must handle null before using it.
	 */
	public static String getExhibitorsTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForExibitorsDelta", null);

		return dateString1;
	}

	/**
	 * Uses the same write pattern as the exhibitors setter, keyed "timeForSessionDelta"; the value
	 * is stored verbatim with no format check.
	 */
	public static void setSessionTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForSessionDelta", time);
		editor.commit();
	}

	/**
	 * Returns null until setSessionTimeDelta has committed a value.
	 */
	public static String getSessionTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForSessionDelta", null);

		return dateString1;
	}

	/**
	 * Legal marker under "timeForLegalDelta"; getLegalTimeDelta below returns null while the key
	 * is absent.
	 */
	public static void setLegalTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForLegalDelta", time);
		editor.commit();
	}

	public static String getLegalTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForLegalDelta", null);

		return dateString1;
	}

	/**
	 * Speaker marker under "timeForSpeakerDelta"; each call overwrites the previous value rather
	 * than merging with it.
	 */
	public static void setSpeakerTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForSpeakerDelta", time);
		editor.commit();
	}

	public static String getSpeakerTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForSpeakerDelta", null);

		return dateString1;
	}

	/**
	 * Tracks marker under "timeForTracksDelta", read back unchanged by getTracksTimeDelta.
	 */
	public static void setTracksTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForTracksDelta", time);
		editor.commit();
	}

	public static String getTracksTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForTracksDelta", null);

		return dateString1;
	}

	/**
	 * Agenda marker under "timeForAgendaDelta"; the getter returns null until it is first written.
	 */
	public static void setAgendaTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForAgendaDelta", time);
		editor.commit();
	}

	public static String getAgendaTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForAgendaDelta", null);

		return dateString1;
	}

	/**
	 * Reads the key written by setHandsOnLabsTimeDelta just below and returns null until that
	 * setter has run.
	 */
	public static String getHandsOnLabsTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForHandsOnLabsDelta", null);

		return dateString1;
	}

	public static void setHandsOnLabsTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForHandsOnLabsDelta", time);
		editor.commit();
	}

	/**
	 * Stored under "timeForSFTransportationDelta", a key separate from the food-and-transportation
	 * one below, so the two markers are tracked independently.
	 */
	public static void setSFTransportationTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForSFTransportationDelta", time);
		editor.commit();
	}

	public static String getSFTransportationTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForSFTransportationDelta", null);

		return dateString1;
	}

	/**
	 * The stored key "timeForSFFoodAndtransportationDelta" has a lowercase "t", unlike the method
	 * name. Its getter uses the identical string, so the two must be changed together or not at
	 * all.
	 */
	public static void setSFFoodAndTransportationTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForSFFoodAndtransportationDelta", time);
		editor.commit();
	}

	public static String getSFFoodAndTransportationTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForSFFoodAndtransportationDelta", null);

		return dateString1;
	}

	/**
	 * Moscone Center marker under "timeForMosconeCenterDelta"; the getter returns null until it is
	 * written.
	 */
	public static void setMosconeCenterTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForMosconeCenterDelta", time);
		editor.commit();
	}

	public static String getMosconeCenterTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForMosconeCenterDelta", null);

		return dateString1;
	}

	/**
	 * Stores a string under "newsTable", replacing any previous value; getNewsTable returns it
	 * unchanged, or null if it was never written.
	 */
	public static void setNewsTable(Context context, String value) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("newsTable", value);
		editor.commit();
	}

	public static String getNewsTable(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString = prefs.getString("newsTable", null);

		return dateString;
	}

	/**
	 * The key "IntroTable" starts with a capital letter, unlike "newsTable", and readers must use
	 * that exact form.
	 */
	public static void setIntroTable(Context context, String value) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("IntroTable", value);
		editor.commit();
	}

	public static String getIntroTable(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString = prefs.getString("IntroTable", null);

		return dateString;
	}

	/**
	 * Boolean login flag, read back through isLoggedIn, which treats a missing flag as logged out.
	 */
	public static void setLoggedIn(Context context, boolean isLogin) {

		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("isLogin", isLogin);

		editor.commit();

	}

	/**
	 * Autoboxes the primitive from getBoolean, so the returned Boolean is never null; a fresh
	 * install with no "isLogin" entry yields false.
	 */
	public static Boolean isLoggedIn(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		boolean isLogin = prefs.getBoolean("isLogin", false);
		return isLogin;
	}

	/**
	 * Writes under "notessTableCreated" with a doubled "s"; any reader must use that spelling to
	 * see the flag.
	 */
	public static void setNotesTableCreated(Context context,
			boolean isCreated) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("notessTableCreated", isCreated);
		editor.commit();
	}

	public static void setLoggedInUserExternalApiIdentifier(
			Context context, String loggedInUserExternalApiIdentifier) {

		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loggedInUserExternalApiIdentifier",
				loggedInUserExternalApiIdentifier);

		editor.commit();

	}

	/**
	 * Falls back to "" instead of null, so absence is detected with isEmpty() rather than a null
	 * check. A null passed to the setter removes the key and also reads back as "".
	 */
	public static String getLoggedInUserExternalApiIdentifier(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String loggedInUserExternalApiIdentifier = prefs.getString(
				"loggedInUserExternalApiIdentifier", "");
		return loggedInUserExternalApiIdentifier;
	}

	public static void setLoggedInUserPublicViewPrivateSchedule(
			Context context, String loggedInUserPublicViewPrivateSchedule) {

		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loggedInUserPublicViewPrivateSchedule",
				loggedInUserPublicViewPrivateSchedule);

		editor.commit();

	}

	public static void setLoggedInUserPrivateViewPrivateSchedule(
			Context context, String loggedInUserPrivateViewPrivateSchedule) {

		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loggedInUserPrivateViewPrivateSchedule",
				loggedInUserPrivateViewPrivateSchedule);

		editor.commit();

	}

	/**
	 * Uses the same "" fallback as the external identifier, so callers cannot tell an unset value
	 * from a stored empty string.
	 */
	public static String getLoggedInUserPrivateViewPrivateSchedule(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String loggedInUserPrivateViewPrivateSchedule = prefs.getString(
				"loggedInUserPrivateViewPrivateSchedule", "");
		return loggedInUserPrivateViewPrivateSchedule;
	}

	public static void setLoggedInUserNoViewOrSchedule(Context context,
			String loggedInUserNoViewOrSchedule) {

		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loggedInUserNoViewOrSchedule",
				loggedInUserNoViewOrSchedule);

		editor.commit();

	}

	/**
	 * Also defaults to "", not null.
	 */
	public static String getLoggedInUserNoViewOrSchedule(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String loggedInUserNoViewOrSchedule = prefs.getString(
				"loggedInUserNoViewOrSchedule", "");
		return loggedInUserNoViewOrSchedule;
	}

	public static void setLoggedInUserFullName(Context context,
			String loggedInUserFullName) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loggedInUserFullName", loggedInUserFullName);

		editor.commit();
	}

	/**
	 * With no stored name, returns the R.string.login_text resource resolved in the current
	 * locale, so callers get that label instead of null before any name is saved. The resource is
	 * looked up on every call, even when a name is stored, because Java evaluates the default
	 * argument before getString runs.
	 */
	public static String getLoggedInUserFullName(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String loggedInUserFullName = prefs.getString(
				"loggedInUserFullName",
				context.getResources().getString(R.string.login_text));
		return loggedInUserFullName;
	}

	public static void setLoggedInUserUID(Context context,
			String loggedInUserUID) {

		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loggedInUserUID", loggedInUserUID);

		editor.commit();

	}

	/**
	 * Unlike the user fields above, defaults to null, so callers must null-check the UID.
	 */
	public static String getLoggedInUserUID(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String loggedInUserUID = prefs.getString("loggedInUserUID", null);

		return loggedInUserUID;

	}

	/**
	 * Notes marker under "timeForNotesDelta"; the parameter named date is stored exactly as given,
	 * like the other markers.
	 */
	public static void setNotesTimeDelta(Context context, String date) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForNotesDelta", date);
		editor.commit();

	}

	public static String getNotesTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForNotesDelta", null);

		return dateString1;
	}

	/**
	 * App-config marker under "timeForAppConfigDelta"; the getter returns null until it is
	 * written.
	 */
	public static void setAppConfigTimeDelta(Context context, String date)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForAppConfigDelta", date);
		editor.commit();

	}

	public static String getAppConfigTimeDelta(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForAppConfigDelta", null);

		return dateString1;
	}

	/**
	 * Left-menu marker under "timeForLeftMenuDelta".
	 */
	public static void setLeftMenuTimeDelta(Context context, String date) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForLeftMenuDelta", date);
		editor.commit();
	}

	public static String getLeftMenuTimeDelta(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForLeftMenuDelta", null);

		return dateString1;
	}

	/**
	 * Notification marker under "timeForNotificationDelta", kept apart from the boolean
	 * "notificationReceived" and "NotificationClick" flags further down.
	 */
	public static void setNotificationTimeDelta(Context context, String date)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForNotificationDelta", date);
		editor.commit();
	}

	public static String getNotificationTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForNotificationDelta", null);

		return dateString1;
	}

	/**
	 * Stores a String, not a boolean, under the key "setFromApi", so any reader must use getString
	 * with that key.
	 */
	public static void setFromApi(Context context, String isFromApi) 
	{

		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("setFromApi", isFromApi);
		editor.commit();
	}

	/**
	 * Returns true when any string is stored under "demo_oauth_token", whatever its contents, and
	 * false only when the key is absent. The value itself is never returned.
	 */
	public static boolean hasDemoOAuthToken(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String hasoauth = prefs.getString("demo_oauth_token", null);

		return (hasoauth != null);
	}

	/**
	 * Takes the flag before the Context, the reverse of every other setter here.
	 */
	public static void setPushNotification(boolean pushNotification,
			Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("pushNotification", pushNotification);
		editor.commit();
	}

	/**
	 * Defaults to false, so notifications count as off until setPushNotification(true, context)
	 * has been committed.
	 */
	public static boolean isPushNotificationEnabled(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		boolean pushNotification = prefs.getBoolean("pushNotification", false);
		return pushNotification;
	}

	/**
	 * Returns null until something has stored "firstMenuTitle".
	 */
	public static String getFirstMenuTitle(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String firstMenuTitle = prefs.getString("firstMenuTitle", null);

		return firstMenuTitle;
	}

	/**
	 * Reads an int under "versionCode" with fallback 1, so a fresh install reports 1.
	 */
	public static int getVersionCode(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		int code = prefs.getInt("versionCode", 1);
		return code;
	}

	/**
	 * Activity marker under "timeForActivityDelta", separate from the "timeForMyActivityDelta" key
	 * below.
	 */
	public static void setActivityTimeDelta(Context context, String timeDelta) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForActivityDelta", timeDelta);
		editor.commit();

	}

	public static String getActivityTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForActivityDelta", null);

		return dateString1;
	}

	/**
	 * My-activity marker; the getter returns null until this has been committed.
	 */
	public static void setMyActivityTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForMyActivityDelta", time);
		editor.commit();

	}

	public static String getMyActivityTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForMyActivityDelta", null);

		return dateString1;
	}

	/**
	 * The key "MYActivityTableCreated" uses a capital "MY", and lookups must match it exactly.
	 */
	public static void setMyActivityTableCreated(Context context,boolean value) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("MYActivityTableCreated", value);
		editor.commit();

	}

	/**
	 * The key "timeForSettingsMenu" has no "Delta" suffix, unlike the other markers;
	 * getSettingsMenuTime reads the same string.
	 */
	public static void setSettingsMenuTime(Context context,String time)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForSettingsMenu", time);
		editor.commit();
	}

	public static String getSettingsMenuTime(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String dateString1 = prefs.getString("timeForSettingsMenu", null);

		return dateString1;
	}

	/**
	 * QR-code marker under "timeForQRCodeDelta"; the getter returns null until it is written.
	 */
	public static void setQRCodeTimeDelta(Context context, String time) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForQRCodeDelta", time);
		editor.commit();
	}

	public static String getQRCodeTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String dateString1 = prefs.getString("timeForQRCodeDelta", null);
		return dateString1;
	}

	/**
	 * Defaults to 0 when no count is stored. For example, after setNewSurveyCount(context, 3) it
	 * returns 3, and on a fresh install it returns 0.
	 */
	public static int getNewSurveyCount(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		int code = prefs.getInt("newSurveyCount", 0);
		return code;
	}

	/**
	 * Stores any int as given, including negatives; nothing here clamps or increments, so callers
	 * compute the new count themselves.
	 */
	public static void setNewSurveyCount(Context context, int count) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("newSurveyCount", count);
		editor.commit();
	}

	/**
	 * The key is spelled "timeForAchievmentsDelta", with no "e" after "v", matching its getter;
	 * keep the two identical.
	 */
	public static void setAchievementsTimeDelta(Context context, String date)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForAchievmentsDelta", date);
		editor.commit();
	}

	public static String getAchievementsTimeDelta(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String dateString1 = prefs.getString("timeForAchievmentsDelta", null);
		return dateString1;
	}

	/**
	 * Important-links marker under "timeForImportantLinksDelta".
	 */
	public static void setImportantLinksTimeDelta(Context context,String date)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForImportantLinksDelta", date);
		editor.commit();
	}

	public static String getImportantLinksTimeDelta(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String dateString1 = prefs.getString("timeForImportantLinksDelta", null);
		return dateString1;
	}

	/**
	 * Writes the boolean under "myScheduleAndSessionTableCreated", replacing any earlier value.
	 */
	public static void setMyScheduleAndSessionTableCreated(
			Context context,boolean isCreated) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("myScheduleAndSessionTableCreated", isCreated);
		editor.commit();
	}

	/**
	 * Never null; returns false until setNotificationReceived(context, true) has been committed.
	 */
	public static Boolean isNotificationReceived(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		boolean isReceived = prefs.getBoolean("notificationReceived", false);
		return isReceived;

	}

	public static void setNotificationReceived(Context context,boolean isReceived) {

		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("notificationReceived", isReceived);

		editor.commit();
	}

	/**
	 * Others-models marker under "timeForOthersModelsDelta".
	 */
	public static void setOthersModelsTimeDelta(Context context,String date)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForOthersModelsDelta", date);
		editor.commit();
	}

	public static String getOthersModelsTimeDelta(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String dateString1 = prefs.getString("timeForOthersModelsDelta", null);
		return dateString1;
	}

	/**
	 * Reports false when no "isGamingEnabled" flag is stored, so the feature counts as off by
	 * default.
	 */
	public static Boolean isGamingEnabled(Context context) 
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		boolean isReceived = prefs.getBoolean("isGamingEnabled", false);
		return isReceived;

	}

	/**
	 * Sets "isFirstTimeInstall" to false. No method in this class writes true, so once cleared the
	 * flag stays false until the app's data is removed.
	 */
	public static void clearFirstTimeInstall(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("isFirstTimeInstall", false);
		editor.commit();

	}

	/**
	 * Writes true under "showedTutorialScreen"; repeat calls store the same value, so calling it
	 * more than once changes nothing.
	 */
	public static void markTutorialScreenShown(Context context) {

		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("showedTutorialScreen", true);
		editor.commit();
	}

	/**
	 * Defaults to true, so an install that has never called clearFirstTimeInstall reports true;
	 * after that call it reports false.
	 */
	public static boolean isFirstTimeInstall(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		boolean isFirstTime = prefs.getBoolean("isFirstTimeInstall", true);
		return isFirstTime;
	}

	/**
	 * Returns the string stored under "UUID", or null when absent.
	 */
	public static String getUUID(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);

		String firstMenuTitle = prefs.getString("UUID", null);

		return firstMenuTitle;
	}

	/**
	 * Returns the string stored under "EventID", or null when absent.
	 */
	public static String getEventID(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String firstMenuTitle = prefs.getString("EventID", null);
		return firstMenuTitle;

	}

	/**
	 * Recommended-model marker under "timeForRecommendedModelDelta".
	 */
	public static void setRecommendedModelTimeDelta(Context context,String date)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("timeForRecommendedModelDelta", date);
		editor.commit();
	}

	public static String getRecommendedModelTimeDelta(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String dateString1 = prefs.getString("timeForRecommendedModelDelta", null);
		return dateString1;
	}

	/**
	 * The key "NotificationClick" starts with a capital N; returns false when it is absent.
	 */
	public static Boolean isNotificationClick(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		boolean isNotificationClick = prefs.getBoolean("NotificationClick", false);
		return isNotificationClick;

	}

	/**
	 * Passing false leaves isNotificationClick reading the same as if the flag had never been set.
	 */
	public static void setNotificationClick(Context context,boolean isReceived)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("NotificationClick", isReceived);
		editor.commit();
	}

	/**
	 * Stores a name under "clickFunctionName"; a null name removes the key, so the getter returns
	 * null.
	 */
	public static void setClickFunctionName(Context context,String name)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("clickFunctionName", name);
		editor.commit();
	}

	public static String getClickFunctionName(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String name = prefs.getString("clickFunctionName", null);
		return name;
	}

	/**
	 * Reads "LastSyncTime", with a capital L, and returns null when it is absent.
	 */
	public static String getLastSyncTime(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		String lastSyncTime = prefs.getString("LastSyncTime", null);
		return lastSyncTime;
	}

}
