/*
 * Holds three text views for a row: first, second and third.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.TextView;

public final class ThreeTextViewHolder {

    public TextView firstView, secondView, thirdView;
}
