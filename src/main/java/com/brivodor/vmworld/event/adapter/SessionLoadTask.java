/*
 * Fetches one page of sessions for SessionAdapter on a background thread and sends it to the
 * adapter's handler. params[0] is the Integer offset. params[1] is the day or null, params[2] the
 * month and params[3] the date. A non-null day selects the per-day search and null selects all
 * days, and both are filtered by the track, tech level, sub-track and search text in AppConstants.
 * The matches are counted first, and the page starting at offset is fetched only when the adapter
 * holds fewer rows than that count.
 */
package com.brivodor.vmworld.event.adapter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.List;

public final class SessionLoadTask extends AsyncTask<Object, Void, Object>
{
    final SessionAdapter adapter;
    private QueryOrm queryOrm;
    private List<SessionTimeModel> sessions;

    private int offset;
    private int count;
    private String day;
    private String date;
    private String month;

    public SessionLoadTask(SessionAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        // This unboxes, so a null or non-Integer first parameter throws.
        this.offset = (Integer)params[0];

        queryOrm =QueryOrm.getInstance(adapter.context);

        if (params[1] != null)
        {
            this.day = (String)params[1];
            // Index 3 is the date and index 2 the month, matching the order used by
            // loadSessionsForDay.
            this.date = (String)params[3];
            this.month = (String)params[2];

            count = queryOrm.searchSessionsByCombinationCount(adapter.context, day, month,date,
                    AppConstants.selectedTrack,AppConstants.selectedTechLevel,AppConstants.selectedSubTrack,
                    AppConstants.sessionSearchText);

            // When this test fails, sessions stays null and onPostExecute sends nothing.
            if (adapter.getCount() != count && adapter .getCount() <=count)
                sessions = queryOrm.searchSessionsByCombinationWithTracksColors(this.adapter.context, this.day,this.month,date,
                        AppConstants.selectedTrack,AppConstants.selectedTechLevel, AppConstants.sessionSearchText, AppConstants.selectedSubTrack,offset);
        }
        else {

            count = queryOrm.searchAllDaysSessionsCount(this.adapter.context,
                            AppConstants.selectedTrack,AppConstants.selectedTechLevel, AppConstants.selectedSubTrack,
                            AppConstants.sessionSearchText);


            if (adapter.getCount() != count && adapter .getCount() <=count)
                sessions = queryOrm.searchAllDaysSessionsWithTracksColor(this.adapter.context, AppConstants.selectedTrack,AppConstants.selectedTechLevel,
                        AppConstants.sessionSearchText, AppConstants.selectedSubTrack,offset);
        }
        // The same list is kept in the field, because onPostExecute reads the field rather than
        // its argument.
        return sessions;
    }

    @Override
    protected final void onPreExecute()
    {
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        // When no page was fetched, no message is sent, so unlike the personal-schedule tasks
        // onToggle is not called.
        if (this.sessions != null){

            Message message = new Message();
            message.obj = sessions;
            Bundle bundle = new Bundle();

            bundle.putInt("offset", offset);
            bundle.putInt("count", count);

            // A non-null day marks a per-day load. The bundle then carries day, date and month,
            // which the handler requires for byDayWhat.
            if (this.day != null){

                bundle.putString("day", day);
                bundle.putString("date", this.date);
                bundle.putString("month", this.month);
                message.setData(bundle);
                message.what = this.adapter.byDayWhat;
                this.adapter.handler.sendMessage(message);

            }else{
                message.setData(bundle);
                message.what = this.adapter.allDaysWhat;
                this.adapter.handler.sendMessage(message);
            }
        }
    }
}
