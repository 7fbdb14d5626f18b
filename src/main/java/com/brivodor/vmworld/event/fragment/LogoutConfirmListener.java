package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;

/**
 * Confirm handler of the drawer's logout dialog: it closes the dialog and completes the logout.
 */
final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {

    final LeftDrawerFragment fragment;

    LogoutConfirmListener(LeftDrawerFragment leftdrawerfragment) {
        fragment = leftdrawerfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        LeftDrawerFragment.completeLogout(fragment);
    }
}
