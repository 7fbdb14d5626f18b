/*
 * Builds one rounded, colored label per track inside container. container is added to
 * adapter.tracksScrollView only if at least one label was made. Tracks with no name or named
 * "NoTrack" are skipped. Each label's background color comes from the track's color text, and its
 * click listener takes the user to that track's sessions.
 */
package com.brivodor.vmworld.event.sync;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

public final class TracksRunnable implements Runnable {
	final EventModel adapter;
	final LinearLayout container;
	final List tracks;

	public TracksRunnable(EventModel exprorablank2, List list,
			LinearLayout linearlayout) {
		adapter = exprorablank2;
		tracks = list;
		container = linearlayout;
	}

	public void run() {
		int j = tracks.size();
		for (int k = 0; k < j; k++) {
			TracksModel tracksmodel = (TracksModel) tracks.get(k);
			// The name is trimmed and compared without regard to case, so " notrack " is skipped
			// as well.
			if (tracksmodel.track_name == null
					|| tracksmodel.track_name.trim().equalsIgnoreCase(
							"NoTrack"))
				continue;

			LayoutInflater layoutinflater = LayoutInflater
					.from(adapter.context);
			View view = layoutinflater.inflate(
					R.layout.view_horizontal_scroll_view, null);

			// Padding is chosen by position in the full list, so if the last entry was skipped, no
			// label gets the 10 dp end padding. setPadding also sets the other three sides to
			// zero.
			if (k == tracks.size() - 1)
				view.setPadding(0, 0, AppUtilities
						.dpToPx(adapter.context, 10), 0);

			TextView textview = (TextView) view
					.findViewById(R.id.nameTextView);
			textview.setTypeface(Typeface.createFromAsset(
					adapter.context.getAssets(),
					"fonts/ProximaNova-Bold.otf"));

			ShapeDrawable mDrawable = new ShapeDrawable(new RectShape());
			// The eight values are x and y radius pairs for the four corners, all from one
			// dimension resource in pixels. Tablets use a separate resource.
			float[] rs = new float[8];
			if (AppConstants.isTablet) {
				rs[0] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners_for_pex);
				rs[1] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners_for_pex);
				rs[2] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners_for_pex);
				rs[3] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners_for_pex);
				rs[4] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners_for_pex);
				rs[5] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners_for_pex);
				rs[6] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners_for_pex);
				rs[7] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners_for_pex);
			} else {
				rs[0] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners);
				rs[1] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners);
				rs[2] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners);
				rs[3] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners);
				rs[4] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners);
				rs[5] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners);
				rs[6] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners);
				rs[7] = adapter.context.getResources().getDimension(
						R.dimen.explore_track_corners);
			}
			// Passing null for the inset and inner radii gives a solid rounded rectangle, which
			// replaces the RectShape set above.
			mDrawable.setShape(new RoundRectShape(rs, null, null));

			try {
				// This is the default color; a null or empty track color keeps it.
				int clr = Color.parseColor("#242424");
				if (tracksmodel.track_color != null
						&& tracksmodel.track_color.length() > 0) {
					// For example, "ff8800" is parsed as "#ff8800", while "#ff8800" is parsed as
					// given.
					if (tracksmodel.track_color.contains("#")) {
						clr = Color.parseColor(tracksmodel.track_color);
					} else {
						clr = Color.parseColor("#" + tracksmodel.track_color);
					}

				}
				mDrawable.getPaint().setColor(clr);
				textview.setBackgroundDrawable(mDrawable);
				textview.setText(tracksmodel.track_name);
			} catch (Exception e) {
				// If parsing throws, the label keeps #242424 and still gets its text, listener
				// and is added.
				e.printStackTrace();
				mDrawable.getPaint().setColor(Color.parseColor("#242424"));
				textview.setBackgroundDrawable(mDrawable);
				textview.setText(tracksmodel.track_name);
			}

			view.setOnClickListener(new TrackClickListener(this,
					tracksmodel));
			container.addView(view);
		}

		// The container is attached only when it has labels, and the scroll view takes only one
		// direct child.
		if (container.getChildCount() > 0)
			adapter.tracksScrollView.addView(container);
	}
}
