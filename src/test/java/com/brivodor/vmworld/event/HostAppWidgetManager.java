package com.brivodor.vmworld.event;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The host's widget manager (robolectric.properties names it): as on a device, an update for a widget id that no home
 * screen holds is ignored (Robolectric's default shadow throws on it), and one for the provider reaches its widgets.
 */
@Implements(AppWidgetManager.class)
public class HostAppWidgetManager extends ShadowAppWidgetManager {

	@Implementation
	@Override
	protected void updateAppWidget(int appWidgetId, RemoteViews views) {
		if (((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(this, "widgetInfos")).containsKey(appWidgetId)) {
			// Each update is drawn anew, as the home screen shows it (the default re-applies and loses the changes).
			setAlwaysRecreateViewsDuringUpdate(true);
			super.updateAppWidget(appWidgetId, views);
		}
	}

	/** As on a device, an update for the provider reaches each of its widgets (Robolectric's default drops it). */
	@Implementation
	protected void updateAppWidget(android.content.ComponentName provider, RemoteViews views) {
		for (int id : views == null ? new int[0] : getAppWidgetIds(provider)) {
			updateAppWidget(id, views);
		}
	}
}
