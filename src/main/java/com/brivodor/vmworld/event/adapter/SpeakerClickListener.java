/*
 * Opens the speaker detail screen when a speaker row in a session's list is tapped. Row positions
 * are one higher than list indexes. The speaker comes from speakers when that list has entries,
 * and otherwise from fallbackSpeakers.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISpeakerDetailScreen;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;

import java.util.ArrayList;

final class SpeakerClickListener implements
        AdapterView.OnItemClickListener {
    final ArrayList speakers;
    final SessionTimeModel session;
    final ArrayList fallbackSpeakers;
    final SessionDetailPagerAdapter pagerAdapter;

    SpeakerClickListener(
            SessionDetailPagerAdapter pagerAdapter,
            ArrayList speakers,
            SessionTimeModel session,
            ArrayList fallbackSpeakers) {
        this.pagerAdapter = pagerAdapter;
        this.speakers = speakers;
        this.session = session;
        this.fallbackSpeakers = fallbackSpeakers;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Position 0 does nothing, and any later position p selects index p-1; tapping position 3,
        // for instance, picks the third speaker and sends position 2.
        if (position > 0) {
            // fallbackSpeakers is consulted only when speakers is null or empty; if both are empty
            // or null, the tap is ignored.
            if (this.speakers != null && this.speakers.size() > 0) {
                SpeakerModel speaker = (SpeakerModel) this.speakers.get(
                        position - 1);
                Intent intent = new Intent(pagerAdapter.context,
                        UISpeakerDetailScreen.class);
                // The extras identify the speaker by user_ref, its list index, the parent
                // session's _id and a fixed origin tag.
                intent.putExtra("id", speaker.user_ref);
                intent.putExtra("position", position - 1);
                intent.putExtra("session_id", this.session.sessionModel._id);
                intent.putExtra("from", "SESSION_DETAIL_PAGER_ADAPTER");
                pagerAdapter.context.startActivity(intent);
            }
            else if (this.fallbackSpeakers != null && this.fallbackSpeakers.size() > 0) {
                // p-1 must lie inside whichever list is chosen, or ArrayList.get throws.
                SpeakerModel speaker = (SpeakerModel) this.fallbackSpeakers.get(
                        position - 1);
                Intent intent = new Intent(pagerAdapter.context,
                        UISpeakerDetailScreen.class);
                intent.putExtra("id", speaker.user_ref);
                intent.putExtra("position", position - 1);
                intent.putExtra("session_id", this.session.sessionModel._id);
                intent.putExtra("from", "SESSION_DETAIL_PAGER_ADAPTER");
                pagerAdapter.context.startActivity(intent);
            }
        }
    }
}
