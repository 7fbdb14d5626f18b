/*
 * Turns a what-1 message carrying the drawer menu list into a LeftDrawerAdapter, then picks one
 * row to mark selected and tells MainActivity which fragment to show and what title to use. The
 * wanted row is the one whose fragmentEnum equals the application's appStateManager. It is swapped
 * for the schedule when AppConstants.openScheduleOnStart is true and scheduleOpened is false. If
 * there is no saved state or no row matches, that same flag chooses between the schedule and
 * explore rows. With a non-null list, every path attaches the adapter to drawerList before
 * switching.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.MainApplication;
import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.adapter.LeftDrawerAdapter;
import com.brivodor.vmworld.event.dbmodel.MenuSectionsItemsModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.FragmentType;

import java.util.Iterator;
import java.util.List;

final class MenuSelectionCallback implements Handler.Callback {

    final LeftDrawerFragment fragment;

    MenuSelectionCallback(LeftDrawerFragment leftdrawerfragment) {
        fragment = leftdrawerfragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // flag1 is never changed, so the message is never reported as consumed and the Handler's
        // own handleMessage also runs.
        boolean flag1 = false;
        if (message.what != 1) {
            return flag1;
        }
        // A null list leaves the current adapter and selection as they were.
        if (message.obj != null) {
            fragment.menuAdapter = new LeftDrawerAdapter(fragment.activity, (List) message.obj);
            // Called after menuAdapter is replaced and before any row's fragmentEnum is compared
            // below.
            LeftDrawerFragment.assignFragmentTypes(fragment);
            if (fragment.getActivity() != null) {
                MainApplication mainapplication = (MainApplication) fragment.getActivity().getApplication();
                // Here appStateManager holds a FragmentType; null means no saved screen, which the
                // else branch below handles.
                if (mainapplication.appStateManager != null) {
                    if (AppConstants.openScheduleOnStart && !AppConstants.scheduleOpened) {
                        // Rewriting the saved state sends the search below to the schedule row;
                        // this method does not set scheduleOpened.
                        mainapplication.appStateManager = FragmentType.MY_SCHEDULE_FRAGMENT;
                    }
                    LeftDrawerAdapter leftdraweradapter = fragment.menuAdapter;
                    FragmentType fragmenttype = mainapplication.appStateManager;
                    // Finds the first row whose fragmentEnum is the wanted type, or leaves
                    // menusectionsitemsmodel null if none matches. For example, rows EXPLORE,
                    // SESSIONS and MY_SCHEDULE with SESSIONS saved stop on the second row.
                    Iterator iterator = leftdraweradapter.menuItems.iterator();
                    MenuSectionsItemsModel menusectionsitemsmodel;
                    do {
                        if (!iterator.hasNext()) {
                            menusectionsitemsmodel = null;
                            break;
                        }
                        menusectionsitemsmodel = (MenuSectionsItemsModel) iterator.next();
                    } while (menusectionsitemsmodel.fragmentEnum != fragmenttype);
                    if (menusectionsitemsmodel != null) {
                        // The flag is set before setAdapter, so the list draws the row as selected
                        // from the start.
                        menusectionsitemsmodel.isRowSelected = true;
                        fragment.drawerList.setAdapter(fragment.menuAdapter);
                        // While refreshing, a schedule or sessions row only gets the highlight,
                        // and any other row is given its title and switched to again. Outside a
                        // refresh, the schedule row takes its title from
                        // my_schedule_and_interest_text instead of its menuName.
                        if (fragment.isRefreshing) {
                            if (menusectionsitemsmodel.fragmentEnum != FragmentType.MY_SCHEDULE_FRAGMENT && menusectionsitemsmodel.fragmentEnum != FragmentType.SESSIONS_FRAGMENT) {
                                ((MainActivity) fragment.activity).setActionBarTitle(menusectionsitemsmodel.menuName);
                                ((MainActivity) fragment.activity).switchFragment(menusectionsitemsmodel.fragmentEnum);
                            }
                        } else if (menusectionsitemsmodel.fragmentEnum == FragmentType.MY_SCHEDULE_FRAGMENT) {
                            ((MainActivity) fragment.activity).setActionBarTitle(fragment.activity.getResources().getString(R.string.my_schedule_and_interest_text));
                            ((MainActivity) fragment.activity).switchFragment(menusectionsitemsmodel.fragmentEnum);
                        } else {
                            ((MainActivity) fragment.activity).setActionBarTitle(menusectionsitemsmodel.menuName);
                            ((MainActivity) fragment.activity).switchFragment(menusectionsitemsmodel.fragmentEnum);
                        }
                    } else if (AppConstants.openScheduleOnStart && !AppConstants.scheduleOpened) {
                        // Requires a MY_SCHEDULE_FRAGMENT row in the menu, since the item found at
                        // its position is used directly.
                        fragment.drawerList.setAdapter(fragment.menuAdapter);
                        MenuSectionsItemsModel menusectionsitemsmodel1 = fragment.menuAdapter.getMenuItem(fragment.menuAdapter.getPositionOfFragment(FragmentType.MY_SCHEDULE_FRAGMENT));
                        menusectionsitemsmodel1.isRowSelected = true;
                        ((MainActivity) fragment.activity).setActionBarTitle(menusectionsitemsmodel1.menuName);
                        ((MainActivity) fragment.activity).switchFragment(FragmentType.MY_SCHEDULE_FRAGMENT);
                    } else {
                        // Reached when the saved type has no row in this menu and the schedule
                        // flag is off; this path requires an EXPLORE_FRAGMENT row.
                        fragment.drawerList.setAdapter(fragment.menuAdapter);
                        MenuSectionsItemsModel menusectionsitemsmodel2 = fragment.menuAdapter.getMenuItem(fragment.menuAdapter.getPositionOfFragment(FragmentType.EXPLORE_FRAGMENT));
                        menusectionsitemsmodel2.isRowSelected = true;
                        ((MainActivity) fragment.activity).setActionBarTitle(menusectionsitemsmodel2.menuName);
                        ((MainActivity) fragment.activity).switchFragment(FragmentType.EXPLORE_FRAGMENT);
                    }
                } else {
                    // With no saved state, the schedule flag alone picks schedule over explore.
                    if (AppConstants.openScheduleOnStart && !AppConstants.scheduleOpened) {
                        fragment.drawerList.setAdapter(fragment.menuAdapter);
                        MenuSectionsItemsModel menusectionsitemsmodel3 = fragment.menuAdapter.getMenuItem(fragment.menuAdapter.getPositionOfFragment(FragmentType.MY_SCHEDULE_FRAGMENT));
                        menusectionsitemsmodel3.isRowSelected = true;
                        ((MainActivity) fragment.activity).setActionBarTitle(menusectionsitemsmodel3.menuName);
                        ((MainActivity) fragment.activity).switchFragment(FragmentType.MY_SCHEDULE_FRAGMENT);
                    } else {
                        fragment.drawerList.setAdapter(fragment.menuAdapter);
                        MenuSectionsItemsModel menusectionsitemsmodel4 = fragment.menuAdapter.getMenuItem(fragment.menuAdapter.getPositionOfFragment(FragmentType.EXPLORE_FRAGMENT));
                        menusectionsitemsmodel4.isRowSelected = true;
                        ((MainActivity) fragment.activity).setActionBarTitle(menusectionsitemsmodel4.menuName);
                        ((MainActivity) fragment.activity).switchFragment(FragmentType.EXPLORE_FRAGMENT);
                    }
                }
            } else {
                // With no attached activity the application can't be read, so explore is chosen;
                // this branch still uses the fragment's activity field for the title and the
                // switch.
                fragment.drawerList.setAdapter(fragment.menuAdapter);
                MenuSectionsItemsModel menusectionsitemsmodel5 = fragment.menuAdapter.getMenuItem(fragment.menuAdapter.getPositionOfFragment(FragmentType.EXPLORE_FRAGMENT));
                menusectionsitemsmodel5.isRowSelected = true;
                ((MainActivity) fragment.activity).setActionBarTitle(menusectionsitemsmodel5.menuName);
                ((MainActivity) fragment.activity).switchFragment(FragmentType.EXPLORE_FRAGMENT);
            }
        }
        return flag1;
    }
}
