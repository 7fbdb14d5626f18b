/*
 * Shows notes in three-text rows: a semibold title, HTML-rendered content and a short update
 * timestamp, recycling rows through a holder in the view tag. It also implements section indexing,
 * where a section number is matched against the upper-cased first character of each note title.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.NotesModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.viewholder.ThreeTextViewHolder;

import java.util.List;
import java.util.Locale;

public final class NotesAdapter extends ArrayAdapter<NotesModel> implements SectionIndexer {
	private int layoutId;
	private LayoutInflater inflater;
	private Context context;
	private List<NotesModel> notes;

	public NotesAdapter(Context context,
			List<NotesModel> notes) {
		super(context, R.layout.list_row_notes, notes);
		this.context = context;
		this.layoutId = R.layout.list_row_notes;
		// Requires an Activity context, since the inflater is obtained through a cast.
		this.inflater = ((Activity) context).getLayoutInflater();
		this.notes = notes;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ThreeTextViewHolder holder;

		if (convertView == null) {
			holder = new ThreeTextViewHolder();
			convertView = inflater.inflate(layoutId, null);
			holder.firstView = (TextView) convertView
					.findViewById(R.id.dateTextView);
			holder.secondView = (TextView) convertView
					.findViewById(R.id.notesTitleTextView);
			
			holder.thirdView = (TextView) convertView.findViewById(R.id.notesContentTextView);
			
			holder.secondView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.firstView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			holder.thirdView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			convertView.setTag(holder);
		} else {
			holder = (ThreeTextViewHolder) convertView.getTag();
		}

		NotesModel notesModal = notes.get(position);

		// Each field is set on every bind, and set empty when null, so a recycled row never shows
		// the previous note's text.
		if (notesModal.title != null) {
			holder.secondView.setText(notesModal.title);
		} else {
			holder.secondView.setText("");
		}
		if (notesModal.content != null) {
			// Content is parsed as HTML, so tags in a stored note render as styling rather than as
			// literal markup.
			holder.thirdView.setText(Html.fromHtml(notesModal.content));
		} else {
			holder.thirdView.setText("");
		}
		if (notesModal.updatedAt != null) {
			
			holder.firstView.setText(AppUtilities.formatShortDateTime(notesModal.updatedAt));
		} else {
			holder.firstView.setText("");
		}
		 
		return convertView;
	}

	@Override
	public final int getCount() {
		return notes != null ? notes.size() : 0;
	}

	@Override
	public final int getPositionForSection(int section) {
	    // Scans from the start and returns the first match; for section 'B', a title bar
	    // upper-cases to BAR and matches. Titles must be non-null and non-empty here, because
	    // charAt(0) is read.
	    for (int i=0; i < this.notes.size(); i++) {
	    	NotesModel temp = this.notes.get(i);
	    	if(temp.title.toUpperCase(Locale.getDefault()).charAt(0) == section){
	    		return i;
	    	}
	    }
	    // -1 means no title starts with that character.
	    return -1;
	}

	@Override
	public final Object[] getSections() {
		return null;
	}

	/**
	 * Each position is reported as its own section.
	 */
	@Override
	public final int getSectionForPosition(int position) {
		return position;
	}

}
