package com.brivodor.vmworld.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's ContextImpl (robolectric.properties names it): as on a device, a receiver registered on an activity (or a
 * service) gets that activity as the context of its onReceive; Robolectric's default hands it the sender's base context.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class HostContextImpl extends ShadowContextImpl {

	static {
		// Each activity gets its own base context, whose outer context is the activity, as on a device.
		System.setProperty("robolectric.createActivityContexts", "true");
	}

	private static final Map<BroadcastReceiver, BroadcastReceiver> registered = new HashMap<>();

	@RealObject
	private Context base;

	@Implementation
	@Override
	protected Intent registerReceiver(final BroadcastReceiver receiver, IntentFilter filter) {
		if (receiver == null) {
			return super.registerReceiver(null, filter);
		}
		final Context owner = ReflectionHelpers.callInstanceMethod(base, "getOuterContext");
		BroadcastReceiver delivery = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				receiver.onReceive(owner, intent);
			}
		};
		registered.put(receiver, delivery);
		return super.registerReceiver(delivery, filter);
	}

	@Implementation
	@Override
	protected void unregisterReceiver(BroadcastReceiver receiver) {
		BroadcastReceiver delivery = registered.remove(receiver);
		super.unregisterReceiver(delivery != null ? delivery : receiver);
	}
}
