/*
 * Shows each TracksModel as one list row holding its track_name in the ProximaNova typeface. New
 * rows are inflated and given a NameValueViewHolder; recycled rows reuse the holder stored in
 * their tag. Count, item and position lookups read the same list that is handed to ArrayAdapter.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.NameValueViewHolder;

import java.util.List;

/**
 * ArrayAdapter showing the name of each track in a list row.
 */
public final class TracksAdapter extends ArrayAdapter
{
	// Variable Declaration
	private Context				context;
	private LayoutInflater		inflater;
	List<TracksModel>			tracks;
	/**
	 * @param context
	 * @param _tracks tracks to show
	 */
	public TracksAdapter(Context context, List<TracksModel> _tracks)
	{
		// Resource 0 is passed because getView inflates its own row layout.
		super(context, 0, _tracks);
		this.context = context;
		this.tracks = _tracks;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount()
	{
		return tracks.size();
	}

	@Override
	public final Object getItem(final int position)
	{
		// Returns the TracksModel at the position; an index out of range throws.
		return (TracksModel) this.tracks.get(position);
	}

	@Override
	public final long getItemId(final int position)
	{
		// The item id is simply the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public final int getPosition(final Object item)
	{
		// Delegates to ArrayAdapter, which searches the same list given to the constructor.
		return super.getPosition((TracksModel) item);
	}

	/**
	 * Shows the track name, reusing the view holder of a recycled row.
	 */
	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent)
	{
		NameValueViewHolder holder;
		final TracksModel track = (TracksModel) tracks.get(position);
		if(convertView == null)
		{
			// Inflated without a parent, so layout parameters from the row's root element are not
			// applied.
			convertView = inflater.inflate(R.layout.row_tracks_session, null);

			holder = new NameValueViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.row_tracks_name_tv);
			// The typeface is loaded from assets once for each new row, not for recycled ones.
			holder.nameView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			convertView.setTag(holder);
		}
		else
		{
			// Reuse the ViewHolder
			holder = (NameValueViewHolder) convertView.getTag();
		}

		// Runs for both new and recycled rows, so a recycled row never keeps the previous track's
		// name.
		holder.nameView.setText(track.track_name);
		return convertView;
	}
}
