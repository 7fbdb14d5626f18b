/*
 * Right-arrow handler for NotesByTagFragment that asks the pager for the next tag page;
 * currentIndex itself is updated by TagPageChangeListener when the page changes.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

final class NextTagClickListener implements View.OnClickListener {
    final NotesByTagFragment fragment;

    NextTagClickListener(NotesByTagFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.currentIndex != this.fragment.tags.size()) {
            this.fragment.viewPager.setCurrentItem(this.fragment.currentIndex + 1);
        }
    }
}
