/*
 * Forwards a click on a filter page's right button to the pager adapter's OnItemSelectedListener,
 * passing the page position and the side "right".
 */
package com.brivodor.vmworld.event.adapter;

import android.view.View;

final class RightFilterClickListener implements View.OnClickListener
{
    final int position;
    final TrackFilterPagerAdapter adapter;
    RightFilterClickListener(TrackFilterPagerAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // clickListener is read when the click happens, not when this listener is built.
        this.adapter.clickListener.onItemSelected(this.position,"right");
    }
}
