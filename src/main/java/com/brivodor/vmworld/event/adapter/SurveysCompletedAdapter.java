/*
 * Builds each row from one layout, keeping its two text views and their typefaces in a
 * TwoTextViewHolder saved as the view's tag, so recycled rows skip the lookups. Items and the
 * count come straight from the list handed to the constructor, held in activities.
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

import com.brivodor.vmworld.event.dbmodel.MyActivityModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.TwoTextViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists activities, showing each description above a label that always holds the completed text.
 */
public final class SurveysCompletedAdapter extends ArrayAdapter<MyActivityModel> {
	private int layoutId;
	private LayoutInflater inflater;
	private Context context;
	private List<MyActivityModel> activities;

	public SurveysCompletedAdapter(Context context,
			ArrayList<MyActivityModel> activities) {
		// The layout id also goes to super, but rows are inflated here from layoutId.
		super(context, R.layout.view_mysurvey_myactivity_row, activities);
		this.context = context;
		this.layoutId = R.layout.view_mysurvey_myactivity_row;
		// The context must be an Activity; any other kind makes this cast throw
		// ClassCastException.
		this.inflater = ((Activity) context).getLayoutInflater();
		this.activities = activities;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		TwoTextViewHolder holder;

		// Typefaces are loaded only when a row is first inflated; recycled rows keep theirs.
		if (convertView == null) {
			holder = new TwoTextViewHolder();
			convertView = inflater.inflate(layoutId, null);
			holder.firstView = (TextView) convertView
					.findViewById(R.id.mysurvey_myactivity_textview);
			holder.secondView = (TextView) convertView
					.findViewById(R.id.mysurvey_myactivity_time);			
			holder.firstView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.secondView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			// The holder rides on the row as its tag, which the else branch casts back.
			convertView.setTag(holder);
		} else {
			holder = (TwoTextViewHolder) convertView.getTag();
		}
		
		Context appContext = context;
		// The item is read from activities directly, not through getItem.
		MyActivityModel item = activities.get(position);
		
		// A null description clears whatever text the row already had.
		if(item.activity_descr != null)
			holder.firstView.setText(item.activity_descr);
		else
			holder.firstView.setText("");
		
		// Every row gets the same completed string, whatever the item.
		holder.secondView.setText(appContext.getResources().getString(R.string.completed_text));
		
		return convertView;
	}

	@Override
	public final int getCount() {
		// A null list gives an empty list instead of failing.
		return activities != null ? activities.size() : 0;
	}

}
