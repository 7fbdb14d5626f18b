/*
 * Forwards a click on a filter page's left button to the pager adapter's OnItemSelectedListener,
 * passing the page position and the side "left".
 */
package com.brivodor.vmworld.event.adapter;

import android.view.View;

final class LeftFilterClickListener implements View.OnClickListener
{
    final int position;
    final TrackFilterPagerAdapter adapter;
    LeftFilterClickListener(TrackFilterPagerAdapter adapter, int position)
    {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // The listener is read at click time, so whatever the adapter holds in clickListener at
        // that moment receives the call.
        this.adapter.clickListener.onItemSelected(this.position,"left");
    }
}
