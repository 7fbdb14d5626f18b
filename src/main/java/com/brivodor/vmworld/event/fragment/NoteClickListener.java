/*
 * Opens the note detail screen for a tapped row of NotesListFragment's list, starting it from the
 * host's context.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UINotesDetailScreen;
import com.brivodor.vmworld.event.dbmodel.NotesModel;

import java.util.HashMap;

final class NoteClickListener implements AdapterView.OnItemClickListener {
    final NotesListFragment host;

    NoteClickListener(NotesListFragment host2) {
        this.host = host2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter's item at the tapped position is cast to NotesModel; an item of any other
        // type would throw.
        NotesModel notesModel = (NotesModel) adapterView.getAdapter().getItem(i);
        Intent intent = new Intent(this.host.ctx, UINotesDetailScreen.class);
        intent.putExtra("id", notesModel._id);
        intent.putExtra("from", "BY_DATES_MYNOTESFRAGMENT");
        // The detail screen receives the note's _id, a fixed origin string and the tapped list
        // position.
        intent.putExtra("position", i);
        HashMap hashMap = new HashMap();
        hashMap.put(notesModel._id, this.host.notes);
        this.host.ctx.startActivity(intent);
    }
}
