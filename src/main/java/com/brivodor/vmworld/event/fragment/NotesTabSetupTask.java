/*
 * Fills MyNotesFragment's tab host with three note tabs, by date, by title and by tag, then wires
 * the new-note button. Each tab is an inflated left, center or right tab view with the Semibold
 * font, showing NotesListFragment, NotesByTitleFragment and NotesByTagFragment in that order. Any
 * exception ends the work silently.
 */
package com.brivodor.vmworld.event.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;

final class NotesTabSetupTask implements Runnable
{

	NotesTabSetupTask(MyNotesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		TextView textView;
		View tabView;

		try
		{
			// Dividers are changed only above API level 11.
			if (Build.VERSION.SDK_INT > 11)
			{
				fragment.tabHost.getTabWidget().setShowDividers(0);
			}
			tabView = LayoutInflater.from(fragment.context).inflate(R.layout.view_left_tab, null);
			textView = (TextView) tabView.findViewById(R.id.tabTitle);
			textView.setText(fragment.context.getResources().getString(R.string.by_date_text));
			// The font is loaded from assets again for each tab.
			textView.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			// The tab's tag is the same string resource label that the indicator shows.
			fragment.tabAdapter.addTab(fragment.tabHost.newTabSpec(fragment.context.getResources().getString(R.string.by_date_text)).setIndicator(tabView), NotesListFragment.class);

			tabView = LayoutInflater.from(fragment.context).inflate(R.layout.view_center_tab, null);
			textView = (TextView) tabView.findViewById(R.id.tabTitle);
			textView.setText(fragment.context.getResources().getString(R.string.by_title_text));
			textView.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			fragment.tabAdapter.addTab(fragment.tabHost.newTabSpec(fragment.context.getResources().getString(R.string.by_title_text)).setIndicator(tabView), NotesByTitleFragment.class);

			tabView = LayoutInflater.from(fragment.context).inflate(R.layout.view_right_tab, null);
			textView = (TextView) tabView.findViewById(R.id.tabTitle);
			textView.setText(fragment.context.getResources().getString(R.string.by_tag_text));
			textView.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			fragment.tabAdapter.addTab(fragment.tabHost.newTabSpec(fragment.context.getResources().getString(R.string.by_tag_text)).setIndicator(tabView), NotesByTagFragment.class);
			// The button listener is set last, so if any tab step throws, the button is left
			// without a listener.
			fragment.newNoteButton.setOnClickListener(new NewNoteClickListener(this));
		}
		catch (Exception e)
		{
		}
	}

	final MyNotesFragment fragment;
}
