/*
 * Holds a SessionDetailPagerAdapter and, on any button click, cancels the dialog the click came
 * from; the which argument is ignored.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.DialogInterface;

final class CancelDialogListener implements
        DialogInterface.OnClickListener {
    final SessionDetailPagerAdapter pagerAdapter;

    CancelDialogListener(SessionDetailPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
