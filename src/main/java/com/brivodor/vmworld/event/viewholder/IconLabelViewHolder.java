/*
 * Holds a row's icon image view and its text label.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconLabelViewHolder {
    public ImageView iconView;
    public TextView labelView;
}
