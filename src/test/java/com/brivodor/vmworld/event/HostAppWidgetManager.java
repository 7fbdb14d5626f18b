package com.brivodor.vmworld.event;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The host's widget manager (robolectric.properties names it): as on a device, an update for a widget id that no home
 * screen holds is ignored (Robolectric's default shadow throws on it).
 */
@Implements(AppWidgetManager.class)
public class HostAppWidgetManager extends ShadowAppWidgetManager {

	@Implementation
	@Override
	protected void updateAppWidget(int appWidgetId, RemoteViews views) {
		if (getAppWidgetInfo(appWidgetId) != null) {
			super.updateAppWidget(appWidgetId, views);
		}
	}
}
