package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeWithMyActivity;
import com.brivodor.vmworld.event.pex.R;

/**
 * Row holder of SessionListAdapter. It also receives the add and remove results of its star, so
 * it can flip the schedule icon.
 */
public final class SessionRowViewHolder implements OnPlayerStateListener {
    public TextView titleView, dateTimeView, addressView;
    public ImageView trackColorView, starView;
    public SessionTimeWithMyActivity session;
    public QueryOrm queryOrm;
    final Context context;

    public SessionRowViewHolder(Context context) {
        this.context = context;
    }

    /**
     * The session was added or removed: flips the in-memory flag and the icon.
     */
    @Override
    public final void onPlayerStart() {
        if (session.isMySession == 1) {
            session.isMySession = 0;
            starView.setImageResource(R.drawable.ic_add_schedule_row);
        } else {
            session.isMySession = 1;
            starView.setImageResource(R.drawable.ic_schedule_row);
        }
    }

    @Override
    public final void onPlayerUpdate(String state, String info, int buffer, int seekTime) {
    }

    @Override
    public final void onPlayerStop() {
    }

    @Override
    public final void onError() {
    }
}
