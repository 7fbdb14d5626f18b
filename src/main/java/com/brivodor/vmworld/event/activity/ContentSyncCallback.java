package com.brivodor.vmworld.event.activity;

import com.vellator.built.ao;
import com.vellator.built.bi;
import com.vellator.built.bt;

/**
 * Starts the user sync after a successful content request.
 */
final class ContentSyncCallback extends bi {
    final MainActivity mainActivity;
    final bt contentRequest;

    ContentSyncCallback(final MainActivity mainActivity, final bt contentRequest) {
        this.mainActivity = mainActivity;
        this.contentRequest = contentRequest;
    }

    public void onAlways() {
    }

    public void onError(final ao requestFailure) {
    }

    /**
     * Exceptions from the contentRequest calls are logged first, so UserSyncTask still starts; on
     * error it does not start.
     */
    public void onSuccess() {
        try {
            this.contentRequest.b();
            bt.a(this.contentRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        new UserSyncTask(this.mainActivity, this.contentRequest.f()).execute(new Object[0]);
    }
}
