package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

/**
 * Taps on the session day detail screen: back, tweet the session, schedule it (or remove it) and
 * mark interest. All act on the session shown.
 */
final class SessionDetailClickListener implements View.OnClickListener {
    final UISessionDayDetail detail;

    SessionDetailClickListener(UISessionDayDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        SessionTimeModel session = detail.currentSession;
        switch (view.getId()) {
            case R.id.back_btn:
                detail.onBackPressed();
                break;
            case R.id.twitterImageView:
                if (session != null) {
                    AppUtilities.shareToTwitter(detail, sessionTweet(session), null);
                }
                break;
            case R.id.scheduleImageView:
                // The last argument is 0 for remove and 1 for add, as on the session detail screen.
                if (session != null && session.isMySession == 1) {
                    detail.query.removeFromMySession(detail, detail, session._id, detail.sessionIndex, 0);
                } else if (session != null) {
                    detail.query.addToMySession(detail, detail, session._id, detail.sessionIndex, 1);
                }
                break;
            case R.id.starUnstarImageView:
                // Interest is keyed by the parent session.
                if (session != null) {
                    detail.query.toggleMySessionInterest(detail, detail, detail.sessionIndex, session.parent_id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The first config's session tweet text plus its hashtags, with {title} and {abbreviation}
     * filled in; empty without a config.
     */
    private String sessionTweet(SessionTimeModel session) {
        List<AppConfig> configs = detail.query.getAppConfigList();
        if (configs == null || configs.isEmpty()) {
            return "";
        }
        String tweet = configs.get(0).session_tweet_text + " " + configs.get(0).social_twitter_hashtags;
        if (tweet.contains("{title}")) {
            tweet = tweet.replace("{title}", session.session_title);
        }
        if (tweet.contains("{abbreviation}") && session.parent_abbreviation != null) {
            tweet = tweet.replaceAll("\\{abbreviation\\}", "#" + session.parent_abbreviation.replaceAll("-", ""));
        }
        return tweet;
    }
}
