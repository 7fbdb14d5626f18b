/*
 * Holds a row's first, second and third text views.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.TextView;

public final class ThreeLabelViewHolder {

    public TextView firstView;
    public TextView secondView;
    public TextView thirdView;
}
