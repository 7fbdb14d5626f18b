/*
 * Saves the push-notification preference once a request succeeds, storing the opposite of the flag
 * it was built with. Errors leave the preference unchanged.
 */
package com.brivodor.vmworld.event.activity;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.RequestFailure;
import com.vellator.built.SimpleCallback;

final class MainFlagCallbackTwo extends SimpleCallback {
    final MainActivity mainActivity;
    final boolean flag;

    MainFlagCallbackTwo(final MainActivity mainActivity, final boolean flag) {
        this.mainActivity = mainActivity;
        this.flag = flag;
    }

    public void onAlways() {
    }

    public void onError(final RequestFailure requestFailure) {
    }

    public void onSuccess() {
        // The stored value is always the inverse of flag: true stores false, and false stores
        // true.
        if (this.flag) {
            AppPreferences.setPushNotification(false, this.mainActivity.context);
        } else {
            AppPreferences.setPushNotification(true, this.mainActivity.context);
        }
    }
}
