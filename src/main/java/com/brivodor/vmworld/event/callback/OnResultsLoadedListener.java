/*
 * Callback passing a list of untyped results plus a more-data flag.
 */
package com.brivodor.vmworld.event.callback;

import java.util.ArrayList;

public interface OnResultsLoadedListener {
	public void onResultsLoaded(ArrayList<Object> results, boolean isMoreDataAvailable);
}
