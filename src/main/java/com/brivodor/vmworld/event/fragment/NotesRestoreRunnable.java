/*
 * Restores MyNotesFragment's saved tab state after a delay and swallows any exception the restore
 * throws.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Bundle;

final class NotesRestoreRunnable implements Runnable
{

	NotesRestoreRunnable(MyNotesFragment fragment, Bundle savedInstanceState)
	{
		this.fragment = fragment;
		savedState = savedInstanceState;
	}

	@Override
	public final void run()
	{
		try
		{
			fragment.tabAdapter.restoreState(savedState);
		}
		catch (Exception e)
		{
		}
	}

	final MyNotesFragment fragment;
	final Bundle savedState;
}
