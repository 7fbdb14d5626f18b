/*
 * Reports the OK press to the host activity; the dialog itself stays open, and nothing happens
 * when the host has no listener.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

final class QrOkClickListener implements View.OnClickListener {
	final QrDialogFragment dialogFragment;

	QrOkClickListener(QrDialogFragment qrDialogFragment) {
		dialogFragment = qrDialogFragment;
	}

	@Override
	public final void onClick(View v) {
		if (dialogFragment.listener != null) {
			dialogFragment.listener.onQrConfirmed();
		}
	}

}
