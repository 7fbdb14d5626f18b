/*
 * Loads one speaker for SpeakerDetailFragment and builds its detail list. doInBackground picks the
 * speaker according to fragment.from. For SESSION_DETAIL_PAGER_ADAPTER and APPUTILITIES it reads
 * the passed list at speakerPosition, for MY_INTEREST_SPEAKER_FRAGMENT it loads nothing, and
 * otherwise it looks up speakerPosition within the search results for
 * AppConstants.speakerSearchText. onPostExecute fills a header view, fetches the speaker's
 * sessions, binds SpeakerSessionsAdapter and SessionClickListener, and passes the speaker to
 * fragment.callback. If there is no speaker, it finishes the host activity when that activity is
 * UISpeakerDetails_v2. Instances are created through the package constructor taking a byte.
 */
package com.brivodor.vmworld.event.fragment;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.activity.UISpeakerDetails_v2;
import com.brivodor.vmworld.event.adapter.SpeakerSessionsAdapter;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class SpeakerLoadTask extends AsyncTask<Object, Void, Object> {

    /**
     * Written in the background step and returned as its result.
     */
    private SpeakerModel speaker;
    private final SpeakerDetailFragment fragment;

    private SpeakerLoadTask(SpeakerDetailFragment detailFragment) {
        super();
        speaker = null;
        fragment = detailFragment;
    }

    @Override
    protected final  Object doInBackground(Object params[]) {
        // The match ignores case. A null from fails all three tests and falls through to the
        // search lookup in the final branch.
        if (fragment.from != null && fragment.from.equalsIgnoreCase("SESSION_DETAIL_PAGER_ADAPTER")) {
            if (fragment.speakers != null) {
                // speakerPosition must be within the list, or get throws
                // IndexOutOfBoundsException.
                speaker = fragment.speakers.get(fragment.speakerPosition);
            }

        } else if (fragment.from != null && fragment.from.equalsIgnoreCase("MY_INTEREST_SPEAKER_FRAGMENT")) {
            // nothing is loaded for this source
        } else if (fragment.from != null && fragment.from.equalsIgnoreCase("APPUTILITIES")) {
            if (fragment.speakers != null) {
                speaker = fragment.speakers.get(fragment.speakerPosition);
            }

        }else {
            // Also reached when from is unrecognised or null, for example when the fragment had no
            // arguments.
            speaker = fragment.queryOrm.searchSpeakersByPosition(AppConstants.speakerSearchText, fragment.speakerPosition);
        }
        // Null for the MY_INTEREST_SPEAKER_FRAGMENT source or when speakers is null, which leads
        // to the else branch in onPostExecute.
        return speaker;
    }

    @Override
    protected final void onPostExecute(Object rSpeaker) {

        super.onPostExecute(rSpeaker);
        if (rSpeaker != null) {
            SpeakerModel rsp = (SpeakerModel) rSpeaker;

            // fragment.view was assigned in onCreateView before this task started.
            ListView lv = (ListView) fragment.view.findViewById(R.id.speaker_detail_listview);
            fragment.listView = lv;

            View headerView = LayoutInflater.from(fragment.context).inflate(R.layout.view_speaker_detail_header, null, false);
            TextView name = (TextView) headerView.findViewById(R.id.speaker_detail_name_tv);
            TextView bio = (TextView) headerView.findViewById(R.id.speaker_detail_description_tv);
            TextView company_name = (TextView) headerView.findViewById(R.id.speaker_detail_company_name_tv);
            TextView job_title = (TextView) headerView.findViewById(R.id.speaker_detail_desgination_tv);
            TextView sessionCount = (TextView) headerView.findViewById(R.id.speaker_detail_session_label);

            name.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            sessionCount.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            bio.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            company_name.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            job_title.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));

            // The name falls back in this order: full_name, then "first last" when both are
            // non-blank, then first_name alone. For example, full_name " " with first "A" and last
            // "" shows "A". If all are blank, the layout's default text remains.
            if (rsp.full_name != null && rsp.full_name.trim().length() > 0) {
                name.setText(rsp.full_name);
            } else if (rsp.first_name != null && rsp.last_name != null && rsp.first_name.trim().length()>0 && rsp.last_name.trim().length()>0) {
                String speakerName = rsp.first_name + " " + rsp.last_name;
                name.setText(speakerName);
            } else if (rsp.first_name != null && rsp.first_name.trim().length()>0) {
                name.setText(rsp.first_name);
            }
            // TextUtils.isEmpty is true for null or "". In that case the bio and its divider line
            // are hidden; otherwise the bio is rendered as HTML.
            if (!TextUtils.isEmpty(rsp.bio)) {
                bio.setText(Html.fromHtml(rsp.bio));
            }else {
                bio.setVisibility(View.GONE);
                headerView.findViewById(R.id.speakerDetailLine).setVisibility(View.GONE);
            }
            // A null company or job title leaves the layout's default text.
            if (rsp.company_name != null) {
                company_name.setText(Html.fromHtml(rsp.company_name));
            }

            if (rsp.job_title != null) {
                job_title.setText(Html.fromHtml(rsp.job_title));
            }

            // This query runs in onPostExecute, on the main thread, and the cast needs the result
            // to be an ArrayList.
            ArrayList<SessionTimeModel> model = (ArrayList<SessionTimeModel>) fragment.queryOrm.getSessionsFromSpeakerList(fragment.context,rsp.user_ref);
            int size = model.size();
            // The session count label uses the plural string for more than one session, the
            // singular string for exactly one, and is hidden for zero. For example, size 3 gives
            // sessions_text with 3.
            if (size > 0) {
                if (size > 1) {
                    sessionCount.setVisibility(View.VISIBLE);
                    sessionCount.setText(fragment.context.getString(R.string.sessions_text,size));
                }else {
                    sessionCount.setVisibility(View.VISIBLE);
                    sessionCount.setText(fragment.context.getString(R.string.session_text_singular,1));
                }
            }else {
                sessionCount.setVisibility(View.GONE);
            }

            // The header takes list position 0, which is why SessionClickListener subtracts one.
            // Adding it before setAdapter also meets the rule of older ListView versions.
            fragment.listView.addHeaderView(headerView);

            if(model!=null) {
                fragment.sessionAdapter = new SpeakerSessionsAdapter(fragment.context, model);
            }
            fragment.listView.setAdapter(fragment.sessionAdapter);
            fragment.listView.setOnItemClickListener(new SessionClickListener(fragment, model, rsp));
            if (fragment.sessionAdapter != null) {
                fragment.sessionAdapter.notifyDataSetChanged();
            }
            // callback was set in the fragment's onAttach.
            fragment.callback.onValueReady(rSpeaker);
        } else {
            // If the host is not UISpeakerDetails_v2, the fragment stays on screen with an empty
            // list.
            if(fragment.context instanceof UISpeakerDetails_v2){
                ((UISpeakerDetails_v2)fragment.context).finish();
            }
        }
    }

    /**
     * The byte argument is unused; this constructor only delegates to the private one.
     */
    SpeakerLoadTask(SpeakerDetailFragment detailFragment, byte ignored) {
        this(detailFragment);
    }
}
