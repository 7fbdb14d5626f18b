/*
 * Shared click handler for the session detail screen's action views, dispatching on the clicked
 * view's id. The bottom view closes the screen, and the Twitter view builds a post from the first
 * app configuration row and the current session. The schedule view adds the current session to the
 * user's schedule, or removes it.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Context;
import android.view.View;

import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

final class SessionActionClickListener implements View.OnClickListener {
	final UISessionDetailScreen screen;
	
	SessionActionClickListener(UISessionDetailScreen paramSessionDetailScreen) {
		this.screen = paramSessionDetailScreen;
		return;
	}

    
    public final void onClick(View paramView)
    {
        switch (paramView.getId())
        {
        case R.id.bottomImageView:
        	this.screen.finish();
        	break;
        case R.id.twitterImageView:
			List<AppConfig> list3 = this.screen.queryOrm.getAppConfigList();
			SessionTimeModel currentTrackModel = (SessionTimeModel) this.screen.sessionList.get(this.screen.position);
			// Stays empty when no configuration rows exist, so shareToTwitter is then called with
			// empty text.
			String postTweet = "";
			if (list3 != null && list3.size() > 0) {
				postTweet = ((AppConfig) list3.get(0)).session_tweet_text + " "
						+ ((AppConfig) list3.get(0)).social_twitter_hashtags;

				// The {title} placeholder is replaced literally with the session title.
				if (postTweet.contains("{title}")){
					postTweet = postTweet.replace("{title}",
							currentTrackModel.session_title);
				}
				if (postTweet.contains("{abbreviation}")){
					String twitter_hashtags = "";
					// Hyphens are stripped before the # is added, so an abbreviation AB-12 becomes
					// #AB12.
					if (currentTrackModel.parent_abbreviation.contains("-"))
						twitter_hashtags = "#"+ currentTrackModel.parent_abbreviation
								.replaceAll("-", "");
					else
						twitter_hashtags = "#"+ currentTrackModel.parent_abbreviation;

					// replaceAll takes a regex, so the braces are escaped; the replacement string
					// is also parsed for $ and backslash references.
					postTweet = postTweet.replaceAll(
							"\\{abbreviation\\}", twitter_hashtags);
				}
			}
			AppUtilities.shareToTwitter((Context) this.screen.activity, postTweet,
					null);
			return;
        case R.id.scheduleImageView:
			SessionTimeModel scheduleModel = (SessionTimeModel) this.screen.sessionList.get(this.screen.position);
			// The current flag picks the opposite action; the last argument is 0 when removing and
			// 1 when adding.
			if (scheduleModel.isMySession == 1) {
				this.screen.queryOrm.removeFromMySession(this.screen.activity,
						this.screen, scheduleModel._id,
						this.screen.position, 0);
			} else {
				this.screen.queryOrm.addToMySession(this.screen.activity, this.screen,
						scheduleModel._id, this.screen.position, 1);
			}
        	break;
        }
    }
}
