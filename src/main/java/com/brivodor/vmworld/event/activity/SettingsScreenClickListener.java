/*
 * Single click handler shared by the settings screen's rows, dispatching on the view id. The legal
 * rows open their screens. The social logout row builds a Yes/No dialog whose buttons are
 * LogoutConfirmListener and LogoutCancelListener. The logout row picks a dialog from the login
 * state, and the bottom image closes the screen. Ids not listed are ignored.
 */
package com.brivodor.vmworld.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

final class SettingsScreenClickListener implements View.OnClickListener {

    final UISettingScreen screen;

    SettingsScreenClickListener(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.termAndConditionTextView: {
                Intent termAndConditionIntent = new Intent(screen.context, UITermsAndConditionScreen.class);
                // Terms and privacy share one activity. The isPrivacyPolicy extra tells them
                // apart: false here, true for the privacy row.
                termAndConditionIntent.putExtra("isPrivacyPolicy", false);
                screen.startActivity(termAndConditionIntent);
            }
                break;
            case R.id.privacyPolicyTextView: {
                Intent privacyPolicyIntent = new Intent(screen.context, UITermsAndConditionScreen.class);
                privacyPolicyIntent.putExtra("isPrivacyPolicy", true);
                screen.startActivity(privacyPolicyIntent);
            }
                break;

            case R.id.openSourceLicensesTextView: {
                Intent openSourceLicensesScreen = new Intent(screen.context, UIOpenSourceLicensesScreen.class);
                screen.startActivity(openSourceLicensesScreen);
            }
                break;

            case R.id.trademarkAndCopyrightTextView: {
                Intent tradeMarkIntent = new Intent(screen.context, UITradeMarkAndCopyRight.class);
                screen.startActivity(tradeMarkIntent);
            }
                break;

            case R.id.rulesTextView: {
                Intent intent = new Intent(screen.context, UIRulesScreen.class);
                screen.startActivity(intent);
            }
                break;

            case R.id.twitterLogoutContainer: {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(screen.context);

                alertDialog.setTitle(screen.getString(R.string.log_out_from_twitter_title_text));
                alertDialog.setMessage(screen.getString(R.string.log_out_from_twitter_message_text));
                // Both buttons get this listener so they can reach the screen through
                // parent.screen.
                alertDialog.setPositiveButton(screen.getString(R.string.yes_text), new LogoutConfirmListener(this));
                alertDialog.setNegativeButton(screen.getString(R.string.no_text), new LogoutCancelListener(this));

                alertDialog.create().show();
            }
                break;
            case R.id.logoutContainer:
                // Logged in shows the logout dialog; logged out shows the login-required dialog
                // instead.
                if (AppPreferences.isLoggedIn(screen.context)) {
                    screen.showLogoutDialog();
                } else {
                    screen.showLoginRequiredDialog();
                }
                break;

            case R.id.bottomImageView:
                // Closing is refused while the loading overlay is visible, so the screen stays
                // open while a gaming toggle request is pending.
                if (screen.loadingContainer.getVisibility() != View.VISIBLE) {
                    screen.finish();
                }
                break;
        }
    }
}
