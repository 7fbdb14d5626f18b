/*
 * Cancels the clicked dialog, whichever button was pressed, and does nothing else.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    private final QueryOrm queryOrm;

    //Constructor
    CancelClickListener(QueryOrm queryOrm) {
        this.queryOrm = queryOrm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
