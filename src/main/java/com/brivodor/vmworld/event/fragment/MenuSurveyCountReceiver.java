package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Redraws the drawer rows when the new-survey count changes; the survey row reads its badge from
 * the preferences when it is bound.
 */
final class MenuSurveyCountReceiver extends BroadcastReceiver {
    final LeftDrawerFragment fragment;

    MenuSurveyCountReceiver(LeftDrawerFragment leftdrawerfragment) {
        fragment = leftdrawerfragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (fragment.menuAdapter != null) {
            fragment.menuAdapter.notifyDataSetChanged();
        }
    }
}
