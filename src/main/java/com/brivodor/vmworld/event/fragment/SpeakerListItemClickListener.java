/*
 * When a speaker row is tapped, opens the speaker details activity with the speaker's user_ref,
 * the current search text and the row position, then logs a speaker_detail event carrying
 * speaker_id.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISpeakerDetails_v2;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

final class SpeakerListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SpeakerListFragment fragment;

    SpeakerListItemClickListener(SpeakerListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The item comes from whichever adapter is bound to the list at the moment of the tap.
        SpeakerModel model = (SpeakerModel) adapterView.getItemAtPosition(i);
        Intent intent = new Intent(fragment.getActivity(), UISpeakerDetails_v2.class);
        intent.putExtra("id", model.user_ref);
        // Position i is the row index within the currently filtered list, so it only identifies a
        // speaker together with this search text.
        intent.putExtra("search_speaker_text", AppConstants.speakerSearchText);
        intent.putExtra("position", i);
        fragment.startActivity(intent);
        HashMap<String, Object> tmp = new HashMap<>();
        tmp.put("speaker_id",model.user_ref);
        AppUtilities.trackEvent(fragment.getActivity(), "speaker_detail", tmp);
    }
}
