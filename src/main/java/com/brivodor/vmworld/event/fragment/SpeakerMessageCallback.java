/*
 * Handler callback for SpeakerListFragment's handler. On message 1, which SpeakerSearchTask sends,
 * it builds a new SpeakersAdapter over fragment.speakers, passing the fragment, and binds it to
 * the list.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.adapter.SpeakersAdapter;

final class  SpeakerMessageCallback implements Handler.Callback{

    final SpeakerListFragment fragment;

    SpeakerMessageCallback(SpeakerListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            // A detached fragment has no activity, so the result is dropped.
            if (fragment.getActivity() != null) {
                fragment.adapter = new SpeakersAdapter(fragment.getActivity(), fragment.speakers, fragment);
                fragment.listView.setAdapter(fragment.adapter);
            }

        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
