/*
 * Opens UISessionDayDetail for a tapped session. The intent carries the session's _id, the source
 * tag "SESSION_DAY_FRAGMENT", the row position, and the fragment's day, date and month, which are
 * null in the all-days view. The row is then recorded in fragment.selectedPosition.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;

final class SessionDayItemClickListener implements AdapterView.OnItemClickListener {
    final SessionDayFragment fragment;

    SessionDayItemClickListener(SessionDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        // The item comes from the list's own adapter, which must hold SessionTimeModel objects.
        SessionTimeModel model = (SessionTimeModel) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.context, UISessionDayDetail.class);
        intent.putExtra("id", model._id);
        intent.putExtra("from", "SESSION_DAY_FRAGMENT");
        intent.putExtra("position", position);
        intent.putExtra("day", fragment.dayName);
        intent.putExtra("date", fragment.dateName);
        intent.putExtra("month", fragment.monthName);
        fragment.startActivity(intent);
        fragment.selectedPosition = position;
    }
}
