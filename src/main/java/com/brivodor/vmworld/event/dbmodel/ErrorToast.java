/*
 * Runnable that shows a given error text as a short toast, using the context of its
 * QrCodeCallback, so the toast can be posted through a Handler.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.widget.Toast;

/**
 * <p/>
 * ErrorToast shows the given error string
 */
class ErrorToast implements Runnable {
    private final QrCodeCallback qrCallback;
    private final String errorString;

    //Constructor
    ErrorToast(QrCodeCallback qrCallback, String errorString) {
        this.qrCallback = qrCallback;
        this.errorString = errorString;
    }

    @Override
    public void run() {
        Toast.makeText(qrCallback.context, errorString, Toast.LENGTH_SHORT).show();
    }
}
