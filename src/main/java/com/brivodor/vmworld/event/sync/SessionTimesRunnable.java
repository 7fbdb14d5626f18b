/*
 * Builds one card per session time and places the filled row in a horizontal scroller. Each card
 * shows the title, the room, a day-and-time line and a colored track strip. Each card also gets a
 * SessionClickListener that holds this runnable, the session and its index. The container joins
 * the scroller only after every card is added, and only if at least one card exists.
 */
package com.brivodor.vmworld.event.sync;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

final class SessionTimesRunnable implements Runnable {
	final EventModel adapter;
	final LinearLayout container;
	final String label;
	final HorizontalScrollView scroller;
	/**
	 * The elements are SessionTimeModel objects, each cast when it is read.
	 */
	final List sessionTimes;

	SessionTimesRunnable(EventModel exprorablank2, List list, String s,
			LinearLayout linearlayout, HorizontalScrollView horizontalscrollview) {
		adapter = exprorablank2;
		sessionTimes = list;
		label = s;
		container = linearlayout;
		scroller = horizontalscrollview;
	}

	public void run() {
		int i = sessionTimes.size();
		for (int j = 0; j < i; j++) {
			SessionTimeModel sessiontimemodel = (SessionTimeModel) sessionTimes
					.get(j);
			LayoutInflater layoutinflater = LayoutInflater
					.from(adapter.context);
			View view = layoutinflater.inflate(
					R.layout.row_explore_top_now_design, null);
			TextView textview = (TextView) view
					.findViewById(R.id.explore_top_now_session_title_tv);
			TextView textview1 = (TextView) view
					.findViewById(R.id.explore_top_now_session_time_tv);
			TextView textview2 = (TextView) view
					.findViewById(R.id.explore_top_now_session_room_tv);
			ImageView imageview = (ImageView) view
					.findViewById(R.id.now_next_track_color);
			// The adapter.screenWidth value is treated as dp and converted to pixels here.
			RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
					AppUtilities.dpToPx(adapter.context, (int) adapter.screenWidth),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			textview.setTypeface(Typeface.createFromAsset(
					adapter.context.getAssets(),
					"fonts/ProximaNovaSoft-Semibold.otf"));
			textview1.setTypeface(Typeface.createFromAsset(
					adapter.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			textview2.setTypeface(Typeface.createFromAsset(
					adapter.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			// A color without "#" gets one prepended, so "1a2b3c" is parsed as "#1a2b3c". A null
			// color uses "#242424".
			if (sessiontimemodel.track_color != null) {
				try {
					if (!sessiontimemodel.track_color.contains("#"))
						imageview.setBackgroundColor(Color
								.parseColor((new StringBuilder("#"))
										.append(sessiontimemodel.track_color)
										.toString()));
					else
						imageview
								.setBackgroundColor(Color
										.parseColor(sessiontimemodel.track_color));
				} catch (Exception exception) {
					// parseColor throws on text it cannot read, for example an empty value that
					// becomes just "#", and the strip then falls back to "#242424".
					imageview.setBackgroundColor(Color.parseColor("#242424"));
					exception.printStackTrace();
				}
			} else {
				imageview.setBackgroundColor(Color.parseColor("#242424"));
			}
			textview.setText(sessiontimemodel.session_title);
			textview2.setText(sessiontimemodel.room);
			// Produces "day month date, start - end": the day, month and date each go through
			// capitalizeFirst, and both times go through formatIsoTime.
			textview1.setText((new StringBuilder(String.valueOf(AppUtilities
					.capitalizeFirst(sessiontimemodel.session_start_day))))
					.append(" ")
					.append(AppUtilities
							.capitalizeFirst(sessiontimemodel.session_start_month))
					.append(" ")
					.append(AppUtilities
							.capitalizeFirst(sessiontimemodel.session_start_date))
					.append(", ")
					.append(AppUtilities
							.formatIsoTime(sessiontimemodel.start_date_in_format))
					.append(" - ")
					.append(AppUtilities
							.formatIsoTime(sessiontimemodel.end_date_in_format))
					.toString());

			view.setOnClickListener(new SessionClickListener(this,
					sessiontimemodel, j));

			container.addView(view);
		}

		// A HorizontalScrollView accepts only one direct child, so a second run on the same
		// scroller would throw. When there are no cards, nothing is added.
		if (container.getChildCount() > 0)
			scroller.addView(container);
	}
}
