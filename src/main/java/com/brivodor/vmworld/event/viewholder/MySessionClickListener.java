/*
 * Click listener that adds or removes a MySessionViewHolder's session in My Sessions through
 * QueryOrm, and passes the holder itself to the call.
 */
package com.brivodor.vmworld.event.viewholder;

import android.view.View;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class MySessionClickListener implements View.OnClickListener {
    final MySessionViewHolder holder;

    public MySessionClickListener(MySessionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The shared QueryOrm is fetched on every click and stored in the holder.
        holder.queryOrm = QueryOrm.getInstance(holder.context);
        // isMySession equal to 1 means the session is already added, so the click removes it; any
        // other value adds it.
        if (holder.session.isMySession == 1) {
            holder.queryOrm.removeFromMySession(holder.context, holder, holder.session._id, 0, 0);
        } else {
            holder.queryOrm.addToMySession(holder.context, holder, holder.session._id, 0, 1);
        }
    }
}
