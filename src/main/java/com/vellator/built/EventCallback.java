package com.vellator.built;

/**
 * The Class EventCallback. Notify the event callback to the 
 * objects
 */
public abstract class EventCallback extends RequestCallback {
	
	/**
	 * Dispatches the response to the handler of the given event.
	 * @param event the event name.
	 * @param HeroicResponse the response data
	 */
	protected final void dispatch(String event, DataResponseHolder HeroicResponse) {
		// Event names match ignoring case. An unknown name calls no handler, and a null name
		// throws NullPointerException.
		if(event.equalsIgnoreCase("create")) {
			onCreate(HeroicResponse);
		} else if(event.equalsIgnoreCase("update")) {
			onUpdate(HeroicResponse);
		} else if(event.equalsIgnoreCase("delete")) {
			onDelete(HeroicResponse);
		} else if(event.equalsIgnoreCase("broadcast")) {
			onBroadcast(HeroicResponse);
		}		
	}
	
	/**
	 * Overrided. Called when the request fails; fires onError and then always.
	 */
	@Override
	void onRequestFail(RequestFailure heroicError) {
		// onError runs before always(), so always() can rely on the error having been handled.
		onError(heroicError);
		always();
	}
	
	/**
	 * Overrided. Does nothing.
	 */
	@Override
	void always() {}

	/**
	 * Called for an update event.
	 */
	protected abstract void onUpdate(DataResponseHolder HeroicResponse);
	
	/**
	 * Called when the request fails.
	 */
	protected abstract void onError(RequestFailure heroicError);
	
	/**
	 * Called for a delete event.
	 */
	protected abstract void onDelete(DataResponseHolder heroicResponse);
	
	/**
	 * Called for a create event.
	 */
	protected abstract void onCreate(DataResponseHolder heroicResponse);
	
	/**
	 * Called for a broadcast event.
	 */
	protected abstract void onBroadcast(DataResponseHolder heroicResponse);
}
