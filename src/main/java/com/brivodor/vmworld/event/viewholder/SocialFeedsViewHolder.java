/*
 * Holds a social feed row's views, share text and context, and turns post text into styled spans.
 * setDescription splits the text into words and lays clickable spans over mentions, hashtags and
 * web links. The hashtag and URL spans keep the word array and index and look up their word only
 * when clicked. LinkMovementMethod lets the TextView pass taps to those spans.
 */
package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;

import java.util.regex.Pattern;

public final class SocialFeedsViewHolder
{
    public ImageView playVideoView, socialIconView, actionMoreView, userImageView, feedImageView;
    public TextView userNameView, handleView, timeView, descriptionView;
    public LinearLayout actionContainer, feedImageContainer;
    /**
     * SessionClickListener reads this as the message offered for sharing.
     */
    public String shareText;
    /**
     * The click spans and SessionClickListener use this; SessionClickListener casts it to
     * MainActivity.
     */
    public Context context;


    public SocialFeedsViewHolder(Context context)
    {
        this.context = context;
    }

    // Highlights mentions, hashtags and web links in the text and makes them clickable.
    public final void setDescription(final Context contexts, TextView textView, String text)
    {
        // Sets the base colour for the whole text; the spans below recolour only the highlighted
        // words.
        textView.setTextColor(Color.BLACK);
        if (text != null) {
            // Words are split on single spaces only. Each span is placed by searching the text
            // from the end of the previous word, so a repeated word maps to its own occurrence.
            String arr[] = text.split(" ");
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(text);
            int searchFrom = 0;
            for (int i = 0; i < arr.length; i++) {
                // For example, in "go #a go" the second "go" is found at 6, because the search
                // starts at 5 after "#a", not at 0.
                int wordStart = text.indexOf(arr[i], searchFrom);
                searchFrom = wordStart + arr[i].length();
                // A mention gets a click span, blue colour and NoUnderlineSpan over the whole
                // word.
                if (arr[i].startsWith("@")) {
                    ClickableSpan clickSpan = new MentionClickSpan(this);
                    int mentionStartIndex = wordStart;
                    int mentionEndIndex = mentionStartIndex + arr[i].length();
                    spanTxt.setSpan(clickSpan, mentionStartIndex, mentionEndIndex, 0);
                    spanTxt.setSpan(new ForegroundColorSpan(Color.BLUE), mentionStartIndex, mentionStartIndex + arr[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanTxt.setSpan(new NoUnderlineSpan(), mentionStartIndex, mentionStartIndex + arr[i].length(), 0);
                }
                // Any word containing '#' counts, not only words starting with it. The colour
                // starts at the '#' while the click span covers the whole word; for example, in
                // "(#vmw" the colour starts one character in.
                if (arr[i].contains("#")) {
                    spanTxt.setSpan(new ForegroundColorSpan(contexts.getResources().getColor(R.color.blue)), wordStart + arr[i].indexOf("#"), wordStart + arr[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ClickableSpan clickspan = new HashtagClickSpan(this, arr, i, contexts);

                    spanTxt.setSpan(clickspan, wordStart, wordStart + arr[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // matches() requires the whole word to fit Patterns.WEB_URL; a partial match gets
                // no span.
                Pattern urlMatcher = Patterns.WEB_URL;

                if (urlMatcher.matcher(arr[i]).matches()) {
                    // The span covers the word at its own position in the text.
                    spanTxt.setSpan(new UrlClickSpan(this, arr, i, contexts), wordStart, wordStart + arr[i].length(), 0);
                }
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(spanTxt);
            // Without LinkMovementMethod the ClickableSpans would still be drawn but would never
            // receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else{
            // Null text hides the view entirely.
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing holder.
     */
    public class NoUnderlineSpan extends UnderlineSpan
    {

        @Override
        public void updateDrawState(TextPaint tp)
        {
            // Keeps the text colour and turns off underlining for the covered text.
            tp.setUnderlineText(false);
        }

    }

}
