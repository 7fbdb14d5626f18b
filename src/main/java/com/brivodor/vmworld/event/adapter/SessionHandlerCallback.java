/*
 * Runs on the handler's thread and appends pages of sessions delivered by load tasks to the
 * SessionAdapter. SessionLoadTask sends allDaysWhat and byDayWhat with a bundle holding count and
 * offset. Rows from those messages are added only while the adapter holds fewer rows than count,
 * and the adapter is then refreshed and onToggle(true) is called. Code 3 from the
 * personal-schedule tasks appends any non-null list without a count check. Every appended list is
 * cleared afterwards, and false is returned so Handler's own handleMessage still runs.
 */
package com.brivodor.vmworld.event.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;

import java.util.List;

final class SessionHandlerCallback implements Handler.Callback
{
    final SessionAdapter adapter;

    SessionHandlerCallback(SessionAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        // allDaysWhat is tested first, so the codes must differ for the by-day branch to be
        // reached; the defaults 1 and 2 do.
        if (message.what == this.adapter.allDaysWhat){

            if (message.getData() != null){

                Bundle data = message.getData();
                SessionAdapter sessionAdapter = this.adapter ;
                // getInt returns 0 for a missing key, so a bundle without "count" never passes the
                // row check below.
                int count = data.getInt("count");
                int offset = data.getInt("offset");
                List<SessionTimeModel> list = (List<SessionTimeModel>)message.obj;

                // The switch is on the adapter's code, not the message's. With the default value
                // 1, case 1 runs, and both cases do the same work.
                switch (adapter.allDaysWhat) {
                    case 1 :
                        // This check repeats the task's because rows may have been added since the
                        // query ran. With 20 rows and a count of 20, the page is dropped.
                        if (sessionAdapter.getCount() != count && sessionAdapter.getCount() <=count )
                        {
                            for (SessionTimeModel sessionTime : list)
                                sessionAdapter.add(sessionTime);
                            sessionAdapter.notifyDataSetChanged();
                            sessionAdapter.clickListener.onToggle(true);
                            // The list is cleared only after its elements were copied into the
                            // adapter, so the adapter keeps the sessions.
                            list.clear();
                        }
                        break;
                    case 2:
                        if (sessionAdapter.getCount() != count && sessionAdapter.getCount() <=count)
                        {
                            for (SessionTimeModel sessionTime : list)
                                sessionAdapter.add(sessionTime);
                            sessionAdapter.notifyDataSetChanged();
                            sessionAdapter.clickListener.onToggle(true);
                            list.clear();
                        }
                        break;
                    default :
                        break;
                }
            }
        } else if (message.what == this.adapter.byDayWhat){

            if (message.getData() != null){

                Bundle data = message.getData();
                SessionAdapter sessionAdapter = this.adapter ;
                int count = data.getInt("count");
                int offset = data.getInt("offset");
                Object obj =  message.obj;
                // toString on a missing key throws NullPointerException, so by-day messages must
                // carry day, date and month, as SessionLoadTask supplies.
                String day = data.get("day").toString();
                String date = data.get("date").toString();
                String month = data.get("month").toString();

                List<SessionTimeModel> list = (List<SessionTimeModel>)obj;

                switch (adapter.byDayWhat) {
                    case 1 :
                        if (sessionAdapter.getCount() != count && sessionAdapter.getCount() <=count )
                        {
                            for (SessionTimeModel sessionTime : list)
                                sessionAdapter.add(sessionTime);
                            sessionAdapter.notifyDataSetChanged();
                            sessionAdapter.clickListener.onToggle(true);
                            list.clear();
                        }
                        break;
                    case 2:
                        if (sessionAdapter.getCount() != count && sessionAdapter.getCount() <=count)
                        {
                            for (SessionTimeModel sessionTime : list)
                                sessionAdapter.add(sessionTime);
                            sessionAdapter.notifyDataSetChanged();
                            sessionAdapter.clickListener.onToggle(true);
                            list.clear();
                        }
                        break;
                    default :
                        break;
                }
            }
        } else if (message.what == 3){

            // A null obj means the task skipped its query. No rows are added, but onToggle(true)
            // still runs below.
            if (message.obj != null)
            {
                List<SessionTimeModel> sessions = (List<SessionTimeModel>) message.obj;
                for (SessionTimeModel sessionTime : sessions) {
                    this.adapter.add(sessionTime);
                }
                this.adapter.notifyDataSetChanged();
                sessions.clear();
            }

            this.adapter.clickListener.onToggle(true);
        }
        // Returning false lets Handler also call its own handleMessage after this callback.
        return false;
    }
}
