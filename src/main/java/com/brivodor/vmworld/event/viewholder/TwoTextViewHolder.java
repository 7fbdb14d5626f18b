/*
 * Holds a row's first and second text views.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.TextView;

public final class TwoTextViewHolder {
    public TextView firstView, secondView;
}
