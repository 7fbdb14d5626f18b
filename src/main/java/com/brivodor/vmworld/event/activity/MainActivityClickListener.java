/*
 * Handles taps on the main screen's header controls. The left button and left text toggle the
 * primary sliding menu, and the right button toggles the secondary menu. Both menu taps are
 * recorded with AppUtilities.trackEvent. The help icon opens the rules screen.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

final class MainActivityClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainActivityClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onClick(final View view) {
        if (view == this.mainActivity.leftMenuButton || view == this.mainActivity.leftMenuTextView) {
            // The menu is shown if it is hidden and hidden if it is showing, so repeated taps
            // alternate.
            if (this.mainActivity.slidingMenu.isMenuShowing()) {
                this.mainActivity.slidingMenu.showContent(true);
            } else {
                this.mainActivity.slidingMenu.showMenu(true);
            }
            AppUtilities.trackEvent(this.mainActivity.context, "left_menu_icon", (HashMap) null);
        } else if (view == this.mainActivity.rightMenuButton) {
            // The right-menu event is tracked before the menu state is read, while the left-menu
            // event is tracked after toggling.
            AppUtilities.trackEvent(this.mainActivity.context, "right_menu_icon", (HashMap) null);
            final boolean b = this.mainActivity.slidingMenu.isSecondaryMenuShowing();
            if (!b) {
                this.mainActivity.slidingMenu.showSecondaryMenu(true);
            } else {
                this.mainActivity.slidingMenu.showContent();
            }
        } else if (view == this.mainActivity.helpIconView) {
            // The activity is started from the main activity's stored context, not from the tapped
            // view.
            this.mainActivity.context.startActivity(new Intent(this.mainActivity.context, UIRulesScreen.class));
        }
    }
}
