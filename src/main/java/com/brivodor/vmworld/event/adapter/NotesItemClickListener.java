/*
 * Opens the note detail screen for a tapped row, passing the note id, the tapped position and a
 * marker naming this pager as the source. Before the activity starts, the owner's shared map is
 * cleared and left with one entry: the clicked note's id mapped to this page's notes list.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UINotesDetailScreen;
import com.brivodor.vmworld.event.dbmodel.NotesModel;

import java.util.List;

final class NotesItemClickListener implements AdapterView.OnItemClickListener {
	final NotesPagerAdapter owner;
	final List notes;

	NotesItemClickListener(NotesPagerAdapter owner, List notes) {
		this.owner = owner;
		this.notes = notes;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NotesModel note = (NotesModel) parent.getAdapter().getItem(position);
		
		Intent intent = new Intent(owner.context, UINotesDetailScreen.class);
		intent.putExtra("id", note._id);
		intent.putExtra("from", "MY_NOTES_BY_TAG_PAGER");
		intent.putExtra("position", position);
		owner.notesByTagMap.clear();
		owner.notesByTagMap.put(note._id, notes);
		
		owner.context.startActivity(intent);
	}
}
