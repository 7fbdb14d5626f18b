/*
 * Handles the action buttons on the sponsor detail screen. The Twitter button composes a share
 * text from the first app-config row and passes it to AppUtilities.shareToTwitter. The bottom
 * image closes the screen.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

final class SponsorDetailClickListener implements View.OnClickListener {
    final UISponsorDetailScreen sponsorDetailScreen;

    SponsorDetailClickListener(final UISponsorDetailScreen sponsorDetailScreen) {
        this.sponsorDetailScreen = sponsorDetailScreen;
    }

    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.twitterImageView: {
                final List<AppConfig> appConfigList = this.sponsorDetailScreen.queryOrm.getAppConfigList();
                // The exhibitor is taken at the screen's current position, so the tweet names the
                // sponsor on the page being shown.
                final ExhibitorModelWithOrder exhibitorModelWithOrder = (ExhibitorModelWithOrder) this.sponsorDetailScreen.exhibitors.get(this.sponsorDetailScreen.position);
                String s = "";
                // With no config rows, or a null list, the share goes ahead with an empty text.
                if (appConfigList != null && appConfigList.size() > 0) {
                    // For example, the text "Visit {name} today" and the hashtags "#expo" become
                    // "Visit {name} today #expo".
                    String s2 = appConfigList.get(0).exhibitor_tweet_text + " " + appConfigList.get(0).social_twitter_hashtags;
                    if (s2.contains("{name}")) {
                        // The placeholder is replaced literally, so a '$' or '\' in the
                        // exhibitor name is kept as is.
                        s2 = s2.replace("{name}", exhibitorModelWithOrder.exhibitor_name);
                    }
                    s = s2;
                }
                AppUtilities.shareToTwitter(this.sponsorDetailScreen.context, s, (String) null);
                break;
            }
            case R.id.bottomImageView: {
                // Tapping the bottom image closes the detail screen.
                this.sponsorDetailScreen.finish();
                break;
            }
        }
    }
}
