/*
 * Click handler that finishes the QrScannerActivity it was built with, whichever view is clicked.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class QrScannerCloseListener implements View.OnClickListener {

	final QrScannerActivity activity;

	QrScannerCloseListener(QrScannerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}

}
