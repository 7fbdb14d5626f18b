/*
 * Supplies achievement grid rows, each an icon and a label. getView inflates a row only when none
 * is recycled and keeps its views in an ImageTextViewHolder stored as the row's tag. It then fills
 * the icon through Picasso or the default drawable and sets the name. getCount reads the same list
 * given to the superclass and returns 0 when that list is null.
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

import com.brivodor.vmworld.event.dbmodel.AchievementsModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.ImageTextViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class AchievementsAdapter extends ArrayAdapter<AchievementsModel> {

      private Context context;
      /**
       * Always row_grid_view, the layout also passed to the superclass.
       */
      private int layoutResId;
      private List<AchievementsModel> models;
      private LayoutInflater inflater;

      public AchievementsAdapter(Context context, List<AchievementsModel> shortcutList) {
            super(context, R.layout.row_grid_view, shortcutList);
            this.context = context;
            this.layoutResId = R.layout.row_grid_view;
            // The context must be an Activity; any other Context makes this cast throw
            // ClassCastException.
            this.inflater = ((Activity) context).getLayoutInflater();
            this.models = shortcutList;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ImageTextViewHolder holder = null;

            if (row == null) {
                  holder = new ImageTextViewHolder();
                  // With a null parent, the root's layout_ attributes from the XML are not
                  // applied.
                  row = inflater.inflate(layoutResId, null);
                  holder.icon = (ImageView) row.findViewById(R.id.achievementImageView);
                  holder.label = (TextView) row.findViewById(R.id.achievementTextView);
                  // A Typeface is built from the asset only when a row is first inflated; recycled
                  // rows keep the one already set.
                  holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                  row.setTag(holder);

            } else {
                  holder = (ImageTextViewHolder) row.getTag();
            }

            // position indexes models directly and is bounded by getCount.
            AchievementsModel shortcut = models.get(position);
            // Both branches set the icon, so a recycled row never shows an earlier image. The
            // label is cleared when name is null, so a recycled row never keeps its old text.
            if(shortcut.image_url != null)
            {
            	holder.icon.setVisibility(View.VISIBLE);
            	// Picasso fills holder.icon asynchronously, scaled to fit and centred without a
            	// fade, and shows the default achievement drawable while loading and on failure.
            	RequestCreator request = Picasso.with
    					(context).load(shortcut.image_url);
    			request.noFade();
    			request.fit();
    			request.centerInside().placeholder(R.drawable.ic_default_achievement)
    					.error(R.drawable.ic_default_achievement).into(holder.icon, null);
            }else{
            	holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_default_achievement));
            }
            if (shortcut.name != null) {
                  holder.label.setText(shortcut.name);
            } else {
                  holder.label.setText("");
            }

            return row;
      }

      @Override
      public int getCount() {
            return models != null ? models.size() : 0;
      }
}
