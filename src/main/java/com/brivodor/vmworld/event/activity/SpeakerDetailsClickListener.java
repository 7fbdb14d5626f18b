/*
 * Click handler for UISpeakerDetails_v2. The Twitter icon shares a tweet about details.speaker,
 * while the bottom image and the back button both close the screen. Any other id is ignored.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

final class SpeakerDetailsClickListener implements View.OnClickListener {

    final UISpeakerDetails_v2 details;

    SpeakerDetailsClickListener(UISpeakerDetails_v2 instance) {
        details = instance;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.twitterImageView: {
                List<AppConfig> twitterTweetTextList = QueryOrm.getInstance(details.context).getAppConfigList();
                String tweetStringOrignal = "", twitterFinalString = "";
                // The tweet is built from the first config row only: speaker tweet text, a space,
                // then hashtags. Each {name} becomes the speaker's first and last name joined by a
                // space.
                if (twitterTweetTextList != null && twitterTweetTextList.size() > 0) {
                    tweetStringOrignal = twitterTweetTextList.get(0).speaker_tweet_text;
                    twitterFinalString = tweetStringOrignal + " " + twitterTweetTextList.get(0).social_twitter_hashtags;
                    if (twitterFinalString.contains("{name}")) {
                        twitterFinalString = twitterFinalString.replace("{name}", details.speaker.first_name + " " + details.speaker.last_name);
                    }
                }

                // A null or empty config list leaves the text empty. The image argument is null.
                AppUtilities.shareToTwitter(details.context, twitterFinalString, null);
                break;
            }
            case R.id.bottomImageView: {
                details.finish();
                break;
            }
            case R.id.back_btn: {
                details.finish();
                break;
            }

            default:
                break;
        }
    }
}
