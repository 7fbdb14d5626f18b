/*
 * Dialog fragment for composing a new tweet, optionally with an image read from a local file path.
 * onCreateView fills the reply layout, preloads postMessage and shows a remaining-character
 * counter. It wires ComposeCancelListener, TweetSendListener and ComposeTextWatcher, all of which
 * read this fragment's package-private fields. TweetSendListener starts a TwitterActionTask with
 * this fragment passed in, and onTweetSelected posts a success or failure toast Runnable to the
 * fragment's Handler.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import twitter4j.Status;

import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;

public final class TweetComposeFragment extends DialogFragment implements OnTweetSelectedListener {

    Context context;

    private View rootView;
    /**
     * The limit used by the counter, the text watcher and the send listener; it drops to 117 when
     * an imageUrl argument is present.
     */
    int charLimit = 140;

    /*alert view widgets*/
    TextView cancelButton;
    TextView tweetButton;
    EditText tweetInput;
    ImageView imageView;
    LinearLayout imageContainer;
    TextView charCountView;
    int remainingChars;

    /*message data*/
    String imagePath;

    /**
     * Used only to post toast Runnables, which run without passing through this callback.
     */
    Handler handler = new Handler(new NoOpHandlerCallback(this));

    @Override
    public final void onTweetSelected(final Status status, final int position, final ActionType actionType) {
        // Posting makes the toast run on the Handler's looper, whichever thread calls this method.
        if (status != null) {
            handler.post(new SuccessToastRunnable(this));
        } else {
            handler.post(new FailureToastRunnable(this));
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so context is ready there for loading the font asset.
        context = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.view_twitter_reply_alert_box, null);
        // The window feature has to be requested before the dialog's content is set.
        this.getDialog().getWindow().requestFeature(1);
        this.getDialog().getWindow().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.twitter_reply_dialog_drawable));

        cancelButton = (TextView) rootView.findViewById(R.id.socialTwitterReply_cancel_button);
        tweetButton = (TextView) rootView.findViewById(R.id.socialTwitterReply_tweet_button);
        tweetInput = (EditText) rootView.findViewById(R.id.socialTwitterReply_reply);
        tweetInput.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        imageView = (ImageView) rootView.findViewById(R.id.socialTwitterReply_image);
        imageContainer = (LinearLayout) rootView.findViewById(R.id.socialTwitterReply_image_container);
        charCountView = (TextView) rootView.findViewById(R.id.socialTwitterReply_char_count);

        if (getArguments() != null) {
            // The limit drops to 117 whenever imageUrl is given, even if the file is missing and
            // the image container is hidden.
            if (getArguments().getString("imageUrl") != null) {
                imagePath = getArguments().getString("imageUrl");
                if (new File(imagePath).exists()) {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    imageContainer.setVisibility(View.VISIBLE);
                } else {
                    imageContainer.setVisibility(View.GONE);
                }
                charLimit = 117;
            }

            if (getArguments().getString("postMessage") != null) {
                tweetInput.setText(getArguments().getString("postMessage").toString());
                tweetInput.setSelection(tweetInput.getText().toString().length(), tweetInput.getText().toString().length());
                remainingChars = charLimit - tweetInput.getText().toString().length();
            }
        }

        // The counter starts at charLimit minus the prefilled length; for example, a 20-character
        // postMessage with an image path shows 97.
        remainingChars = charLimit - tweetInput.getText().toString().length();
        cancelButton.setVisibility(View.VISIBLE);
        tweetButton.setVisibility(View.VISIBLE);
        charCountView.setVisibility(View.VISIBLE);
        charCountView.setText(remainingChars + "");
        cancelButton.setOnClickListener(new ComposeCancelListener(this));
        tweetButton.setOnClickListener(new TweetSendListener(this));
        // The watcher is attached after setText, so the prefill does not fire it.
        tweetInput.addTextChangedListener(new ComposeTextWatcher(this));
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return this.rootView;
    }
}
