/*
 * Fills leaderboard rows from a list of LeaderboardUser. Each row shows a rank counted from 1, the
 * first name with its first letter capitalized plus the last-name initial, and a point count in
 * singular or plural. Rows are recycled through a DetailViewHolder whose fields are borrowed for
 * these values.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.model.LeaderboardUser;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.DetailViewHolder;

import java.util.List;
import java.util.Locale;

public final class LeaderboardAdapter extends ArrayAdapter<LeaderboardUser>
{
	

	private Context				context;
	private int							layoutResId;
	private List<LeaderboardUser>	entries;
	private LayoutInflater					inflater;
	
	

	public LeaderboardAdapter(Context context, List<LeaderboardUser> _usersList)
	{
		super(context, R.layout.view_leaderboard, _usersList);
		this.context = context;
		this.layoutResId = R.layout.view_leaderboard;
		this.entries = _usersList;
		// The context must be an Activity, or this cast throws.
		this.inflater = ((Activity)context).getLayoutInflater();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		
		DetailViewHolder	holder;

		// New rows get black name text, the ProximaNova typeface and a white background once;
		// recycled rows keep them.
		if(convertView == null)
		{
			holder = new DetailViewHolder();
			convertView = inflater.inflate(layoutResId, parent, false);
			RelativeLayout layout=(RelativeLayout) convertView.findViewById(R.id.leaderboard_relative_layout);
			holder.titleView = (TextView) convertView.findViewById(R.id.countTextView);
			holder.speakerView = (TextView) convertView.findViewById(R.id.userNameTextView);
			holder.roomView = (TextView) convertView.findViewById(R.id.pointsTextView);
			holder.speakerView.setTextColor(context.getResources().getColor(R.color.black));
			// A new Typeface is loaded from assets for each newly inflated row.
			holder.speakerView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			layout.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(holder);
		}
		else
		{
			holder = (DetailViewHolder) convertView.getTag();
		}
		
		LeaderboardUser user=entries.get(position);
		// The holder's endDate and startDate fields carry the first and last name.
		holder.endDate=user.firstName;
		holder.startDate=user.lastName;
		int points=user.totalPoints;
		
		holder.titleView.setVisibility(View.VISIBLE);
		// The rank is position plus one, so the first entry shows "1 .".
		holder.titleView.setText((position+1)+" .");
		char lastNameInitial=' ';
		// The initial stays a space when the last name is null or blank.
		if(holder.startDate!=null && holder.startDate.trim().length()>0)
		lastNameInitial=holder.startDate.toUpperCase(Locale.getDefault()).charAt(0);
		// Example: "anna" and "smith" give "Anna S". An empty first name with "smith" gives "S",
		// and both empty give a single space.
		if(holder.endDate!=null && (holder.endDate.trim().toString().length()>0))
		holder.speakerView.setText((holder.endDate.substring(0, 1).toUpperCase(Locale.getDefault())+holder.endDate.substring(1))+
									" "+lastNameInitial);
		else
		holder.speakerView.setText(String.valueOf(lastNameInitial));
		// Exactly 1 gives "1 point"; any other value, such as 0, gives "0 points".
		if(points==1)
		holder.roomView.setText(points+" point");
		else
		holder.roomView.setText(points+" points");
		
		return convertView;

	}
	
	@Override
	public final int getCount() {
		// A null list gives no rows instead of throwing.
		return (entries != null) ? entries.size() : 0;
	}
	



}
