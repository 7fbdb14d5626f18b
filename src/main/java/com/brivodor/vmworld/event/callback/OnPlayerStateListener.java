/*
 * Four-method callback; only onPlayerUpdate passes data, as two strings and two ints.
 */
package com.brivodor.vmworld.event.callback;

public interface OnPlayerStateListener {
	public void onPlayerUpdate(String state, String info, int buffer, int seekTime);
	public void onPlayerStart();
	public void onPlayerStop();
	public void onError();
}
