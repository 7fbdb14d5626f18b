/*
 * Shows the loaded labs list once the load task posts it. A new adapter is built only for a what=1
 * message carrying a non-null list while the fragment is attached; anything else is ignored.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Message;

import com.brivodor.vmworld.event.adapter.HandsOnLabsAdapter;

import java.util.List;

final class HandsOnLabsHandlerCallback implements android.os.Handler.Callback {
    final HandsOnLabsFragment fragment;

    HandsOnLabsHandlerCallback(HandsOnLabsFragment handsonlabsfragment) {
        super();
        fragment = handsonlabsfragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1&& message.obj != null && fragment.getActivity() != null)
        {
            HandsOnLabsAdapter handsonlabsadapter = new HandsOnLabsAdapter(fragment.getActivity(), (List)message.obj);
            fragment.listView.setAdapter(handsonlabsadapter);
        }
        return false;
    }
}
