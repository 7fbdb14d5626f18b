/*
 * Stores a batch of activity records for HomeDataLoader: onResult passes the response items to
 * dbUpdate, records the time delta and marks the activity table as created, and onComplete reports
 * the request's end.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.BaseResponse;
import com.vellator.built.ResultCallback2;

final class MyActivityBatchCallback extends ResultCallback2 {
    final HomeDataLoader owner;

    MyActivityBatchCallback(HomeDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(BaseResponse baseResponse) {
        this.owner.dbUpdate.createMyActivityTableBatchTasks(baseResponse.getItems());
        AppPreferences.setMyActivityTimeDelta(this.owner.context, AppPreferences.getMyActivityTimeDelta(this.owner.context));
        AppPreferences.setMyActivityTableCreated(this.owner.context, true);
        // The response lists are cleared only after dbUpdate has received the items.
        baseResponse.getItems().clear();
        baseResponse.getGroups().clear();
        baseResponse.getLinks().clear();
    }

    @Override
    public final void onComplete() {
        HomeDataLoader.onRequestFinished(this.owner);
    }
}
