/*
 * Loads notes synchronously whenever the view is created and again on each update broadcast,
 * replacing the adapter each time. loadNotes also toggles the empty-text view and posts
 * ItemClickAttacher so taps reach NoteItemClickListener. The receiver's registration is tied to
 * the view, from onCreateView to onDestroyView.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.NotesAdapter;
import com.brivodor.vmworld.event.dbmodel.NotesModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

/**
 * Shows the user's notes from QueryOrm and reloads them whenever the
 * "com.brivodor.vmworld.event.UPDATE_NOTES" broadcast arrives.
 */
public class NotesByTitleFragment extends ListFragment {

	/**
	 * Set in onAttach, which precedes onCreateView; onCreateView and loadNotes use it without a
	 * null check.
	 */
	Context context;
	ListView listView;
	Handler handler = new Handler();
	/**
	 * Latest query result, replaced on every loadNotes call and read by NoteItemClickListener.
	 */
	List<NotesModel> notes;
	private View rootView;
	private TextView emptyText;
	/**
	 * One receiver object per fragment, so the instance unregistered in onDestroyView is the one
	 * registered.
	 */
	private BroadcastReceiver updateReceiver = new NotesByTitleUpdateReceiver(this);

    AdapterView.OnItemClickListener itemClickListener = new NoteItemClickListener(this);

    @Override
	public final View onCreateView (LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState){

		rootView = inflater.inflate(R.layout.view_list, container, false);
		// listView and emptyText must be found before loadNotes, which writes to both.
		listView = (ListView)rootView.findViewById(android.R.id.list);

		emptyText = (TextView) rootView.findViewById(R.id.survey_NoData_TextView);

		loadNotes();

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.brivodor.vmworld.event.UPDATE_NOTES");
		// Registered against the activity context, and it stays registered until onDestroyView() runs.
		context.registerReceiver(updateReceiver, filter);

		return rootView;
	}
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which the empty catch swallows along with any other error.
			context.unregisterReceiver(updateReceiver);
		}catch (Exception e){	}
	}

	/**
	 * Also called from NotesByTitleUpdateReceiver on each update broadcast, and every call builds a new
	 * adapter.
	 */
	void loadNotes(){
		// The query runs on the calling thread, which is the main thread both from onCreateView
		// and from the receiver's onReceive.
		notes = QueryOrm.getInstance(context).getMyNotesbyTitleNoTag();

		NotesAdapter notesAdapter = new NotesAdapter(context, notes);

		listView.setAdapter(notesAdapter);

		// An empty result still gets an adapter; only the message is shown, for example zero notes
		// shows no_notes_text.
		if(notes.size()==0){
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText(context.getResources().getString(R.string.no_notes_text));
		}else{
			emptyText.setVisibility(View.GONE);
		}

		// Posting defers attaching the listener until the current main-looper message has
		// finished.
		handler.post(new ItemClickAttacher(this));
	}

}
