/*
 * Handles the settings response that lists each content section with its server last_activity
 * time. It records which sections changed since the times stored in AppPreferences, then starts
 * one since-based DeltaModel fetch per changed section. Results go into the shared LoadDelta:
 * changed uids and their times into updatedSections, the newest-seen time into latestActivity, and
 * the number of changed sections into pendingCount. The section callbacks shown call
 * LoadDelta.sendSyncResults from onAlways, and my_activity entries and failing dispatches call it
 * directly. When neither a splash launch nor auto-sync applies, nothing is fetched and a broadcast
 * only says whether updates exist.
 */
package com.brivodor.vmworld.event.services;

import android.content.Intent;
import android.text.TextUtils;

import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.vellator.built.DeltaModel;
import com.vellator.built.VoidCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

/**
 * One instance is created per sync run by LoadDelta.onHandleIntent and handed to the settings
 * fetch. It keeps no state of its own beyond the service reference, so every decision it makes is
 * stored on that service, where the section callbacks and sendSyncResults read it.
 */
final class DeltaResponseHandler extends VoidCallback {

    /**
     * The running service. Its context is used for every preference read, and its updatedSections,
     * latestActivity and pendingCount are written here and read again by sendSyncResults once the
     * section fetches report back.
     */
    final LoadDelta delta;

    /**
     * Keeps the service so the response, delivered later through this callback, is tied back to
     * the sync run that requested it.
     */
    DeltaResponseHandler(LoadDelta loadDelta) {
        super();
        this.delta = loadDelta;
    }

