/*
 * Reloads QrCodeFragment's list on each received broadcast. onReceive runs on the main thread, so
 * the query runs there too.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class QrCodeReceiver extends BroadcastReceiver
{

	QrCodeReceiver(QrCodeFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		fragment.loadQrCodes();
	}

	final QrCodeFragment fragment;
}
