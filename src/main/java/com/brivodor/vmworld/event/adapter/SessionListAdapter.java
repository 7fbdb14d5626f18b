/*
 * Renders session rows with a title, a track colour bar, room, a date-time range and a schedule
 * star, recycling rows through a holder kept in the view tag. On every bind the holder gets the
 * current session and the shared query helper, and a new star click listener is attached, so taps
 * act on whichever session the recycled row now shows. A session whose start date equals the fixed
 * date literal checked in getView shows no room, no time and no star, and completed sessions also
 * hide the star.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeWithMyActivity;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.viewholder.SessionRowViewHolder;
import com.brivodor.vmworld.event.viewholder.SessionStarClickListener;

import java.util.List;

public final class SessionListAdapter extends ArrayAdapter<SessionTimeWithMyActivity> {
	private Context context;
	private LayoutInflater inflater;
	private int layoutId;
	public List<SessionTimeWithMyActivity> sessions;

	public SessionListAdapter(Context context,
			List<SessionTimeWithMyActivity> sessions) {
		super(context, R.layout.row_all_session, sessions);
		this.context = context;
		this.layoutId = R.layout.row_all_session;
		// Requires an Activity context, because the inflater is taken through a cast.
		this.inflater = ((Activity) context).getLayoutInflater();
		this.sessions = sessions;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SessionTimeWithMyActivity session = sessions.get(position);
		SessionRowViewHolder viewHolder;

		if(convertView == null){
			convertView = inflater.inflate(layoutId, null);
			viewHolder = new SessionRowViewHolder(context);
			viewHolder.trackColorView = (ImageView) convertView.findViewById(R.id.session_track_color);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.session_title_name_tv);
			viewHolder.addressView = (TextView) convertView.findViewById(R.id.session_address_tv);
			viewHolder.starView = (ImageView) convertView.findViewById(R.id.session_star_image_btn);
			viewHolder.dateTimeView = (TextView) convertView.findViewById(R.id.session_date_time_tv);
			viewHolder.dateTimeView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			viewHolder.titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			viewHolder.addressView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (SessionRowViewHolder) convertView.getTag(); 
		}
		
		QueryOrm queryOrm = QueryOrm.getInstance(context);
		// Reassigned on each bind, because a recycled holder would otherwise still point at an
		// earlier session when the star is tapped.
		viewHolder.session = session;
		viewHolder.queryOrm = queryOrm;
		
		viewHolder.titleView.setText(session.session_title);
		// Only the value 1 counts as scheduled; any other value shows the add icon.
		if(session.isMySession == 1){
			viewHolder.starView.setImageResource(R.drawable.ic_schedule_row);
		}else{
			viewHolder.starView.setImageResource(R.drawable.ic_add_schedule_row);
		}
		
		// A colour without a leading hash gets one, so ff8800 becomes #ff8800. A value that
		// Color.parseColor rejects falls back to the fixed default colour, and so does a missing
		// track or colour.
		if(session.tracks != null && session.track_color != null){
			try{
				if(session.track_color.startsWith("#")){
					viewHolder.trackColorView.setBackgroundColor(Color.parseColor(session.track_color));
				}else{
					viewHolder.trackColorView.setBackgroundColor(Color.parseColor("#"+session.track_color));
				}
			}catch(Exception ex){
				viewHolder.trackColorView.setBackgroundColor(Color.parseColor("#242424"));
				ex.printStackTrace();
			}
		}else{
			viewHolder.trackColorView.setBackgroundColor(Color.parseColor("#242424"));
		}
		
		
		if(session.start_date != null && !session.start_date.equalsIgnoreCase("2020-01-01") && 
				session.room != null && session.room.trim().length() >0){
			
			viewHolder.addressView.setText(session.room+"");
		}else{
			viewHolder.addressView.setText("");
		}
		
		// The text joins day, month and date with spaces, then a comma, then the formatted start
		// and end times separated by a dash.
		if(session.start_date != null && !session.start_date.equalsIgnoreCase("2020-01-01") &&
				session.start_date_in_format != null && session.start_date_in_format.trim().length()>0){
			
			viewHolder.dateTimeView.setText(
					AppUtilities.capitalizeFirst(session.session_start_day)+" "+
					AppUtilities.capitalizeFirst(session.session_start_month)+ " "+
					AppUtilities.capitalizeFirst(session.session_start_date)+ ", "+
					AppUtilities.formatIsoTime(session.start_date_in_format)+ 
					" - "+
					AppUtilities.formatIsoTime(session.end_date_in_format));
		}else{
			viewHolder.dateTimeView.setText("");
		}
		
		// Visibility is reset on every bind before the completed check, since a recycled row may
		// still carry GONE from an earlier session.
		if(session.start_date != null && session.start_date.equalsIgnoreCase("2020-01-01")){
			viewHolder.starView.setVisibility(View.GONE);
		}else{
			viewHolder.starView.setVisibility(View.VISIBLE);
		}
		
		if(queryOrm.isSessionCompleted(session._id)){
			viewHolder.starView.setVisibility(View.GONE);
		}
		
		viewHolder.starView.setOnClickListener(new SessionStarClickListener(viewHolder, queryOrm));

		return convertView;
	}

	@Override
	public final int getCount() {
		// A null list reports zero rows.
		return sessions != null ? sessions.size() : 0;
	}

}
