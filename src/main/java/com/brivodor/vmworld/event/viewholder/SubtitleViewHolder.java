/*
 * Holds a row's title text view and its subtitle text view.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.TextView;

public final class SubtitleViewHolder {
    public TextView titleView;
    public TextView subtitleView;
}
