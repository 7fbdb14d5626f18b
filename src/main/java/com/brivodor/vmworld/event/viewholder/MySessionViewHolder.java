/*
 * Holds a My Sessions row's views and its SessionTimeModel. MySessionClickListener passes it to
 * QueryOrm's add and remove calls as an OnPlayerStateListener. onPlayerStart reads session, so
 * session must be set before any click.
 */
package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;

public final class MySessionViewHolder implements OnPlayerStateListener {

    public TextView titleView, roomView, timeView;
    public ImageView colorBar, scheduleIcon;
    public SessionTimeModel session;
    /**
     * Package-private; MySessionClickListener sets it before each add or remove.
     */
    QueryOrm queryOrm;
    public Context context;

    public MySessionViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public final void onPlayerStart() {
        // Flips the local isMySession flag and swaps the schedule icon to match, so the row
        // reflects the change without being bound again.
        if (session.isMySession == 1) {
            session.isMySession = 0;
            scheduleIcon.setImageResource(R.drawable.ic_add_schedule_row);
        } else {
            session.isMySession = 1;
            scheduleIcon.setImageResource(R.drawable.ic_schedule_row);
        }
    }

    /**
     * The stop, error and update callbacks take no action for this row.
     */
    @Override
    public final void onPlayerStop() {

    }

    @Override
    public final void onError() {

    }

    @Override
    public final void onPlayerUpdate(String countfrom, String countTo, int position, int index) {

    }
}
