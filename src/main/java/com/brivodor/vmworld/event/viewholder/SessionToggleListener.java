/*
 * Schedule-icon click listener set by SessionItemViewHolder.bindSession. It adds or removes the
 * row's session through QueryOrm with the row position, and passes the holder for callbacks.
 */
package com.brivodor.vmworld.event.viewholder;

import android.view.View;

final class SessionToggleListener implements View.OnClickListener {
    final SessionItemViewHolder item;
    final int position;

    SessionToggleListener(SessionItemViewHolder item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View p1) {
        // isMySession is read at click time, so once onPlayerStart flips the flag, the next click
        // takes the opposite action.
        if (item.session.isMySession == 1) {
            item.queryOrm.removeFromMySession(item.context, item, item.session._id, position, 1);
        } else {
            item.queryOrm.addToMySession(item.context, item, item.session._id, position, 0);
        }
    }
}
