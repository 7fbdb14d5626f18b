/*
 * Dialog click handler that starts UILoginScreen, whichever button fired it.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brivodor.vmworld.event.activity.UILoginScreen;

class AskLoginConfirmListener implements DialogInterface.OnClickListener {
   final QueryOrm queryOrm;
   /**
    * The context given at construction is the starting point of the login intent, since the dialog
    * itself provides none here.
    */
   final Context val$context;

   AskLoginConfirmListener(QueryOrm queryOrm, Context context) {
      this.queryOrm = queryOrm;
      this.val$context = context;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(this.val$context, UILoginScreen.class);
      this.val$context.startActivity(intent);
   }
}
