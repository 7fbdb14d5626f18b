/*
 * Opens the speaker details screen for a tapped row in a session's speaker list. Row positions are
 * shifted down by one to skip the header. The intent carries the speaker's user_ref, its list
 * index, the session's parent_id, the whole speaker list and a fixed "from" tag.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISpeakerDetails_v2;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;

import java.io.Serializable;
import java.util.List;

final class SpeakerItemClickListener implements AdapterView.OnItemClickListener {
    private final SessionDetailFragment fragment;
    /**
     * Raw list of SpeakerModel items without the header, so item k matches list row k+1.
     */
    private final List speakers;
    private final SessionTimeModel session;

    SpeakerItemClickListener(SessionDetailFragment sessionDetailFragment, List list, SessionTimeModel sessionTimeModel) {
        this.fragment = sessionDetailFragment;
        this.speakers = list;
        this.session = sessionTimeModel;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // row 0 is the list header
        if (i > 0) {
            // Example: tapping row 2 opens speakers.get(1) and sends position 1. The list is cast
            // to Serializable for putExtra, so a list type that is not Serializable throws
            // ClassCastException.
            SpeakerModel speakerModel = (SpeakerModel) this.speakers.get(i - 1);
            Intent intent = new Intent(this.fragment.context,
                    UISpeakerDetails_v2.class);
            intent.putExtra("id", speakerModel.user_ref);
            intent.putExtra("position", i - 1);
            intent.putExtra("session_id", this.session.parent_id);
            intent.putExtra("speakerList", (Serializable) this.speakers);
            intent.putExtra("from", "SESSION_DETAIL_PAGER_ADAPTER");
            this.fragment.startActivity(intent);
        }
    }
}
