/*
 * Single click handler shared by the six buttons of the post options dialog; it picks a branch by
 * comparing the clicked view against the fragment's button fields. Retweet, reply and favorite
 * first check for a stored OAuth token. With a token, they close the options dialog and then
 * either build a confirmation dialog from the reply layout or start a TwitterActionTask straight
 * away. Without one, they launch TwitterLoginActivity with the action type, the tweet position and
 * an isFromDialog flag. Email and message hand the feed hashtags plus the fragment's postMessage
 * to another app through an Intent, and the fragment itself is handed to each Twitter task.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivodor.vmworld.event.activity.TwitterLoginActivity;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.twitter.TwitterActionTask;
import com.brivodor.vmworld.event.utilities.AppPreferences;

final class PostOptionsClickListener implements android.view.View.OnClickListener {

    final SocialPostOptionsFragment fragment;

    PostOptionsClickListener(final SocialPostOptionsFragment socialpostoptionsfragment) {
        fragment = socialpostoptionsfragment;
    }

    /**
     * Identity comparison works because onCreateView stored these same Button instances and
     * registered this one listener on each; a view matching none of them falls through every
     * branch and does nothing.
     */
    public final void onClick(View view) {
        if (view == fragment.cancelButton) {
            fragment.dismiss();
        } else if (view == fragment.retweetButton) {
            // The token check decides between acting now and sending the user to the login screen
            // first.
            if (AppPreferences.hasDemoOAuthToken(fragment.context)) {
                // performClick on the cancel button comes back into this method and dismisses the
                // options fragment before the new dialog opens; dismissing does not clear the
                // fields read below.
                fragment.cancelButton.performClick();
                // The retweet confirmation reuses the reply layout: the input shows the tweet's
                // text, read-only, and the character counter is hidden.
                Dialog retweetDialog = new Dialog(fragment.context);
                View retweetAlertBox = fragment.inflater.inflate(R.layout.view_twitter_reply_alert_box, null);
                EditText replyTweetInput = (EditText) retweetAlertBox.findViewById(R.id.socialTwitterReply_reply);
                replyTweetInput.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                TextView remainingCharCountText = (TextView) retweetAlertBox.findViewById(R.id.socialTwitterReply_char_count);
                TextView infoText = (TextView) retweetAlertBox.findViewById(R.id.twitterText);
                infoText.setText(fragment.context.getResources().getString(R.string.retweet_this_to_your_followers_text));
                retweetAlertBox.findViewById(R.id.horizontalLine).setVisibility(View.VISIBLE);
                TextView rtCancelButton = (TextView) retweetAlertBox.findViewById(R.id.socialTwitterReply_cancel_button);
                rtCancelButton.setVisibility(View.VISIBLE);
                TextView rtTweetButton = (TextView) retweetAlertBox.findViewById(R.id.socialTwitterReply_tweet_button);
                rtTweetButton.setVisibility(View.VISIBLE);
                rtTweetButton.setText(fragment.context.getResources().getString(R.string.retweet_text));
                remainingCharCountText.setVisibility(View.GONE);
                // Disabled so the shown text cannot be edited; the retweet task receives only the
                // tweet id and position, not this text.
                replyTweetInput.setEnabled(false);
                replyTweetInput.setText(fragment.model.text);
                // The confirm listener gets the position captured now, plus the dialog so that it
                // can dismiss the dialog after starting the task.
                rtTweetButton.setOnClickListener(new RetweetConfirmListener(fragment, fragment.position, retweetDialog));
                // Window features must be requested before setContentView, so this call has to
                // stay ahead of the content being set.
                retweetDialog.getWindow().requestFeature(1);
                retweetDialog.getWindow().setBackgroundDrawableResource(R.drawable.twitter_reply_dialog_drawable);
                retweetDialog.getWindow().setContentView(retweetAlertBox);
                rtCancelButton.setOnClickListener(new RetweetCancelListener(fragment, retweetDialog));
                retweetDialog.show();
            } else {
                // Without a token, the login activity receives ActionType.retweet, the tweet
                // position and isFromDialog=true in its extras bundle.
                Intent intent = new Intent(fragment.context, TwitterLoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ActionType", ActionType.retweet);
                bundle.putInt("position", fragment.position);
                bundle.putBoolean("isFromDialog", true);
                intent.putExtras(bundle);
                fragment.context.startActivity(intent);
            }
        } else if (view == fragment.replyButton) {
            if (AppPreferences.hasDemoOAuthToken(fragment.context)) {
                fragment.cancelButton.performClick();
                Dialog replyDialog = new Dialog(fragment.context);
                View replyAlertBox = fragment.inflater.inflate(R.layout.view_twitter_reply_alert_box, null);
                EditText replyTweetInput = (EditText) replyAlertBox.findViewById(R.id.socialTwitterReply_reply);
                replyTweetInput.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                TextView remainingCharCountText = (TextView) replyAlertBox.findViewById(R.id.socialTwitterReply_char_count);
                TextView infoText = (TextView) replyAlertBox.findViewById(R.id.twitterText);
                infoText.setText(fragment.context.getResources().getString(R.string.reply_text));
                replyAlertBox.findViewById(R.id.horizontalLine).setVisibility(View.VISIBLE);
                TextView replyCancelButton = (TextView) replyAlertBox.findViewById(R.id.socialTwitterReply_cancel_button);
                replyCancelButton.setVisibility(View.VISIBLE);
                // Kept in a fragment field rather than a local because ReplyTextWatcher enables
                // and disables this button through that field.
                fragment.replyTweetButton = (TextView) replyAlertBox.findViewById(R.id.socialTwitterReply_tweet_button);
                fragment.replyTweetButton.setVisibility(View.VISIBLE);
                fragment.replyTweetButton.setText(fragment.context.getResources().getString(R.string.reply_text));
                // For example, with username "abc" the counter starts at 135.
                fragment.remainingChars = 140 - ("@" + fragment.model.username + " ").length();
                remainingCharCountText.setText("" + fragment.remainingChars);
                // Prefills the author mention, which ReplyConfirmListener later requires to be
                // present.
                replyTweetInput.setText("@" + fragment.model.username + " ");
                // Moves the cursor to the end of the prefilled mention so typing continues after
                // it.
                replyTweetInput.setSelection(replyTweetInput.getText().toString().length(), replyTweetInput.getText().toString().length());
                // The listener receives the EditText itself, so it reads the final text at click
                // time rather than this prefill.
                fragment.replyTweetButton.setOnClickListener(new ReplyConfirmListener(fragment, replyTweetInput, fragment.position, replyDialog));
                replyDialog.getWindow().requestFeature(1);
                replyDialog.getWindow().setBackgroundDrawableResource(R.drawable.twitter_reply_dialog_drawable);
                replyDialog.getWindow().setContentView(replyAlertBox);
                replyCancelButton.setOnClickListener(new ReplyCancelListener(fragment, replyDialog));
                replyDialog.show();
                // The watcher is added after setText, so the prefill does not fire it, and the
                // counter keeps the remainingChars value set above until the first edit.
                replyTweetInput.addTextChangedListener(new ReplyTextWatcher(fragment, replyTweetInput, remainingCharCountText));
            } else {
                Intent intent = new Intent(fragment.context, TwitterLoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ActionType", ActionType.reply);
                bundle.putInt("position", fragment.position);
                bundle.putBoolean("isFromDialog", true);
                intent.putExtras(bundle);
                fragment.context.startActivity(intent);
            }
        } else if (view == fragment.favoriteButton) {
            if (AppPreferences.hasDemoOAuthToken(fragment.context)) {
                fragment.cancelButton.performClick();
                try {
                    // The model's favorited flag chooses the direction: an already favorited tweet
                    // is unfavorited, and any other tweet is favorited.
                    if (fragment.model.favorited) {
                        new TwitterActionTask(fragment.context, ActionType.unfavorite, fragment, fragment.model.id, fragment.position).execute(new Void[0]);
                    } else {
                        new TwitterActionTask(fragment.context, ActionType.favorite, fragment, fragment.model.id, fragment.position).execute(new Void[0]);
                    }
                } catch (Exception fex) {
                    fex.printStackTrace();
                }
            } else {
                Intent intent = new Intent(fragment.context, TwitterLoginActivity.class);
                Bundle bundle = new Bundle();
                // This path does not consult the favorited flag and always passes
                // ActionType.favorite.
                bundle.putSerializable("ActionType", ActionType.favorite);
                bundle.putInt("position", fragment.position);
                bundle.putBoolean("isFromDialog", true);
                intent.putExtras(bundle);
                fragment.context.startActivity(intent);
            }
        } else if (view == fragment.emailButton) {
            // Email and message need no Twitter token and are handled by whichever app accepts the
            // intent.
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.putExtra("android.intent.extra.SUBJECT", QueryOrm.getInstance(fragment.context).getAllFeedsEmailSubject());
            // The body is the hashtags, a space, then postMessage; for example, hashtags "#a #b"
            // and message "hi" give "#a #b hi".
            emailIntent.putExtra("android.intent.extra.TEXT", QueryOrm.getInstance(fragment.context).getAllFeedsHashTags() + " " + fragment.postMessage);
            // The message/rfc822 MIME type makes the chooser offer apps that handle email.
            emailIntent.setType("message/rfc822");
            fragment.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
            // The options dialog closes after the chooser has been launched.
            fragment.cancelButton.performClick();
        } else if (view == fragment.messageButton) {
            // startActivity throws ActivityNotFoundException when no app handles the SMS intent;
            // that case, and any other exception, ends in the toast below.
            try {
                Intent smsIntent = new Intent("android.intent.action.VIEW");
                smsIntent.putExtra("sms_body", QueryOrm.getInstance(fragment.context).getAllFeedsHashTags() + " " + fragment.postMessage);
                smsIntent.setType("vnd.android-dir/mms-sms");
                fragment.startActivity(smsIntent);
            } catch (Exception e) {
                Toast.makeText(fragment.context, "SMS faild, please try again later!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
            // Runs whether or not the SMS launch succeeded, so the options dialog always closes
            // here.
            fragment.cancelButton.performClick();
        }
    }
}
