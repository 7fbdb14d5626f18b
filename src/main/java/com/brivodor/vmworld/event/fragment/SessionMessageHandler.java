/*
 * Swaps session lists and adapters into SessionDayFragment when the load tasks post their results,
 * and switches between the list view and the no-data text. Each list-replacing branch clears the
 * fragment's old list, builds a new SessionAdapter over the posted list, sets it on the list view
 * and restores the scroll position from selectedPosition.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brivodor.vmworld.event.adapter.SessionAdapter;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.List;

/**
 * Applies results on the handler's thread. what 1 comes from SessionDaySessionsLoadTask, 3 from
 * SubTrackSessionsTask, 2 opens the sub-track filter dialog, 4 rebinds the current list to the
 * existing adapter.
 */
final class SessionMessageHandler implements Handler.Callback
{
  final SessionDayFragment owner;
  SessionMessageHandler(SessionDayFragment paramSessionDayFragment)
  {
    this.owner = paramSessionDayFragment;
  }

  @Override
  public boolean handleMessage(Message paramMessage)
  {
    try
    {
      if (paramMessage.what == 1)
      {
        if (owner.dayName == null)
        {
          if (owner.sessions != null)
            owner.sessions.clear();
          owner.sessions = ((List)paramMessage.obj);
          owner.sessionAdapter = new SessionAdapter(owner.context, owner.sessions, owner, owner);
          owner.listView.setAdapter(owner.sessionAdapter);
         owner.listView.setSelection(owner.selectedPosition);
          // An empty or null result shows the no-data text only when search text is set; with no
          // search text neither branch runs, so the list view and no-data text keep their previous
          // visibility.
          if ((owner.sessions != null) && (owner.sessions.size() > 0))
          {
         	 owner.noDataText.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
          }
          else if (AppConstants.sessionSearchText != null && AppConstants.sessionSearchText.trim().length() > 0)
         {
         	 owner.noDataText.setVisibility(View.VISIBLE);
          	 owner.noDataText.setText(owner.context.getResources().getString(R.string.no_session_found_error));
              owner.listView.setVisibility(View.GONE);
          }
        }
        else
        {
          if (owner.sessions != null)
            owner.sessions.clear();
          owner.sessions = ((List)paramMessage.obj);
          owner.sessionAdapter = new SessionAdapter(owner.context, owner.sessions, owner, owner);
          owner.listView.setAdapter(owner.sessionAdapter);
         owner.listView.setSelection(owner.selectedPosition);
          
          if ((owner.sessions != null) && (owner.sessions.size() > 0))
          {
         	 owner.noDataText.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
          }
          else if (AppConstants.sessionSearchText != null && AppConstants.sessionSearchText.trim().length() > 0)
         {
         	 owner.noDataText.setVisibility(View.VISIBLE);
          	 owner.noDataText.setText(owner.context.getResources().getString(R.string.no_session_found_error));
              owner.listView.setVisibility(View.GONE);
          }
        }
      }
      else if (paramMessage.what == 2)
          owner.showFilterDialog("subtracks", null, 0, "filterDialog");
        else if (paramMessage.what == 3)
            {
              // Sub-track results replace the list without changing the visibility of the list
              // view or the no-data text.
              if (owner.sessions != null)
                owner.sessions.clear();
              owner.sessions = ((List)paramMessage.obj);
              owner.sessionAdapter = new SessionAdapter(owner.context, owner.sessions, owner, owner);
              owner.listView.setAdapter(owner.sessionAdapter);
             owner.listView.setSelection(owner.selectedPosition);
            }
       else if(paramMessage.what == 4 ){
          // Rebinds only when there is a non-empty list and an adapter already exists; otherwise
          // the message does nothing.
          if(owner.sessions!=null && owner.sessions.size()>0 && owner.sessionAdapter!=null){
          	owner.sessionAdapter.sessions = owner. sessions;
          	owner. sessionAdapter.notifyDataSetChanged();
          }
          }
    }
    catch (Exception e)
    {
      // Any exception from a branch, such as a null view, is printed and the message is dropped.
      e.printStackTrace();
    }
    // Returning false lets the Handler's own handleMessage run after this callback.
    return false;
  }
}
