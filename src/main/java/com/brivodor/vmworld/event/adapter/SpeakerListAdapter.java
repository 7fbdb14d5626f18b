/*
 * Shows speakers in a list row that has an optional section header holding the speaker's initial,
 * reusing rows through a LayoutTextViewHolder kept in each row's tag. A header is shown at
 * position 0 and wherever the upper-cased first letter of full_name differs from the previous
 * speaker's. showSections is set false in the constructor and is not changed within this class, so
 * as written every header container is hidden. The name and detail lines fall back through several
 * fields so that missing data gives an empty line rather than stale text.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.LayoutTextViewHolder;

import java.util.List;
import java.util.Locale;

public final class SpeakerListAdapter extends BaseAdapter implements SectionIndexer {
	
	private List<SpeakerModel> speakers;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Controls whether getView computes section headers; when false, every header container is
	 * hidden.
	 */
	private boolean showSections;
	
	public SpeakerListAdapter(Context context, List<SpeakerModel> speakers) {
		this.speakers = speakers;
		this.context = context;
		// The context must be an Activity, because the cast throws ClassCastException for any
		// other Context.
		this.inflater = ((Activity) this.context).getLayoutInflater();
		this.showSections = false;
	}

	@Override
	public final int getCount() {
		return speakers.size();
	}

	@Override
	public final Object getItem(int position) {
		return speakers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SpeakerModel listViewItem = speakers.get(position);
	
		LayoutTextViewHolder holder;
		
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_row_speaker, null);
			
			holder = new LayoutTextViewHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.section);
			holder.titleView = (TextView) convertView.findViewById(R.id.sectionTitle);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.speakerNameTextView);
			holder.detailView = (TextView) convertView.findViewById(R.id.speakerInfoTextView);
			
			holder.titleView.setTypeface(Typeface.createFromAsset(this.context.getAssets(),  "fonts/ProximaNova-Bold.otf"));
			holder.subtitleView.setTypeface(Typeface.createFromAsset(this.context.getAssets(),  "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.detailView.setTypeface(Typeface.createFromAsset(this.context.getAssets(),  "fonts/ProximaNova-Regular.otf"));
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (LayoutTextViewHolder) convertView.getTag();
		}
		
		// Headers assume the list is ordered by full_name and that every full_name is non-null and
		// non-empty; charAt(0) fails on an empty name. For example, "Adams", "Allen", "Baker" show
		// "A" at 0, nothing at 1 and "B" at 2.
		if(showSections)
		{
			String title = listViewItem.full_name;
			char header = title.toUpperCase().charAt(0);
			if (position == 0) {
				holder.container.setVisibility(View.VISIBLE);
				holder.titleView.setText(title.substring(0, 1).toUpperCase(Locale.getDefault()));
			} else {
				SpeakerModel preItemData = speakers.get((position - 1));
				String preTitle = preItemData.full_name;
				char preHeader = preTitle.toUpperCase(Locale.getDefault()).charAt(0);
				if (header != preHeader) {
					holder.container.setVisibility(View.VISIBLE);
					holder.titleView.setText(title.substring(0, 1).toUpperCase(Locale.getDefault()));
				} else {
					holder.container.setVisibility(View.GONE);
				}
			}
		}
		else
		{
			// Hidden explicitly because a recycled row may still show a header from an earlier
			// bind.
			holder.container.setVisibility(View.GONE);
		}
		
		// Name fallback order: a non-blank full_name, then "first last", then first_name alone. If
		// none applies, the name is set to an empty string.
		if(listViewItem.full_name != null && listViewItem.full_name.trim().length() > 0)
		{
			holder.subtitleView.setText(listViewItem.full_name);
		}
		else if(listViewItem.first_name != null && listViewItem.last_name != null)
		{
			holder.subtitleView.setText(listViewItem.first_name + " " + listViewItem.last_name);
		}
		else if(listViewItem.first_name != null)
		{
			holder.subtitleView.setText(listViewItem.first_name);
		}
		else
		{
			holder.subtitleView.setText("");
		}
		
		// Detail line: company and job title joined with " . " when both are non-blank, either one
		// alone, or an empty string. Blank-only values count as missing.
		String info = "";
		if(listViewItem.company_name != null && listViewItem.company_name.trim().length() > 0 && listViewItem.job_title != null && listViewItem.job_title.trim().length() > 0)
		{
			holder.detailView.setText(listViewItem.company_name + " . " + listViewItem.job_title);
		}
		else if(listViewItem.company_name != null && listViewItem.company_name.trim().length() > 0)
		{
			holder.detailView.setText(listViewItem.company_name);
		}
		else if(listViewItem.job_title != null && listViewItem.job_title.trim().length() > 0)
		{
			holder.detailView.setText(listViewItem.job_title);
		}
		else
		{
			holder.detailView.setText(info);
		}
		
		return convertView;
	}

	
	@Override
	public final int getPositionForSection(int sectionIndex) {
		// sectionIndex is compared with the upper-cased first character as a char code. For
		// example, 66 ('B') returns the index of the first B name. The scan is linear, and -1
		// means no speaker starts with that letter.
		for (int i = 0; i < speakers.size(); i++) {
			SpeakerModel item = speakers.get(i);
			String title = item.full_name;
			char header = title.toUpperCase(Locale.getDefault()).charAt(0);
			if (header == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final int getSectionForPosition(int index) {
		return index;
	}

	@Override
	public final Object[] getSections() {
		return null;
	}
}
