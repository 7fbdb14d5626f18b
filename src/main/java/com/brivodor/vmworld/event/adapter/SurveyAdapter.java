/*
 * Lists surveys in the hands-on-labs row layout and picks one of two arrangements per row,
 * depending on whether the survey has a non-blank session title. With a title, the session title
 * and survey name fill the first two labels and the third is hidden. Without one, only the third
 * label shows, holding the name.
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

import com.brivodor.vmworld.event.dbmodel.MySurveyModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.ThreeLabelViewHolder;

import java.util.List;

public final class SurveyAdapter extends ArrayAdapter<MySurveyModel> {
	private int layoutId;
	private LayoutInflater inflater;
	private Context context;
	private List<MySurveyModel> surveys;

	public SurveyAdapter(Context context,
			List<MySurveyModel> surveys) {
		super(context, R.layout.list_row_hands_on_labs, surveys);
		this.context = context;
		this.layoutId = R.layout.list_row_hands_on_labs;
		// Requires an Activity context, because the inflater is taken through a cast.
		this.inflater = ((Activity) context).getLayoutInflater();
		this.surveys = surveys;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ThreeLabelViewHolder holder;

		if (convertView == null) {
			holder = new ThreeLabelViewHolder();
			convertView = inflater.inflate(layoutId, null);
			holder.firstView = (TextView) convertView
					.findViewById(R.id.handsOnTitleTextView);
			holder.secondView = (TextView) convertView
					.findViewById(R.id.handsOnAbbreviationTextView);	
			holder.thirdView = (TextView) convertView.findViewById(R.id.surveyTitleTextView);
			
			holder.thirdView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.firstView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.secondView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			
			convertView.setTag(holder);
		} else {
			// Reuses the holder stored when the row was first inflated.
			holder = (ThreeLabelViewHolder) convertView.getTag();
		}
		
		MySurveyModel item = surveys.get(position);
		
		// A title of only spaces counts as blank, because it is trimmed first.
		if(item.session_title != null && item.session_title.trim().length()>0){
			holder.secondView.setText(item.session_title);
			holder.secondView.setVisibility(View.VISIBLE);
			
			// A null name hides its label instead of leaving stale text from a recycled row.
			if(item.name != null){
				holder.firstView.setText(item.name);
				holder.firstView.setVisibility(View.VISIBLE);
			}else{
				holder.firstView.setVisibility(View.GONE);
			}
				
			holder.thirdView.setVisibility(View.GONE);
			
		}else{
			// Every branch sets each label's visibility, so a recycled row never keeps labels from
			// the other arrangement.
			holder.secondView.setVisibility(View.GONE);
			holder.firstView.setVisibility(View.GONE);
			if(item.name != null){
				holder.thirdView.setText(item.name);
				holder.thirdView.setVisibility(View.VISIBLE);
			}else{
				holder.thirdView.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}

	@Override
	public final int getCount() {
		// A null list reports zero rows.
		return surveys != null ? surveys.size() : 0;
	}

}
