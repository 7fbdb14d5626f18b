/*
 * Starts loading another page of recommended sessions when a finger drag reaches the end of the
 * list.
 */
package com.brivodor.vmworld.event.fragment;

import android.widget.AbsListView;

final class ExploreScrollListener implements AbsListView.OnScrollListener
{
	final ExploreFragment	fragment;

	ExploreScrollListener(ExploreFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState)
	{
		// Only a touch drag counts as scrolling; a fling or the idle state clears the flag, so
		// flings never start paging.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
		{
			fragment.isScrolling = true;
		}
		else
		{
			fragment.isScrolling = false;
		}
	}

	@Override
	public final void onScroll(final AbsListView view, int firstVisibleItem, final int visibleItemCount, int totalItemCount)
	{
		if (fragment.isScrolling && totalItemCount >= 10)
		{
			if (fragment.adapter != null)
			{
				if (view.getLastVisiblePosition() == fragment.adapter.getCount() && fragment.canLoadMore)
				{
					fragment.canLoadMore = false;
					try
					{
						// The two tests reduce to count < lastTotal: with 20 rows and lastTotal 45
						// a page is requested, with 45 it is not, and canLoadMore stays false
						// either way.
						if (fragment.adapter.getCount() != fragment.lastTotal && fragment.adapter.getCount() <= fragment.lastTotal)
						{
							new RecommendedPageTask(fragment, totalItemCount - 1).execute();
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
}
