/*
 * Opens the session detail screen when a session row on a speaker's detail page is tapped. It
 * passes the session id, its index, the speaker's user_ref and the whole session list as intent
 * extras.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;

import java.util.ArrayList;

final class SpeakerSessionClickListener implements AdapterView.OnItemClickListener {
    final SpeakerDetailPagerAdapter pagerAdapter;
    final ArrayList sessions;
    final SpeakerModel speaker;

    SpeakerSessionClickListener(SpeakerDetailPagerAdapter pagerAdapter, ArrayList sessions, SpeakerModel speaker) {
        this.pagerAdapter = pagerAdapter;
        this.sessions = sessions;
        this.speaker = speaker;
    }

    @Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the header view
        if (position != 0) {
            // The header takes list position 0, so tapping position 3 opens the session at index
            // 2; taps on the header itself do nothing.
            SessionTimeModel session = (SessionTimeModel) this.sessions.get(position - 1);
            Intent i = new Intent(this.pagerAdapter.context, UISessionDayDetail.class);
            i.putExtra("id", session._id);
            i.putExtra("from", "SPEAKER_DETAIL_PAGER_ADAPTER");
            // This is the index into the session list, not the list-view position.
            i.putExtra("position", position - 1);
            i.putExtra("user_ref", speaker.user_ref);
            i.putExtra("speaker_session_list", this.sessions);
            // Records the speaker on the pager adapter before the activity starts.
            this.pagerAdapter.selectedUserRef = this.speaker.user_ref;
            this.pagerAdapter.context.startActivity(i);
        }
    }
}
