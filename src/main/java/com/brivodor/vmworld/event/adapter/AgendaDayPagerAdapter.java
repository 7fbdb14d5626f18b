package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivodor.vmworld.event.dbmodel.AgendaItemsModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

/**
 * One page per date string; each page lists that date's agenda items.
 */
public final class AgendaDayPagerAdapter extends android.support.v4.view.PagerAdapter
{
	private List<String>	dates;
	private LayoutInflater	inflater;
	private Context			context;

	public AgendaDayPagerAdapter(Context context, List<String> _dates)
	{

		this.dates = _dates;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public final void destroyItem(View view, int position, Object object)
	{

		if(view instanceof ViewPager)
		{
			((ViewPager) view).removeView((View) object);
		}
	}

	@Override
	public final int getCount()
	{
		return dates.size();
	}

	/**
	 * Create the page for the given position. The page is added to the container given here.
	 * 
	 * @param container
	 *            The containing View in which the page will be shown.
	 * @param position
	 *            The page position to be instantiated.
	 * @return Returns an Object representing the new page.
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		// A new list and a fresh database query are made on every call, so the items reflect the
		// current data.
		ListView listView = (ListView) inflater.inflate(R.layout.view_agenda_day_list, null, false);
		// Colour 0 is fully transparent, so the list shows no selector highlight.
		listView.setSelector(new ColorDrawable(0));
		List<AgendaItemsModel> items = QueryOrm.getInstance(context).getAgendaItemsById((String) dates.get(position));

		listView.setAdapter(new AgendaAdapter(context, items));
		container.addView(listView);

		return listView;
	}

	/**
	 * Return a CharSequence representing the title of this page.
	 * 
	 * @param position
	 *            The position of the title requested.
	 * @return A CharSequence representing the title.
	 */
	@Override
	public final CharSequence getPageTitle(int position)
	{
		// The title is the date string exactly as stored.
		return dates.get(position);
	}

	/**
	 * Determines whether a page View is associated with a specific key object as returned when the page was instantiated.
	 * 
	 * @param view
	 *            Page View to check for association with <code>object</code>
	 * @param object
	 *            Object to check for association with <code>view</code>
	 * @return true if <code>view</code> is associated with the key object <code>object</code>
	 */
	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

}
