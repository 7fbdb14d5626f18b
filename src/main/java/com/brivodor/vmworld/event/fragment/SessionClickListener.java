/*
 * Opens the session detail screen when a session row in the speaker detail list is tapped.
 * SpeakerLoadTask builds this listener with the same session list that backs
 * SpeakerSessionsAdapter, along with the speaker being shown.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;

import java.util.ArrayList;

  final class SessionClickListener implements android.widget.AdapterView.OnItemClickListener {

        /**
         * Holds SessionTimeModel items and is passed whole as a Serializable extra.
         */
        final ArrayList sessions;
        final SpeakerModel speaker;
        final SpeakerDetailFragment fragment;

        SessionClickListener(SpeakerDetailFragment detailFragment, ArrayList sessionList, SpeakerModel speakerModel) {
            fragment = detailFragment;
            sessions = sessionList;
            speaker = speakerModel;
        }

        @Override
        public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
            
            // position 0 is the speaker header view
            if (i != 0) {
                // SpeakerLoadTask adds one header view, so list position i maps to sessions index
                // i - 1. For example, tapping the first session row (i = 1) opens sessions.get(0).
                SessionTimeModel ses = (SessionTimeModel) sessions.get(i - 1);

                Intent intent = new Intent(fragment.context, UISessionDayDetail.class);
                intent.putExtra("id", ses._id);
                intent.putExtra("from", "SPEAKER_DETAIL_PAGER_ADAPTER");
                // This is the index into speaker_session_list, not the list view position.
                intent.putExtra("position", i - 1);
                intent.putExtra("user_ref", speaker.user_ref);
                intent.putExtra("speaker_session_list", sessions);

                fragment.startActivity(intent);

            }
        }
    }
