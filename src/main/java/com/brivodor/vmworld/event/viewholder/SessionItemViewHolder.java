/*
 * Binds a session row from a SessionTimeModel: the HTML title, schedule icon, track colour bar,
 * room and formatted time. The holder is also the OnPlayerStateListener that SessionToggleListener
 * passes to QueryOrm. onPlayerStart flips the saved state in place, and onPlayerUpdate forwards
 * the row position to the OnCountChangedListener from the last bind. bindSession must run before
 * any click or callback, because those read session.
 */
package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnCountChangedListener;
import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

public final class SessionItemViewHolder implements OnPlayerStateListener {

    public TextView titleView, roomView, timeView;
    public ImageView colorBar, scheduleIcon;
    public SessionTimeModel session;
    public QueryOrm queryOrm;
    Context context;
    private OnCountChangedListener listener;

    public SessionItemViewHolder(Context context) {
        queryOrm = QueryOrm.getInstance(context);
        this.context = context;
    }

    public final void bindSession(SessionTimeModel session, int position, OnCountChangedListener callback) {
        // A null callback keeps the listener from an earlier bind instead of clearing it.
        if (callback != null) {
            this.listener = callback;
        }

        // Stored for SessionToggleListener and the state callbacks, which read it later.
        this.session = session;

        titleView.setText(Html.fromHtml(session.session_title));


        //------------- scheduleIcon --------------------------
        if (session.isMySession == 1) {
            scheduleIcon.setImageResource(R.drawable.ic_schedule_row);
        } else {
            scheduleIcon.setImageResource(R.drawable.ic_add_schedule_row);
        }
        //------------- End scheduleIcon ----------------------

        // color
        if (session.tracks == null || session.tracks.length() <= 0 || session.track_color == null || session.track_color.length() <= 0) {
            // With no track or no track colour, the bar uses the fixed dark fallback colour.
            colorBar.setBackgroundColor(Color.parseColor("#242424"));
        } else {
            try {
                // Colours may come with or without a leading '#'; for example, "1A73E8" is parsed
                // as "#1A73E8".
                if (session.track_color.contains("#")) {
                    colorBar.setBackgroundColor(Color.parseColor(session.track_color));
                } else {
                    colorBar.setBackgroundColor(Color.parseColor("#" + session.track_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Color.parseColor throws IllegalArgumentException on a value it cannot read, so a
                // bad colour falls back here instead of failing the bind.
                colorBar.setBackgroundColor(Color.parseColor("#242424"));
            }
        }


        // A missing start date, a start date equal to 2020-01-01 (ignoring case) or a blank room
        // leaves the room text empty.
        if (session.start_date == null || session.start_date.equalsIgnoreCase("2020-01-01")) {
            roomView.setText("");
        } else if (session.room == null || session.room.trim().length() <= 0) {
            roomView.setText("");
        } else {
            roomView.setText("" + session.room);
        }


        // Time shows only with a real start date and a non-blank start_date_in_format. It reads as
        // capitalised day, month and date, then "start - end" from formatIsoTime.
        if (TextUtils.isEmpty(session.start_date) || session.start_date.equalsIgnoreCase("2020-01-01")) {
            timeView.setText("");
        } else if (TextUtils.isEmpty(session.start_date_in_format) || session.start_date_in_format.trim().length() <= 0) {
            timeView.setText("");
        } else {
            timeView.setText("" + AppUtilities.capitalizeFirst(session.session_start_day) + " " + AppUtilities.capitalizeFirst(session.session_start_month) + " " + AppUtilities.capitalizeFirst(session.session_start_date) + ", " + AppUtilities.formatIsoTime(session.start_date_in_format) + " - " + AppUtilities.formatIsoTime(session.end_date_in_format));
        }


        // A null start date keeps the icon visible; only the 2020-01-01 value hides it at this
        // step.
        if (session.start_date == null) {
            scheduleIcon.setVisibility(View.VISIBLE);
        } else if (session.start_date.equalsIgnoreCase("2020-01-01")) {
            scheduleIcon.setVisibility(View.GONE);
        } else {
            scheduleIcon.setVisibility(View.VISIBLE);
        }


        //----------------------------------- Check For Completed Sessions -----------------------------------
        if (queryOrm.isSessionCompleted(this.session._id)) {
            // Completed sessions hide the icon whatever the date checks decided, so this check
            // must stay after them.
            scheduleIcon.setVisibility(View.GONE);
        }


        // A new listener is attached on every bind, so clicks carry this row's current position.
        scheduleIcon.setOnClickListener(new SessionToggleListener(this, position));
    }


    @Override
    public final void onError() {

    }

    @Override
    public final void onPlayerStart() {
        // Mirrors the add or remove just requested by flipping the local flag and the icon,
        // without binding again.
        if (session.isMySession == 1) {
            session.isMySession = 0;
            scheduleIcon.setImageResource(R.drawable.ic_add_schedule_row);
        } else {
            session.isMySession = 1;
            scheduleIcon.setImageResource(R.drawable.ic_schedule_row);
        }
    }

    @Override
    public final void onPlayerStop() {

    }

    @Override
    public final void onPlayerUpdate(String countfrom, String countTo, int position, int index) {
        // Only position is forwarded; the count strings and index are ignored.
        if (listener != null) {
            listener.onCountChanged(position);
        }
    }
}
