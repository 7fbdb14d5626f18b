/*
 * ArrayAdapter over a speaker's session time models, with one row per session. The row's views and
 * typefaces are set up once, when the row is first inflated, and a SessionItemViewHolder kept in
 * the row's tag is reused after that. All per-item content is filled by the holder's bindSession,
 * so getView only makes sure a holder exists.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.SessionItemViewHolder;

import java.util.List;

public final class SpeakerSessionsAdapter extends ArrayAdapter {
	
	List<SessionTimeModel> sessions;
	private Context context;
	private LayoutInflater inflater;
	
	public SpeakerSessionsAdapter(Context context, List<SessionTimeModel> sessions) {
		// The list is passed to ArrayAdapter, but getCount and getItem read the sessions field
		// directly.
		super(context, 0, sessions);
		
		this.context = context;
		this.sessions = sessions;
		inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public final int getCount() {
		return sessions.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return sessions.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		// The id is just the position, so an id does not follow a session if the list is
		// reordered.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SessionTimeModel listViewItem = sessions.get(position);
		
		SessionItemViewHolder holder;
		
		// Views are looked up and fonts loaded only for a newly inflated row; recycled rows get
		// the holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_all_session, null);
			
			holder = new SessionItemViewHolder(this.context);
			holder.titleView = (TextView) convertView.findViewById(R.id.session_title_name_tv);
			holder.roomView = (TextView) convertView.findViewById(R.id.session_address_tv);
			holder.colorBar = (ImageView) convertView.findViewById(R.id.session_track_color);
			holder.scheduleIcon = (ImageView) convertView.findViewById(R.id.session_star_image_btn);
			holder.timeView = (TextView) convertView.findViewById(R.id.session_date_time_tv);
			
			holder.titleView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.roomView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			holder.timeView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			
			convertView.setTag(holder);
		} else {
			holder = (SessionItemViewHolder) convertView.getTag();
		}
		
		// The holder fills every view for this session, so a recycled row shows no leftover
		// content from the previous session.
		holder.bindSession(listViewItem, position, null);
		
		return convertView;
	}
}
