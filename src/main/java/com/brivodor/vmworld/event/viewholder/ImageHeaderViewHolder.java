/*
 * Holds a header row's image, title and subtitle views, plus a Handler.
 */
package com.brivodor.vmworld.event.viewholder;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageHeaderViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the holder, so that
     * thread must have one.
     */
    public Handler handler = new Handler();
}
