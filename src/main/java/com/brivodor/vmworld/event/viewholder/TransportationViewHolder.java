package com.brivodor.vmworld.event.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one transportation row: icon, name, short description and the section header above it.
 */
public final class TransportationViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView descView;
    public LinearLayout sectionLayout;
    public TextView sectionTitleView;
}
