package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that reloads the notes when a broadcast arrives
 */
final class ParentRefreshReceiver extends BroadcastReceiver{
	// Reference to the parent
	final NotesListFragment parent;

	/**
	 * Constructor
	 * 
	 * @param notesListFragment
	 */
	ParentRefreshReceiver(NotesListFragment notesListFragment) {
		this.parent = notesListFragment;
	}

	/**
	 * Every broadcast this receiver gets reloads the notes. The intent's action and extras are not
	 * checked.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Reload notes
		parent.loadNotes();
	}
}
