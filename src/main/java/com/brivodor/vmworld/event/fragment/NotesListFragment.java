/*
 * Shows the user's notes in a list, with a message when there are none, and refreshes the list
 * when an update-notes broadcast arrives. onAttach stores the activity as ctx before onCreateView
 * runs. onCreateView inflates the layout, calls loadNotes and registers the receiver, and
 * onDestroyView unregisters it. loadNotes fetches the notes from QueryOrm, binds a new
 * NotesAdapter and posts a SetItemClickRunnable on the handler, which runs it later on the
 * handler's thread.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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

public class NotesListFragment extends android.support.v4.app.ListFragment {

    /**
     * Bound to the looper of the thread that constructs the fragment, and used only to defer
     * SetItemClickRunnable.
     */
    Handler handler = new Handler();

    private TextView emptyText;
    List<NotesModel> notes;
    Context ctx;
    ListView listView;

    public NotesListFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_list, container, false);
        listView = (ListView) view.findViewById(android.R.id.list);
        emptyText = (TextView) view.findViewById(R.id.survey_NoData_TextView);

        // Needs listView and emptyText, assigned just above, and ctx, set in onAttach; calling it
        // any earlier would hit null fields.
        loadNotes();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brivodor.vmworld.event.UPDATE_NOTES");
        // Paired with unregisterReceiver in onDestroyView(), which runs only when ctx and receiver
        // are both non-null.
        ctx.registerReceiver(receiver, filter);
        return view;
    }

    /**
     * Created when the fragment is constructed, so it is non-null by the time onCreateView
     * registers it.
     */
    private BroadcastReceiver receiver = new ParentRefreshReceiver(this);

    AdapterView.OnItemClickListener itemClickListener = new NoteClickListener(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // ctx is used for the QueryOrm lookup, the adapter, string resources and receiver
        // registration.
        ctx = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(ctx != null && receiver != null){
            ctx.unregisterReceiver(receiver);
        }
    }

    final void loadNotes(){
        notes = QueryOrm.getInstance(ctx).getMyNotesbyDate();
        NotesAdapter adapter = new NotesAdapter(ctx, notes);
        listView.setAdapter(adapter);
        handler.post(new SetItemClickRunnable(this));
        // Each reload picks the empty state again: with zero notes the message is shown, otherwise
        // it is hidden.
        if (notes.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(ctx.getResources().getString(R.string.no_notes_text));
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }
}
