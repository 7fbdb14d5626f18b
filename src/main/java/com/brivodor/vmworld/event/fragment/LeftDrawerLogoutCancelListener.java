/*
 * Dialog button listener that cancels its dialog, which also fires any OnCancelListener set on it;
 * onClick does not use the stored fragment.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;

final class LeftDrawerLogoutCancelListener implements android.content.DialogInterface.OnClickListener {

    final LeftDrawerFragment fragment;

    LeftDrawerLogoutCancelListener(LeftDrawerFragment leftdrawerfragment) {
        fragment = leftdrawerfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }
}
