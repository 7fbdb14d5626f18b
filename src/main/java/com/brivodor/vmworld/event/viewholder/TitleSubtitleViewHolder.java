/*
 * Holds a row's title text view and its subtitle text view.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.TextView;

public final class TitleSubtitleViewHolder {
    public TextView titleView, subtitleView;
}
