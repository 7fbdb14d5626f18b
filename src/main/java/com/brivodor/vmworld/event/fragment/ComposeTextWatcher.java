/*
 * Keeps the compose dialog's send button and remaining-character counter in step with the text
 * after every edit. It reads the fragment's charLimit, which is 140, or 117 when an imageUrl
 * argument was given.
 */
package com.brivodor.vmworld.event.fragment;

import android.text.Editable;
import android.text.TextWatcher;

final class ComposeTextWatcher implements TextWatcher {
    final TweetComposeFragment fragment;

    ComposeTextWatcher(final TweetComposeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public final void afterTextChanged(Editable editable) {
        // Text exactly at the limit can still be sent; one character over disables the button and
        // makes it unclickable.
        if (editable.length() <= fragment.charLimit) {
            fragment.tweetButton.setEnabled(true);
            fragment.tweetButton.setClickable(true);
        } else {
            fragment.tweetButton.setEnabled(false);
            fragment.tweetButton.setClickable(false);
        }

        // Shows charLimit minus the current length, so the counter goes negative past the limit;
        // for example, 142 characters against 140 shows -2.
        fragment.charCountView.setText(fragment.charLimit - editable.length() + "");
    }
}
