/*
 * Click handler on the speaker detail screen. The Twitter icon shares a tweet about the speaker at
 * the current pager position, and the bottom image closes the screen.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

final class SpeakerDetailShareClickListener implements View.OnClickListener {

    final UISpeakerDetailScreen screen;

    SpeakerDetailShareClickListener(UISpeakerDetailScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.twitterImageView: {
                List<AppConfig> twitterTweetTextList = screen.queryOrm.getAppConfigList();
                SpeakerModel model = screen.speakers.get(screen.position);
                String speakersName = model.first_name + " " + model.last_name;
                String tweetStringOrignal = "", twitterFinalString = "";
                // Only the first config row is used: tweet text, a space, then hashtags, with
                // {name} replaced by first and last name. For example, "Meet {name}" and "#conf"
                // for Ann Lee give "Meet Ann Lee #conf".
                if (twitterTweetTextList != null && twitterTweetTextList.size() > 0) {
                    tweetStringOrignal = twitterTweetTextList.get(0).speaker_tweet_text;
                    twitterFinalString = tweetStringOrignal + " " + twitterTweetTextList.get(0).social_twitter_hashtags;
                    if (twitterFinalString.contains("{name}")) {
                        twitterFinalString = twitterFinalString.replace("{name}", speakersName);

                    }
                }
                // With no config rows the shared text is empty, and no image is passed.
                AppUtilities.shareToTwitter(screen.context, twitterFinalString, null);
                break;
            }
            case R.id.bottomImageView: {
                screen.finish();
            }
            break;
        }
    }
}
