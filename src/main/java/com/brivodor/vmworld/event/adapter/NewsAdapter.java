/*
 * Binds a list of news items to list rows, reusing each row's views through a NewsViewHolder kept
 * in the row's tag. Each row shows the title, a published-date label and the description. The date
 * label uses the today form when the item's date matches the current day and the long form
 * otherwise. It is left blank when the date is missing or cannot be formatted.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.NewsModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.NewsViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class NewsAdapter extends ArrayAdapter<NewsModel> {
	private Context context;
	private List<NewsModel> items;
	private int position = 0;
	private LayoutInflater inflater;

	public NewsAdapter(Context c, List<NewsModel> list) {
		super(c, 0, list);
		this.context = c;
		// The context is cast to Activity to reach its inflater, so passing any other Context
		// throws a ClassCastException here.
		inflater = ((Activity) context).getLayoutInflater();
		this.items = list;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		final NewsViewHolder holder;
		if (convertView == null) {
			holder = new NewsViewHolder();
			convertView = inflater.inflate(R.layout.list_row_news, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.news_textview_title);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.news_textview_publishedDate);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.news_textview_descr);
			convertView.setTag(holder);

			// Typefaces are set only on newly inflated rows; recycled rows already carry them, so
			// later binds change only the text.
			holder.titleView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.dateView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			holder.timeView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}

		NewsModel model = items.get(position);
		holder.titleView.setText(model.title);
		// Today's date is formatted as yyyy-MM-dd. The item's date goes through formatIsoDate, and
		// the today label is used only when both strings are exactly equal.
		String currentDate = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date());

		// A null date, a blank date, or the literal text "null" in any letter case leaves the
		// label empty without calling the formatters.
		if (model.publishedDate != null
				&& model.publishedDate.trim().length() > 0
				&& !model.publishedDate.equalsIgnoreCase("null"))
			try {
				if (NewsViewHolder.formatIsoDate(model.publishedDate).equals(
						currentDate))
					holder.dateView.setText(NewsViewHolder
							.formatTodayLabel(model.publishedDate));
				else
					holder.dateView.setText(NewsViewHolder
							.formatLongDate(model.publishedDate));
			} catch (Exception ex) {
				// If either formatter throws, the label is cleared so that a recycled row does not
				// keep the previous item's date.
				holder.dateView.setText("");
			}
		else
			holder.dateView.setText("");

		holder.timeView.setText(model.description);

		return convertView;
	}
	@Override
	public final int getCount() {
		// Reads the list held by this adapter and returns 0 when that list is null.
		return items != null ? items.size() : 0;
	}
}
