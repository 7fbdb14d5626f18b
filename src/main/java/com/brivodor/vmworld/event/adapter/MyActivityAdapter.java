/*
 * Fills list rows with MyActivityModel entries, each row showing the entry's activity_id as its
 * title and a fixed "Scanned" label beneath it. Rows come from one layout and are reused through a
 * SubtitleViewHolder stored in each view's tag.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.MyActivityModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.SubtitleViewHolder;

import java.util.List;

public final class MyActivityAdapter extends ArrayAdapter<MyActivityModel> {

    private List<MyActivityModel> items;
    private int layoutId;
    private Context context;
    private LayoutInflater inflater;

    public MyActivityAdapter(Context context, List<MyActivityModel> objects) {
        super(context, R.layout.view_qrcode_myactivity_row, objects);
        this.context = context;
        layoutId = R.layout.view_qrcode_myactivity_row;
        // The cast requires the context to be an Activity; any other Context fails here with a
        // ClassCastException.
        inflater = ((Activity) (context)).getLayoutInflater();
        items = objects;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        SubtitleViewHolder subtitleViewHolder;
        // Only a new row is inflated and given its fonts; a recycled view already carries its
        // holder in its tag, so it only needs new text.
        if (view == null) {
            subtitleViewHolder = new SubtitleViewHolder();
            view = inflater.inflate(layoutId, null);
            subtitleViewHolder.titleView = (TextView) view.findViewById(R.id.qrcode_myactivity_title_textview);
            subtitleViewHolder.subtitleView = (TextView) view.findViewById(R.id.qrcode__myactivity_time);
            subtitleViewHolder.titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            subtitleViewHolder.subtitleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            view.setTag(subtitleViewHolder);
        } else {
            subtitleViewHolder = (SubtitleViewHolder) view.getTag();
        }
        MyActivityModel model = items.get(position);

        subtitleViewHolder.titleView.setText(model.activity_id);
        // The subtitle is the same for every row; nothing in the model changes it.
        subtitleViewHolder.subtitleView.setText("Scanned");

        return view;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows instead of failing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

}
