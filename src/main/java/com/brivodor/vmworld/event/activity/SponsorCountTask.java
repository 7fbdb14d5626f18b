/*
 * Works out how many sponsors a detail screen pages through and passes that count back to the UI
 * thread. doInBackground writes the count into the screen's totalCount field. onPostExecute then
 * wraps the count in a message to the screen's handler, where SponsorCountHandler builds the pager
 * from it.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

final class SponsorCountTask extends AsyncTask<Object, Void, Object> {
    final UISponsorDetailScreen_V2 sponsorDetailScreenV2;

    SponsorCountTask(final UISponsorDetailScreen_V2 sponsorDetailScreenV2) {
        this.sponsorDetailScreenV2 = sponsorDetailScreenV2;
    }

    protected final Object doInBackground(final Object... array) {
        // Sources are matched without regard to case. Any source other than the two below,
        // including null, leaves totalCount as it was.
        if (this.sponsorDetailScreenV2.fromSource != null && this.sponsorDetailScreenV2.fromSource.equalsIgnoreCase("SPONSORS_BY_CONTRIBUTION")) {
            // The contribution list is counted with the screen's current search text applied, so
            // the pager size matches the filtered list.
            this.sponsorDetailScreenV2.totalCount = this.sponsorDetailScreenV2.queryOrm.getAllSponsorsByContributionCount(this.sponsorDetailScreenV2.sponsorSearchText);
        } else if (this.sponsorDetailScreenV2.fromSource != null && this.sponsorDetailScreenV2.fromSource.equalsIgnoreCase("APPUTILITIES")) {
            // An APPUTILITIES source always pages through exactly one sponsor.
            this.sponsorDetailScreenV2.totalCount = 1L;
        }
        return this.sponsorDetailScreenV2.totalCount;
    }

    protected final void onPostExecute(final Object o) {
        super.onPostExecute(o);
        if (o != null) {
            final Message message = new Message();
            if (o != null) {
                // 4: the sponsor count has been loaded
                message.what = 4;
                final Bundle data = new Bundle();
                // The bundle takes its value from the screen field, which doInBackground set, not
                // from the argument o.
                data.putLong("sponsorCount", this.sponsorDetailScreenV2.totalCount);
                message.setData(data);
                // The message must go through the screen's handler so that SponsorCountHandler
                // receives what 4 and builds the pager.
                this.sponsorDetailScreenV2.handler.sendMessage(message);
            }
        }
    }
}
