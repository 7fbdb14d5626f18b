/*
 * Shows speakers as a lettered list. A section header appears on a row whenever the upper-cased
 * first letter of its first_name differs from the previous row's, so each letter gets a single
 * header only if the list is ordered by that letter. Rows show a display name with fallbacks and a
 * company and job-title line, recycled through a SpeakerRowHolder kept in the row tag. The
 * speakers list is shared: SpeakersPaginationTask appends pages to it directly and updateSpeakers
 * swaps it, each followed by notifyDataSetChanged.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnToggleListener;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;
import java.util.Locale;

public final class SpeakersAdapter extends ArrayAdapter {
	public Context context;
	List<SpeakerModel> speakers;
	private LayoutInflater inflater;
	/**
	 * Called with true by SpeakersPaginationTask after it appends a page.
	 */
	OnToggleListener listener;

	public SpeakersAdapter(Context context, List<SpeakerModel> speakers, OnToggleListener listener) {
		super(context, 0, speakers);
		this.speakers = speakers;
		this.context = context;
		// The context must be an Activity, since it is cast to get the inflater; any other context
		// throws ClassCastException.
		this.inflater = ((Activity) this.context).getLayoutInflater();
		this.listener = listener;
	}

	public final Object getItem(int position) {
		return (SpeakerModel) speakers.get(position);
	}

	public final int getCount() {
		return this.speakers.size();
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * getCount and getView read this field, so after the swap they use the new list, and later
	 * pagination appends go into it as well.
	 */
	public final void updateSpeakers(List<SpeakerModel> speakers) {
		this.speakers = speakers;
		notifyDataSetChanged();
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		SpeakerRowHolder holder = null;
		if (convertView == null) {
			// Speaker rows reuse the exhibitor row layout and its view ids.
			convertView = this.inflater.inflate(R.layout.row_exhibitor_section, null);
			holder = new SpeakerRowHolder(this);

			holder.nameView = ((TextView) convertView.findViewById(R.id.exhibitor_title_name_tv));
			holder.addressView = ((TextView) convertView.findViewById(R.id.exhibitor_address_tv));
			holder.sectionLayout = ((LinearLayout) convertView.findViewById(R.id.section));
			holder.sectionContainer = ((RelativeLayout) convertView.findViewById(R.id.exhibitor_section_container));
			holder.sectionTitleView = ((TextView) convertView.findViewById(R.id.sectionTitle));

			holder.nameView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

			holder.addressView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));

			holder.sectionTitleView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

			convertView.setTag(holder);
		} else {
			holder = (SpeakerRowHolder) convertView.getTag();
		}

		// Both company and job title non-blank give "North . Lead" for company "North" and title
		// "Lead". Only one gives that one alone, and neither gives empty text, clearing a recycled
		// row.
		if ((this.speakers.get(position).company_name != null) && (this.speakers.get(position).company_name.trim().length() > 0) && (this.speakers.get(position).job_title != null) && (this.speakers.get(position).job_title.trim().length() > 0)) {
			holder.addressView.setText(this.speakers.get(position).company_name + " . " + this.speakers.get(position).job_title);
		} else if ((this.speakers.get(position).company_name != null) && (this.speakers.get(position).company_name.trim().length() > 0)) {
			holder.addressView.setText(this.speakers.get(position).company_name);
		} else if ((this.speakers.get(position).job_title != null) && (this.speakers.get(position).job_title.trim().length() > 0)) {
			holder.addressView.setText(this.speakers.get(position).job_title);
		} else {
			holder.addressView.setText("");
		}

		String name = this.speakers.get(position).first_name;
		// The section key is the upper-cased first character of first_name, or a blank when
		// first_name is null or empty.
		char section = TextUtils.isEmpty(name) ? ' ' : name.toUpperCase(Locale.getDefault()).charAt(0);

		// The first row always shows its section header, but the title text is set only when
		// first_name is non-empty.
		if (position == 0) {
			holder.sectionContainer.setVisibility(View.VISIBLE);
			holder.sectionLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(name)) {
				holder.sectionTitleView.setText(name.substring(0, 1).toUpperCase(Locale.getDefault()));
			}
		} else {
			// Compares with the previous row's key. For example, "Bea" after "Al" gives 'B'
			// against 'A', so the header shows. "Ben" after "Bea" matches, so only the section
			// layout is hidden.
			String lastName = this.speakers.get(position - 1).first_name;
			char lastSection = TextUtils.isEmpty(lastName) ? ' ' : lastName.toUpperCase(Locale.getDefault()).charAt(0);
			if (section != lastSection) {
				holder.sectionLayout.setVisibility(View.VISIBLE);
				holder.sectionContainer.setVisibility(View.VISIBLE);

				if (!TextUtils.isEmpty(name)) {
					holder.sectionTitleView.setText(name.substring(0, 1).toUpperCase(Locale.getDefault()));
				}
			} else {

				// The container stays visible; only the letter section inside it is hidden.
				holder.sectionContainer.setVisibility(View.VISIBLE);
				holder.sectionLayout.setVisibility(View.GONE);
			}

		}

		// Same name fallback as the speaker detail page. The final empty-text case clears text
		// left on a recycled row.
		if ((this.speakers.get(position).full_name != null) && (this.speakers.get(position).full_name.trim().length() > 0)) {
			holder.nameView.setText(this.speakers.get(position).full_name);
		} else if ((this.speakers.get(position).first_name != null) && (this.speakers.get(position).last_name != null) && (this.speakers.get(position).first_name.trim().length() > 0) && (this.speakers.get(position).last_name.trim().length() > 0)) {
			holder.nameView.setText(this.speakers.get(position).first_name + " " + this.speakers.get(position).last_name);
		} else if ((this.speakers.get(position).first_name != null) && (this.speakers.get(position).first_name.trim().length() > 0)) {
			holder.nameView.setText(this.speakers.get(position).first_name);
		} else {
			holder.nameView.setText("");
		}

		return convertView;
	}
}
