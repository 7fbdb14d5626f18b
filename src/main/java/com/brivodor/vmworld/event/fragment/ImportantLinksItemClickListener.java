/*
 * Handles taps on the important links list by opening the tapped model's link_href with a VIEW
 * intent, started from the fragment held by the handler callback.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.dbmodel.ImportantLinksModel;

final class ImportantLinksItemClickListener implements AdapterView.OnItemClickListener {
    final ImportantLinksHandlerCallback callback;

    ImportantLinksItemClickListener(ImportantLinksHandlerCallback importantlinkshandlercallback) {
        super();
        callback = importantlinkshandlercallback;
    }

    // Opens the link of the tapped item in a browser
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
    	ImportantLinksModel importantlink = (ImportantLinksModel)adapterview.getItemAtPosition(i);
        // An empty or null link_href does nothing, so rows without a link do nothing when tapped.
        if (!TextUtils.isEmpty(importantlink.link_href)) {
            Intent browserintent = new Intent("android.intent.action.VIEW", Uri.parse(importantlink.link_href));
            callback.fragment.startActivity(browserintent);
        }
    }
}
