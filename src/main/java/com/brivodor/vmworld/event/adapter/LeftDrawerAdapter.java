/*
 * Feeds a drawer menu list. Each MenuSectionsItemsModel becomes one row inflated from
 * row_left_drawer, with fonts from the app assets applied and data bound through a
 * MenuItemViewHolder stored as the row's tag. Lookups by position read the public menuItems list
 * directly, and getPositionOfFragment maps a FragmentType back to its row index. Binding gives
 * each row the section name of the row above it, so the order of menuItems matters.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.MenuSectionsItemsModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.FragmentType;
import com.brivodor.vmworld.event.viewholder.MenuItemViewHolder;

import java.util.List;

public final class LeftDrawerAdapter extends ArrayAdapter {
    private Context context;
    private LayoutInflater inflater;
    private final Typeface iconTypeface;
    public List<MenuSectionsItemsModel> menuItems;

    public LeftDrawerAdapter(Context context, List<MenuSectionsItemsModel> menuItems) {
        // getView below inflates rows itself, so ArrayAdapter's own view creation never uses the
        // resource id passed here.
        super(context, 0, menuItems);
        this.context = context;
        this.menuItems = menuItems;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The icon font is loaded once here and shared by every row; the text fonts in getView are
        // loaded for each newly inflated row instead.
        this.iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
    }

    @Override
    public final int getCount() {
        // A null list counts as empty rather than failing.
        return this.menuItems != null ? this.menuItems.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return getMenuItem(position);
    }

    /**
     * A linear scan that returns the first index whose fragmentEnum is the same as fragmentType.
     * It returns -1 for a null or empty list or when nothing matches; for example, if only the
     * item at index 3 holds the type, the result is 3.
     */
    public final int getPositionOfFragment(FragmentType fragmentType) {
        if (this.menuItems == null || this.menuItems.size() <= 0) {
            return -1;
        }
        for (int c = 0, size = this.menuItems.size(); c < size; c++) {
            if (fragmentType == this.menuItems.get(c).fragmentEnum) {
                return c;
            }
        }
        return -1;
    }

    public final MenuSectionsItemsModel getMenuItem(int position) {
        // There is no bounds or null check, so the index must be in range of menuItems.
        return this.menuItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuItemViewHolder holder;
        // A row is inflated only when there is no view to recycle; recycled rows already carry
        // their holder and fonts through the tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.row_left_drawer, null);
            holder = new MenuItemViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.left_drawer_row_tv);
            holder.sectionView = (TextView) convertView.findViewById(R.id.listSeperatorTextView);
            holder.badgeView = (TextView) convertView.findViewById(R.id.left_drawer_value_tv);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.left_drawer_info_tv);
            holder.rowBackground = (RelativeLayout) convertView.findViewById(R.id.menu_item_container);
            holder.selectedMarker = (ImageView) convertView.findViewById(R.id.left_menu_right_arrow);
            holder.iconView = (TextView) convertView.findViewById(R.id.left_menu_icon);

            holder.nameView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            holder.sectionView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            holder.descriptionView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Light.otf"));
            holder.badgeView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            holder.iconView.setTypeface(this.iconTypeface);

            convertView.setTag(holder);
        } else {
            holder = (MenuItemViewHolder) convertView.getTag();
        }
        // The first row has no row above it, so null is passed as the previous section name; row
        // 5, say, gets the section_name of row 4.
        if (position == 0) {
            holder.bindMenuItem(this.context, null, this.menuItems.get(position));
        } else {
            holder.bindMenuItem(this.context, this.menuItems.get(position - 1).section_name, this.menuItems.get(position));
        }
        return convertView;
    }
}
