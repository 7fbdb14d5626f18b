/*
 * Closes the terms screen when its back button is tapped. Other view ids are ignored.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;

final class TermsBackClickListener implements View.OnClickListener {
    final UITermsAndConditionScreen termsScreen;

    TermsBackClickListener(final UITermsAndConditionScreen termsScreen) {
        this.termsScreen = termsScreen;
    }

    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                this.termsScreen.finish();
                break;
            }
        }
    }
}
