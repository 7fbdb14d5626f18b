/*
 * Holds a page position and, on click, reports that position with the label "right" to the owning
 * TracksFilterPagerAdapter's filterListener.
 */
package com.brivodor.vmworld.event.adapter;

import android.view.View;

final class FilterRightClickListener implements View.OnClickListener
{
	 final int position;
	 final TracksFilterPagerAdapter adapter;
	 
	  FilterRightClickListener(TracksFilterPagerAdapter _adapter,int _position) 
	  {
		this.adapter=_adapter;
		this.position = _position;
	}

	@Override
	public final void onClick(View v) 
	{
		adapter.filterListener.onItemSelected(position, "right");
	}
}
