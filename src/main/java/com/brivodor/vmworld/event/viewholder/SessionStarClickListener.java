package com.brivodor.vmworld.event.viewholder;

import android.view.View;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

/**
 * Adds the row's session to the schedule, or removes it, passing the holder as the listener.
 */
public final class SessionStarClickListener implements View.OnClickListener {
    final SessionRowViewHolder holder;
    final QueryOrm queryOrm;

    public SessionStarClickListener(SessionRowViewHolder holder, QueryOrm queryOrm) {
        this.holder = holder;
        this.queryOrm = queryOrm;
    }

    @Override
    public final void onClick(View view) {
        // The last argument is 1 for remove and 0 for add, as in SessionToggleListener.
        if (holder.session.isMySession == 1) {
            queryOrm.removeFromMySession(holder.context, holder, holder.session._id, 0, 1);
        } else {
            queryOrm.addToMySession(holder.context, holder, holder.session._id, 0, 0);
        }
    }
}
