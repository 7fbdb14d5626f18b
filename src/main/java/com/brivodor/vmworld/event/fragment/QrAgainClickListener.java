/*
 * Handles the QR dialog's "again" button by only dismissing the dialog built in onCreateDialog,
 * and no listener is notified here.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

final class QrAgainClickListener implements View.OnClickListener {
	final QrDialogFragment dialogFragment;
	QrAgainClickListener(QrDialogFragment qrDialogFragment) {
		dialogFragment = qrDialogFragment;
	}

	@Override
	public final void onClick(View v) {
		dialogFragment.dialog.dismiss();
	}
}
