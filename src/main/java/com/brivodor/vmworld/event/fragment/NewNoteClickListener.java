/*
 * Opens UINotesDetailScreen with no extras when the new-note button is tapped, reaching the
 * fragment through the setup task that created the listener.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.activity.UINotesDetailScreen;

final class NewNoteClickListener implements View.OnClickListener
{

	NewNoteClickListener(NotesTabSetupTask tabSetup)
	{
		this.tabSetup = tabSetup;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(tabSetup.fragment.context, UINotesDetailScreen.class);
		tabSetup.fragment.startActivity(intent);
	}

	final NotesTabSetupTask tabSetup;
}
