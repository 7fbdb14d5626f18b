/*
 * Builds one swipeable page per speaker. Each page is a list whose header shows the speaker's
 * name, bio, company, job title and a session-count label, followed by that speaker's sessions
 * read through QueryOrm. A click listener attached to each page opens a session and records the
 * speaker in selectedUserRef. The list view and sessions adapter fields are overwritten on every
 * instantiateItem, so they refer to the page built last, which is not necessarily the one on
 * screen.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;

import java.util.ArrayList;
import java.util.List;

public final class SpeakerDetailPagerAdapter extends android.support.v4.view.PagerAdapter {
    /**
     * Used for inflation, typefaces and the session query, and, through
     * SpeakerSessionClickListener, for starting the session detail activity.
     */
    public Context context;
    /**
     * Null until a session row is tapped; SpeakerSessionClickListener then sets it to that page's
     * speaker user_ref.
     */
    public String selectedUserRef = null;
    public SpeakerSessionsAdapter sessionsAdapter;
    private List<SpeakerModel> speakers;

    public SpeakerDetailPagerAdapter(Context context, List<SpeakerModel> speakers) {
        this.context = context;
        this.speakers = speakers;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        SpeakerModel speaker = this.speakers.get(position);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated without a parent; it is attached to the pager container further down, and the
        // same view is returned as the page key that isViewFromObject compares.
        View layout = inflater.inflate(R.layout.view_speakers_detail_pager_adapter, null);
        listView = (ListView) layout.findViewById(R.id.speaker_detail_listview);

        // >> header
        View headerView = LayoutInflater.from(this.context).inflate(R.layout.view_speaker_detail_header, null);
        TextView speakerDetailName = (TextView) headerView.findViewById(R.id.speaker_detail_name_tv);
        TextView speakerDetailDescription = (TextView) headerView.findViewById(R.id.speaker_detail_description_tv);
        TextView speakerDetailCompany = (TextView) headerView.findViewById(R.id.speaker_detail_company_name_tv);
        TextView speakerDetailDesignation = (TextView) headerView.findViewById(R.id.speaker_detail_desgination_tv);
        TextView speakerDetailSessionLabel = (TextView) headerView.findViewById(R.id.speaker_detail_session_label);

        speakerDetailName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        speakerDetailSessionLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        speakerDetailDescription.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        speakerDetailCompany.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        speakerDetailDesignation.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));


        // The name falls back in order: a non-blank full_name, then "first last" when both parts
        // are non-blank, then first_name alone. Example: full_name " ", first_name "Ana" and
        // last_name null show "Ana". If all are blank, the layout's default text stays.
        if ((speaker.full_name != null) && (speaker.full_name.trim().length() > 0)) {
            speakerDetailName.setText(speaker.full_name);
        } else if ((speaker.first_name != null) && (speaker.last_name != null) && (speaker.first_name.trim().length() > 0) && (speaker.last_name.trim().length() > 0)) {
            speakerDetailName.setText(speaker.first_name + " " + speaker.last_name);
        } else if ((speaker.first_name != null) && (speaker.first_name.trim().length() > 0)) {
            speakerDetailName.setText(speaker.first_name);
        }


        // The bio is rendered as HTML; when it is empty, both the description and its divider line
        // are hidden.
        if (!TextUtils.isEmpty(speaker.bio)) {
            speakerDetailDescription.setText(Html.fromHtml(speaker.bio));
        } else {
            speakerDetailDescription.setVisibility(View.GONE);
            headerView.findViewById(R.id.speakerDetailLine).setVisibility(View.GONE);
        }

        // Company and job title are set only when non-null; an empty string still sets empty text.
        if (speaker.company_name != null) {
            speakerDetailCompany.setText(Html.fromHtml(speaker.company_name));
        }

        if (speaker.job_title != null) {
            speakerDetailDesignation.setText(Html.fromHtml(speaker.job_title));
        }

        // Cast to ArrayList because SpeakerSessionClickListener takes an ArrayList and puts it
        // into an intent extra.
        ArrayList<SessionTimeModel> sessionList = (ArrayList<SessionTimeModel>) QueryOrm.getInstance(context).getSessionsFromSpeakerList(context, speaker.user_ref);
        int sessionCount = sessionList.size();
        // Zero sessions hide the label, one uses the singular string formatted with 1, and a
        // larger count such as 3 uses the plural string formatted with 3.
        if (sessionCount > 0) {
            if (sessionCount > 1) {
                speakerDetailSessionLabel.setVisibility(View.VISIBLE);
                speakerDetailSessionLabel.setText(context.getString(R.string.sessions_text, sessionCount));
            } else {
                speakerDetailSessionLabel.setVisibility(View.VISIBLE);
                speakerDetailSessionLabel.setText(context.getString(R.string.session_text_singular, 1));
            }
        } else {
            speakerDetailSessionLabel.setVisibility(View.GONE);
        }

        // The header is added before setAdapter, which older Android versions require. It takes
        // list position 0, which is why the click listener subtracts one.
        listView.addHeaderView(headerView);

        // << header


        if (sessionList != null) {
            sessionsAdapter = new SpeakerSessionsAdapter(context, sessionList);
        }

        listView.setAdapter(sessionsAdapter);

        // The listener gets the same list the adapter shows, so row position minus one indexes the
        // tapped session.
        listView.setOnItemClickListener(new SpeakerSessionClickListener(this, sessionList, speaker));
        container.addView(layout);

        if (sessionsAdapter != null) {
            sessionsAdapter.notifyDataSetChanged();
        }

        return layout;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page layout returned by instantiateItem.
        container.removeView((View) object);
    }

    public final int getCount() {
        // A null speaker list yields zero pages instead of throwing.
        return this.speakers != null ? this.speakers.size() : 0;
    }

    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final int getItemPosition(Object object) {
        // POSITION_NONE, so notifyDataSetChanged rebuilds every page and reruns the session query.
        return -2;
    }

    /**
     * Reassigned by each instantiateItem call.
     */
    public ListView listView;
}
