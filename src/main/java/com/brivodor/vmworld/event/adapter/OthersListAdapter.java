/*
 * Binds a list of link entries to rows that show only an HTML-rendered title, reusing
 * ScheduleViewHolder as the row holder. A new row is inflated, its views are looked up, its fonts
 * are set once and its holder is stored in the row's tag. A recycled row gets its holder back from
 * the tag.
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
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.OthersModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.ScheduleViewHolder;

import java.util.List;

public final class OthersListAdapter extends ArrayAdapter<OthersModel> {
	private Context context;
	private List<OthersModel> items;
	private int position = 0;
	private LayoutInflater inflater;

	public OthersListAdapter(Context c, List<OthersModel> list) {
		super(c, 0, list);
		this.context = c;
		// The context must be an Activity, because this cast throws otherwise.
		inflater = ((Activity) context).getLayoutInflater();
		this.items = list;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		final ScheduleViewHolder holder;
		if (convertView == null) {
			holder = new ScheduleViewHolder();
			convertView = inflater.inflate(R.layout.row_important_link, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.row_important_link_title_TextView);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.row_important_link_description_TextView);
			holder.topDivider = convertView.findViewById(R.id.others_dummy_view1);
			holder.bottomDivider = convertView.findViewById(R.id.others_dummy_view2);
			
			convertView.setTag(holder);
			holder.titleView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.timeView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		} else {
			holder = (ScheduleViewHolder) convertView.getTag();
		}
		
		// On every bind, not only at inflation, the description is hidden and both divider views
		// are shown. This makes fresh and recycled rows look the same.
		holder.timeView.setVisibility(View.GONE);
		holder.topDivider.setVisibility(View.VISIBLE);
		holder.bottomDivider.setVisibility(View.VISIBLE);

		OthersModel model = items.get(position);
		
		// The title is rendered as HTML. A null title clears the text.
		if(model.title != null)
		holder.titleView.setText(Html.fromHtml(model.title));
		else
		holder.titleView.setText("");

		return convertView;
	}
}
