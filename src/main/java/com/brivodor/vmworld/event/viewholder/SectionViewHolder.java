/*
 * Holds a section row's title, subtitle and footer text views and its container layout.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SectionViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView footerView;
    public LinearLayout container;
}
