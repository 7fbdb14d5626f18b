package com.brivodor.vmworld.event.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;

final class SponsorLinkClickListener implements View.OnClickListener {
    final SponsorsDetailPagerAdapter adapter;
    final ExhibitorModelWithOrder exhibitor;

    SponsorLinkClickListener(SponsorsDetailPagerAdapter adapter, ExhibitorModelWithOrder exhibitor) {
        this.adapter = adapter;
        this.exhibitor = exhibitor;
    }

    @Override
    public final void onClick(View view) {
        // Any exception, including one from a null exhibitor_url, is printed and swallowed.
        try {
            if (!this.exhibitor.exhibitor_url.startsWith("http://") && !this.exhibitor.exhibitor_url.startsWith("https://")) {
                this.exhibitor.exhibitor_url = "http://" + this.exhibitor.exhibitor_url;

                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.exhibitor.exhibitor_url));
                this.adapter.context.startActivity(Intent.createChooser(intent, "Choose Browser"));
            }
            else {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.exhibitor.exhibitor_url));
                this.adapter.context.startActivity(Intent.createChooser(intent, "Choose Browser"));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
