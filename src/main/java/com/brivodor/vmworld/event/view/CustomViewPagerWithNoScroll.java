package com.brivodor.vmworld.event.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off. With paging disabled it ignores touches, so the
 * page changes only through setCurrentItem (arrows, tabs).
 */
public class CustomViewPagerWithNoScroll extends ViewPager {
	private boolean pagingEnabled = true;

	public CustomViewPagerWithNoScroll(Context context) {
		super(context);
	}

	public CustomViewPagerWithNoScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onTouchEvent(event);
	}
}
