/*
 * Opens UINotesDetailScreen for the tapped note, passing its id, the list position and a fixed
 * source tag as extras.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UINotesDetailScreen;
import com.brivodor.vmworld.event.dbmodel.NotesModel;

import java.util.HashMap;

final class NoteItemClickListener implements AdapterView.OnItemClickListener {
    final NotesByTitleFragment fragment;

    NoteItemClickListener(NotesByTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes every adapter item is a NotesModel; any other item type throws
        // ClassCastException here.
        NotesModel note = (NotesModel) parent.getAdapter().getItem(position);

        // fragment.context is the activity stored in onAttach, so startActivity runs from an
        // activity context.
        Intent intent = new Intent(fragment.context, UINotesDetailScreen.class);
        intent.putExtra("id", note._id);
        intent.putExtra("from", "BY_TITLE_MYNOTESFRAGMENT");
        intent.putExtra("position", position);
        new HashMap<>().put(note._id, fragment.notes);
        fragment.context.startActivity(intent);
    }
}
