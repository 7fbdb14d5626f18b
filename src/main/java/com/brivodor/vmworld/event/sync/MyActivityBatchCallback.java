package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.cj;
import com.vellator.built.cl;

/**
 * Handles the result of the my-activity batch request. The failure path only hands control back to
 * the owner through access$2300.
 */
final class MyActivityBatchCallback extends cl {
    final HomeDataLoader owner;

    MyActivityBatchCallback(HomeDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void a(cj baseResponse) {
        // Rows are built from baseResponse.b() before the three lists are cleared below. Clearing
        // first would leave nothing to parse.
        this.owner.parser.createMyActivityTableBatchTasks(baseResponse.b());
        AppPreferences.setMyActivityTimeDelta(this.owner.context, AppPreferences.getMyActivityTimeDelta(this.owner.context));
        // The table-created flag is set only after the parse call has returned.
        AppPreferences.setMyActivityTableCreated(this.owner.context, true);
        baseResponse.b().clear();
        baseResponse.c().clear();
        baseResponse.d().clear();
    }

    @Override
    public final void a() {
        HomeDataLoader.access$2300(this.owner);
    }
}
