package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.dbmodel.SFTransportationModel;

/**
 * Opens the tapped transportation entry: its Android link (usually the app) when it has one,
 * otherwise its web link.
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final TransportationListFragment fragment;

    ListItemClickListener(TransportationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        SFTransportationModel item = (SFTransportationModel) adapter.getItemAtPosition(position);
        openLink(fragment, item.android_link, item.link);
    }

    /** Views the Android link if set, else the web link; only when some activity handles it. */
    static void openLink(Fragment fragment, String androidLink, String webLink) {
        try {
            String link = !TextUtils.isEmpty(androidLink) ? androidLink : webLink;
            if (!TextUtils.isEmpty(link)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()));
                if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                    fragment.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
