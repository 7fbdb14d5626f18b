/*
 * Finishes UIRulesScreen on a click, matching the clicked view by id. Only back_btn has a case, so
 * other views sharing this listener do nothing.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;

/**
 * Closes the rules screen when its back button is tapped.
 */
final class RulesBackClickListener implements View.OnClickListener {
    final UIRulesScreen rulesScreen;

    RulesBackClickListener(final UIRulesScreen rulesScreen) {
        this.rulesScreen = rulesScreen;
    }

    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                this.rulesScreen.finish();
                break;
            }
        }
    }
}
