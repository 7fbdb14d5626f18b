/*
 * Binds a list of agenda items to list rows, each showing the item's name and a time range built
 * from its start and end times. A row is inflated only when there is no view to recycle. Its text
 * views and typefaces are set up once and kept in a NameValueViewHolder stored as the row's tag.
 * Later binds fetch that holder and overwrite both texts.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.AgendaItemsModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.NameValueViewHolder;

import java.util.List;

public final class AgendaAdapter extends ArrayAdapter {
	private Context context;
	private boolean enabled = true;
	private LayoutInflater inflater;
	List<AgendaItemsModel> items;

	public AgendaAdapter(Context context, List<AgendaItemsModel> items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final int getPosition(Object object) {
		// Casts to AgendaItemsModel before searching, so passing any other type throws
		// ClassCastException.
		return super.getPosition((AgendaItemsModel) object);
	}

	public final long getItemId(int position) {
		// The id is just the position, so it does not follow an item when the list changes.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		NameValueViewHolder holder	= null;
		AgendaItemsModel info		= this.items.get(position);
		
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.list_row_agenda_day_black, null);
			holder = new NameValueViewHolder();
			holder.nameView = ((TextView) convertView.findViewById(R.id.black_agenda_name_tv));
			holder.valueView = ((TextView) convertView.findViewById(R.id.black_agenda_location_tv));
			holder.nameView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.valueView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			convertView.setTag(holder);
		} else {
			// A recycled row carries the holder that was set as its tag when it was first
			// inflated.
			holder = (NameValueViewHolder) convertView.getTag();
		}

		holder.nameView.setText(info.name);

		// Example: start "9:00" and end "10:00" give "9:00 - 10:00", and an end alone gives
		// "10:00". With neither, the text is an empty string, which still clears what a recycled
		// row held.
		String timeRange = "";

		if (!TextUtils.isEmpty(info.start_time)) {
			timeRange = timeRange + info.start_time;
		}
		if (!TextUtils.isEmpty(info.end_time)) {
			if (TextUtils.isEmpty(timeRange)) {
				timeRange = timeRange + info.end_time;
			} else {
				timeRange = timeRange + " - " + info.end_time;
			}
		}
		holder.valueView.setText(timeRange);
		return convertView;
	}
}
