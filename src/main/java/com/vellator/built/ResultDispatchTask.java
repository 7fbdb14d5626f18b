/*
 * Runs on the main thread and hands each JSONObject in a reply to a new ResponseHandler, with the
 * poster's context, method label and callback.
 */
package com.vellator.built;

import org.json.JSONObject;

final class ResultDispatchTask implements Runnable {
	final ResultPoster owner;
    final Object[] results;

    ResultDispatchTask(ResultPoster owner, Object[] result) {
    	this.owner = owner;
    	this.results = result;
    }

    @Override
    public final void run() {
		for (int i = 0; i < results.length; i++) {
			// Other result types are skipped, and nothing happens without a callback.
			if (results[i] != null && results[i] instanceof JSONObject) {
				if (owner.callback != null)
					new ResponseHandler(owner.context, owner.url, results[i], owner.callback);
			}
		}
    }

}
