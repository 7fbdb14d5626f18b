/*
 * Lists hands-on lab models in rows that show the unescaped title and the session id. A category
 * header appears above a row whenever that row's category differs from the previous row's. Because
 * the check only looks one row back, each category gets a single header only when the list is
 * ordered by category. Rows are reused through a SectionViewHolder kept in the tag, and fonts are
 * applied only when a row is first inflated.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.HOLModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.SectionViewHolder;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;

public final class HandsOnLabsAdapter extends
        ArrayAdapter<HOLModel> {
    private Context context;

    private LayoutInflater inflater;
    private List<HOLModel> items;
    private int layoutId;

    public HandsOnLabsAdapter(Context context, List<HOLModel> items) {
        super(context, R.layout.list_row_hands_on_labs, items);
        this.context = context;
        this.layoutId = R.layout.list_row_hands_on_labs;
        // The cast requires the passed Context to be an Activity; any other Context throws
        // ClassCastException.
        this.inflater = ((Activity) context).getLayoutInflater();
        this.items = items;
    }

    @Override
    public final int getCount() {
        // A null list reports 0 rows, so getView is not called.
        int i = 0;
        if (this.items != null) {
            i = this.items.size();
        }
        return i;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        SectionViewHolder holder;

        // Fonts are set only in this branch because a recycled row keeps the typefaces it was
        // given when it was first inflated.
        if (convertView == null) {

            holder = new SectionViewHolder();
            convertView = this.inflater.inflate(this.layoutId, null);

            holder.titleView = ( (TextView) convertView
                    .findViewById(R.id.handsOnTitleTextView));
            holder.subtitleView = ( (TextView) convertView
                    .findViewById(R.id.handsOnAbbreviationTextView));
            holder.container = ( (LinearLayout) convertView
                    .findViewById(R.id.section));
            holder.footerView = ( (TextView) convertView
                    .findViewById(R.id.sectionTitle));

            holder.footerView.setTypeface(Typeface.createFromAsset(context
                    .getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

            holder.titleView.setTypeface(Typeface.createFromAsset(context
                    .getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

            holder.subtitleView.setTypeface(Typeface.createFromAsset(context
                    .getAssets(), "fonts/ProximaNova-Regular.otf"));

            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }
        HOLModel hol;

        // Groups compare the whole upper-cased hol_category. For example, "Cloud"
        // followed by "Compute" shows a second header. Items must be sorted by category, and an
        // empty category makes charAt(0) throw.
        char firstCharNow = items.get(position).hol_category.toUpperCase().charAt(0);
        // Row 0 has no previous row to compare with, so it always shows its header. Later rows
        // compare by default-locale upper case, so "cloud" after "Cloud" stays in one group with a
        // hidden header.
        if (position == 0) {
            holder.container.setVisibility(View.VISIBLE);
            holder.footerView.setText(items.get(position).hol_category);
        }else if (!items.get(position).hol_category.toUpperCase(Locale.getDefault()).equals(
                items.get(position - 1).hol_category.toUpperCase(Locale.getDefault()))) {
            holder.container.setVisibility(View.VISIBLE);
            holder.footerView.setText(items.get(position).hol_category);
        } else {
            // GONE removes the header's space. Every branch sets visibility, so a recycled row
            // never keeps an earlier row's header state.
            holder.container.setVisibility(View.GONE);
        }

        // This is the same element whose category was read above.
        hol = this.items.get(position);

        // Titles may hold HTML entities. For example, "&amp;" is shown as "&".
        holder.titleView.setText (StringEscapeUtils.unescapeHtml4(hol.title));
        // The session id is shown as stored, without the HTML unescaping applied to the title.
        holder.subtitleView.setText(hol.session_id);


        return convertView;

    }
}
