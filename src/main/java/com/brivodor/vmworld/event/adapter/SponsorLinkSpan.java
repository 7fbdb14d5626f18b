package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

final class SponsorLinkSpan extends ClickableSpan {
    final SponsorsDetailPagerAdapter adapter;
    final Context context;
    /**
     * Only used when the text ends with a full stop: characters 0 to endOffset - 2 are kept. For
     * example, text "a.b." with endOffset 4 becomes "a.b".
     */
    final int endOffset;
    final String text;

    SponsorLinkSpan(SponsorsDetailPagerAdapter adapter, String text, int endOffset, Context context) {
        this.adapter = adapter;
        this.text = text;
        this.endOffset = endOffset;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (this.text.endsWith(".")) {
                String url = this.text.substring(0, this.endOffset - 1);
                // Any occurrence of "http" in the text counts, not only a leading scheme, so such
                // text is opened as it stands.
                if (url.contains("http") || url.contains("https")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    this.context.startActivity(Intent.createChooser(intent, "Choose Browser"));
                    return;
                }
                url = "http://" + url;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                this.context.startActivity(Intent.createChooser(intent, "Choose Browser"));
            } else if (this.text.contains("http") || this.text.contains("https")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.text));
                this.context.startActivity(Intent.createChooser(intent, "Choose Browser"));
            } else {
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://" + this.text));
                this.context.startActivity(Intent.createChooser(intent2, "Choose Browser"));
            }
        }
        catch (Exception e) {
            // Exceptions are printed and swallowed. For example, endOffset 0 on text ending in "."
            // makes substring throw StringIndexOutOfBoundsException.
            e.printStackTrace();
        }
    }
}
