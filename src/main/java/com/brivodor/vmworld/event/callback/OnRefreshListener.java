/*
 * Callback interface with one no-argument void method for implementers.
 */
package com.brivodor.vmworld.event.callback;

public interface OnRefreshListener {
	public void onRefresh();
}
