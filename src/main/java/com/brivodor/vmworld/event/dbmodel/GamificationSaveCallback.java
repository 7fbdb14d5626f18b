/*
 * Completion callback for a DataLink request on the player's account. Success reads the user JSON
 * back from the DataLink. When that JSON holds a non-null application_user object, it is stored
 * through ModelParser.createUser before onPlayerUpdate is reported with the what label. Failure
 * reports onError to the same OnPlayerStateListener.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.vellator.built.RequestFailure;
import com.vellator.built.SimpleCallback;
import com.vellator.built.DataLink;

import org.json.JSONObject;

class GamificationSaveCallback extends SimpleCallback {
   final QueryOrm queryOrm;
   final DataLink val$builtUser;
   final OnPlayerStateListener val$iExtentionCallback;
   final ModelParser val$modelParser;
   final String val$what;

   GamificationSaveCallback(QueryOrm queryOrm, DataLink builtUser, ModelParser modelParser, OnPlayerStateListener iExtentionCallback, String what) {
      this.queryOrm = queryOrm;
      this.val$builtUser = builtUser;
      this.val$modelParser = modelParser;
      this.val$iExtentionCallback = iExtentionCallback;
      this.val$what = what;
   }

   @Override
   public void onAlways() {
      // onPlayerStop comes from onAlways, apart from the success or failure call.
      this.val$iExtentionCallback.onPlayerStop();
   }

   @Override
   public void onError(RequestFailure error) {
      this.val$iExtentionCallback.onError();
   }

   @Override
   public void onSuccess() {
      JSONObject userObject = this.val$builtUser.getUserJson();
      // isNull is true for a missing key or a JSON null. Either way the local user update is
      // skipped, but onPlayerUpdate is still reported.
      if(!userObject.isNull("application_user")) {
         JSONObject applicationUser = userObject.optJSONObject("application_user");
         this.val$modelParser.createUser(applicationUser, true, null);
      }

      this.val$iExtentionCallback.onPlayerUpdate(this.val$what, "", 0, 0);
   }
}
