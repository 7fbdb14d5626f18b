package com.vellator.built;

/**
 * The Class RealtimeListener. Listener for the real time events
 */
final class RealtimeListener extends EventCallback {
		
	final ResponseHandler owner;
	final ErrorCallback callback;
	
	RealtimeListener(ResponseHandler owner, ErrorCallback callback) {
		this.owner		=	owner;
		this.callback   =	callback;
	}
	
	/**
	 * Overrided. Dispatches the update event with the response.
	 */
	@Override
	public final void onUpdate(DataResponseHolder HeroicResponse) {
		// Event names are upper case. EventCallback.dispatch compares them ignoring case, so they
		// still match.
		ResponseHandler.notifyChannelListeners("UPDATE", HeroicResponse);		
	}
	
	/**
	 * Overrided. Passes the error to the callback.
	 */
	@Override
	public final void onError(RequestFailure heroicError) {
		// ErrorCallback.onRequestFail hands the error to onError(), then runs always().
		callback.onRequestFail(heroicError);
	}

	/**
	 * Overrided. Dispatches the delete event with the response.
	 */
	@Override
	public final void onDelete(DataResponseHolder heroicResponse) {
		ResponseHandler.notifyChannelListeners("DELETE", heroicResponse);
	}

	/**
	 * Overrided. Dispatches the create event with the response.
	 */
	@Override
	public final void onCreate(DataResponseHolder heroicResponse) {
		ResponseHandler.notifyChannelListeners("CREATE", heroicResponse);
	}

	/**
	 * Overrided. Dispatches the broadcast event with the response.
	 */
	@Override
	public final void onBroadcast(DataResponseHolder heroicResponse) {
		ResponseHandler.notifyChannelListeners("BROADCAST", heroicResponse);
	}

}
