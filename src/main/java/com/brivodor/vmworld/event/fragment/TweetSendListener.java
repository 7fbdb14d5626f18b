/*
 * Send button handler for the compose dialog. It rejects empty or whitespace-only text with a
 * toast. For text within charLimit, it starts a tweet TwitterActionTask with the text, attaches
 * the stored image file if that file exists, and dismisses the dialog.
 */
package com.brivodor.vmworld.event.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.twitter.TwitterActionTask;

import java.io.File;

final class TweetSendListener implements android.view.View.OnClickListener {

    final TweetComposeFragment fragment;

    TweetSendListener(final TweetComposeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        if (TextUtils.isEmpty(fragment.tweetInput.getText().toString().trim())) {
            Toast.makeText(fragment.context, fragment.context.getString(R.string.tweet_can_not_be_blank_text), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Measures the untrimmed text, as the counter does; over the limit nothing happens
                // and the dialog stays open.
                if (fragment.tweetInput.getText().length() <= fragment.charLimit) {
                    // A new tweet passes 0 as both the id and the position.
                    TwitterActionTask twitterActionTask = new TwitterActionTask(fragment.context, ActionType.tweet, fragment, 0L, 0);
                    twitterActionTask.statusText = (fragment.tweetInput.getText().toString());
                    if (fragment.imagePath != null) {
                        File file = new File(fragment.imagePath);
                        if (file.exists()) {
                            twitterActionTask.mediaFile = file;
                        }
                    }
                    twitterActionTask.execute(new Void[0]);
                    fragment.dismiss();
                }
            } catch (Exception ignored) {

            }
        }
    }
}
