/*
 * Click span that SocialFeedsViewHolder.setDescription lays over each word containing '#'. On
 * click it opens that session's deep link, but only when the local database finds a session by the
 * tag.
 */
package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class HashtagClickSpan extends ClickableSpan {
    final String[] words;
    final int wordIndex;
    final Context context;
    final SocialFeedsViewHolder holder;

    HashtagClickSpan(SocialFeedsViewHolder holder, String[] words, int wordIndex, Context context) {
        this.holder = holder;
        this.words = words;
        this.wordIndex = wordIndex;
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        // The tag is everything after the word's first '#', so for "(#VMW1)," it is "VMW1)," with
        // any trailing punctuation kept.
        String hash = words[wordIndex].substring(words[wordIndex].indexOf("#") + 1);
        // The lookup uses the QueryOrm instance for holder.context but passes this span's own
        // context; a null result means no match, and the click does nothing.
        if (QueryOrm.getInstance(holder.context).getSessionByAbbreviationTag(context, hash) != null) {
            AppUtilities.handleDeepLink(holder.context, "vmwareapp://session/" + hash, "title", false);
        }
    }
}
