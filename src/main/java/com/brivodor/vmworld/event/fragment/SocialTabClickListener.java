/*
 * Switches a SocialTabsFragment between two tabs when either of its buttons is tapped. The tapped
 * button gets a white background and the other is dimmed, then a child fragment transaction shows
 * the matching child and hides the other; allFeedButton pairs with photoFragment and impLinkButton
 * with feedFragment. AppConstants.useGreyTabs picks the palette in both branches.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

final class SocialTabClickListener implements OnClickListener {
    final SocialTabsFragment tabs;

    SocialTabClickListener(SocialTabsFragment fragment) {
        tabs = fragment;
    }

    public final void onClick(View view) {
        // Views are compared by identity, so a click from any other view changes nothing.
        if (view == tabs.allFeedButton) {
            tabs.allFeedButton.setBackgroundColor(tabs.getResources().getColor(R.color.white));
            // With grey tabs the active text uses the description colour; otherwise the active
            // text and the inactive background both take the theme colour.
            if (AppConstants.useGreyTabs) {
                tabs.allFeedButton.setTextColor(tabs.getResources().getColor(R.color.text_description));
                tabs.impLinkButton.setBackgroundColor(tabs.getResources().getColor(R.color.grey));
            } else {
                tabs.allFeedButton.setTextColor(tabs.getResources().getColor(R.color.theme_bottom_color));
                tabs.impLinkButton.setBackgroundColor(tabs.getResources().getColor(R.color.theme_bottom_color));
            }
            tabs.impLinkButton.setTextColor(tabs.getResources().getColor(R.color.text_description));
            // Skipping the transaction when the photo fragment is already visible means a repeated
            // tap only reapplies the colours.
            if (!tabs.photoFragment.isVisible()) {
                tabs.getChildFragmentManager()
                        .beginTransaction()
                        .show(tabs.photoFragment)
                        .hide(tabs.feedFragment)
                        .commit();
            }
        } else if (view == tabs.impLinkButton) {
            tabs.impLinkButton.setBackgroundColor(tabs.getResources().getColor(R.color.white));
            if (AppConstants.useGreyTabs) {
                tabs.impLinkButton.setTextColor(tabs.getResources().getColor(R.color.text_description));
                tabs.allFeedButton.setBackgroundColor(tabs.getResources().getColor(R.color.grey));
            } else {
                tabs.impLinkButton.setTextColor(tabs.getResources().getColor(R.color.theme_bottom_color));
                tabs.allFeedButton.setBackgroundColor(tabs.getResources().getColor(R.color.theme_bottom_color));
            }
            tabs.allFeedButton.setTextColor(tabs.getResources().getColor(R.color.text_description));
            // Same guard as above, here for the feed fragment.
            if (!tabs.feedFragment.isVisible()) {
                tabs.getChildFragmentManager()
                        .beginTransaction()
                        .hide(tabs.photoFragment)
                        .show(tabs.feedFragment)
                        .commit();
            }
        }
    }
}
