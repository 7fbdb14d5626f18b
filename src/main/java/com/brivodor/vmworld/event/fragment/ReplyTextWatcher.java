/*
 * Watches the reply input. Before each change it checks where the edit starts, to protect the
 * leading mention. After each change it updates the counter against a fixed 140 and enables the
 * reply button only within that limit.
 */
package com.brivodor.vmworld.event.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

final class ReplyTextWatcher implements TextWatcher {

    final SocialPostOptionsFragment fragment;
    final EditText text;
    final TextView charCountView;

    ReplyTextWatcher(final SocialPostOptionsFragment socialpostoptionsfragment, final EditText editText, final TextView charCountView) {
        fragment = socialpostoptionsfragment;
        text = editText;
        this.charCountView = charCountView;
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // start is the offset where the change begins; an edit at offset 1, right after the
        // leading @, makes the field non-focusable and shows the mention warning, while an edit at
        // any other offset restores touch focusability.
        if (start == 1) {
            text.setFocusable(false);
            Toast.makeText(fragment.context, fragment.context.getString(R.string.reply_mention_text), Toast.LENGTH_SHORT).show();
        } else {
            text.setFocusableInTouchMode(true);
        }
    }

    public final void afterTextChanged(Editable editable) {
        if (editable.length() <= 140) {
            fragment.replyTweetButton.setEnabled(true);
            fragment.replyTweetButton.setClickable(true);
        } else {
            fragment.replyTweetButton.setEnabled(false);
            fragment.replyTweetButton.setClickable(false);
        }
        // For example, a 150-character reply shows -10, and the check above has already disabled
        // the button.
        charCountView.setText("" + (140 - editable.length()));
    }
}
