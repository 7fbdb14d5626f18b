package com.brivodor.vmworld.event.dbmodel;

import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

/**
 * <p/>
 * QrErrorFallbackToast shows the QR code error message when the error response cannot be read
 */
class QrErrorFallbackToast implements Runnable {
    private final QrCodeCallback qrCallback;

    //Constructor
    QrErrorFallbackToast(QrCodeCallback qrCallback) {
        this.qrCallback = qrCallback;
    }

    @Override
    public void run() {
        Toast.makeText(qrCallback.context, qrCallback.context.getResources().getString(R.string
                        .qrcode_error_text),
                Toast.LENGTH_LONG).show();
    }
}
