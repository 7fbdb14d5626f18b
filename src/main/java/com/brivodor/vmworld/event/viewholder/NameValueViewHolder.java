/*
 * Holds a row's name label and its value label.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.TextView;

public final class NameValueViewHolder {
    public TextView nameView;
    public TextView valueView;
}
