package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.callback.OnItemSelectedListener;
import com.brivodor.vmworld.event.pex.R;

import java.util.ArrayList;

/**
 * Pager with one page per track, each showing the track name. Page clicks are reported to
 * filterListener with a direction string.
 */
public final class TracksFilterPagerAdapter extends android.support.v4.view.PagerAdapter 
{

	private ArrayList<TracksModel> tracks;
	private LayoutInflater inflater;
	private Context context;
	OnItemSelectedListener filterListener;



	public TracksFilterPagerAdapter(Context context,ArrayList<TracksModel> tracks,OnItemSelectedListener _callback) 
	{
		
		this.context = context;
		this.tracks = tracks;
		inflater = LayoutInflater.from(context);
		this.filterListener=_callback;
	}  

	@Override
	public final void destroyItem(View collection, int position, Object view) 
	{
		((ViewPager) collection).removeView((RelativeLayout) view);
	}

	/** 
	 * The number of views in the pager. 
	 */
	@Override
	public final int getCount() 
	{
		return tracks.size();
	}


	/**
	 * Pages are always recreated on data changes.
	 */
	@Override
	public final int getItemPosition(Object object) 
	{
		return -2;
	} 


	/**
	 * Create the page for the given position. The page is added to the
	 * containing view here.
	 *
	 * @param view The containing view in which the page will be shown.
	 * @param position The page position to be instantiated.
	 * @return Returns an Object representing the new page.
	 */
	@Override
	public final Object instantiateItem(View view, int position) 
	{
		// A new page is inflated for every call; pages are never reused.
		View itemView=inflater.inflate(R.layout.view_filter_tracks, null, false);
		TextView trackFilterNameTv = (TextView) itemView.findViewById(R.id.titleTracksFilterTv);
		ImageView leftImageView = (ImageView) itemView.findViewById(R.id.leftTracksFilterButton);
		ImageView rightImageView = (ImageView) itemView.findViewById(R.id.rightTracksFilterButton);

		trackFilterNameTv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		leftImageView.setVisibility(View.GONE);
		rightImageView.setVisibility(View.GONE);
		trackFilterNameTv.setText( tracks.get(position).track_name.toString());
		((ViewPager) view).addView(itemView);

		// Only positions 0 and 1 get arrow backgrounds; both arrows are hidden above in any case.
		switch(position)
		{
		case 0:
			leftImageView.setBackgroundResource(R.drawable.bg_shape_left_tracks_disabled);
			rightImageView.setBackgroundResource(R.drawable.selector_right_tracks_session);
			break;
		case 1:
			leftImageView.setBackgroundResource(R.drawable.selector_left_tracks_session);
			rightImageView.setBackgroundResource(R.drawable.bg_shape_right_tracks_disabled);
			break;
		}

		// The listeners capture this page's position at the time it is built.
		rightImageView.setOnClickListener(new FilterRightClickListener(this,position));
		leftImageView.setOnClickListener(new FilterLeftClickListener(this,position));
		trackFilterNameTv.setOnClickListener(new FilterPopWindowClickListener(this,position));
		return itemView;
	}


	/**
	 * Return a CharSequence representing the title of this page.
	 *
	 * @param position The position of the title requested.
	 * @return A CharSequence representing the title.
	 */
	@Override
	public final CharSequence getPageTitle(int position) 
	{
		return tracks.get(position).track_name;
	}


	/**
	 * Determines whether a page View is associated with a specific key object
	 * as returned when the page was instantiated.
	 *
	 * @param view Page View to check for association with <code>object</code>
	 * @param object Object to check for association with <code>view</code>
	 * @return true if <code>view</code> is associated with the key object <code>object</code>
	 */
	@Override
	public final boolean isViewFromObject(View view, Object object) 
	{
		return view == object;
	}


	/**
	 * Replaces the track shown at the given position.
	 * @param position
	 * @param track
	 */
	public final void replaceTrack(int position,TracksModel track)
	{
		try 
		{
			// Only positions 0 and 1 are replaced; other positions leave the list unchanged.
			switch (position) 
			{
			case 0:
					{			
						// Insert, then remove the old item that has shifted one place. For [A, B]
						// at position 0: [T, A, B], then [T, B].
						tracks.add(position, track);
						tracks.remove((position+1));
					}
				break;
			case 1:
				tracks.set(position, track);
				break;
			}
			// Runs for any position, including ones that were not replaced.
			notifyDataSetChanged();

		} 
		catch (Exception e) 
		{
			// A list too short for the position throws IndexOutOfBoundsException, which is only
			// printed here.
			e.printStackTrace();
		}

	}

}
