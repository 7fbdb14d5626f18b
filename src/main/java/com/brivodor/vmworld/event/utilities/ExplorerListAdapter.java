/*
 * Fills each row of the file picker list with its label from the base adapter and puts an icon
 * before the text.
 */
package com.brivodor.vmworld.event.utilities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;

/**
 * Simple {@link ArrayAdapter} to support installing file icons before {@link TextView} label.
 */
final class ExplorerListAdapter extends ArrayAdapter<ExplorerItem> {

    final UIAndroidExplorerScreen screen;

    ExplorerListAdapter(final UIAndroidExplorerScreen screen, final Context context, final ExplorerItem[] items) {
        super(context,
                R.layout.brivodor_fileselect_row_inpicker,
                items);
        this.screen = screen;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View v = super.getView(position, convertView, parent);

        try {
            final TextView tv = (TextView) v.findViewById(R.id.rowtext);
            // The icon's drawable resource id is read from screen.items at the same position, not
            // from getItem, so that array has to line up with the items given to this adapter.
            tv.setCompoundDrawablesWithIntrinsicBounds(screen.items[position].index, 0, 0, 0);
            // Converts 5 dp to pixels, rounded to the nearest whole pixel: density 2.0 gives 10.5,
            // which the cast truncates to 10, and density 1.5 gives 8.
            final int dp5 = (int) (5 * screen.getResources().getDisplayMetrics().density + 0.5f);
            tv.setCompoundDrawablePadding(dp5);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return v;
    }
}
