/*
 * On each broadcast it receives, asks ScheduleWidgetProvider to refresh by sending an
 * APPWIDGET_UPDATE intent flagged "fromAlarm". It holds a partial wake lock so the CPU stays awake
 * while the intent is built and sent.
 */
package com.brivodor.vmworld.event.sync;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import com.brivodor.vmworld.event.pex.R;

public class WidgetUpdateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		PowerManager powerManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		WakeLock wakeLock = powerManager.newWakeLock(
				PowerManager.PARTIAL_WAKE_LOCK, "YOUR TAG");
		wakeLock.acquire();
		Intent intent_remove = new Intent(context, ScheduleWidgetProvider.class);
		intent_remove.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// The widget ids extra is an array holding one value, R.xml.widget_provider_layout.
		int[] i = new int[1];
		i[0] = R.xml.widget_provider_layout;
		intent_remove.putExtra("fromAlarm", true);
		intent_remove.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, i);
		context.sendBroadcast(intent_remove);
		wakeLock.release();

	}

}
