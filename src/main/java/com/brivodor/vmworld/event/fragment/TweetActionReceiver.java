/*
 * Updates the photo feed after a favorite or retweet. The broadcast carries the row "position" and
 * an "action" name. The matching Tweet's counter is raised locally and the list is redrawn, with
 * no reload.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.model.Tweet;
import com.brivodor.vmworld.event.twitter.ActionType;

final class TweetActionReceiver extends BroadcastReceiver {
    final PhotoFeedFragment photoFragment;

    TweetActionReceiver(PhotoFeedFragment fragment) {
        photoFragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only Tweet rows are updated; a missing position defaults to -1.
        if ((photoFragment.feedAdapter != null) && (photoFragment.feedAdapter.getItem(intent.getIntExtra("position", -1))) instanceof Tweet) {
            Tweet tweet = Tweet.class.cast(photoFragment.feedAdapter.getItem(intent.getIntExtra("position", -1)));
            if (tweet != null) {
                // The action string is matched case-insensitively against the ActionType names.
                // Any other value changes no count but still refreshes the list and scrolls to the
                // row.
                if (intent.getStringExtra("action").equalsIgnoreCase(ActionType.favorite.toString())) {
                    tweet.favoriteCount++;
                } else if (intent.getStringExtra("action").equalsIgnoreCase(ActionType.retweet.toString())) {
                    tweet.retweetCount++;
                }
                photoFragment.feedAdapter.notifyDataSetChanged();
                // Moves the list to the updated row after the data change.
                photoFragment.listView.setSelection(intent.getIntExtra("position", -1));
            }
        }
    }
}
