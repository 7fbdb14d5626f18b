/*
 * Listener for one socket request. It keeps the dispatcher, callback, context model, method label
 * (stored in url) and raw-response label.
 */
package com.vellator.built;

import com.vellator.built.socket.ResultListener;

final class ResultPoster implements ResultListener {
	final RequestDispatcher dispatcher;
    final RequestCallback callback;
    final Object context;
    final String url;
    final String label;

    ResultPoster(RequestDispatcher dispatcher, RequestCallback callback, Object context, String url, String label) {
    	this.dispatcher = dispatcher;
    	this.callback = callback;
    	this.context = context;
    	this.url = url;
    	this.label = label;
    }

    @Override
    public final void onResult(Object... result) {
		// Wraps the reply in a ResultDispatchTask posted to the dispatcher's main-looper handler,
		// so callbacks run on the UI thread.
		dispatcher.handler.post(new ResultDispatchTask(this, result));
    }
}
