/*
 * Click span that SocialFeedsViewHolder places over words matching Patterns.WEB_URL. On click it
 * opens the word as a URI with an ACTION_VIEW intent.
 */
package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

final class UrlClickSpan extends ClickableSpan {

    final String[] words;
    final int wordIndex;
    final Context context;
    final SocialFeedsViewHolder holder;

    UrlClickSpan(SocialFeedsViewHolder holder, String[] words, int wordIndex, Context context) {
        this.holder = holder;
        this.words = words;
        this.wordIndex = wordIndex;
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        String url = words[wordIndex];
        if (!words[wordIndex].toLowerCase().startsWith("http://") && !words[wordIndex].toLowerCase().startsWith("https://")) {
            url = "http://" + words[wordIndex];
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // The activity is started from the context given to this span, not from the holder's
        // context.
        context.startActivity(intent);
    }
}
