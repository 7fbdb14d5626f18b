/*
 * Background task that works out how many sessions the session day detail screen can page through,
 * then hands that count to the screen's handler. Arguments arrive as an Object array: index 0 is
 * the item id, 1 the position (an Integer), 2 to 4 the day, date and month strings, and 5 a filter
 * type naming the calling list. The filter type picks which count query runs on the screen's query
 * object, and most of those queries read the shared filter and search values in AppConstants. The
 * count and the day, date and month actually used are kept in fields, then sent back on the main
 * thread as a what=1 message.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.brivodor.vmworld.event.utilities.AppConstants;

public final class SessionCountTask extends AsyncTask<Object, Void, Object> {
  private String itemId;
  /**
   * Number of pages the caller should offer; stays 0 if no branch sets it or the query throws
   * first.
   */
  private long totalSessionCount;
  private int sessionPosition;
  /**
   * Names the screen or list that launched the task; compared case-insensitively below.
   */
  String filterType;
  /**
   * Day, month and date pass through to the handler, and are null wherever a branch counts across
   * all days or ignores dates.
   */
  String day;
  String month;
  String date;
  final UISessionDayDetail detail;

  public SessionCountTask(UISessionDayDetail paramSessionDayDetail) {
    super();
    this.detail = paramSessionDayDetail;
  }

    
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      // The casts assume the caller's array layout: a wrong type at index 0, 1 or 5, a null at
      // index 1, or an array shorter than 6 throws before the try block.
      this.itemId = ((String)paramArrayOfObject[0]);
      this.sessionPosition = ((Integer)paramArrayOfObject[1]).intValue();
      this.filterType = ((String)paramArrayOfObject[5]);
    
      try
      {
        // Lookups by id or by abbreviation always count exactly one session, with no date scope.
        if ((this.filterType != null) && (this.filterType.toString().equalsIgnoreCase("id")))
        {
          this.day = null;
          this.date = null;
          this.month = null;
          this.totalSessionCount = 1L;
        }
        else if ((this.filterType != null) && (this.filterType.toString().equalsIgnoreCase("abbrv")))
        {
          this.day = null;
          this.date = null;
          this.month = null;
          this.totalSessionCount = 1L;
        }
        else if ((this.filterType != null) && (this.filterType.equalsIgnoreCase("SESSION_DAY_FRAGMENT")))
        {
          // A null day at index 2 means all days; otherwise day, month and date narrow the
          // combined search.
          if (paramArrayOfObject[2] != null)
          {
            this.day = ((String)paramArrayOfObject[2]);
            this.date = ((String)paramArrayOfObject[3]);
            this.month = ((String)paramArrayOfObject[4]);
            this.totalSessionCount = this.detail.query.searchSessionsByCombinationCount(this.detail.context, this.day, this.month, this.date, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
          }
          else
          {
            this.day = null;
            this.date = null;
            this.month = null;
            this.totalSessionCount = this.detail.query.searchAllDaysSessionsCount(this.detail.context, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
          }
        }
        else if ((this.filterType != null) && (this.filterType.equalsIgnoreCase("EXPLORE_SCREEN_FRAGMENT")))
        {
          this.totalSessionCount = this.detail.query.getAllRecommendedSessionsCount(this.detail.context);
        }
        else if ((this.filterType != null) && (this.filterType.equalsIgnoreCase("RIGHT_MENU_MY_SESSION_FRAGMENT")))
        {
          // Capped at 5: the query is given a limit of 5 and any larger result is clamped, so 7
          // becomes 5.
          int retSession = this.detail.query.getNextSessionListCount(this.detail.context, true, 5L);
          if (retSession < 5) this.totalSessionCount = retSession;
          else this.totalSessionCount = 5L;
        }
        else if ((this.filterType != null) && (this.filterType.equalsIgnoreCase("SPEAKER_DETAIL_PAGER_ADAPTER")))
        {
          // Counts the screen's in-memory speakerSessions list instead of querying the database.
          this.totalSessionCount = this.detail.speakerSessions.size();
        }
        else if ((this.filterType != null) && (this.filterType.equalsIgnoreCase("MY_INTEREST_SESSION_FRAGMENT")))
        {
          this.totalSessionCount = this.detail.query.getMyInterestsSessionCount();
        }
        else if ((this.filterType != null) && (this.filterType.equalsIgnoreCase("MYSCHEDULE_DAY_FRAGMENT")))
        {
          // Same day or all-days split as above, but this one counts the user's scheduled
          // sessions, filtered only by the search text.
          if (paramArrayOfObject[2] != null)
          {
            this.day = ((String)paramArrayOfObject[2]);
            this.date = ((String)paramArrayOfObject[3]);
            this.month = ((String)paramArrayOfObject[4]);
            this.totalSessionCount = this.detail.query.fetchSessionForMySchdeuleByDaysCount(this.detail.context, this.day, this.month, this.date, AppConstants.sessionSearchText);
          }
          else
          {
            this.day = null;
            this.date = null;
            this.month = null;
            this.totalSessionCount = this.detail.query.fetchAllSessionForMySchdeuleCount(this.detail.context, AppConstants.sessionSearchText);
          }
        }
        else if ((this.filterType != null) && (this.filterType.equalsIgnoreCase("CURRENT_SESSION_LIST")))
        {
          // Capped at 10 the same way: 12 becomes 10, and 3 stays 3.
          int retSession = this.detail.query.getCurrentSessionListCount(this.detail.context, 10L);
          if (retSession < 10) this.totalSessionCount = retSession;
          else this.totalSessionCount = 10L;
        }
        else if ((this.filterType != null) && (this.filterType.equalsIgnoreCase("NEXTUP_SESSION_LIST")))
        {
        	// Same method as the 5-item case but with false and a limit of 10, then clamped to 10.
        	int retSession = this.detail.query.getNextSessionListCount(this.detail.context, false, 10L);
        	if (retSession < 10) this.totalSessionCount = retSession;
            else this.totalSessionCount = 10L;
        }
        else
        {
          // Unknown or null filter types land here; both itemId branches run the same queries, so
          // the result depends only on whether index 2 is null.
          if (this.itemId != null)
          {
            if (paramArrayOfObject[2] != null)
            {
              this.day = ((String)paramArrayOfObject[2]);
              this.date = ((String)paramArrayOfObject[3]);
              this.month = ((String)paramArrayOfObject[4]);
              this.totalSessionCount = this.detail.query.searchSessionsByCombinationCount(this.detail.context, this.day, this.month, this.date, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
            }
            else
            {
              this.day = null;
              this.date = null;
              this.month = null;
              this.totalSessionCount = this.detail.query.searchAllDaysSessionsCount(this.detail.context, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
            }
          }
          else if (paramArrayOfObject[2] != null)
          {
            this.day = ((String)paramArrayOfObject[2]);
            this.date = ((String)paramArrayOfObject[3]);
            this.month = ((String)paramArrayOfObject[4]);
            this.totalSessionCount = this.detail.query.searchSessionsByCombinationCount(this.detail.context, this.day, this.month, this.date, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
          }
          else
          {
            this.day = null;
            this.date = null;
            this.month = null;
            this.totalSessionCount = this.detail.query.searchAllDaysSessionsCount(this.detail.context, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
          }
        }
      }
      catch (Exception localException)
      {
        // The error is only printed: the fields keep whatever was set before the failure, and
        // onPostExecute still sends them.
        localException.printStackTrace();
      }
      // The return value only reaches onPostExecute; the fields carry the real results.
      return this.itemId;
    }

    protected final void onPostExecute(Object paramObject)
    {
      super.onPostExecute(paramObject);
      // A null item id sends nothing, so the screen gets no count from that run.
      if (this.itemId != null)
      {
        Message localMessage = new Message();
        Bundle localBundle = new Bundle();
 
        localBundle.putInt("sessionPosition", this.sessionPosition);
        localBundle.putLong("totalSessionCount", this.totalSessionCount);
        localBundle.putString("id", this.itemId);
        localBundle.putString("day", this.day);
        localBundle.putString("date", this.date);
        localBundle.putString("month", this.month);
        localMessage.setData(localBundle);
        // The handler must match what=1, and the Bundle keys above are what it reads.
        localMessage.what = 1;
        this.detail.handler.sendMessage(localMessage);
      }
    }

    protected final void onPreExecute()
    {
    }
}
