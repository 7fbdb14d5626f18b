/*
 * Holds a schedule row's title, time and room text views, the dividers above and below it, and its
 * container layout.
 */
package com.brivodor.vmworld.event.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ScheduleViewHolder {
    public TextView titleView;
    public TextView timeView;
    public TextView roomView;
    public View topDivider;
    public View bottomDivider;
    public LinearLayout container;
}
