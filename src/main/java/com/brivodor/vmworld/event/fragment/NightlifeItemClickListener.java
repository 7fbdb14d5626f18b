package com.brivodor.vmworld.event.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.dbmodel.SFFoodAndDrinkModel;

/**
 * Opens the tapped nightlife place: its Android link when it has one, otherwise its web link.
 */
final class NightlifeItemClickListener implements AdapterView.OnItemClickListener {
    final NightlifeListFragment fragment;

    NightlifeItemClickListener(NightlifeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        SFFoodAndDrinkModel place = (SFFoodAndDrinkModel) adapter.getItemAtPosition(position);
        ListItemClickListener.openLink(fragment, place.android_link, place.link);
    }
}
