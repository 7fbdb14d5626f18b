/*
 * Click listener for a social feed item. It opens SocialPostOptionsFragment as a dialog and hands
 * it the item, the holder's share text and the list position in a Bundle.
 */
package com.brivodor.vmworld.event.viewholder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.fragment.SocialPostOptionsFragment;
import com.brivodor.vmworld.event.model.Tweet;

public final class SessionClickListener implements View.OnClickListener {
    final Object item;
    final SocialFeedsViewHolder holder;
    final int position;

    public SessionClickListener(SocialFeedsViewHolder holder, Object item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Items that are not a Tweet are still handled, but then the Bundle has no "model" entry.
        Tweet tweet = null;
        if (item instanceof Tweet) {
            tweet = (Tweet) item;
        }

        // holder.context must be a MainActivity; any other context makes this cast throw
        // ClassCastException.
        FragmentManager mFragmentManager = ((MainActivity) holder.context).getSupportFragmentManager();
        SocialPostOptionsFragment socialPostOptionsFragment = new SocialPostOptionsFragment();

        Bundle bundle = new Bundle();
        if (tweet != null)
            bundle.putSerializable("model", tweet);
        bundle.putString("postMessage", holder.shareText);
        // The email subject is always passed as an empty string.
        bundle.putString("emailSubject", "");
        bundle.putInt("position", position);

        socialPostOptionsFragment.setArguments(bundle);
        socialPostOptionsFragment.setHasOptionsMenu(true);
        // show() adds the fragment as a dialog under the tag "fragment_name", using the activity's
        // support FragmentManager.
        socialPostOptionsFragment.show(mFragmentManager, "fragment_name");
    }
}
