package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.NotificationModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.ImageCaptionViewHolder;

import java.util.List;

/**
 * Adapter for notification rows: a title, a text and an unread marker.
 */
public final class NotificationAdapter extends ArrayAdapter<NotificationModel> {
	private Context context;
	private List<NotificationModel> items;
	private int layoutResId;
	private LayoutInflater inflater;

	public NotificationAdapter(Context context, List<NotificationModel> items) {
		super(context, R.layout.list_row_notification, items);
		this.context = context;
		layoutResId = R.layout.list_row_notification;
		// The context must be an Activity, or this cast fails when the adapter is built.
		inflater = ((Activity) context).getLayoutInflater();
		this.items = items;
	}

	@Override
	public final View getView(int index, View view, ViewGroup parent) {
		ImageCaptionViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ImageCaptionViewHolder();
			// Passing the parent with attachToRoot false keeps the row's XML layout params without
			// adding the row to the parent.
			view = inflater.inflate(layoutResId, parent, false);
			viewHolder.titleView = (TextView) view
					.findViewById(R.id.notificationTitleTextView);
			viewHolder.captionView = (TextView) view
					.findViewById(R.id.notificationText);
			viewHolder.imageView = (ImageView) view
					.findViewById(R.id.unreadNotification_ImageView);
			viewHolder.titleView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			viewHolder.captionView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			view.setTag(viewHolder);
		} else {
			viewHolder = (ImageCaptionViewHolder) view.getTag();
		}
		NotificationModel item = items.get(index);
		// A null title or description leaves the view's current text in place.
		if (item.title != null)
			viewHolder.titleView.setText(item.title);
		if (item.desc != null)
			viewHolder.captionView.setText(item.desc);
		// Only unread_read == 1 shows the marker, and every other value hides it. Visibility is
		// set on every bind because rows are recycled.
		if (item.unread_read == 1) {
			viewHolder.imageView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imageView.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public final int getCount() {
		// A null list counts as zero rows.
		return items != null ? items.size() : 0;
	}
}
