/*
 * Runnable that shows the QR-code error text as a long toast, using its QrCodeCallback's context.
 * QrCodeCallback posts it when the error message it read from the failure is null.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

/**
 * <p/>
 * QrErrorToast shows the QR code error message
 */
class QrErrorToast implements Runnable {
    private final QrCodeCallback qrCallback;

    //Constructor
    QrErrorToast(QrCodeCallback qrCallback) {
        this.qrCallback = qrCallback;
    }

    @Override
    public void run() {
        Toast.makeText(qrCallback.context, qrCallback.context.getResources().getString(R.string
                        .qrcode_error_text),
                Toast.LENGTH_LONG).show();
    }
}
