/*
 * Opens a tapped notification's link through AppUtilities.handleDeepLink, passing the notification
 * title along; rows whose url is null or blank do nothing.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.dbmodel.NotificationModel;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class NotificationClickListener implements AdapterView.OnItemClickListener {
    final NotificationsFragment fragment;

    NotificationClickListener(NotificationsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NotificationModel notificationModel = (NotificationModel) adapterView.getAdapter().getItem(position);
        // A url of only spaces is empty after trim, so it is skipped as well.
        if (notificationModel.url != null && notificationModel.url.trim().length() > 0) {
            // The fragment's current activity serves as the context for opening the link.
            AppUtilities.handleDeepLink(this.fragment.getActivity(), notificationModel.url, notificationModel.title, false);
        }
    }
}
