/*
 * Hosts the notes screen, with a new-note button above three note tabs. onCreate builds a
 * ColoredTabHelper on the child fragment manager and logs a notes tracking event. onCreateView
 * sets up the tab host and posts NotesTabSetupTask after 300 ms, which adds the tabs and wires the
 * button. onViewStateRestored posts NotesRestoreRunnable after 400 ms, so the restore follows the
 * tab setup.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;

import com.brivodor.vmworld.event.adapter.ColoredTabHelper;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

public final class MyNotesFragment extends Fragment
{

	public MyNotesFragment()
	{
		handler = new Handler();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		tabAdapter = new ColoredTabHelper(getActivity(), getChildFragmentManager());
		HashMap eventLabel = null;
		AppUtilities.trackEvent((Context) getActivity(), "notes", eventLabel);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view is inflated without a parent, so the root's layout parameters are not resolved
		// against container.
		rootView = inflater.inflate(R.layout.fragment_my_notes, null, false);
		newNoteButton = (Button)rootView.findViewById(R.id.newNotesButton);
		tabHost = tabAdapter.setupTabHost(rootView);
		handler.postDelayed(new NotesTabSetupTask(this), 300L);
		return rootView;
	}

	@Override
	public final void onViewStateRestored(Bundle savedInstanceState)
	{
		super.onViewStateRestored(savedInstanceState);
		handler.postDelayed(new NotesRestoreRunnable(this, savedInstanceState), 400L);
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		if (tabAdapter != null)
			tabAdapter.detach();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		if (tabAdapter != null)
			tabAdapter.saveState(outState);
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		context = activity;
	}

	/**
	 * context is set in onAttach and read by NotesTabSetupTask and NewNoteClickListener.
	 */
	Context context;

	private View rootView;
	TabHost tabHost;
	ColoredTabHelper tabAdapter;
	private Handler handler;
	/**
	 * newNoteButton gets its click listener only at the end of NotesTabSetupTask.
	 */
	Button newNoteButton;
}
