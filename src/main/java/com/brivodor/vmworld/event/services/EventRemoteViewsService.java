/*
 * Gives the home-screen widget its list rows: each factory request gets a new SessionWidgetFactory
 * built from the application context and the intent.
 */
package com.brivodor.vmworld.event.services;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.brivodor.vmworld.event.adapter.SessionWidgetFactory;

public class EventRemoteViewsService extends RemoteViewsService {

	@Override
	public RemoteViewsFactory onGetViewFactory(final Intent intent) {

		return (new SessionWidgetFactory(this.getApplicationContext(), intent));

	}

}
