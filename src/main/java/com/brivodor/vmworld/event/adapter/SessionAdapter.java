/*
 * Holds the sessions shown in a list and binds each SessionTimeModel to a row through
 * SessionItemViewHolder.bindSession. More rows arrive through SessionLoadTask, which queries on a
 * background thread and posts a page to handler. SessionHandlerCallback then appends the page with
 * add, refreshes and calls onToggle. allDaysWhat and byDayWhat are the message codes for all-day
 * and per-day loads, and code 3 is used by the personal-schedule tasks.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnCountChangedListener;
import com.brivodor.vmworld.event.callback.OnToggleListener;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.SessionItemViewHolder;

import java.util.List;

public final class SessionAdapter extends ArrayAdapter
{
    /**
     * This is the message code for all-day pages, and SessionHandlerCallback's switch acts only on
     * the values 1 and 2.
     */
    public int allDaysWhat = 1;
    public Context context;
    public int byDayWhat = 2;
    /**
     * The same list is passed to super, so each add through ArrayAdapter lands in the list that
     * getCount and getView read.
     */
    public List<SessionTimeModel> sessions;

    OnToggleListener clickListener;
    private LayoutInflater inflater;
    /**
     * A Handler built without a Looper binds to the looper of the thread that creates the adapter,
     * which is where handleMessage runs.
     */
    Handler handler = new Handler(new SessionHandlerCallback(this));

    private OnCountChangedListener sessionListener;


    public SessionAdapter(Context context, List<SessionTimeModel> sessions, OnToggleListener onClickListener, OnCountChangedListener countChangedListener)
    {
        // Resource 0 is passed because getView inflates row_all_session itself and never uses
        // ArrayAdapter's default row.
        super(context, 0, sessions);
        this.context = context;
        this.sessions = sessions;
        // The string is the layout inflater service name, so any Context works here.
        this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
        this.clickListener = onClickListener;
        this.sessionListener = countChangedListener;
    }

    @Override
    public final int getCount()
    {
        // There is no null check, so the list given to the constructor must not be null.
        return this.sessions.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return getSession(position);
    }

    public final SessionTimeModel getSession(int position)
    {
        SessionTimeModel session = null;
        // An out-of-range position is caught and gives null. For example, with 5 sessions,
        // position 5 prints a stack trace and returns null.
        try
        {
            session = (SessionTimeModel)this.sessions.get(position);
            return session;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return session;
    }

    @Override
    public final int getPosition(Object session)
    {
        // Any argument that is not a SessionTimeModel throws ClassCastException.
        return super.getPosition((SessionTimeModel)session);
    }

    @Override
    public final long getItemId(int position)
    {
        // The id is the position, so an id follows the row slot rather than the session.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SessionTimeModel session = (SessionTimeModel)this.sessions.get(position);
        SessionItemViewHolder holder;
        if (convertView==null){

            // Passing the parent with false applies the parent's layout params without attaching
            // the row, which the list attaches itself.
            convertView = this.inflater.inflate(R.layout.row_all_session, parent, false);

            holder = new SessionItemViewHolder(this.context);
            holder.colorBar = ((ImageView)convertView.findViewById(R.id.session_track_color));
            holder.titleView = ((TextView)convertView.findViewById(R.id.session_title_name_tv));
            holder.roomView = ((TextView)convertView.findViewById(R.id.session_address_tv));
            holder.scheduleIcon = ((ImageView)convertView.findViewById(R.id.session_star_image_btn));
            holder.timeView = ((TextView)convertView.findViewById(R.id.session_date_time_tv));

            holder.timeView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            holder.titleView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            holder.roomView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            convertView.setTag(holder);
        }else{
            holder = (SessionItemViewHolder) convertView.getTag();
        }

        // Binding is delegated entirely to the holder, which also receives the position and the
        // count listener.
        holder.bindSession(session, position, sessionListener);
        return convertView;
    }

    /**
     * The count is used as the query offset, and a null day tells SessionLoadTask to search all
     * days.
     */
    public final void loadAllSessions(int count){
        SessionLoadTask task = new SessionLoadTask(this);
        task.execute(count,null,null,null);
    }


    public final void loadSessionsForDay(int count, String day, String date, String month)
    {
        SessionLoadTask task = new SessionLoadTask(this);
        // The order day, month, date matters: SessionLoadTask reads params[1] as day, params[2] as
        // month and params[3] as date.
        task.execute(count, day, month, date);
    }
}
