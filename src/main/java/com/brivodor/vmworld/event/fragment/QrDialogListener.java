/*
 * These are the callbacks the host activity gets from QrDialogFragment: OK pressed, and fragment
 * detached.
 */
package com.brivodor.vmworld.event.fragment;

public interface QrDialogListener {
	public void onQrConfirmed();
	public void onQrDismissed();
}
