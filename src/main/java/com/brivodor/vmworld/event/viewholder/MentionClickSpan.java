/*
 * Click span that SocialFeedsViewHolder.setDescription places over words starting with '@'. It
 * keeps that holder.
 */
package com.brivodor.vmworld.event.viewholder;

import android.text.style.ClickableSpan;
import android.view.View;

final class MentionClickSpan extends ClickableSpan {
    
    final SocialFeedsViewHolder holder;
    
    MentionClickSpan(SocialFeedsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View p1) {
    }
}
