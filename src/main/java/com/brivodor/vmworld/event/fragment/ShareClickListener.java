/*
 * Starts a Twitter share without an image when the new-tweet button is tapped.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class ShareClickListener implements OnClickListener {
    final PhotoFeedFragment photoFragment;

    ShareClickListener(PhotoFeedFragment fragment) {
        photoFragment = fragment;
    }

    public final void onClick(View view) {
        // Joins the all-feeds hashtags and the stored tweet text with a space and passes null as
        // the image.
        AppUtilities.shareToTwitter(photoFragment.context, QueryOrm.getInstance(photoFragment.context).getAllFeedsHashTags() + " " + QueryOrm.getInstance(photoFragment.context).getAllFeedsTweetsText(), null);
    }
}
