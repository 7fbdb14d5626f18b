/*
 * Keeps the shown session's schedule flag, icon and pager page in step with a schedule change,
 * then asks the schedule and activity lists to refresh.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.fragment.SessionDetailFragment;
import com.brivodor.vmworld.event.pex.R;

/**
 * A session was added to or removed from the schedule ("isMySession" and "id" extras). When it is
 * the session shown, its icon and its page follow; the schedule lists are asked to refresh.
 */
final class SessionScheduleReceiver extends BroadcastReceiver {
    final UISessionDayDetail detail;

    SessionScheduleReceiver(UISessionDayDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // A missing id extra gives null, which equalsIgnoreCase never matches, so changes to
            // other sessions leave this screen alone.
            if (intent.getExtras() != null && detail.currentSession != null
                    && detail.currentSession._id.equalsIgnoreCase(intent.getStringExtra("id"))) {
                // A missing isMySession extra reads as -1 and is treated as removed.
                boolean added = intent.getIntExtra("isMySession", -1) == 1;
                detail.currentSession.isMySession = added ? 1 : 0;
                detail.scheduleIcon.setImageResource(added ? R.drawable.ic_schedule_row : R.drawable.ic_add_schedule_row);
                // For the page already shown, FragmentStatePagerAdapter.instantiateItem returns
                // the existing fragment, so its state label is updated in place.
                SessionDetailFragment detailFragment = (SessionDetailFragment) ((android.support.v4.app.FragmentStatePagerAdapter) detail.pager.getAdapter())
                        .instantiateItem(detail.pager, detail.pager.getCurrentItem());
                detailFragment.setScheduleState(added ? "added" : "removed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These broadcasts are sent after the try, so the lists refresh even when this session did
        // not match or its update threw.
        Intent refreshIntent = new Intent("com.brivodor.vmworld.event.refresh_my_session");
        refreshIntent.putExtra("notify", true);
        context.sendBroadcast(refreshIntent);
        Intent activityIntent = new Intent("UPDATE_MY_ACTIVITY_LIST");
        activityIntent.putExtra("notify", true);
        context.sendBroadcast(activityIntent);
    }
}
