/*
 * Shows important-link models under category headers and reuses the fields of ScheduleViewHolder.
 * titleView holds the title, timeView the description, roomView the header text and container the
 * header section. A header appears on row 0 and wherever the category differs, ignoring case, from
 * the previous row's category. Title and description views are hidden when their text is null or
 * blank. getCount is not overridden, so the row count comes from the list handed to ArrayAdapter.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.ImportantLinksModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.ScheduleViewHolder;

import java.util.List;

public final class ImportantLinksAdapter extends ArrayAdapter<ImportantLinksModel>
{
    private Context context;

    private LayoutInflater inflater;
    private List<ImportantLinksModel> items;
    private int layoutId;

    public ImportantLinksAdapter(Context context, List<ImportantLinksModel> items)
    {
        super(context, R.layout.row_important_link, items);
        this.context = context;
        this.layoutId = R.layout.row_important_link;
        // The cast requires the passed Context to be an Activity; any other Context throws
        // ClassCastException.
        this.inflater = ((Activity)context).getLayoutInflater();
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ScheduleViewHolder  holder;

        // Lookups and fonts happen only for a new row; recycled rows reuse the holder from the
        // tag.
        if (convertView==null){

            holder = new ScheduleViewHolder();
            convertView =inflater.inflate(this.layoutId, null);

            holder.titleView  = ((TextView)convertView.findViewById(R.id.row_important_link_title_TextView));
            holder.timeView= ((TextView)convertView.findViewById(R.id.row_important_link_description_TextView));
            holder.container= ( (LinearLayout) convertView.findViewById(R.id.important_section));
            holder.roomView  = ((TextView)convertView.findViewById(R.id.important_link_sectionTitle));

            holder.roomView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

            holder.titleView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/ProximaNovaSoft-Semibold.otf"));
            holder.timeView.setTypeface(Typeface.createFromAsset(context
                    .getAssets(), "fonts/ProximaNova-Regular.otf"));

            convertView.setTag(holder);

        }else{
            holder = (ScheduleViewHolder) convertView.getTag();
        }

        String category ;
        // At a position above 0, a null category throws NullPointerException in equalsIgnoreCase.
        // A null category on the previous row only makes this row show its header.
        category =  items.get(position).category;

        if (position == 0) {
            holder.container.setVisibility(View.VISIBLE);
            holder.roomView.setText(items.get(position).category);
        } else if (!category
                .equalsIgnoreCase(items.get(position - 1).category)) {
            // Comparison ignores case, so "Resources" after "resources" stays under one header and
            // this branch is skipped.
            holder.container.setVisibility(View.VISIBLE);
            holder.roomView.setText(items.get(position).category);
        } else {
            holder.container.setVisibility(View.GONE);

        }

        ImportantLinksModel importantLinksModel = items.get(position);
        // The text is trimmed before the length test, so a title of "   " counts as empty and
        // hides the view. Non-blank titles are parsed as HTML, so tags render as formatting and
        // entities decode.
        if (importantLinksModel.title != null && importantLinksModel.title.trim().length() > 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(Html.fromHtml(importantLinksModel.title));
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        if (importantLinksModel.description != null&& importantLinksModel.description.trim().length() > 0) {
            holder.timeView.setVisibility(View.VISIBLE);
            // The description is set as plain text. Because each branch sets visibility, a
            // recycled row never shows a view that an earlier row hid.
            holder.timeView.setText(importantLinksModel.description);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
