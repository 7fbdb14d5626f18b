/*
 * Reloads sessions on a background thread after a sub-track change and posts them to
 * SessionDayFragment's handler as message what 3. It expects owner.database and owner.context to
 * be set already, which SessionDaySessionsLoadTask does.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;
import java.util.List;

public final class SubTrackSessionsTask extends AsyncTask<Object, Void, Object>
{
  private String key;
  private List<SessionTimeModel> sessions = new ArrayList<SessionTimeModel>();

  final SessionDayFragment owner;
  public SubTrackSessionsTask(SessionDayFragment paramSessionDayFragment)
  {
	  owner = paramSessionDayFragment;
  }
  
  @Override
  protected Object doInBackground(Object[] paramArrayOfObject)
  {
      this.key = ((String)paramArrayOfObject[0]);
      // Any key other than "all day", including null, queries by the fragment's dayName, monthName
      // and dateName fields; the parts of the key itself are never read.
      if ((this.key != null) && (this.key.equalsIgnoreCase("all day")))
        this.sessions = owner.database.searchAllDaysSessionsWithTracksColor(owner.context, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.sessionSearchText, AppConstants.selectedSubTrack, 0L);
      else
        this.sessions = owner.database.searchSessionsByCombinationWithTracksColors(owner.context, owner.dayName, owner.monthName, owner.dateName, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.sessionSearchText, AppConstants.selectedSubTrack, 0L);
    return null;
  }

  @Override
  protected void onPostExecute(Object paramObject)
  {
    super.onPostExecute(paramObject);
    Message message = new Message();
    // A null result from the database sends nothing, which leaves the current list in place.
    if (sessions != null)
    {
    	message. obj = sessions;
    	
    	message. what= 3;
    	owner. handler.sendMessage(message);
    }
  }
}
