/*
 * Receives the result of a session load on the detail fragment's handler, then either shows the
 * session or closes the hosting UISessionDayDetail activity. A found session is stored on the
 * fragment and bound with setSessionDetails using the header view and position. It is then passed
 * to sessionListener.onValueReady.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;

import java.util.ArrayList;

/**
 * Binds a loaded session into the detail fragment. Message 2 takes the first list item, message 1
 * takes the item at the fragment's position, and message 3 only closes the screen.
 */
final class SessionLoadCallback implements Handler.Callback {
    private final SessionDetailFragment fragment;

    SessionLoadCallback(SessionDetailFragment sessionDetailFragment) {
        this.fragment = sessionDetailFragment;
    }

    public boolean handleMessage(Message message) {
        boolean handled = false;
        if (message.what == 2) {
            // getData creates an empty Bundle when none was set, so this check does not filter
            // anything; the payload is the ArrayList in message.obj.
            if (message.getData() != null) {
                try {
                    // An empty list or a non-list obj throws here and lands in the catch, which
                    // closes the activity when the context is a UISessionDayDetail.
                    this.fragment.session = (SessionTimeModel) ((ArrayList) message.obj).get(0);
                    if (this.fragment.session != null) {
                        this.fragment.setSessionDetails(this.fragment.session, this.fragment.headerView, this.fragment.position);
                        SessionTimeModel sessionTimeModel = this.fragment.session;
                        this.fragment.sessionListener.onValueReady(sessionTimeModel);
                    } else if (this.fragment.context instanceof UISessionDayDetail) {
                        ((UISessionDayDetail) this.fragment.context).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (this.fragment.context instanceof UISessionDayDetail) {
                        ((UISessionDayDetail) this.fragment.context).finish();
                    }
                }
            }
        } else if (message.what == 1) {
            if (message.getData() != null) {
                try {
                    // Example: with position 4 and a list of 3 items, get(4) throws
                    // IndexOutOfBoundsException and the catch closes the screen.
                    this.fragment.session = (SessionTimeModel) ((ArrayList) message.obj).get(this.fragment.position);
                    if (this.fragment.session != null) {
                        this.fragment.setSessionDetails(this.fragment.session, this.fragment.headerView, this.fragment.position);
                        SessionTimeModel sessionTimeModel2 = this.fragment.session;
                        this.fragment.sessionListener.onValueReady(sessionTimeModel2);
                    } else if (this.fragment.context instanceof UISessionDayDetail) {
                        ((UISessionDayDetail) this.fragment.context).finish();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    if (this.fragment.context instanceof UISessionDayDetail) {
                        ((UISessionDayDetail) this.fragment.context).finish();
                    }
                }
            }
        } else if (message.what == 3 && (this.fragment.context instanceof UISessionDayDetail)) {
            ((UISessionDayDetail) this.fragment.context).finish();
        }
        // False for every code, so Handler.handleMessage also runs afterwards.
        return handled;
    }
}
