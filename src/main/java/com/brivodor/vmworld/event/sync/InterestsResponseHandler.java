/*
 * Receives the interests cloud response for HomeDataLoader: a successful body goes, as a string,
 * to an InterestParseTask, errors are ignored, and onAlways reports the request's end through
 * HomeDataLoader.onRequestFinished.
 */
package com.brivodor.vmworld.event.sync;

import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

final class InterestsResponseHandler extends CloudCallListener {
    final HomeDataLoader owner;

    InterestsResponseHandler(HomeDataLoader homeDataLoader) {
        this.owner = homeDataLoader;
    }

    @Override
    public final void onSuccess(Object obj) {
        new InterestParseTask(this.owner, obj.toString()).execute();
    }

    @Override
    public final void onError(RequestFailure requestFailure) {

    }

    @Override
    public final void onAlways() {
        HomeDataLoader.onRequestFinished(this.owner);
    }
}
