/*
 * Starts a Twitter share after TWITTER_AUTHENTICATION_DONE_BROADCAST, using the all-feeds hashtags
 * and the stored tweet text.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class TwitterAuthReceiver extends BroadcastReceiver {
    final PhotoFeedFragment photoFragment;

    TwitterAuthReceiver(PhotoFeedFragment fragment) {
        photoFragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        // Skipped before the fragment's view exists (no adapter yet), when the broadcast has no
        // extras, or when "isFromDialog" is true.
        if (photoFragment.feedAdapter != null && intent.getExtras() != null && !intent.getBooleanExtra("isFromDialog", false)) {
            QueryOrm queryOrm = QueryOrm.getInstance(context);
            // The "imageUrl" extra may be absent, in which case null is passed as the image, as
            // ShareClickListener does.
            AppUtilities.shareToTwitter(context, queryOrm.getAllFeedsHashTags() + " " + queryOrm.getAllFeedsTweetsText(), intent.getExtras().getString("imageUrl"));
        }
    }
}
