/*
 * Dispatches on the clicked view's id. Only back_btn has a case, so any other view given this
 * listener is ignored.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;

/**
 * Closes the open source licenses screen when its back button is tapped.
 */
final class LicensesBackClickListener implements View.OnClickListener {
    final UIOpenSourceLicensesScreen licensesScreen;

    LicensesBackClickListener(final UIOpenSourceLicensesScreen licensesScreen) {
        this.licensesScreen = licensesScreen;
    }

    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                // finish() closes the screen and returns to the activity below it.
                this.licensesScreen.finish();
                break;
            }
        }
    }
}
