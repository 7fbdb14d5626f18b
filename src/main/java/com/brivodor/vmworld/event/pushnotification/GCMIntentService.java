/*
 * Receives push messages and registration tokens. onMessage parses the message extra as JSON,
 * records that a notification arrived, broadcasts NOTIFICATION_RECEIVED, and builds a status-bar
 * notification that opens UINotificationScreen only when a data object is present. onRegistered
 * hands the token to DeferredNotificationRunnable through the handler.
 */
package com.brivodor.vmworld.event.pushnotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.brivodor.vmworld.event.activity.UINotificationScreen;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.google.android.gcm.GCMBaseIntentService;

import org.json.JSONObject;

/**
 * Turns each incoming push into a status-bar notification and a
 * "com.brivodor.vmworld.event.NOTIFICATION_RECEIVED" broadcast.
 */
public class GCMIntentService extends GCMBaseIntentService {

	private CharSequence message;
	private String notificationMessage = "";
	/**
	 * Created on the main thread, where the service is constructed, so its posts run on the main
	 * looper.
	 */
	Handler handler = new Handler();

	public GCMIntentService() {
		super("test");
	}

	protected GCMIntentService(String senderId) {
		super(senderId);
	}

	@Override
	protected final void onMessage(Context context, Intent intent) {
		// The truncated millisecond clock usually gives each PendingIntent its own request code,
		// so FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
		int requestID = (int) System.currentTimeMillis();
		boolean parsed = false;

		try {
			message = intent.getStringExtra("message");
			JSONObject jsonObj = new JSONObject(message.toString());

			// parsed becomes true only with a non-null data object; a missing extra or bad JSON
			// throws, is caught and leaves it false. A data object without message yields an empty
			// string.
			if (!jsonObj.isNull("data")) {
				JSONObject dataJSON = jsonObj.optJSONObject("data");
				notificationMessage = dataJSON.optString("message");
				parsed = true;
			}
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// The preference flag and broadcast happen for every push, even one whose payload failed
		// to parse.
		AppPreferences.setNotificationReceived(context, true);

		Intent pushIntent = new Intent();
		pushIntent
				.setAction("com.brivodor.vmworld.event.NOTIFICATION_RECEIVED");
		sendBroadcast(pushIntent);
		if (!parsed) {
			return;
		}

		NotificationManager mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(context,
				UINotificationScreen.class);
		notificationIntent.putExtra("message", notificationMessage);
		notificationIntent.putExtra("notificationClick", true);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pIntent = PendingIntent.getActivity(this, requestID,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext());
		mBuilder.setSmallIcon(R.drawable.ic_launcher);
		mBuilder.setContentTitle(context.getResources().getString(
				(R.string.app_name)));
		mBuilder.setWhen(System.currentTimeMillis());
		mBuilder.setAutoCancel(true);
		mBuilder.setContentText(notificationMessage);
		Uri soundURI = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		mBuilder.setSound(soundURI,
				AudioManager.USE_DEFAULT_STREAM_TYPE);

		// The static counter is incremented before use, so the first notification shown after it
		// starts at 0 displays 1.
		mBuilder.setContentInfo("" + ++AppConstants.unreadNotificationCount);
		mBuilder.setContentIntent(pIntent);
		// Fixed id 0 makes each new notification replace the previous one.
		mNotificationManager.notify(0, mBuilder.build());
	}

	@Override
	protected final void onRegistered(Context context, String gcmToken) {
		// Posting moves the backend call from the intent-service worker thread to the handler's
		// looper.
		handler.post(new DeferredNotificationRunnable(this, context, gcmToken));
	}
}
