/*
 * Turns socket events into broadcast Intents limited to this app's package, with the action made
 * of the package name plus Constants.socketActionSuffix. Update and error events are posted to the
 * service's Handler as UpdateBroadcastTask and ErrorBroadcastTask, and are broadcast when that
 * Handler runs them. Create, delete and broadcast events build and send their Intent at once on
 * the calling thread. Each Intent built here carries the event name, channel and class uid.
 */
package com.vellator.built;

import android.content.Context;
import android.content.Intent;

import com.vellator.built.utilities.Constants;

final class BroadcastSocketListener extends EventCallback {

	/**
	 * Supplies both the Handler that deferred events are posted to and the sendBroadcast used for
	 * direct events.
	 */
	final RealTimeService service;
	final Context context;
	BroadcastSocketListener(RealTimeService service, Context context) {
        super();
        this.service = service;
        this.context = context;
    }

	@Override
	protected void onUpdate(DataResponseHolder socketMessage) {
		// Returns at once; the broadcast happens later, when the service's Handler runs the task.
		service.handler.post(new UpdateBroadcastTask(this, socketMessage));
		
	}

	@Override
	protected void onError(RequestFailure failure) {
		service.handler.post(new ErrorBroadcastTask(this, failure));
		
	}

	@Override
	protected void onDelete(DataResponseHolder socketMessage) {
		try {
			final Intent intent = new Intent();
			intent.setPackage(context.getPackageName());
			intent.setAction(context.getPackageName() + Constants.socketActionSuffix);

			// The object is preferred over the upload. When both are null, neither extra is added,
			// but the Intent is still sent with event, channel and class uid.
			if(socketMessage.singleObject != null){
				intent.putExtra("builtobject", socketMessage.singleObject.toJSON().toString());
			} else if(socketMessage.singleUpload != null){
				intent.putExtra("builtfile", socketMessage.singleUpload.toJSON().toString());
			}

			intent.putExtra("event", SocketEventType.DELETE.toString());
			// A null channel or class uid throws here; the catch swallows it and nothing is
			// broadcast.
			intent.putExtra("channel", socketMessage.channel.toString());
			intent.putExtra("classuid", socketMessage.classUid.toString());
			service.sendBroadcast(intent);
		}

		catch (Exception e) {
			// broadcast failures are ignored
		}	
	}

	@Override
	protected void onCreate(DataResponseHolder socketMessage) {
		try {
			final Intent intent = new Intent();
			intent.setPackage(context.getPackageName());
			intent.setAction(context.getPackageName() + Constants.socketActionSuffix);

			if(socketMessage.singleObject != null){
				intent.putExtra("builtobject", socketMessage.singleObject.toJSON().toString());
			} else if(socketMessage.singleUpload != null){
				intent.putExtra("builtfile", socketMessage.singleUpload.toJSON().toString());
			}

			intent.putExtra("event", SocketEventType.CREATE.toString());
			intent.putExtra("channel", socketMessage.channel.toString());
			intent.putExtra("classuid", socketMessage.classUid.toString());
			service.sendBroadcast(intent);
		}

		catch (Exception e) {
			// broadcast failures are ignored
		}		
	}

	@Override
	protected void onBroadcast(DataResponseHolder socketMessage) {
		try {
			final Intent intent = new Intent();
			intent.setPackage(context.getPackageName());
			intent.setAction(context.getPackageName() + Constants.socketActionSuffix);			
			// A broadcast event carries the raw resource under "message" in place of object or
			// file JSON.
			intent.putExtra("message", socketMessage.resource);		
			intent.putExtra("event", SocketEventType.BROADCAST.toString());
			intent.putExtra("channel", socketMessage.channel.toString());
			intent.putExtra("classuid", socketMessage.classUid.toString());
			service.sendBroadcast(intent);
		}

		catch (Exception e) {
			// broadcast failures are ignored
		}		
	}
	
}
