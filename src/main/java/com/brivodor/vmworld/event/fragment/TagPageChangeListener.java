/*
 * Keeps NotesByTagFragment's currentIndex, title and arrow buttons in step with the pager, whether
 * the page changes by a swipe or by an arrow tap.
 */
package com.brivodor.vmworld.event.fragment;

import com.brivodor.vmworld.event.pex.R;

final class TagPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final NotesByTagFragment fragment;

    TagPageChangeListener(NotesByTagFragment notesByTagFragment) {
        this.fragment = notesByTagFragment;
    }

    // Updates the title and arrow states for the newly shown page
    @Override
    public final void onPageSelected(int i) {
        // The arrow click listeners step from this value, so it has to be written before they run
        // again.
        this.fragment.currentIndex = i;
        this.fragment.titleText.setText((CharSequence) this.fragment.tags.get(this.fragment.currentIndex));
        // On the first page the left arrow is disabled and gray; on any other page it is enabled
        // and blue.
        if (this.fragment.currentIndex == 0) {
            this.fragment.leftArrow.setEnabled(false);
            this.fragment.leftArrow.setImageDrawable(this.fragment.context.getResources().getDrawable(R.drawable.ic_gray_arrow_back));
        } else {
            this.fragment.leftArrow.setEnabled(true);
            this.fragment.leftArrow.setImageDrawable(this.fragment.context.getResources().getDrawable(R.drawable.ic_blue_arrow_back));
        }
        // On the last page the right arrow is disabled and gray. Example with three tags: page 2
        // gives an enabled blue left arrow and a disabled gray right arrow, and with one tag both
        // arrows end up disabled.
        if (this.fragment.currentIndex + 1 == this.fragment.tags.size()) {
            this.fragment.rightArrow.setEnabled(false);
            this.fragment.rightArrow.setImageDrawable(this.fragment.context.getResources().getDrawable(R.drawable.ic_gray_arrow_frwd));
            return;
        }
        this.fragment.rightArrow.setEnabled(true);
        this.fragment.rightArrow.setImageDrawable(this.fragment.context.getResources().getDrawable(R.drawable.ic_blue_arrow_frwd));
    }

    /**
     * Scroll progress needs no handling; only the settled page matters.
     */
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