    // Receives the list of sections with their last activity time
    @Override
    public final void onSuccess(Object object) {
        // Anything thrown outside the per-entry try below ends the run through onError in the
        // final catch. A payload that is not a JSON array is one example.
        try {
            // A null response object makes toString throw here, and the final catch turns that
            // into onError as well.
            String jsonString = object.toString();
            // With an empty payload the method falls through without broadcasting, without calling
            // sendSyncResults and without touching AppConstants.isDeltaSyncRunning.
            if (!TextUtils.isEmpty(jsonString)) {
                // Each element is expected to be an object carrying a section "uid" and its server
                // "last_activity" time string.
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    // optJSONObject yields null for an element that is not an object. The
                    // optString call on the next line then throws outside the inner try, so one
                    // such element ends the whole response through onError.
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // optString returns an empty string for a missing key, and trim strips
                    // surrounding spaces. A missing uid, like any uid not listed below, matches no
                    // branch and the entry is ignored.
                    String uid = jsonObject.optString("uid").trim();
                    String lastActivity = jsonObject.optString("last_activity").trim();
                    // A failure on one entry is logged by the catch below and the loop moves on
                    // without recording that section. An unparseable server time or stored time is
                    // an example.
                    try {
                        // A server time that parses to null skips the entry, so only a real date
                        // is compared with the stored one.
                        Date lastActivityDate = AppUtilities.parseUtcDate(lastActivity);
                        if (lastActivityDate != null) {
                            // Each branch compares the server time with the section's own stored
                            // time and records the section only when the server time is strictly
                            // later. With a stored 10:00, a server 10:00 leaves it out and a
                            // server 10:05 puts it in. Should the stored value parse to null,
                            // Date.after throws NullPointerException, which the catch below logs,
                            // skipping the section.
                            if (uid.equals("track")) {
                                // The stored track time read here is the same value the track
                                // dispatch below uses as its since time.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getTracksTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    // The map is keyed by uid, so a uid repeated in the array
                                    // overwrites its earlier time and the map size still counts
                                    // each section once.
                                    delta.updatedSections.put(uid, lastActivity);
                                    // Every qualifying entry overwrites latestActivity, so it ends
                                    // up holding the time of the last qualifying entry in array
                                    // order. With newer entries at 12:00 and then 11:00, it holds
                                    // 11:00. sendSyncResults later saves it as LastSyncTime.
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("achievements")) {
                                // The remaining branches repeat the same compare-and-record step.
                                // What differs is which stored preference each uid is measured
                                // against, and that pairing has to match the preference read again
                                // at dispatch.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getAchievementsTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("hol")) {
                                // hol is measured against the hands-on-labs stored time, the same
                                // value later passed to setSince for the HandsOnLabDeltaHandler
                                // fetch.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getHandsOnLabsTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("activity")) {
                                // activity has its own stored time, separate from the my_activity
                                // one checked further down the chain.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getActivityTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("agenda")) {
                                // A recorded agenda section is later fetched with
                                // AgendaDeltaHandler using this same stored time.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getAgendaTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("exhibitor")) {
                                // exhibitor's stored time is read again at dispatch without a
                                // local try, unlike most sections.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getExhibitorsTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("imp_links")) {
                                // imp_links is compared through parseUtcDate here, while its
                                // dispatch parses the same stored string with an explicit pattern
                                // into a Calendar.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getImportantLinksTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("intro")) {
                                // intro reads its stored time from getIntroTable rather than a
                                // TimeDelta getter, and its dispatch reads the same getter for the
                                // since value.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getIntroTable(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("left_menu")) {
                                // left_menu changes are later fetched with MenuDeltaHandler.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getLeftMenuTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("venue")) {
                                // venue is measured against the MosconeCenter stored time.
                                // VenueSyncCallback overwrites that time with the server time
                                // after a successful fetch, so the same server time is no longer
                                // strictly later on the next run and the section drops out.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getMosconeCenterTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("news")) {
                                // news, like intro, reads its stored time from a Table getter.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getNewsTable(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("others")) {
                                // others uses its own stored time and is fetched with
                                // OthersDeltaHandler.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getOthersModelsTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("qrcodes")) {
                                // qrcodes changes are later fetched with QrDeltaHandler.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getQRCodeTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("session")) {
                                // session's stored time, like track's, is read at dispatch without
                                // a local try.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getSessionTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("food_n_drink")) {
                                // food_n_drink reads getSFFoodAndTransportationTimeDelta, a
                                // preference distinct from the transportation one used by the next
                                // branch.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getSFFoodAndTransportationTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("transportation")) {
                                // transportation has its own stored time, independent of the
                                // food_n_drink one above.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getSFTransportationTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("speaker")) {
                                // speaker changes are later fetched with SpeakersDeltaHandler.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getSpeakerTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("legal")) {
                                // legal is recorded here for any platform; the platform condition
                                // is added only when its fetch is built.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getLegalTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("config")) {
                                // config is compared with the app config stored time and fetched
                                // with AppConfigDeltaHandler.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getAppConfigTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("recommended")) {
                                // recommended changes are later fetched with
                                // RecommendedDeltaHandler.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getRecommendedModelTimeDelta(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            } else if (uid.equals("notes")) {
                                // notes is considered only for a logged-in user. Otherwise the
                                // entry is ignored and never counted in pendingCount.
                                if (AppPreferences.isLoggedIn(delta.context)) {
                                    Date date = AppUtilities.parseUtcDate(AppPreferences.getNotesTimeDelta(delta.context));
                                    if (lastActivityDate.after(date)) {
                                        delta.updatedSections.put(uid, lastActivity);
                                        delta.latestActivity = lastActivity;
                                    }
                                }
                            } else if (uid.equals("my_activity")) {
                                // my_activity is likewise limited to logged-in users. Once
                                // recorded, its dispatch fetches nothing and only counts itself as
                                // complete.
                                if (AppPreferences.isLoggedIn(delta.context)) {
                                    Date date = AppUtilities.parseUtcDate(AppPreferences.getMyActivityTimeDelta(delta.context));
                                    if (lastActivityDate.after(date)) {
                                        delta.updatedSections.put(uid, lastActivity);
                                        delta.latestActivity = lastActivity;
                                    }
                                }
                            } else if (uid.equals("settings_menu")) {
                                // settings_menu is compared with getSettingsMenuTime and is the
                                // last uid this chain recognises.
                                Date date = AppUtilities.parseUtcDate(AppPreferences.getSettingsMenuTime(delta.context));
                                if (lastActivityDate.after(date)) {
                                    delta.updatedSections.put(uid, lastActivity);
                                    delta.latestActivity = lastActivity;
                                }
                            }

                        }
                    } catch (Exception e) {
                        // Only this entry is abandoned; the loop continues and sections recorded
                        // so far are kept.
                        e.printStackTrace();
                    }
                }

                // pendingCount becomes the number of completions to wait for. Each dispatched
                // section's callback, each my_activity entry and each dispatch that throws calls
                // sendSyncResults once, and calls that find a count above 1 just decrement it.
                // With three sections recorded, the first two calls take it to 2 and then 1, and
                // the third finds 1 and broadcasts.
                delta.pendingCount = delta.updatedSections.size();
                if (delta.pendingCount > 0) {
                    // A run started with FROM_SPLASH downloads every recorded section, whatever
                    // the auto-sync setting.
                    if (delta.fromSplash) {
                        // sync initiated from app launch
                        Iterator<String> iterator = delta.updatedSections.keySet().iterator();
                        // HashMap iteration order is unspecified, so fetches start in no fixed
                        // order. The final broadcast depends only on the count, not on which
                        // section finishes last.
                        while (iterator.hasNext()) {
                            String section = iterator.next();
                            // The per-section try keeps a failure in building or starting one
                            // fetch from stopping the others. The catch at the end of the loop
                            // body counts that section as done.
                            try {
                                if (section.equals("track")) {
                                    // This is the server time recorded above, handed to the
                                    // section callback. The callbacks shown (NotesSyncCallback,
                                    // VenueSyncCallback) store it as the section's new time only
                                    // after applying the changes.
                                    String lastActivity = delta.updatedSections.get("track").toString();
                                    DeltaModel tracksModel = new DeltaModel("track");
                                    // The stored time becomes the since value, so the request asks
                                    // only for entries changed after this section's last saved
                                    // time.
                                    String lastDelta = AppPreferences.getTracksTimeDelta(delta.context);
                                    // When the stored time is null, no request is made and nothing
                                    // calls sendSyncResults for this section.
                                    if (lastDelta != null) {
                                        tracksModel.setSince(lastDelta);
                                        // TracksDeltaHandler receives the service and the server
                                        // time so it can report back to this run.
                                        tracksModel.fetch(new TracksDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("achievements")) {
                                    String lastActivity = delta.updatedSections.get("achievements").toString();
                                    DeltaModel mAchievementsModel = new DeltaModel("achievements");
                                    // lastDelta starts at null, so a getter that throws leaves the
                                    // section unfetched, the same outcome as a missing stored
                                    // time.
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getAchievementsTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mAchievementsModel.setSince(lastDelta);
                                        // AchievementDeltaHandler gets the same service and server
                                        // time pair as every other section handler.
                                        mAchievementsModel.fetch(new AchievementDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("hol")) {
                                    String lastActivity = delta.updatedSections.get("hol").toString();
                                    DeltaModel mHolModel = new DeltaModel("hol");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getHandsOnLabsTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mHolModel.setSince(lastDelta);
                                        // The hands-on-labs fetch uses HandsOnLabDeltaHandler,
                                        // matching the hol compare branch above.
                                        mHolModel.fetch(new HandsOnLabDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("activity")) {
                                    String lastActivity = delta.updatedSections.get("activity").toString();
                                    DeltaModel mActivityModel = new DeltaModel("activity");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getActivityTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mActivityModel.setSince(lastDelta);
                                        mActivityModel.fetch(new ActivityDeltaHandler(delta, lastActivity));
                                    }

                                } else if (section.equals("agenda")) {
                                    String lastActivity = delta.updatedSections.get("agenda").toString();
                                    DeltaModel mAgendaModel = new DeltaModel("agenda");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getAgendaTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mAgendaModel.setSince(lastDelta);
                                        // Agenda results report back through AgendaDeltaHandler.
                                        mAgendaModel.fetch(new AgendaDeltaHandler(delta, lastActivity));
                                    }

                                } else if (section.equals("exhibitor")) {
                                    String lastActivity = delta.updatedSections.get("exhibitor").toString();
                                    DeltaModel exhibitorModel = new DeltaModel("exhibitor");
                                    // A throw from this getter goes straight to the per-section
                                    // catch, which counts exhibitor as finished without fetching
                                    // it.
                                    String lastDelta = AppPreferences.getExhibitorsTimeDelta(delta.context);
                                    if (lastDelta != null) {
                                        exhibitorModel.setSince(lastDelta);
                                        exhibitorModel.fetch(new ExhibitorDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("imp_links")) {
                                    String lastActivity = delta.updatedSections.get("imp_links").toString();
                                    DeltaModel importantLinksModel = new DeltaModel("imp_links");
                                    // imp_links keeps its since value as a Calendar rather than a
                                    // string and uses the setSince overload that takes one.
                                    Calendar lastDelta = null;
                                    try {
                                        // The pattern expects a four-digit year, two-digit month
                                        // and day, a literal T, hours, minutes and seconds with
                                        // three-digit milliseconds, and a literal Z. A stored
                                        // string in any other layout raises ParseException.
                                        lastDelta = com.vellator.built.utilities.DateParser.parse(AppPreferences.getImportantLinksTimeDelta(delta.context), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        importantLinksModel.setSince(lastDelta);
                                        importantLinksModel.fetch(new ImportantLinksDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("intro")) {
                                    String lastActivity = delta.updatedSections.get("intro").toString();
                                    DeltaModel introModel = new DeltaModel("intro");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getIntroTable(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        introModel.setSince(lastDelta);
                                        // intro's since value comes from the same getIntroTable
                                        // value it was compared against.
                                        introModel.fetch(new IntroDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("left_menu")) {
                                    String lastActivity = delta.updatedSections.get("left_menu").toString();
                                    DeltaModel mLeftMenuModel = new DeltaModel("left_menu");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getLeftMenuTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mLeftMenuModel.setSince(lastDelta);
                                        mLeftMenuModel.fetch(new MenuDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("venue")) {
                                    String lastActivity = delta.updatedSections.get("venue").toString();
                                    DeltaModel mMosconeCenterModel = new DeltaModel("venue");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getMosconeCenterTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mMosconeCenterModel.setSince(lastDelta);
                                        // VenueSyncCallback deletes and rebuilds venue rows, then
                                        // saves this lastActivity as the MosconeCenter stored
                                        // time.
                                        mMosconeCenterModel.fetch(new VenueSyncCallback(delta, lastActivity));
                                    }
                                } else if (section.equals("news")) {
                                    String lastActivity = delta.updatedSections.get("news").toString();
                                    DeltaModel mNewsModel = new DeltaModel("news");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getNewsTable(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mNewsModel.setSince(lastDelta);
                                        // News results report back through NewsDeltaHandler.
                                        mNewsModel.fetch(new NewsDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("others")) {
                                    String lastActivity = delta.updatedSections.get("others").toString();
                                    DeltaModel mOthersModel = new DeltaModel("others");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getOthersModelsTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mOthersModel.setSince(lastDelta);
                                        mOthersModel.fetch(new OthersDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("qrcodes")) {
                                    String lastActivity = delta.updatedSections.get("qrcodes").toString();
                                    DeltaModel mQrModel = new DeltaModel("qrcodes");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getQRCodeTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mQrModel.setSince(lastDelta);
                                        mQrModel.fetch(new QrDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("session")) {
                                    String lastActivity = delta.updatedSections.get("session").toString();
                                    DeltaModel mSessionModel = new DeltaModel("session");
                                    String lastDelta = AppPreferences.getSessionTimeDelta(delta.context);
                                    if (lastDelta != null) {
                                        mSessionModel.setSince(lastDelta);
                                        // SessionDeltaHandler handles session changes with the
                                        // server time for the section.
                                        mSessionModel.fetch(new SessionDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("food_n_drink")) {
                                    String lastActivity = delta.updatedSections.get("food_n_drink").toString();
                                    DeltaModel mSessionFoodDrinkModel = new DeltaModel("food_n_drink");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getSFFoodAndTransportationTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mSessionFoodDrinkModel.setSince(lastDelta);
                                        // food_n_drink is fetched from its own preference's time,
                                        // not the transportation one.
                                        mSessionFoodDrinkModel.fetch(new FoodAndDrinkDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("transportation")) {
                                    String lastActivity = delta.updatedSections.get("transportation").toString();
                                    DeltaModel mSessionTransportationModel = new DeltaModel("transportation");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getSFTransportationTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mSessionTransportationModel.setSince(lastDelta);
                                        // transportation results go to TransportationDeltaHandler
                                        // with their own since value.
                                        mSessionTransportationModel.fetch(new TransportationDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("speaker")) {
                                    String lastActivity = delta.updatedSections.get("speaker").toString();
                                    DeltaModel mSpeakersModel = new DeltaModel("speaker");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getSpeakerTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mSpeakersModel.setSince(lastDelta);
                                        mSpeakersModel.fetch(new SpeakersDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("legal")) {
                                    String lastActivity = delta.updatedSections.get("legal").toString();
                                    DeltaModel mLegalModel = new DeltaModel("legal");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getLegalTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mLegalModel.setSince(lastDelta);
                                        // Adds a platform condition on top of since, so only legal
                                        // entries marked for android are requested.
                                        mLegalModel.where("platform", (Object) "android");
                                        mLegalModel.fetch(new LegalDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("config")) {
                                    String lastActivity = delta.updatedSections.get("config").toString();
                                    DeltaModel mAppConfigModel = new DeltaModel("config");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getAppConfigTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        mAppConfigModel.setSince(lastDelta);
                                        mAppConfigModel.fetch(new AppConfigDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("notes")) {
                                    // The map value is read before the login check. If the user is
                                    // no longer logged in, no fetch starts and no completion is
                                    // counted for notes.
                                    String lastActivity = delta.updatedSections.get("notes").toString();
                                    if (AppPreferences.isLoggedIn(delta.context)) {
                                        DeltaModel notesModel = new DeltaModel("notes");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getNotesTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            notesModel.setSince(lastDelta);
                                            // NotesSyncCallback deletes removed notes, stores
                                            // updated ones and then advances the notes stored
                                            // time.
                                            notesModel.fetch(new NotesSyncCallback(delta, lastActivity));
                                        }
                                    }
                                } else if (section.equals("my_activity")) {
                                    try {
                                        // The toString result is discarded; my_activity is never
                                        // fetched here.
                                        delta.updatedSections.get("my_activity").toString();
                                        // Counting my_activity as complete straight away keeps
                                        // pendingCount in step with the number of recorded
                                        // sections.
                                        delta.sendSyncResults();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (section.equals("recommended")) {
                                    String lastActivity = delta.updatedSections.get("recommended").toString();
                                    DeltaModel recommendedModel = new DeltaModel("recommended");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getRecommendedModelTimeDelta(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        recommendedModel.setSince(lastDelta);
                                        // recommended results report back through
                                        // RecommendedDeltaHandler.
                                        recommendedModel.fetch(new RecommendedDeltaHandler(delta, lastActivity));
                                    }
                                } else if (section.equals("settings_menu")) {
                                    String lastActivity = delta.updatedSections.get("settings_menu").toString();
                                    DeltaModel settingsMenuModel = new DeltaModel("settings_menu");
                                    String lastDelta = null;
                                    try {
                                        lastDelta = AppPreferences.getSettingsMenuTime(delta.context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (lastDelta != null) {
                                        settingsMenuModel.setSince(lastDelta);
                                        settingsMenuModel.fetch(new SettingMenuDeltaHandler(delta, lastActivity));
                                    }
                                }
                            } catch (Exception ex) {
                                // The failure is logged, and the section still counts as one
                                // completion.
                                ex.printStackTrace();
                                // Counting the failed section keeps the remaining calls able to
                                // bring pendingCount down to 1, so the broadcast still goes out.
                                delta.sendSyncResults();
                            }
                        }
                    } else {
                        // Without FROM_SPLASH, sections are downloaded only when
                        // AppConstants.autoSyncEnabled is set. The dispatch below mirrors the
                        // splash path section by section, so a change to one path normally needs
                        // the same change in the other.
                        if (AppConstants.autoSyncEnabled) {
                            // The keys iterated are exactly the sections counted into pendingCount
                            // above.
                            Iterator<String> iterator = delta.updatedSections.keySet().iterator();
                            while (iterator.hasNext()) {
                                String section = iterator.next();
                                try {
                                    if (section.equals("track")) {
                                        // This is the server time recorded for track in the
                                        // comparison loop, passed on so the handler can finish the
                                        // section.
                                        String lastActivity = delta.updatedSections.get("track").toString();
                                        DeltaModel tracksModel = new DeltaModel("track");
                                        String lastDelta = AppPreferences.getTracksTimeDelta(delta.context);
                                        // A null stored track time means no request here, as on
                                        // the splash path.
                                        if (lastDelta != null) {
                                            tracksModel.setSince(lastDelta);
                                            tracksModel.fetch(new TracksDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("achievements")) {
                                        String lastActivity = delta.updatedSections.get("achievements").toString();
                                        DeltaModel mAchievementsModel = new DeltaModel("achievements");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getAchievementsTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mAchievementsModel.setSince(lastDelta);
                                            mAchievementsModel.fetch(new AchievementDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("hol")) {
                                        String lastActivity = delta.updatedSections.get("hol").toString();
                                        DeltaModel mHolModel = new DeltaModel("hol");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getHandsOnLabsTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mHolModel.setSince(lastDelta);
                                            mHolModel.fetch(new HandsOnLabDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("activity")) {
                                        String lastActivity = delta.updatedSections.get("activity").toString();
                                        DeltaModel mActivityModel = new DeltaModel("activity");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getActivityTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mActivityModel.setSince(lastDelta);
                                            mActivityModel.fetch(new ActivityDeltaHandler(delta, lastActivity));
                                        }

                                    } else if (section.equals("agenda")) {
                                        String lastActivity = delta.updatedSections.get("agenda").toString();
                                        DeltaModel mAgendaModel = new DeltaModel("agenda");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getAgendaTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mAgendaModel.setSince(lastDelta);
                                            mAgendaModel.fetch(new AgendaDeltaHandler(delta, lastActivity));
                                        }

                                    } else if (section.equals("exhibitor")) {
                                        String lastActivity = delta.updatedSections.get("exhibitor").toString();
                                        DeltaModel exhibitorModel = new DeltaModel("exhibitor");
                                        String lastDelta = AppPreferences.getExhibitorsTimeDelta(delta.context);
                                        if (lastDelta != null) {
                                            exhibitorModel.setSince(lastDelta);
                                            exhibitorModel.fetch(new ExhibitorDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("imp_links")) {
                                        String lastActivity = delta.updatedSections.get("imp_links").toString();
                                        DeltaModel importantLinksModel = new DeltaModel("imp_links");
                                        Calendar lastDelta = null;
                                        try {
                                            // This is the same Calendar parse as in the splash
                                            // loop; a stored string in another layout skips
                                            // imp_links.
                                            lastDelta = com.vellator.built.utilities.DateParser.parse(AppPreferences.getImportantLinksTimeDelta(delta.context), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            importantLinksModel.setSince(lastDelta);
                                            importantLinksModel.fetch(new ImportantLinksDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("intro")) {
                                        String lastActivity = delta.updatedSections.get("intro").toString();
                                        DeltaModel introModel = new DeltaModel("intro");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getIntroTable(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            introModel.setSince(lastDelta);
                                            introModel.fetch(new IntroDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("left_menu")) {
                                        String lastActivity = delta.updatedSections.get("left_menu").toString();
                                        DeltaModel mLeftMenuModel = new DeltaModel("left_menu");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getLeftMenuTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mLeftMenuModel.setSince(lastDelta);
                                            mLeftMenuModel.fetch(new MenuDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("venue")) {
                                        String lastActivity = delta.updatedSections.get("venue").toString();
                                        DeltaModel mMosconeCenterModel = new DeltaModel("venue");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getMosconeCenterTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mMosconeCenterModel.setSince(lastDelta);
                                            // The venue callback saves the server time only after
                                            // its database changes, so a failed auto-sync leaves
                                            // the old venue time in place.
                                            mMosconeCenterModel.fetch(new VenueSyncCallback(delta, lastActivity));
                                        }
                                    } else if (section.equals("news")) {
                                        String lastActivity = delta.updatedSections.get("news").toString();
                                        DeltaModel mNewsModel = new DeltaModel("news");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getNewsTable(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mNewsModel.setSince(lastDelta);
                                            mNewsModel.fetch(new NewsDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("others")) {
                                        String lastActivity = delta.updatedSections.get("others").toString();
                                        DeltaModel mOthersModel = new DeltaModel("others");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getOthersModelsTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mOthersModel.setSince(lastDelta);
                                            mOthersModel.fetch(new OthersDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("qrcodes")) {
                                        String lastActivity = delta.updatedSections.get("qrcodes").toString();
                                        DeltaModel mQrModel = new DeltaModel("qrcodes");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getQRCodeTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mQrModel.setSince(lastDelta);
                                            mQrModel.fetch(new QrDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("session")) {
                                        String lastActivity = delta.updatedSections.get("session").toString();
                                        DeltaModel mSessionModel = new DeltaModel("session");
                                        String lastDelta = AppPreferences.getSessionTimeDelta(delta.context);
                                        if (lastDelta != null) {
                                            mSessionModel.setSince(lastDelta);
                                            mSessionModel.fetch(new SessionDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("food_n_drink")) {
                                        String lastActivity = delta.updatedSections.get("food_n_drink").toString();
                                        DeltaModel mSessionFoodDrinkModel = new DeltaModel("food_n_drink");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getSFFoodAndTransportationTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mSessionFoodDrinkModel.setSince(lastDelta);
                                            mSessionFoodDrinkModel.fetch(new FoodAndDrinkDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("transportation")) {
                                        String lastActivity = delta.updatedSections.get("transportation").toString();
                                        DeltaModel mSessionTransportationModel = new DeltaModel("transportation");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getSFTransportationTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mSessionTransportationModel.setSince(lastDelta);
                                            mSessionTransportationModel.fetch(new TransportationDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("speaker")) {
                                        String lastActivity = delta.updatedSections.get("speaker").toString();
                                        DeltaModel mSpeakersModel = new DeltaModel("speaker");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getSpeakerTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mSpeakersModel.setSince(lastDelta);
                                            mSpeakersModel.fetch(new SpeakersDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("legal")) {
                                        String lastActivity = delta.updatedSections.get("legal").toString();
                                        DeltaModel mLegalModel = new DeltaModel("legal");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getLegalTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mLegalModel.setSince(lastDelta);
                                            // The android platform condition applies to the
                                            // auto-sync legal fetch too.
                                            mLegalModel.where("platform", (Object) "android");
                                            mLegalModel.fetch(new LegalDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("config")) {
                                        String lastActivity = delta.updatedSections.get("config").toString();
                                        DeltaModel mAppConfigModel = new DeltaModel("config");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getAppConfigTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            mAppConfigModel.setSince(lastDelta);
                                            mAppConfigModel.fetch(new AppConfigDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("notes")) {
                                        String lastActivity = delta.updatedSections.get("notes").toString();
                                        // Only logged-in users get a notes fetch on the auto-sync
                                        // path as well.
                                        if (AppPreferences.isLoggedIn(delta.context)) {
                                            DeltaModel notesModel = new DeltaModel("notes");
                                            String lastDelta = null;
                                            try {
                                                lastDelta = AppPreferences.getNotesTimeDelta(delta.context);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (lastDelta != null) {
                                                notesModel.setSince(lastDelta);
                                                notesModel.fetch(new NotesSyncCallback(delta, lastActivity));
                                            }
                                        }
                                    } else if (section.equals("my_activity")) {
                                        try {
                                            delta.updatedSections.get("my_activity").toString();
                                            // my_activity is counted complete without a request,
                                            // as in the splash loop.
                                            delta.sendSyncResults();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (section.equals("recommended")) {
                                        String lastActivity = delta.updatedSections.get("recommended").toString();
                                        DeltaModel recommendedModel = new DeltaModel("recommended");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getRecommendedModelTimeDelta(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            recommendedModel.setSince(lastDelta);
                                            recommendedModel.fetch(new RecommendedDeltaHandler(delta, lastActivity));
                                        }
                                    } else if (section.equals("settings_menu")) {
                                        String lastActivity = delta.updatedSections.get("settings_menu").toString();
                                        DeltaModel settingsMenuModel = new DeltaModel("settings_menu");
                                        String lastDelta = null;
                                        try {
                                            lastDelta = AppPreferences.getSettingsMenuTime(delta.context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (lastDelta != null) {
                                            settingsMenuModel.setSince(lastDelta);
                                            settingsMenuModel.fetch(new SettingMenuDeltaHandler(delta, lastActivity));
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    // A dispatch failure still uses up one of the pendingCount
                                    // completions.
                                    delta.sendSyncResults();
                                }
                            }
                        } else {
                            //send broadcast
                            final Intent intent = new Intent(AppConstants.broadcastAction);
                            // No request is sent on this path and sendSyncResults is not called,
                            // so LastSyncTime is not written; the sync is over, so the next may run.
                            intent.putExtra("NOTIFY_USER_NEW_UPDATES_AVAILABLE", true);
                            // The true extra tells receivers of broadcastAction that new data is
                            // available to download.
                            delta.sendBroadcast(intent);
                            AppConstants.isDeltaSyncRunning = false;
                        }
                    }

                } else {
                    // No section changed. For a splash or auto-sync run, setting pendingCount to 1
                    // makes the sendSyncResults call take its finishing branch at once. The
                    // broadcast carries an empty uid list, LastSyncTime is written only if
                    // latestActivity is non-empty, and FlagResetTask is scheduled.
                    if (delta.fromSplash) {
                        delta.pendingCount = 1;
                        delta.sendSyncResults();
                    } else if (AppConstants.autoSyncEnabled) {
                        delta.pendingCount = 1;
                        delta.sendSyncResults();
                    } else {
                        //notify user there are no updates available
                        final Intent intent = new Intent(AppConstants.broadcastAction);
                        // false tells receivers that the manual check found nothing new.
                        intent.putExtra("NOTIFY_USER_NEW_UPDATES_AVAILABLE", false);
                        delta.sendBroadcast(intent);
                        // The flag is cleared directly here because this path never reaches
                        // sendSyncResults.
                        AppConstants.isDeltaSyncRunning = false;
                    }
                }
            }

        } catch (Exception ex) {
            // The failure is logged first; sections already placed in updatedSections still go out
            // in onError's broadcast.
            ex.printStackTrace();
            onError();
        }
    }

    /**
     * Ends the run at once. Forcing pendingCount to 1 makes the next sendSyncResults broadcast the
     * sections recorded so far, save latestActivity when set, schedule FlagResetTask and clear the
     * map, whatever the count was before.
     */
    @Override
    public final void onError() {
        delta.pendingCount = 1;
        delta.sendSyncResults();
    }
}
