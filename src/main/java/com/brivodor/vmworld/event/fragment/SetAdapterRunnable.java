/*
 * Sets a new TransportationAdapter on the list of the host handler's fragment, built from the list
 * carried in the message and using the fragment's activity as context.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Message;

import com.brivodor.vmworld.event.adapter.TransportationAdapter;

import java.util.List;

final class SetAdapterRunnable implements Runnable {
    final ListMessageHandler host;
    final Message message;

    SetAdapterRunnable(ListMessageHandler host2, Message message) {
        this.host = host2;
        this.message = message;
    }

    @Override
    public final void run() {
        // Message.obj is cast to List here.
        this.host.fragment.listView.setAdapter(new TransportationAdapter(this.host.fragment.getActivity(), (List) this.message.obj));
    }
}
