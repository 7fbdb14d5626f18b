/*
 * Holds a row's container layout and its title, subtitle and detail text views.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutTextViewHolder {
    public LinearLayout container;
    public TextView titleView, subtitleView, detailView;
}
