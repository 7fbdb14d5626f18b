/*
 * Supplies the rows of a settings list. Each SettingsMenuSectionsItemsModel is bound into a row
 * inflated from row_settings_list through a SettingsRowHolder kept in the row's tag. Each row is
 * bound together with the section name of the row above it, so list order matters.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brivodor.vmworld.event.dbmodel.SettingsMenuSectionsItemsModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.SettingsRowHolder;

import java.util.List;

public final class SettingsMenuAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private List<SettingsMenuSectionsItemsModel> settingsItems;

    @Override
    public final int getCount()
    {
        // A null list reports zero rows.
        return (this.settingsItems != null) ? this.settingsItems.size() : 0;
    }

    public SettingsMenuAdapter(Context context, List<SettingsMenuSectionsItemsModel> settingsItems)
    {
        this.context = context;
        this.settingsItems = settingsItems;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final Object getItem(int position)
    {
        // This indexes the list directly, so the position must be valid and the list non-null.
        return this.settingsItems.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SettingsRowHolder holder;
        // Child views are looked up only for a fresh row; a recycled row reuses the holder from
        // its tag.
        if(convertView == null)
        {
            convertView = (View)this.inflater.inflate(R.layout.row_settings_list, null);
            holder = new SettingsRowHolder();
            holder.itemsTextView = (TextView) convertView.findViewById(R.id.settings_list_menu_textview);
            holder.sectionView = (TextView) convertView.findViewById(R.id.listSeperatorTextView);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.settings_row_parent);
            holder.pushNotification = (ToggleButton) convertView.findViewById(R.id.togglePushNotification);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SettingsRowHolder) convertView.getTag();
        }

        // Row 0 gets null as the previous section name, and row n gets the section_name of row
        // n-1; for example, row 2 is bound with row 1's section.
        if(position == 0)
        {
            holder.bindSettingsItem(this.context, null, this.settingsItems.get(position));
        }
        else
        {
            holder.bindSettingsItem(this.context, this.settingsItems.get(position-1).section_name, this.settingsItems.get(position));
        }
        return convertView;
    }
}
