/*
 * Runs a delta sync for a logged-in user when a broadcast arrives. onReceive sets the shared
 * context and pendingUpdates fields, then requests settings with last activity and passes itself
 * to LastActivityCallback. queueIfNewer checks one server timestamp per content type against the
 * matching timestamp in AppPreferences and records newer ones in pendingUpdates.
 * fetchPendingUpdates turns each entry of a key-to-timestamp map into a DeltaModel query since the
 * stored time, with a per-type callback that receives the server timestamp. Both static helpers
 * read fields that only onReceive assigns, so onReceive must run first. sendWidgetUpdate
 * separately broadcasts a widget refresh to ScheduleWidgetProvider.
 */
package com.brivodor.vmworld.event.sync;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.vellator.built.SettingsModel;
import com.vellator.built.DeltaModel;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DeltaSyncReceiver extends BroadcastReceiver {
	/**
	 * Built from the broadcast context on each onReceive where the user is logged in.
	 */
	ModelParser				modelParser;
	/**
	 * Set only in onReceive; the static helpers read preferences through it, so they fail on a
	 * receiver whose onReceive has not passed the login check.
	 */
	Context					context;
	/**
	 * Maps a content-type key to the server's timestamp string for that type; replaced with an
	 * empty map on each logged-in onReceive, so entries never carry over between broadcasts.
	 */
	HashMap<String, String>	pendingUpdates;

	// Queues the content type when the server timestamp is newer than the locally stored one.
	static void queueIfNewer(DeltaSyncReceiver receiver, String key, String updatedAt) {
		// Any exception from parsing, comparing or a null key is caught at the end and only
		// printed, so that key is simply not queued.
		try {
			Date serverDate = AppUtilities.parseUtcDate(updatedAt);

			// A server timestamp that parses to null skips every branch, so nothing is queued.
			if(serverDate != null) {
				// Keys are matched exactly and case-sensitively; an unknown key falls through
				// every branch and is ignored.
				if(key.equals("track")) {
					// after is strict: a server value one second later than the stored one is
					// queued, while an identical value is not, so content that is already current
					// is never fetched again.
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getTracksTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("achievements")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getAchievementsTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("hol")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getHandsOnLabsTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("activity")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getActivityTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("agenda")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getAgendaTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("exhibitor")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getExhibitorsTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("imp_links")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getImportantLinksTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("intro")) {
					// The intro type takes its stored timestamp from getIntroTable instead of a
					// TimeDelta getter.
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getIntroTable(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("left_menu")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getLeftMenuTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("venue")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getMosconeCenterTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("news")) {
					// News likewise reads its stored timestamp from getNewsTable.
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getNewsTable(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("others")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getOthersModelsTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("qrcodes")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getQRCodeTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("session")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getSessionTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("food_n_drink")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getSFFoodAndTransportationTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("transportation")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getSFTransportationTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("speaker")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getSpeakerTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("legal")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getLegalTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("config")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getAppConfigTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("recommended")) {
					if(serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getRecommendedModelTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("notes")) {
					// Notes and my_activity are queued only for a logged-in user; otherwise they
					// are dropped even when the server value is newer.
					if(AppPreferences.isLoggedIn(receiver.context)
							&& serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getNotesTimeDelta(receiver.context)))) {
						receiver.pendingUpdates.put(key, updatedAt);
					}
				}
				else if(key.equals("my_activity") && AppPreferences.isLoggedIn(receiver.context)
						&& serverDate.after(AppUtilities.parseUtcDate(AppPreferences.getMyActivityTimeDelta(receiver.context)))) {
					receiver.pendingUpdates.put(key, updatedAt);
				}
			}
		}
		catch(Exception e) {
			// Only the stack trace is printed; the caller gets no signal that the key was skipped.
			e.printStackTrace();
		}
	}

	// Requests the changed entries of each queued content type since its last local update.
	static void fetchPendingUpdates(DeltaSyncReceiver receiver, HashMap<String, String> updates) {
		// Keys are handled in the HashMap's iteration order, which is unspecified, so the queries
		// for different types are not issued in any fixed sequence.
		for(String key : updates.keySet()) {
			// Each key has its own try, so a failure for one content type does not stop the
			// queries for the rest.
			try {
				if(key.equals("track")) {
					// The value is the server timestamp queued by queueIfNewer; a null value
					// throws here and the outer catch skips this key.
					String	updatedAt	= ((String) updates.get("track")).toString();
					DeltaModel		query		= new DeltaModel("track");
					String	lastUpdated	= AppPreferences.getTracksTimeDelta(receiver.context);
					// Without a stored timestamp no query is sent, because the query needs a since
					// value to ask only for changes.
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						// The callback gets the server timestamp, so that the newer time travels
						// with the response.
						query.fetch(new TracksSyncCallback(receiver, updatedAt));
					}
					// Each branch ends with continue so that no later key comparisons run for a
					// key that has been handled.
					continue;
				}
				if(key.equals("achievements")) {
					String	updatedAt	= ((String) updates.get("achievements")).toString();
					DeltaModel		query		= new DeltaModel("achievements");
					String	lastUpdated;
					// The getter is wrapped in its own try so that a failure to read the stored
					// value leaves it null and skips the query, instead of reaching the outer
					// catch.
					try {
						lastUpdated = AppPreferences.getAchievementsTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new AchievementSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("hol")) {
					String	updatedAt	= ((String) updates.get("hol")).toString();
					DeltaModel		query		= new DeltaModel("hol");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getHandsOnLabsTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new HandsOnLabSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("activity")) {
					String	updatedAt	= ((String) updates.get("activity")).toString();
					DeltaModel		query		= new DeltaModel("activity");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getActivityTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new ActivitySyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("agenda")) {
					String	updatedAt	= ((String) updates.get("agenda")).toString();
					DeltaModel		query		= new DeltaModel("agenda");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getAgendaTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new AgendaSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("exhibitor")) {
					String	updatedAt	= ((String) updates.get("exhibitor")).toString();
					DeltaModel		query		= new DeltaModel("exhibitor");
					String	lastUpdated	= AppPreferences.getExhibitorsTimeDelta(receiver.context);
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new ExhibitorSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("imp_links")) {
					String		updatedAt	= ((String) updates.get("imp_links")).toString();
					DeltaModel			query		= new DeltaModel("imp_links");
					// Important links is the only type that passes its since value as a Calendar
					// and not as the stored string.
					Calendar	lastUpdated;
					try {
						// The stored string has to match this UTC pattern, with milliseconds and a
						// literal Z; a ParseException leaves lastUpdated null and no query is
						// sent.
						lastUpdated = com.vellator.built.utilities.DateParser.parse(AppPreferences.getImportantLinksTimeDelta(receiver.context),
								"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
					}
					catch(ParseException e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new ImportantLinksSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("intro")) {
					String	updatedAt	= ((String) updates.get("intro")).toString();
					DeltaModel		query		= new DeltaModel("intro");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getIntroTable(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new IntroSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("left_menu")) {
					String	updatedAt	= ((String) updates.get("left_menu")).toString();
					DeltaModel		query		= new DeltaModel("left_menu");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getLeftMenuTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new MenuSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("venue")) {
					String	updatedAt	= ((String) updates.get("venue")).toString();
					DeltaModel		query		= new DeltaModel("venue");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getMosconeCenterTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new MosconeCenterSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("news")) {
					String	updatedAt	= ((String) updates.get("news")).toString();
					DeltaModel		query		= new DeltaModel("news");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getNewsTable(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new NewsSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("others")) {
					String	updatedAt	= ((String) updates.get("others")).toString();
					DeltaModel		query		= new DeltaModel("others");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getOthersModelsTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new OthersSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("qrcodes")) {
					String	updatedAt	= ((String) updates.get("qrcodes")).toString();
					DeltaModel		query		= new DeltaModel("qrcodes");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getQRCodeTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new QrSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("session")) {
					String	updatedAt		= ((String) updates.get("session")).toString();
					// The session callback is the only one that receives the context as a separate
					// argument, captured here from the receiver.
					Context	receiverContext	= receiver.context;
					DeltaModel		query			= new DeltaModel("session");
					String	lastUpdated		= AppPreferences.getSessionTimeDelta(receiverContext);
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new SessionSyncCallback(receiver, receiverContext, updatedAt));
					}
					continue;
				}
				if(key.equals("food_n_drink")) {
					String	updatedAt	= ((String) updates.get("food_n_drink")).toString();
					DeltaModel		query		= new DeltaModel("food_n_drink");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getSFFoodAndTransportationTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new SFFoodAndDrinkSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("transportation")) {
					String	updatedAt	= ((String) updates.get("transportation")).toString();
					DeltaModel		query		= new DeltaModel("transportation");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getSFTransportationTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new SFTransportationSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("speaker")) {
					String	updatedAt	= ((String) updates.get("speaker")).toString();
					DeltaModel		query		= new DeltaModel("speaker");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getSpeakerTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new SpeakersSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("legal")) {
					String	updatedAt	= ((String) updates.get("legal")).toString();
					DeltaModel		query		= new DeltaModel("legal");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getLegalTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						// Legal content is also filtered to entries whose platform field is
						// android.
						query.where("platform", (Object) "android");
						query.fetch(new LegalSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("config")) {
					String	updatedAt	= ((String) updates.get("config")).toString();
					DeltaModel		query		= new DeltaModel("config");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getAppConfigTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new AppConfigSyncCallback(receiver, updatedAt));
					}
					continue;
				}
				if(key.equals("notes")) {
					String updatedAt = ((String) updates.get("notes")).toString();
					// Login is checked again at fetch time, so notes queued earlier are not
					// fetched if the user is no longer logged in.
					if(AppPreferences.isLoggedIn(receiver.context)) {
						DeltaModel		query		= new DeltaModel("notes");
						String	lastUpdated;
						try {
							lastUpdated = AppPreferences.getNotesTimeDelta(receiver.context);
						}
						catch(Exception e) {
							e.printStackTrace();
							lastUpdated = null;
						}
						if(lastUpdated != null) {
							query.setSince(lastUpdated);
							query.fetch(new NotesSyncCallback(receiver, updatedAt));
						}
					}
					continue;
				}
				if(key.equals("my_activity")) {
					((String) updates.get("my_activity")).toString();
					// For my_activity no query is issued here; the entry is read and the loop
					// moves on.
					continue;
				}
				if(key.equals("recommended")) {
					String	updatedAt	= ((String) updates.get("recommended")).toString();
					DeltaModel		query		= new DeltaModel("recommended");
					String	lastUpdated;
					try {
						lastUpdated = AppPreferences.getRecommendedModelTimeDelta(receiver.context);
					}
					catch(Exception e) {
						e.printStackTrace();
						lastUpdated = null;
					}
					// As the last branch, recommended needs no continue.
					if(lastUpdated != null) {
						query.setSince(lastUpdated);
						query.fetch(new RecommendedSyncCallback(receiver, updatedAt));
					}
				}
			}
			catch(Exception e) {
				// Any failure for this key, such as a bad cast or an exception from the query, is
				// printed and the loop goes on to the next key.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		// When the user is not logged in nothing is initialised or fetched, and the fields keep
		// their earlier values.
		if(AppPreferences.isLoggedIn(paramContext)) {
			modelParser			= new ModelParser(paramContext);
			context				= paramContext;
			pendingUpdates		= new HashMap<String, String>();

			// The fromDelta flag is stored before the fetch starts, so that it is already set when
			// the callback runs.
			AppPreferences.setFromApi(paramContext, "fromDelta");

			SettingsModel					deltaQuery		= new SettingsModel();

			// The settings request has to include last activity, because that is where the
			// per-type server timestamps come from for queueIfNewer.
			deltaQuery.includeLastActivity = true;

			deltaQuery.fetch(new LastActivityCallback(this));
		}
	}

	/**
	 * Holds a partial wake lock while it builds and sends an ACTION_APPWIDGET_UPDATE broadcast to
	 * ScheduleWidgetProvider, then releases it; sendBroadcast is asynchronous, so the lock covers
	 * only the dispatch.
	 */
	public static void sendWidgetUpdate(Context context) {
		PowerManager 			powerManager 	= (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock 	wakeLock 		= powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "YOUR TAG");

		wakeLock.acquire();
		Intent 		intent 		= new Intent(context, ScheduleWidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		// The widget-ids extra carries an array holding this single resource identifier.
		int[] 		intArray 	= new int[] { R.xml.widget_provider_layout };

		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArray);
		context.sendBroadcast(intent);
		wakeLock.release();
	}	
}
