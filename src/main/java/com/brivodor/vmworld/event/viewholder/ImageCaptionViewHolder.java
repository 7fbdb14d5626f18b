/*
 * Holds one row's image view together with its title and caption text views.
 */
package com.brivodor.vmworld.event.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageCaptionViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView captionView;
}
