package com.brivodor.vmworld.event.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.MainApplication;
import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.dbmodel.MenuSectionsItemsModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.FragmentType;

/**
 * Opens the screen of a tapped menu row. Position 0 is the sync header. Rows that need a login
 * ask for it and store the row's tag, which the login broadcast replays (ActionTagRunnable).
 */
final class LeftMenuItemClickListener implements AdapterView.OnItemClickListener {
    final LeftDrawerFragment fragment;

    LeftMenuItemClickListener(LeftDrawerFragment leftDrawerFragment) {
        this.fragment = leftDrawerFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0 || fragment.menuAdapter == null) {
            return;
        }
        MenuSectionsItemsModel menuItem = fragment.menuAdapter.getMenuItem(position - 1);
        // The scan row opens the QR scanner; like My Activity it needs a login and gaming.
        if (menuItem != null && menuItem.link != null && menuItem.link.endsWith("/scanqr")) {
            if (!AppPreferences.isLoggedIn(fragment.activity)) {
                ToolbarClickListener.askForLogin(fragment, "TAG_SCAN_QR");
            } else if (!AppPreferences.isGamingEnabled(fragment.activity)) {
                LeftDrawerFragment.showGamificationAlert(fragment, "SCAN_QR");
            } else {
                fragment.openQrScanner();
            }
            return;
        }
        // Section titles carry no screen.
        if (menuItem == null || menuItem.fragmentEnum == null) {
            return;
        }
        MainActivity mainActivity = (MainActivity) fragment.getActivity();
        FragmentType type = menuItem.fragmentEnum;
        boolean loggedIn = AppPreferences.isLoggedIn(fragment.activity);
        if (!loggedIn && (type == FragmentType.MY_SCHEDULE_FRAGMENT || type == FragmentType.MYSURVEY_FRAGMENT
                || type == FragmentType.MYNOTES_FRAGMENT || type == FragmentType.MYACTIVITY_FRAGMENT)) {
            ToolbarClickListener.askForLogin(fragment, type == FragmentType.MY_SCHEDULE_FRAGMENT ? "TAG_SCHEDULE_AND_INTEREST"
                    : type == FragmentType.MYSURVEY_FRAGMENT ? "TAG_SURVEY"
                    : type == FragmentType.MYNOTES_FRAGMENT ? "TAG_NOTES" : "TAG_MYACTIVITY");
            return;
        }
        if (type == FragmentType.MYACTIVITY_FRAGMENT && !AppPreferences.isGamingEnabled(fragment.activity)) {
            // Gaming is off: ask to turn it on; GamificationTask then opens the screen.
            LeftDrawerFragment.showGamificationAlert(fragment, "MY_ACTIVITY_FRAGMENT");
            return;
        }
        if (type == FragmentType.WEBVIEW_FRAGMENT) {
            String link = menuItem.link;
            mainActivity.webUrl = link.startsWith("vmwareapp://leftmenu/openurl?url=")
                    ? link.substring(link.indexOf('=') + 1) : link;
            ((MainApplication) mainActivity.getApplication()).selectedMenuId = menuItem._id;
        }
        if (mainActivity.slidingMenu.isMenuShowing()) {
            mainActivity.slidingMenu.showContent(true);
        }
        if (type == FragmentType.MY_SCHEDULE_FRAGMENT) {
            mainActivity.setActionBarTitle(fragment.activity.getResources().getString(R.string.my_schedule_and_interest_text));
        } else {
            mainActivity.setActionBarTitle(menuItem.menuName);
        }
        if (type == FragmentType.MYACTIVITY_FRAGMENT) {
            // The title becomes the game name once it is read (MessageHandlerCallback).
            new GameNameLoadTask(fragment).execute();
        }
        mainActivity.switchFragment(type);
    }
}
