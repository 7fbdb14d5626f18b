/*
 * Runnable that BroadcastSocketListener posts for an update event. run builds an Intent limited to
 * this app's package with the socket action, adds the object or file JSON, the UPDATE event,
 * channel and class uid, and broadcasts it through the listener's context.
 */
package com.vellator.built;

import android.content.Intent;

import com.vellator.built.utilities.Constants;

final class UpdateBroadcastTask implements Runnable {

	final DataResponseHolder event;
	final BroadcastSocketListener listener;
	UpdateBroadcastTask(BroadcastSocketListener broadcastSocketListener, DataResponseHolder socketMessage) {
		super();
		this.listener = broadcastSocketListener;
		this.event = socketMessage;
	}

	@Override
	public void run() {
		try {
			final Intent intent = new Intent();
			intent.setPackage(listener.context.getPackageName());
			intent.setAction(listener.context.getPackageName() + Constants.socketActionSuffix);

			// The object is preferred over the upload. When both are null, the Intent is sent
			// without either extra.
			if(event.singleObject != null){
				intent.putExtra("builtobject", event.singleObject.toJSON().toString());
			} else if(event.singleUpload != null){
				intent.putExtra("builtfile", event.singleUpload.toJSON().toString());
			}

			intent.putExtra("event", SocketEventType.UPDATE.toString());
			// A null channel or class uid throws here, and the catch drops the broadcast.
			intent.putExtra("channel", event.channel.toString());
			intent.putExtra("classuid", event.classUid.toString());
			listener.context.sendBroadcast(intent);
		}

		catch (Exception e) {
			// broadcast failures are ignored
		}	

	}
}
