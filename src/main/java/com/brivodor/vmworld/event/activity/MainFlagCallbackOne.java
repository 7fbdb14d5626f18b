package com.brivodor.vmworld.event.activity;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ao;
import com.vellator.built.bi;

/**
 * Updates the push-notification preference after a successful request.
 */
final class MainFlagCallbackOne extends bi {
    final MainActivity mainActivity;
    final boolean flag;

    MainFlagCallbackOne(final MainActivity mainActivity, final boolean flag) {
        this.mainActivity = mainActivity;
        this.flag = flag;
    }

    public void onAlways() {
    }

    public void onError(final ao requestFailure) {
    }

    /**
     * Stores the opposite of flag; on error nothing is saved, so the old preference stays.
     */
    public void onSuccess() {
        if (this.flag) {
            AppPreferences.setPushNotification(false, this.mainActivity.context);
        } else {
            AppPreferences.setPushNotification(true, this.mainActivity.context);
        }
    }
}
