package com.brivodor.vmworld.event.sync;

import com.vellator.built.ao;
import com.vellator.built.as;

final class InterestsResponseHandler extends as {
    final HomeDataLoader owner;

    InterestsResponseHandler(HomeDataLoader homeDataLoader) {
        this.owner = homeDataLoader;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Parsing runs in InterestParseTask off the main thread. onAlways still calls access$2300
        // without waiting for that task.
        new InterestParseTask(this.owner, obj.toString()).execute();
    }

    @Override
    public final void onError(ao requestFailure) {

    }

    @Override
    public final void onAlways() {
        HomeDataLoader.access$2300(this.owner);
    }
}
