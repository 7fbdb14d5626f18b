/*
 * Callback interface passing an int index and a String category.
 */
package com.brivodor.vmworld.event.callback;

public interface OnItemSelectedListener {
	public void onItemSelected(int index, String category);
}
