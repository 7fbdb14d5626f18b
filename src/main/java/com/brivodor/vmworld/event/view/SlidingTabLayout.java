/*
 * Shows one tab per ViewPager page in a horizontally scrolling strip and keeps the selection in
 * step both ways. Tapping a tab calls setCurrentItem. The pager's page changes, received by its
 * own PageListener, update the strip's selected position, redraw the indicator and scroll the tab
 * toward the centre. Every pager callback is passed on to the optional listener set through
 * setOnPageChangeListener. TabStrip holds the indicator state and draws the bar.
 */
package com.brivodor.vmworld.event.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

/**
 * A scrollable row of day tabs bound to a ViewPager. One tab is built per page from the page
 * title ("all days", or "day:date:month") with the view_session_day_top_header layout; tapping a
 * tab selects its page, and a bar under the selected tab marks it.
 */
public class SlidingTabLayout extends HorizontalScrollView {
	/**
	 * The scroll view's only child; tab i is its child at index i, matching page i.
	 */
	private final TabStrip tabStrip;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabStrip = new TabStrip(context);
		// MATCH_PARENT together with setFillViewport in setUp lets the weighted tabs share the
		// width when they fit.
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/** Prepares the strip: no scroll bar, tabs stretched over the width when they fit. */
	public void setUp() {
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		// Replaces the default of 6 pixels with 3 dp converted to pixels.
		tabStrip.indicatorHeight = AppUtilities.dpToPx(getContext(), 3);
	}

	public void setSelectedIndicatorColors(int... colors) {
		// Colours cycle by position: with two colours, tabs 0, 2 and 4 get the first one.
		tabStrip.colors = colors;
		tabStrip.invalidate();
	}

	/** The listener gets the pager's page changes once the pager is bound. */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Stored rather than set on the pager, because setViewPager installs PageListener there.
		// PageListener reads this field at each callback, so it can be set before or after
		// binding.
		pageChangeListener = listener;
	}

	public void setViewPager(ViewPager pager) {
		// Old tabs are removed first so binding again does not add duplicates; a null pager leaves
		// the strip empty.
		tabStrip.removeAllViews();
		viewPager = pager;
		if (pager != null) {
			// Replaces any listener set on the pager through the same method.
			pager.setOnPageChangeListener(new PageListener());
			populateTabs();
		}
	}

	private void populateTabs() {
		PagerAdapter adapter = viewPager.getAdapter();
		// With no adapter the strip stays empty.
		if (adapter == null) {
			return;
		}
		Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < adapter.getCount(); i++) {
			View tab = inflater.inflate(R.layout.view_session_day_top_header, tabStrip, false);
			TextView dayView = (TextView) tab.findViewById(R.id.day_of_session_tv);
			TextView dateView = (TextView) tab.findViewById(R.id.date_of_session_tv);
			dayView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			dateView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			CharSequence title = adapter.getPageTitle(i);
			// For example, "mon:12:aug" splits into three parts: the first goes to the day view,
			// "12" to the date view, and the third is not used. A title with no colon, or a null
			// title, takes the all-days text instead.
			String[] parts = title == null ? new String[0] : title.toString().split(":");
			if (parts.length >= 2) {
				dayView.setText(AppUtilities.capitalizeFirst(parts[0]));
				dateView.setText(parts[1]);
				// The date view is made visible only here; the else branch leaves it as inflated.
				dateView.setVisibility(View.VISIBLE);
			} else {
				dayView.setText(context.getString(R.string.all_days_text));
			}
			// Width 0 with weight 1 gives every tab an equal share of the strip.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
			tab.setLayoutParams(params);
			tab.setOnClickListener(new TabClickListener(i));
			tabStrip.addView(tab);
		}
		// Taken from the pager so the bar marks the right tab before any page change arrives.
		tabStrip.selectedPosition = viewPager.getCurrentItem();
		tabStrip.invalidate();
	}

	private void scrollToTab(int position) {
		View tab = tabStrip.getChildAt(position);
		if (tab != null) {
			// Centres the tab: its left edge minus half the width left over. For example, with a
			// view width of 400 and a tab at 600 that is 100 wide, the strip scrolls to 450.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	/**
	 * Holds the page index fixed when the tab is built.
	 */
	private final class TabClickListener implements View.OnClickListener {
		private final int position;

		TabClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(position);
		}
	}

	private final class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (pageChangeListener != null) {
				pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// The strip is updated before the outside listener hears of the change.
			tabStrip.selectedPosition = position;
			tabStrip.invalidate();
			scrollToTab(position);
			if (pageChangeListener != null) {
				pageChangeListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (pageChangeListener != null) {
				pageChangeListener.onPageScrollStateChanged(state);
			}
		}
	}

	/** The row holding the tabs; draws the indicator bar under the selected one. */
	private static final class TabStrip extends LinearLayout {
		final Paint paint = new Paint();
		int[] colors = { 0xff33b5e5 };
		int selectedPosition;
		int indicatorHeight = 6;

		TabStrip(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			setWillNotDraw(false);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// An index with no tab, such as before the tabs exist, yields null and nothing is
			// drawn.
			View tab = getChildAt(selectedPosition);
			if (tab == null || colors == null || colors.length == 0) {
				return;
			}
			paint.setColor(colors[selectedPosition % colors.length]);
			// The bar spans the tab's width along the bottom indicatorHeight pixels of the strip.
			canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), paint);
		}
	}
}
