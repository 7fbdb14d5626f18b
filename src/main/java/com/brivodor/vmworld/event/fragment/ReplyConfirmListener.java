/*
 * Send button handler of the reply dialog. It checks that the text still mentions the tweet's
 * author and contains something beyond that mention, then starts a reply TwitterActionTask with
 * the typed text and closes the dialog. If either check fails, it shows a toast and leaves the
 * dialog open so the user can correct the text.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.twitter.TwitterActionTask;

final class ReplyConfirmListener implements android.view.View.OnClickListener {

    final SocialPostOptionsFragment fragment;
    final EditText text;
    final int position;
    final Dialog dialog;

    ReplyConfirmListener(final SocialPostOptionsFragment socialpostoptionsfragment, final EditText editText, final int pos, final Dialog dialog) {
        fragment = socialpostoptionsfragment;
        text = editText;
        position = pos;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        try {
            // Uses contains rather than startsWith, so the mention may appear anywhere in the
            // text.
            if (text.getText().toString().contains("@" + fragment.model.username)) {
                // The trimmed length must exceed the username length plus one for the @. For
                // username abc, "@abc " trims to 4 characters, which is not more than 4, so it is
                // rejected; "@abc hi" is 7 characters and passes.
                if (text.getText().toString().trim().length() > fragment.model.username.length() + 1) {
                    TwitterActionTask twitterActionTask = new TwitterActionTask(fragment.context, ActionType.reply, fragment, fragment.model.id, position);
                    twitterActionTask.statusText = ("" + text.getText().toString());
                    twitterActionTask.execute(new Void[0]);
                    dialog.dismiss();
                } else {
                    Toast.makeText(fragment.context, fragment.context.getString(R.string.reply_text_can_not_be_blank_text), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.context, fragment.context.getString(R.string.reply_mention_text), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
