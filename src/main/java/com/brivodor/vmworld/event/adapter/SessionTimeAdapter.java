/*
 * Binds SessionTimeModel entries into session rows with a title, room, date and time range, a
 * track color bar and a schedule icon. getView inflates a row and sets its fonts only when no
 * recycled view is given, then restyles and refills every field on each call, because a reused row
 * may still hold another session's colors or visibility. Styling depends on the global
 * AppConstants.isLightTheme flag and on the sourceTag passed in, which selects the variants for
 * the interest and explore screens. The icon gets a MySessionClickListener built from the row's
 * holder.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnToggleListener;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.viewholder.MySessionClickListener;
import com.brivodor.vmworld.event.viewholder.MySessionViewHolder;

import java.util.List;

public final class SessionTimeAdapter extends ArrayAdapter {

    public boolean enabled = true;
    public OnToggleListener callback;
    List<SessionTimeModel> sessions;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Compared case-insensitively with "MY_INTEREST_SESSION_FRAGMENT" and "EXPLORE_HEADER" in
     * getView; null or any other value gets the default styling.
     */
    private String sourceTag = "";

    @Override
    public final Object getItem(int i) {
        return sessions.get(i);
    }

    /**
     * The row id is the position itself, so an id refers to a different session once the list
     * order changes.
     */
    public final long getItemId(int i) {
        return i;
    }

    public SessionTimeAdapter(Context context, List<SessionTimeModel> objects, OnToggleListener onToggleListener, String sourceTag) {
        super(context, R.layout.row_all_session, objects);
        this.sessions = objects;
        this.context = context;
        callback = onToggleListener;
        this.sourceTag = sourceTag;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        if (sessions != null)
            return sessions.size();
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {

        SessionTimeModel model = sessions.get(position);
        MySessionViewHolder mySessionViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.row_all_session, null);
            mySessionViewHolder = new MySessionViewHolder(context);
            mySessionViewHolder.titleView = (TextView) view.findViewById(R.id.session_title_name_tv);
            mySessionViewHolder.roomView = (TextView) view.findViewById(R.id.session_address_tv);
            mySessionViewHolder.colorBar = (ImageView) view.findViewById(R.id.session_track_color);
            mySessionViewHolder.scheduleIcon = (ImageView) view.findViewById(R.id.session_star_image_btn);
            mySessionViewHolder.timeView = (TextView) view.findViewById(R.id.session_date_time_tv);
            mySessionViewHolder.titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            mySessionViewHolder.roomView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            mySessionViewHolder.timeView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            view.setTag(mySessionViewHolder);
        } else {
            mySessionViewHolder = (MySessionViewHolder) view.getTag();
        }
        // Set on every bind, because a recycled holder would otherwise still point at the session
        // its view showed before.
        mySessionViewHolder.session = model;

        // Light theme: time and room share one resource color, and the title uses black only on
        // the interest screen. Dark theme: the title is black or white by the same test, and the
        // explore header adds a 10 dp left inset to all three text views plus a fixed hex color
        // for time and room.
        if (AppConstants.isLightTheme) {

            mySessionViewHolder.timeView.setTextColor(mySessionViewHolder.context.getResources().getColor((R.color.recommended_session_text)));
            mySessionViewHolder.roomView.setTextColor(mySessionViewHolder.context.getResources().getColor((R.color.recommended_session_text)));

            if (sourceTag != null && sourceTag.equalsIgnoreCase("MY_INTEREST_SESSION_FRAGMENT")) {
                mySessionViewHolder.titleView.setTextColor(mySessionViewHolder.context.getResources().getColor((R.color.black)));
            } else {
                mySessionViewHolder.titleView.setTextColor(mySessionViewHolder.context.getResources().getColor((R.color.recommended_session_title_text)));
            }

        } else {
            if (sourceTag != null && sourceTag.equalsIgnoreCase("MY_INTEREST_SESSION_FRAGMENT")) {
                mySessionViewHolder.titleView.setTextColor(Color.BLACK);
            } else {
                mySessionViewHolder.titleView.setTextColor(Color.WHITE);
            }

            if (sourceTag != null && sourceTag.equalsIgnoreCase("EXPLORE_HEADER")) {
                mySessionViewHolder.titleView.setPadding(AppUtilities.dpToPx(mySessionViewHolder.context, 10), 0, 0, 0);
                mySessionViewHolder.timeView.setPadding(AppUtilities.dpToPx(mySessionViewHolder.context, 10), 0, 0, 0);
                mySessionViewHolder.roomView.setPadding(AppUtilities.dpToPx(mySessionViewHolder.context, 10), 0, 0, 0);
                mySessionViewHolder.timeView.setTextColor(Color.parseColor("#ababab"));
                mySessionViewHolder.roomView.setTextColor(Color.parseColor("#ababab"));

            } else {
                mySessionViewHolder.timeView.setTextColor(mySessionViewHolder.context.getResources().getColor((R.color.text_menu_datetime)));
                mySessionViewHolder.roomView.setTextColor(mySessionViewHolder.context.getResources().getColor((R.color.text_menu_datetime)));
            }
        }
        mySessionViewHolder.titleView.setText(model.session_title);
        // A value of 1 shows the scheduled icon; 0 or any other value shows the add icon.
        if (model.isMySession == 1)
            mySessionViewHolder.scheduleIcon.setImageResource(R.drawable.ic_schedule_row);
        else
            mySessionViewHolder.scheduleIcon.setImageResource(R.drawable.ic_add_schedule_row);

        // track_color is used only when tracks is also set, and it gets a "#" prefix, so it must
        // be bare hex digits, e.g. "3A7BD5" becomes "#3A7BD5". Any value Color.parseColor rejects
        // falls back to the same dark default as a missing color.
        if (mySessionViewHolder.session.tracks != null && mySessionViewHolder.session.track_color != null) {
            try {
                mySessionViewHolder.colorBar.setBackgroundColor(Color.parseColor("#" + mySessionViewHolder.session.track_color));
            } catch (Exception ex) {
                mySessionViewHolder.colorBar.setBackgroundColor(Color.parseColor("#242424"));
            }
        } else {
            mySessionViewHolder.colorBar.setBackgroundColor(Color.parseColor("#242424"));
        }
        // A room made only of whitespace counts as empty and clears the text.
        if (mySessionViewHolder.session.room != null && mySessionViewHolder.session.room.trim().length() > 0) {
            mySessionViewHolder.roomView.setText("" + mySessionViewHolder.session.room);
        } else {
            mySessionViewHolder.roomView.setText("");
        }
        // The text reads "day month date, start - end", with the day, month and date each passed
        // through capitalizeFirst; it appears only when start_date is set and not "2020-01-01" and
        // start_date_in_format is non-blank.
        if (mySessionViewHolder.session.start_date != null && !mySessionViewHolder.session.start_date.equalsIgnoreCase("2020-01-01") && mySessionViewHolder.session.start_date_in_format != null && mySessionViewHolder.session.start_date_in_format.trim().length() > 0)
            mySessionViewHolder.timeView.setText(AppUtilities.capitalizeFirst(mySessionViewHolder.session.session_start_day) + " "
                    + AppUtilities.capitalizeFirst(mySessionViewHolder.session.session_start_month) + " "
                    + AppUtilities.capitalizeFirst(mySessionViewHolder.session.session_start_date) + ", "
                    + AppUtilities.formatIsoTime(mySessionViewHolder.session.start_date_in_format) + " - "
                    + AppUtilities.formatIsoTime(mySessionViewHolder.session.end_date_in_format));
        else
            mySessionViewHolder.timeView.setText("");
        // The same "2020-01-01" start date that blanks the time text also removes the icon; both
        // branches set visibility because the row may be recycled.
        if (mySessionViewHolder.session.start_date != null && mySessionViewHolder.session.start_date.equalsIgnoreCase("2020-01-01"))
            mySessionViewHolder.scheduleIcon.setVisibility(View.GONE);
        else
            mySessionViewHolder.scheduleIcon.setVisibility(View.VISIBLE);

        // Hide the schedule button once the session's end time is not after the current conference time
        try {
            // Only a result of exactly 1 keeps the icon, so an equal or earlier end hides it. This
            // check runs after the date check and can only hide the icon; a parse failure is
            // printed and leaves the earlier visibility.
            if (com.vellator.built.utilities.DateParser.parse(mySessionViewHolder.session.end_date_in_format)
                    .compareTo(com.vellator.built.utilities.DateParser.parse(AppUtilities.getCurrentConferenceTime())) != 1) {
                mySessionViewHolder.scheduleIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener on each bind replaces the one a recycled row carried.
        mySessionViewHolder.scheduleIcon.setOnClickListener(new MySessionClickListener(mySessionViewHolder));

        // The dark theme sets no background here and keeps the layout's own.
        if (AppConstants.isLightTheme)
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
        return view;

    }


}
