/*
 * Dialog button listener that only dismisses its dialog; onClick does not use the stored fragment
 * reference or the button index.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;

final class LeftDrawerDismissDialogListener implements android.content.DialogInterface.OnClickListener {

    final LeftDrawerFragment fragment;

    LeftDrawerDismissDialogListener(LeftDrawerFragment leftdrawerfragment) {
        fragment = leftdrawerfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
