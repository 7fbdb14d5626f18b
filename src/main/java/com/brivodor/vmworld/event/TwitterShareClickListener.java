/*
 * Shares the configured Twitter hashtags when the news share button is tapped. Only the first
 * AppConfig row is read. Nothing is shared when no rows exist or the hashtags are empty.
 */
package com.brivodor.vmworld.event;

import android.text.TextUtils;
import android.view.View;

import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

final class TwitterShareClickListener implements View.OnClickListener {

	final UINewsDetails newsDetails;

    TwitterShareClickListener(UINewsDetails newsDetails) {
		this.newsDetails = newsDetails;
	}

	@Override
    public final void onClick(View v) {

        List<AppConfig> appConfigs 	= newsDetails.queryOrm.getAppConfigList();
        String hashtags 			= "";

        if (appConfigs != null && appConfigs.size() > 0) {
            hashtags = appConfigs.get(0).social_twitter_hashtags;
        }
        if (!TextUtils.isEmpty(hashtags)) {
			// The activity serves as the Context, and no image is attached.
			AppUtilities.shareToTwitter(newsDetails, hashtags, null);
        }
    }
}
