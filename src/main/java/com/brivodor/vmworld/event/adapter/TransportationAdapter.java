/*
 * Binds SFTransportationModel entries into rows with an image, name, short description and an
 * optional section header. A header appears above the first row and above any row whose orderBy
 * initial differs from the previous row's, so the list must already be ordered by orderBy for
 * headers to group it. Rows are reused through a TransportationViewHolder in the view tag, and
 * every bind sets each text, image and visibility again.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.SFTransportationModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.TransportationViewHolder;

import java.util.List;
import java.util.Locale;

public final class TransportationAdapter extends ArrayAdapter<SFTransportationModel> {
    private List<SFTransportationModel> items;
    private int layoutId;
    private Context context;
    private LayoutInflater inflater;

    public TransportationAdapter(Context context, List<SFTransportationModel> objects) {

        super(context, R.layout.row_list_sf, objects);
        this.context = context;
        layoutId = R.layout.row_list_sf;
        // The context must be an Activity; the cast fails for any other Context.
        inflater = ((Activity) context).getLayoutInflater();
        items = objects;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        TransportationViewHolder transportationViewHolder;
        if (view == null) {
            transportationViewHolder = new TransportationViewHolder();
            view = inflater.inflate(layoutId, null);
            transportationViewHolder.imageView = (ImageView) view.findViewById(R.id.sf_image_dp);
            transportationViewHolder.titleView = (TextView) view.findViewById(R.id.sf_text_title);
            transportationViewHolder.descView = (TextView) view.findViewById(R.id.sf_text_desc);
            transportationViewHolder.sectionLayout = (LinearLayout) view.findViewById(R.id.sf_section);
            transportationViewHolder.sectionTitleView = (TextView) view.findViewById(R.id.sf_sectionTitle);
            transportationViewHolder.sectionTitleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            transportationViewHolder.titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            transportationViewHolder.descView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            view.setTag(transportationViewHolder);
        } else {
            transportationViewHolder = (TransportationViewHolder) view.getTag();
        }

        char alphabetPrev;
        // orderBy must be non-null and non-empty, or this row throws. Uppercasing makes the test
        // ignore case: "Bus" then "bart" both give 'B', so the second row gets no header, while a
        // following "Cab" gives 'C' and shows one.
        char alphabet = items.get(position).orderBy.toUpperCase(Locale.getDefault()).charAt(0);

        if (position == 0) {
            transportationViewHolder.sectionLayout.setVisibility(View.VISIBLE);
            // The header shows the row's categery, not the letter, so a letter group carries the
            // category of its first row.
            transportationViewHolder.sectionTitleView.setText(items.get(position).categery);
        } else {
            alphabetPrev = items.get(position - 1).orderBy.toUpperCase(Locale.getDefault()).charAt(0);
            if (alphabet != alphabetPrev) {
                transportationViewHolder.sectionLayout.setVisibility(View.VISIBLE);
                transportationViewHolder.sectionTitleView.setText(items.get(position).categery);
            } else {
                // GONE is set explicitly because a recycled row may still show a header from its
                // previous position.
                transportationViewHolder.sectionLayout.setVisibility(View.GONE);
            }
        }

        SFTransportationModel item = items.get(position);

        Context context = this.context;

        // Null name or description becomes empty text, so a recycled row doesn't keep the old
        // row's strings.
        if (item.name != null) {
            transportationViewHolder.titleView.setText(item.name);
        } else {
            transportationViewHolder.titleView.setText("");
        }

        if (item.short_desc != null) {
            transportationViewHolder.descView.setText(item.short_desc);
        } else {
            transportationViewHolder.descView.setText("");
        }

        transportationViewHolder.imageView.setVisibility(View.VISIBLE);
        Bitmap mIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_pic);
        // With a URL, Picasso loads it and shows the default picture while loading and on error;
        // without one, the default picture decoded above is set directly.
        if (item.imageUrl != null) {
            com.squareup.picasso.Picasso.with(context).load(item.imageUrl)
                    .placeholder(R.drawable.ic_default_pic)
                    .error(R.drawable.ic_default_pic)
                    .into(transportationViewHolder.imageView, null);
        } else {
            transportationViewHolder.imageView.setImageBitmap(mIcon);
        }
        return view;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
