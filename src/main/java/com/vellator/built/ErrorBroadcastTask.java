/*
 * Sends one broadcast reporting a failed socket request. run packs the failure's code, message and
 * data into a JSON object and puts its text in the "error" extra of an Intent bound to this app's
 * package and socket action. It adds no event, channel or class uid, and any exception drops the
 * broadcast.
 */
package com.vellator.built;

import android.content.Intent;

import com.vellator.built.utilities.Constants;

import org.json.JSONObject;

final class ErrorBroadcastTask implements Runnable {

	final RequestFailure error;
	final BroadcastSocketListener listener;
	ErrorBroadcastTask(BroadcastSocketListener broadcastSocketListener, RequestFailure failure) {
		super();
		this.listener = broadcastSocketListener;
		this.error = failure;
	}

	@Override
	public void run() {
		try {
			final Intent intent = new Intent();
			intent.setPackage(listener.context.getPackageName());
			intent.setAction(listener.context.getPackageName() + Constants.socketActionSuffix);
			JSONObject json = new JSONObject();
			json.put("error_code", this.error.code);
			json.put("error_message", this.error.message);
			json.put("errors", this.error.data);
			intent.putExtra("error", json.toString());
			listener.context.sendBroadcast(intent);
		}

		catch (Exception e) {
			// broadcast failures are ignored
		}

	}
}
