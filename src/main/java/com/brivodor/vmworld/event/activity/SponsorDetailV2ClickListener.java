/*
 * Handles the action buttons on the second sponsor detail screen. The Twitter button shares the
 * configured tweet text and hashtags, with the screen's exhibitor name filled in. The bottom image
 * and the back button both close the screen.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

final class SponsorDetailV2ClickListener implements View.OnClickListener {
    final UISponsorDetailScreen_V2 sponsorDetailScreenV2;

    SponsorDetailV2ClickListener(final UISponsorDetailScreen_V2 sponsorDetailScreenV2) {
        this.sponsorDetailScreenV2 = sponsorDetailScreenV2;
    }

    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.twitterImageView: {
                final List<AppConfig> appConfigList = this.sponsorDetailScreenV2.queryOrm.getAppConfigList();
                String s = "";
                // A null or empty config list leaves s empty, and the share is still started with
                // that empty text.
                if (appConfigList != null && appConfigList.size() > 0) {
                    // Only the first config row is used, and its tweet text and hashtags are
                    // joined by one space.
                    String s2 = appConfigList.get(0).exhibitor_tweet_text + " " + appConfigList.get(0).social_twitter_hashtags;
                    if (s2.contains("{name}")) {
                        // All "{name}" occurrences become the name on the screen's exhibitorModel,
                        // for example "Meet {name}" with "Alpha" gives "Meet Alpha".
                        s2 = s2.replace("{name}", this.sponsorDetailScreenV2.exhibitorModel.exhibitor_name);
                    }
                    s = s2;
                }
                AppUtilities.shareToTwitter(this.sponsorDetailScreenV2.context, s, (String) null);
                break;
            }
            case R.id.bottomImageView:
            // Both ids fall through to the same finish call.
            case R.id.back_btn: {
                this.sponsorDetailScreenV2.finish();
                break;
            }
        }
    }
}
