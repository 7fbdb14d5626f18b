/*
 * Runnable that shows the QR-code success text as a long toast, using its QrCodeCallback's
 * context. QrCodeCallback posts it on a successful reply when a QR code was part of the call.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

/**
 * <p/>
 * QrSuccessToast shows the QR code success message
 * <p/>
 */
class QrSuccessToast implements Runnable {
    private final QrCodeCallback qrCallback;

    //Constructor
    QrSuccessToast(QrCodeCallback qrCallback) {
        this.qrCallback = qrCallback;
    }

    @Override
    public void run() {
        Toast.makeText(qrCallback.context, qrCallback.context.getResources().getString(R.string
                        .qr_code_success_text),
                Toast.LENGTH_LONG).show();
    }
}
