/*
 * On a dialog button click, starts a new GamificationTask when the network is available, and
 * otherwise shows the fragment's no-internet dialog. The clicked dialog is dismissed in both
 * cases, after the task starts or the message is shown.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class RefreshDialogListener implements android.content.DialogInterface.OnClickListener {

    final LeftDrawerFragment fragment;

    RefreshDialogListener(LeftDrawerFragment leftdrawerfragment) {
        fragment = leftdrawerfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (AppUtilities.isNetworkAvailable(fragment.activity)) {
            new GamificationTask(fragment).execute(new Void[0]);
        } else {
            fragment.showDialog(fragment.getResources().getString(R.string.no_internet_connection_text));
        }
        dialoginterface.dismiss();
    }
}
