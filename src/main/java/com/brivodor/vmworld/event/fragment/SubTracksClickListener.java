/*
 * Opens the sub-track filter dialog when the sub-track row is tapped. Both branches make the same
 * call with day null, so the result does not depend on dayName.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

final class SubTracksClickListener implements View.OnClickListener {
    final SessionDayFragment fragment;

    SubTracksClickListener(SessionDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {

        if (fragment.dayName != null) {
            fragment.showFilterDialog("subtracks", null, 0, "subTrackDialog");
        } else {
            fragment.showFilterDialog("subtracks", null, 0, "subTrackDialog");
        }
    }
}
