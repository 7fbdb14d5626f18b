/*
 * Turns the loaded links into the fragment's adapter and attaches a click listener that opens each
 * link. It acts only on what=1 messages while the fragment is attached.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Message;

import com.brivodor.vmworld.event.adapter.ImportantLinksAdapter;

import java.util.List;

final class ImportantLinksHandlerCallback implements android.os.Handler.Callback {
    final ImportantLinksFragment fragment;

    ImportantLinksHandlerCallback(ImportantLinksFragment importantlinksfragment) {
        super();
        fragment = importantlinksfragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1)
        {
            if (fragment.getActivity() != null && fragment.getActivity() != null) 
            {
                fragment.adapter = new ImportantLinksAdapter(fragment.getActivity(), (List)message.obj);
                fragment.listView.setAdapter(fragment.adapter);
                // The listener keeps this callback, and through it the fragment, so it can start
                // the browser intent.
                fragment.listView.setOnItemClickListener(new ImportantLinksItemClickListener(this));
            }
        }
        return false;
    }
}
