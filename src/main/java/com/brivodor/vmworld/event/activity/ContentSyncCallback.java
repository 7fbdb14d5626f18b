/*
 * Turns a successful content request into the signed-in user and then syncs that user's data. When
 * the request succeeds, onSuccess stores the session and makes the request the current user. It
 * then starts a UserSyncTask with the request's user JSON. Failures from the request itself are
 * ignored.
 */
package com.brivodor.vmworld.event.activity;

import com.vellator.built.RequestFailure;
import com.vellator.built.SimpleCallback;
import com.vellator.built.DataLink;

final class ContentSyncCallback extends SimpleCallback {
    final MainActivity mainActivity;
    final DataLink contentRequest;

    ContentSyncCallback(final MainActivity mainActivity, final DataLink contentRequest) {
        this.mainActivity = mainActivity;
        this.contentRequest = contentRequest;
    }

    public void onAlways() {
    }

    public void onError(final RequestFailure requestFailure) {
    }

    public void onSuccess() {
        // If saving the session or setting the user throws, the error is only printed, and the
        // user sync below still runs.
        try {
            this.contentRequest.saveSession();
            DataLink.setCurrentUser(this.contentRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        new UserSyncTask(this.mainActivity, this.contentRequest.getUserJson()).execute(new Object[0]);
    }
}
