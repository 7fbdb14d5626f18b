/*
 * Runnable that fills an ImageHeaderViewHolder's image view from an SFFoodAndDrinkModel. It sets
 * views directly, so it has to run on the main thread.
 */
package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivodor.vmworld.event.dbmodel.SFFoodAndDrinkModel;
import com.brivodor.vmworld.event.pex.R;
import com.squareup.picasso.Picasso;

public final class ImageLoadRunnable implements Runnable {
    final ImageHeaderViewHolder holder;
    final SFFoodAndDrinkModel model;
    final Context context;

    public ImageLoadRunnable(ImageHeaderViewHolder holder, SFFoodAndDrinkModel model, Context context) {
        this.holder = holder;
        this.model = model;
        this.context = context;
    }

    @Override
    public final void run() {
        // With a URL, the URL and ic_default_pic go to the Picasso chain. Without one, the default
        // drawable is decoded and set directly.
        if (model.imageUrl != null) {
            // Picasso shows ic_default_pic while loading and again if the load fails; the null
            // callback means nothing is notified when the load finishes.
            Picasso.with(context)
                    .load(model.imageUrl)
                    .placeholder(R.drawable.ic_default_pic)
                    .error(R.drawable.ic_default_pic)
                    .into(holder.imageView, null);
        } else {
            // The default bitmap is decoded synchronously on the calling thread on every run, with
            // no caching here.
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_pic);
            holder.imageView.setImageBitmap(bm);
        }
    }
}
