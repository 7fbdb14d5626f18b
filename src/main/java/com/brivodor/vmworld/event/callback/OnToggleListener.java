/*
 * Callback interface passing a single boolean value to implementers.
 */
package com.brivodor.vmworld.event.callback;

public interface OnToggleListener {
	public void onToggle(boolean value);
}
