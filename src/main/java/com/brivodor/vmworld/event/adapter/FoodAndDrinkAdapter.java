/*
 * Binds a list of food-and-drink models to rows of a single layout and reuses row views through an
 * ImageHeaderViewHolder kept in each view's tag. Each row shows the venue name as its title and
 * the address as its subtitle. Each row also posts an ImageLoadRunnable, built from the holder,
 * the model and the context, to the holder's handler for the image. getCount reports zero while
 * the list is null.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.SFFoodAndDrinkModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.ImageHeaderViewHolder;
import com.brivodor.vmworld.event.viewholder.ImageLoadRunnable;

import java.util.List;

public final class FoodAndDrinkAdapter extends ArrayAdapter<SFFoodAndDrinkModel>
{
    private Context context;

    private LayoutInflater inflater;
    private List<SFFoodAndDrinkModel> items;
    private int layoutId;

    public FoodAndDrinkAdapter(Context context, List<SFFoodAndDrinkModel> items)
    {
        super(context, R.layout.row_list_sf, items);
        this.context = context;
        this.layoutId = R.layout.row_list_sf;
        // The cast requires the passed Context to be an Activity; any other Context throws
        // ClassCastException here, before any row is built.
        this.inflater = ((Activity)context).getLayoutInflater();
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        // A null list gives 0, so the list shows no rows and getView is never asked for a
        // position.
        int i = 0;
        if (this.items != null) {
             i = this.items.size();
        }
        return i;
    }



    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ImageHeaderViewHolder holder;

        // Views are looked up only for a newly inflated row. A recycled row gets its holder back
        // from the tag, so every new row must have its holder set as its tag before it is
        // returned.
        if (convertView==null){

            holder = new ImageHeaderViewHolder();
             convertView = this.inflater.inflate(this.layoutId, null);

            holder.imageView= ((ImageView)convertView.findViewById(R.id.sf_image_dp));
            holder.titleView = ((TextView)convertView.findViewById(R.id.sf_text_title));

            holder.subtitleView= ((TextView)convertView.findViewById(R.id.sf_text_desc));
            convertView.setTag(holder);

        }else{
            holder = (ImageHeaderViewHolder) convertView.getTag();
        }

        SFFoodAndDrinkModel foodAndDrinkModel = this.items.get(position);
        Context context = this.context;
        holder.imageView.setVisibility(View.VISIBLE);
        // Both typefaces are created from assets on every call, for new and recycled rows alike.
        holder.titleView.setTypeface(Typeface.createFromAsset( context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        holder.subtitleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        // The image load is posted rather than run inline, so it happens after getView has
        // returned the row.
        holder.handler.post(new ImageLoadRunnable(holder,foodAndDrinkModel,context));

        // A null name or address clears the text, so a recycled row does not keep the earlier
        // row's value.
        if (foodAndDrinkModel.venue_name != null) {
            holder.titleView.setText(foodAndDrinkModel.venue_name);
        } else {
            holder.titleView.setText("");
        }
        if (foodAndDrinkModel.address != null) {
            holder.subtitleView.setText(foodAndDrinkModel.address);
        } else {
            holder.subtitleView.setText("");
        }

        return convertView;
    }
}
