package com.brivodor.vmworld.event.fragment;

import com.brivodor.vmworld.event.pex.R;

/**
 * Tells the user that the request failed and can be tried again.
 */
final class ShowTryAgainMessageTask implements Runnable {
    final LeftDrawerFragment fragment;

    ShowTryAgainMessageTask(LeftDrawerFragment leftDrawerFragment) {
        this.fragment = leftDrawerFragment;
    }

    @Override
    public final void run() {
        if (fragment.activity != null && fragment.isAdded()) {
            fragment.showDialog(fragment.activity.getResources().getString(R.string.please_try_again_alert_message_text));
        }
    }
}
