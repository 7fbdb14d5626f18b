/*
 * Pages through filter strings shaped "day:date:month", showing one formatted title per page
 * between left and right buttons. instantiateItem inflates a page, formats the title, adds the
 * page to the ViewPager and picks button backgrounds by position. Clicks go through
 * LeftFilterClickListener and RightFilterClickListener to the OnItemSelectedListener with the page
 * position and the side. destroyItem removes the page, and isViewFromObject matches it because
 * instantiateItem returns the page view itself as its key.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnItemSelectedListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

public final class TrackFilterPagerAdapter extends PagerAdapter
{
    OnItemSelectedListener clickListener;
    private List<String> filterItems;
    private LayoutInflater inflater;
    private Context context;

    public TrackFilterPagerAdapter(Context context, List<String> filterItems, OnItemSelectedListener clickListener)
    {
        this.context = context;
        this.filterItems = filterItems;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    /**
     * The cast requires the root of view_filter_tracks to be a RelativeLayout.
     */
    @Override
    public final void destroyItem(View view, int position, Object object)
    {
        ((ViewPager)view).removeView((RelativeLayout)object);
    }

    @Override
    public final int getCount()
    {
        // The list given to the constructor must not be null; its size is the page count.
        return this.filterItems.size();
    }

    @Override
    public final Object instantiateItem(View view, int position)
    {
        View itemView = this.inflater.inflate(R.layout.view_filter_tracks, null, false);
        TextView titleTracksFilterTv = (TextView)itemView.findViewById(R.id.titleTracksFilterTv);
        ImageView leftTracksFilterButton = (ImageView)itemView.findViewById(R.id.leftTracksFilterButton);
        ImageView rightTracksFilterButton = (ImageView)itemView.findViewById(R.id.rightTracksFilterButton);

        titleTracksFilterTv.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        String day;
        String date;
        String month;

        // Each string must hold at least three colon-separated parts, or the index throws
        // ArrayIndexOutOfBoundsException, which is not caught here. For example,
        // "monday:august:29" gives day "monday", date "august" and month "29".
        day =  this.filterItems.get(position).toString().split(":")[0];
        date=  this.filterItems.get(position).toString().split(":")[1];
        month=  this.filterItems.get(position).toString().split(":")[2];

        if(day !=null&& date !=null&& month !=null) {

            try {
                // For "monday:august:29" this sets capitalizeFirst("mon") + ", " +
                // capitalizeFirst("aug") + " 29".
                titleTracksFilterTv.setText(AppUtilities.capitalizeFirst (TextUtils.substring(day, 0, 3)) + ", " +
                        AppUtilities.capitalizeFirst (TextUtils.substring (date, 0, 3)) + " " + month);

            }catch (StringIndexOutOfBoundsException e){
                // A day or date shorter than 3 characters makes the substring throw, so the full
                // parts are used instead. For example, "fr" becomes capitalizeFirst("fr").
                titleTracksFilterTv.setText(AppUtilities.capitalizeFirst (day) + ", " +
                        AppUtilities.capitalizeFirst (date) + " " + month);
            }
            catch(Exception e)
            {
                titleTracksFilterTv.setText(AppUtilities.capitalizeFirst (day) + ", " +
                        AppUtilities.capitalizeFirst (date) + " " + month);
            }
        }else{
            titleTracksFilterTv.setText("");
        }

        ((ViewPager)view).addView(itemView);
        // Only the background resources change here; both buttons still get click listeners. With
        // one item, only this first-page branch applies, so the right button keeps its active
        // background.
        if (position == 0){
            leftTracksFilterButton.setBackgroundResource(R.drawable.bg_shape_left_tracks_disabled);
            rightTracksFilterButton.setBackgroundResource(R.drawable.selector_right_tracks_session);
        }else if (position + 1 == this.filterItems.size()){
            leftTracksFilterButton.setBackgroundResource(R.drawable.selector_left_tracks_session);
            rightTracksFilterButton.setBackgroundResource(R.drawable.bg_shape_right_tracks_disabled);
        }else{
            leftTracksFilterButton.setBackgroundResource(R.drawable.selector_left_tracks_session);
            rightTracksFilterButton.setBackgroundResource(R.drawable.selector_right_tracks_session);
        }
        rightTracksFilterButton.setOnClickListener(new RightFilterClickListener(this, position));
        leftTracksFilterButton.setOnClickListener(new LeftFilterClickListener(this, position));
        return itemView;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The title is the raw "day:date:month" string, not the formatted text shown on the page.
        return filterItems.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        // This works because instantiateItem returns the inflated page view as its key object.
        return view == object;
    }
}
