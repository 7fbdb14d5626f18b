/*
 * Builds one clickable label per sponsor-type name inside container, then places container in the
 * horizontal scroller. Each label gets a SponsorClickListener holding its index, and that listener
 * reads the name back from this same list.
 */
package com.brivodor.vmworld.event.sync;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

public final class SponsorsRunnable implements Runnable {
	final EventModel adapter;
	final LinearLayout container;
	final List names;
	final HorizontalScrollView scroller;

	public SponsorsRunnable(EventModel exprorablank2, List list,
			LinearLayout linearlayout, HorizontalScrollView horizontalscrollview) {
		adapter = exprorablank2;
		names = list;
		container = linearlayout;
		scroller = horizontalscrollview;
	}

	public void run() {
		int i = names.size();
		for (int j = 0; j < i; j++) {
			LayoutInflater layoutinflater = LayoutInflater
					.from(adapter.context);
			View view = layoutinflater.inflate(
					R.layout.view_horizontal_scroll_view, null);
			TextView textview = (TextView) view
					.findViewById(R.id.nameTextView);
			textview.setTypeface(Typeface.createFromAsset(
					adapter.context.getAssets(),
					"fonts/ProximaNova-Bold.otf"));
			textview.setText(((String) names.get(j)).toString());
			view.setOnClickListener(new SponsorClickListener(this, j));
			// Only the last label gets 10 dp of end padding, and setPadding also sets its other
			// three sides to zero.
			if (j == names.size() - 1)
				view.setPadding(0, 0, AppUtilities
						.dpToPx(adapter.context, 10), 0);
			container.addView(view);
		}

		// An empty list adds nothing. Because the scroller takes only one direct child, this must
		// run once per scroller.
		if (container.getChildCount() > 0)
			scroller.addView(container);
	}
}
