/*
 * Routes each tap on the drawer toolbar by view id to a screen, a dialog or a background load, all
 * through the owning fragment's activity and views. The login state is read once per tap. Note and
 * photo actions run at once for a logged-in user; otherwise askForLogin saves a replay tag in
 * preferences before asking. The notification tap clears the received mark before opening its
 * screen, and sync starts LoadDelta only when the network is up and the isLoadingDelta flag is not
 * set.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.activity.UILoginScreen;
import com.brivodor.vmworld.event.activity.UINotificationScreen;
import com.brivodor.vmworld.event.activity.UISettingScreen;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.services.LoadDelta;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

/**
 * Taps on the drawer's toolbar: new note, take photo (both need a login; the tag replays them
 * after it), the user name (login or logout), settings, notifications and manual sync.
 */
final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Every case works through this fragment: its activity for context and preferences, its views,
     * and its static helpers.
     */
    final LeftDrawerFragment fragment;

    ToolbarClickListener(LeftDrawerFragment leftDrawerFragment) {
        this.fragment = leftDrawerFragment;
    }

    @Override
    public final void onClick(View view) {
        // Read once before the switch, so every case in a single tap acts on the same login state.
        boolean loggedIn = AppPreferences.isLoggedIn(fragment.activity);
        switch (view.getId()) {
            case R.id.add_note_container:
                if (loggedIn) {
                    LeftDrawerFragment.openNewNote(fragment);
                } else {
                    // The tag is saved verbatim by askForLogin, so changing the string changes
                    // what is stored for the replay after login.
                    askForLogin(fragment, "TAG_NOTES_DETAIL");
                }
                break;
            case R.id.take_photo_container:
                if (loggedIn) {
                    LeftDrawerFragment.openTakePhoto(fragment);
                } else {
                    askForLogin(fragment, "TAG_NOTES_CAMERA");
                }
                break;
            // The same view acts as logout when logged in and as login otherwise.
            case R.id.user_displayname:
                if (loggedIn) {
                    LeftDrawerFragment.showLogoutAlert(fragment);
                } else {
                    fragment.startActivity(new Intent(fragment.activity, UILoginScreen.class));
                }
                break;
            case R.id.setting_icon:
                fragment.startActivity(new Intent(fragment.activity, UISettingScreen.class));
                break;
            case R.id.notification_icon:
            // The icon and the received indicator do the same thing. The flag is cleared, the
            // indicator hidden and the icon reset to black before the screen opens, so the mark
            // stays off when the user comes back.
            case R.id.notification_received_imageView:
                AppPreferences.setNotificationReceived(fragment.activity, false);
                fragment.notificationReceivedView.setVisibility(View.GONE);
                fragment.notificationIconView.setTextColor(fragment.activity.getResources().getColor(R.color.black));
                fragment.startActivity(new Intent(fragment.activity, UINotificationScreen.class));
                break;
            case R.id.sync_icon:
                // Without a network the user gets a dialog and nothing is started.
                if (!AppUtilities.isNetworkAvailable(fragment.activity)) {
                    fragment.showDialog(fragment.activity.getResources().getString(R.string.no_internet_connection_text));
                } else if (!AppConstants.isLoadingDelta) {
                    Intent deltaIntent = new Intent(fragment.activity.getApplicationContext(), LoadDelta.class);
                    deltaIntent.putExtra("FROM_SPLASH", false);
                    fragment.activity.getApplicationContext().startService(deltaIntent);
                    // Shows "checking for updates" and spins the sync icon (CheckUpdatesReceiver).
                    fragment.activity.getApplicationContext().sendBroadcast(new Intent("CHECKING_UPDATES"));
                }
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }

    /**
     * Asks for a login; "Yes" opens the login screen. The tag is kept so that the action runs once
     * the user is logged in (UserStateReceiver).
     */
    static void askForLogin(LeftDrawerFragment fragment, String clickFunctionName) {
        // The tag is written before the dialog appears, so it is stored whichever button the user
        // then presses or if the dialog is cancelled.
        AppPreferences.setClickFunctionName(fragment.activity, clickFunctionName);
        new AlertDialog.Builder(fragment.activity)
                .setTitle("Login Required")
                .setMessage("You need to be logged-in to access this feature. Do you want to login?")
                .setCancelable(true)
                .setPositiveButton("Yes", new LoginDialogListener(fragment))
                .setNegativeButton("No", new LeftDrawerDismissDialogListener(fragment))
                .show();
    }
}
