/*
 * Brings local agenda data in line with a server delta and then saves the key as the agenda time
 * delta. Deleted items are removed one by one using their agenda_day_id rather than a uid. The
 * updated items go to a batch call along with the fixed mode string updateDelta. An exception
 * aborts the rest, leaving the saved key unchanged.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class AgendaSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    AgendaSyncCallback(DeltaSyncReceiver receiver, String key)
    {
        super();
        this.receiver = receiver;
        this.key = key;
    }

    @Override
    public void onSuccess(ResponseData responseData)
    {
        List updatedData = responseData.updated;
        List deletedData = responseData.deleted;
        try
        {
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteAgenda(((DataItem)iterator.next()).toJSON().optString("agenda_day_id")));
            deletedData.clear();
            receiver.modelParser.createAgendaBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.clear();
            AppPreferences.setAgendaTimeDelta(receiver.context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onError()
    {
    }

    @Override
    public void onAlways()
    {
    }
}
