/*
 * Dialog fragment offering retweet, reply, favorite, email, message and cancel actions for one
 * post. onCreateView binds the buttons, reads the optional Tweet model, list position, postMessage
 * and emailSubject from its arguments, and routes every click to one shared
 * PostOptionsClickListener. That listener reads and writes this fragment's package-private fields.
 * Twitter task outcomes arrive in onTweetSelected, which broadcasts successes and sends result
 * codes to a Handler backed by ResultHandlerCallback for toasts.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.model.Tweet;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;

import twitter4j.Status;

public final class SocialPostOptionsFragment extends DialogFragment implements OnTweetSelectedListener {

    /**
     * One listener instance serves all six buttons and tells them apart by identity.
     */
    View.OnClickListener clickListener = new PostOptionsClickListener(this);
    /**
     * Bound to the looper of the thread that constructs the fragment; onTweetSelected sends its
     * result codes here, so the toasts appear on that thread.
     */
    Handler resultHandler = new Handler(new ResultHandlerCallback(this));

    /*alert view widgets*/
    LayoutInflater inflater;
    Button retweetButton;
    Button replyButton;
    Button favoriteButton;
    Button emailButton;
    Button messageButton;
    Button cancelButton;
    TextView replyTweetButton;

    Tweet model;
    int position;
    Context context;
    /**
     * Set by the reply branch to 140 minus the length of the prefilled mention.
     */
    int remainingChars;
    public String emailSubject;
    public String postMessage;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View optionView = layoutInflater.inflate(R.layout.view_social_post_option, null);
        retweetButton = ((Button) optionView.findViewById(R.id.socialPostOption_retweet_button));
        replyButton = ((Button) optionView.findViewById(R.id.socialPostOption_reply_button));
        favoriteButton = ((Button) optionView.findViewById(R.id.socialPostOption_favorite_button));
        emailButton = ((Button) optionView.findViewById(R.id.socialPostOption_email_button));
        messageButton = ((Button) optionView.findViewById(R.id.socialPostOption_message_button));
        cancelButton = ((Button) optionView.findViewById(R.id.socialPostOption_cancel_button));
        // context and inflater are assigned only here, so the click listener can use them only
        // after the view has been created.
        this.context = this.getActivity();
        this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        if (getArguments() != null) {
            // Without a Tweet model, only email, message and cancel stay visible; position
            // defaults to 0 when absent.
            if (getArguments().getSerializable("model") != null) {
                model = ((Tweet) getArguments().getSerializable("model"));
                position = getArguments().getInt("position", 0);
                retweetButton.setVisibility(View.VISIBLE);
                replyButton.setVisibility(View.VISIBLE);
                favoriteButton.setVisibility(View.VISIBLE);
            } else {
                retweetButton.setVisibility(View.GONE);
                replyButton.setVisibility(View.GONE);
                favoriteButton.setVisibility(View.GONE);
            }

            // postMessage and emailSubject stay null when their keys are missing or when there are
            // no arguments at all.
            postMessage = getArguments().getString("postMessage");
            emailSubject = getArguments().getString("emailSubject");
        }
        retweetButton.setOnClickListener(clickListener);
        replyButton.setOnClickListener(clickListener);
        favoriteButton.setOnClickListener(clickListener);
        emailButton.setOnClickListener(clickListener);
        messageButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.getDialog().setTitle(getString(R.string.social_post_options_text));
        return optionView;
    }

    @Override
    public final void onTweetSelected(Status status, int position, ActionType actionType) {
        // A non-null status counts as success: the position and action name are broadcast under
        // TWITTER_ACTION_BROADCAST, then code 1 is sent to the Handler.
        if (status != null) {
            Intent intent = new Intent("TWITTER_ACTION_BROADCAST");
            intent.putExtra("position", position);
            intent.putExtra("action", actionType.toString());
            context.sendBroadcast(intent);
            resultHandler.sendEmptyMessage(1);
        } else {
            // A failed retweet sends code 2 with a specific message in obj; any other failed
            // action sends code 3, which ResultHandlerCallback shows as the generic failure.
            if (actionType == ActionType.retweet) {
                Message msg = new Message();
                msg.obj = context.getString(R.string.cannot_retweet_status_text);
                msg.what = 2;
                resultHandler.sendMessage(msg);
            } else {
                resultHandler.sendEmptyMessage(3);
            }
        }
    }
}
