/*
 * Holds only a static NoUnderlineSpan, which keeps the text colour but turns underlining off;
 * being static, it needs no enclosing holder instance.
 */
package com.brivodor.vmworld.event.viewholder;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public final class TweetViewHolder {

    public static class NoUnderlineSpan extends UnderlineSpan
    {

        @Override
        public void updateDrawState(TextPaint tp)
        {
            tp.setUnderlineText(false);
        }

    }

}
