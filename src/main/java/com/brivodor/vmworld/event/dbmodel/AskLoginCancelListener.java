/*
 * Dialog click handler whose only action is cancelling its dialog, whichever button was pressed.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.content.DialogInterface;

class AskLoginCancelListener implements DialogInterface.OnClickListener {
   final QueryOrm queryOrm;

   AskLoginCancelListener(QueryOrm queryOrm) {
      this.queryOrm = queryOrm;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
