/*
 * Opens UISessionDayDetail for a tapped session. It passes the session's id, the list position and
 * the fragment's day, date and month, plus, under id1, a map from that id to the fragment's whole
 * sessions list. For the all_day list, day, date and month are sent as null extras.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;

import java.util.HashMap;

final class MyScheduleDayItemClickListener implements AdapterView.OnItemClickListener {
    final MyScheduleDayFragment fragment;

    MyScheduleDayItemClickListener(MyScheduleDayFragment myScheduleDayFragment) {
        this.fragment = myScheduleDayFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SessionTimeModel item = (SessionTimeModel) adapterView.getAdapter().getItem(position);
        Intent intent = new Intent(this.fragment.getActivity(), UISessionDayDetail.class);
        intent.putExtra("id", item._id);
        intent.putExtra("from", "MYSCHEDULE_DAY_FRAGMENT");
        intent.putExtra("position", position);
        intent.putExtra("day", this.fragment.day);
        intent.putExtra("date", this.fragment.date);
        intent.putExtra("month", this.fragment.month);
        // The map holds one entry, so the detail screen receives the whole list keyed by the
        // tapped session's id.
        HashMap map = new HashMap();
        map.put(item._id, this.fragment.sessions);
        intent.putExtra("id1", map);
        this.fragment.startActivity(intent);
    }
}
