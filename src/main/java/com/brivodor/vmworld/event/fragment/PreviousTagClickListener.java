/*
 * Left-arrow handler for NotesByTagFragment that moves the pager back one tag page and does
 * nothing on the first page; TagPageChangeListener then updates currentIndex.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

final class PreviousTagClickListener implements View.OnClickListener {
    final NotesByTagFragment fragment;

    PreviousTagClickListener(NotesByTagFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.currentIndex != 0) {
            this.fragment.viewPager.setCurrentItem(this.fragment.currentIndex - 1);
        }
    }
}
