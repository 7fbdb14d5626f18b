/*
 * Confirm button handler of the retweet dialog. It starts a retweet TwitterActionTask for the
 * options fragment's tweet id at the captured position, passing the fragment in. It then dismisses
 * the dialog at once, without waiting for the task to finish.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Dialog;
import android.view.View;

import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.twitter.TwitterActionTask;

final class RetweetConfirmListener implements android.view.View.OnClickListener {

    final Dialog dialog;
    final int position;
    final SocialPostOptionsFragment fragment;

    RetweetConfirmListener(final SocialPostOptionsFragment socialpostoptionsfragment, final int pos, final Dialog dialog) {
        fragment = socialpostoptionsfragment;
        position = pos;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        new TwitterActionTask(fragment.context, ActionType.retweet, fragment, fragment.model.id, position).execute(new Void[0]);
        dialog.dismiss();
    }
}
