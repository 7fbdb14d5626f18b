/*
 * Builds one list page per tag for a view pager and loads that tag's notes through the query
 * helper each time a page is instantiated. The tag All Tags, compared case-insensitively, loads
 * every note ordered by title instead of filtering. Each page gets its own notes adapter and a
 * click listener that shares notesByTagMap with this adapter.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivodor.vmworld.event.dbmodel.NotesModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.fragment.NotesByTagFragment;
import com.brivodor.vmworld.event.pex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NotesPagerAdapter extends android.support.v4.view.PagerAdapter {
	private ArrayList<String> tags;
	Context context;
	private QueryOrm queryOrm;
	/**
	 * NotesItemClickListener clears this map on each tap, then stores one entry.
	 */
	public HashMap<String, List<NotesModel>> notesByTagMap = new HashMap<String, List<NotesModel>>();
	
	public NotesPagerAdapter(Context context, QueryOrm queryOrm, ArrayList<String> tags) {
		super();
		this.context = context;
		this.tags = tags;
		this.queryOrm = queryOrm;
	}
	
	@Override
	public final int getCount() {
		return tags != null ? tags.size() : 0;
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Pages are the very objects returned by instantiateItem, so an identity check is enough.
		return view == object;
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, final int position) {
		String tag = this.tags.get(position);
        
		View page = View.inflate(context, R.layout.view_list_my_notes, null);
		ListView lv = (ListView) page.findViewById(R.id.listView);
		List<NotesModel> notes;
		
		if(tag.equalsIgnoreCase("All Tags")){
			notes = queryOrm.getMyNotesbyTitle();
		}else{
			notes = queryOrm.getMyNotesbyTAG(tag);
		}
		
		lv.setAdapter(new NotesAdapter(context, notes));
		
		// noDataText is a static view shared by all pages, so the page instantiated most recently
		// decides whether the empty message shows.
		if(notes.size() == 0){
			NotesByTagFragment.noDataText.setVisibility(View.VISIBLE);
			NotesByTagFragment.noDataText.setText(context.getResources().getString(R.string.no_notes_text));
		}else{
			NotesByTagFragment.noDataText.setVisibility(View.GONE);
		}
		
		lv.setOnItemClickListener(new NotesItemClickListener(this, notes));
		
		container.addView(page);
		return page;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
}
