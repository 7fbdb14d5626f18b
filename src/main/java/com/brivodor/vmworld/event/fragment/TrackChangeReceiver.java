/*
 * Reacts to a track-filter broadcast by updating the tracks pager, showing or hiding the sub-track
 * bar, and reloading the fragment's sessions through SessionDaySessionsLoadTask, whose result
 * arrives as handler message what 1. Whether dayName is set decides the reload key: either the
 * fragment's day, date and month joined with ':', or "all day". Apart from that key, the two
 * halves take the same steps. A broadcast without extras only reloads with the key.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.adapter.TracksFilterPagerAdapter;
import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class TrackChangeReceiver extends BroadcastReceiver
{
  final SessionDayFragment owner;
  TrackChangeReceiver(SessionDayFragment paramSessionDayFragment)
  {
    this.owner = paramSessionDayFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
	  // Set for every broadcast, before any branch is chosen.
	  owner.canLoadMore = true;
    if (owner.dayName != null)
    {
      if (paramIntent.getExtras() != null)
      {
        // A missing position extra gives -1, which falls to the default case: no pager change and
        // no reload.
        int j = paramIntent.getIntExtra("position", -1);
        String str = paramIntent.getStringExtra("trackType");
        TracksFilterPagerAdapter tracksFilterAdapter = (TracksFilterPagerAdapter)owner.tracksPager.getAdapter();
       
        // The "track" extra must hold at least one model whenever a replacement runs, since only
        // its first element is used.
        ArrayList<TracksModel> getTracks = (ArrayList<TracksModel>) paramIntent.getSerializableExtra("track");
        
        switch(j){
        
        case 0:
        // At position 0 the pager entry is replaced only for trackType "track" (in any case); the
        // sub-track bar update and the reload run for any trackType.
        if (str != null && str.equalsIgnoreCase("track")){
        	tracksFilterAdapter.replaceTrack(j , (TracksModel) getTracks.get(0)); 
        	tracksFilterAdapter.notifyDataSetChanged();
         	owner.tracksPager.invalidate();
        }
        
   // check for sub-tracks for main tracks
   if(AppConstants.selectedTrack != null && AppConstants.selectedTrack.trim().length()>0){
      	owner.subTracksContainer.setVisibility(View.VISIBLE);
      
      	if(AppConstants.selectedSubTrack != null && AppConstants.selectedSubTrack.trim().length()==0){
      		owner.subTrackText.setText(owner.getResources().getString(R.string.sub_track_text));
      	}
      	
      	else if(AppConstants.selectedSubTrack != null && AppConstants.selectedSubTrack.trim().length()>0){
      		owner.subTrackText.setText(AppConstants.selectedSubTrack);
      	
      }
      	
       }
   else{owner.subTracksContainer.setVisibility(View.GONE);}
        
        // Key format is "day:date:month", which SessionDaySessionsLoadTask splits on ':'.
        new SessionDaySessionsLoadTask(owner, paramContext).execute(new Object[] { owner.dayName + ":" + owner.dateName + ":" + owner.monthName });
         break;
        
        case 1: 
        	// Position 1 replaces its pager entry without checking trackType and leaves the
        	// sub-track bar untouched.
        	tracksFilterAdapter.replaceTrack(j , (TracksModel) getTracks.get(0)); 
        	tracksFilterAdapter.notifyDataSetChanged();
         	owner.tracksPager.invalidate();
        	
        new SessionDaySessionsLoadTask(owner, paramContext).execute(new Object[] { owner.dayName + ":" + owner.dateName + ":" + owner.monthName });
        break;

        default:
        break;
      }
      }
      else
         new SessionDaySessionsLoadTask(owner, paramContext).execute(new Object[] { owner.dayName + ":" + owner.dateName + ":" + owner.monthName });
    }
    else if (paramIntent.getExtras() != null)
    {
        int j = paramIntent.getIntExtra("position", -1);
        String str = paramIntent.getStringExtra("trackType");
        TracksFilterPagerAdapter tracksFilterAdapter = (TracksFilterPagerAdapter)owner.tracksPager.getAdapter();
       
        ArrayList<TracksModel> getTracks = (ArrayList<TracksModel>) paramIntent.getSerializableExtra("track");
        
        switch(j){
        
        case 0:
        if (str != null && str.equalsIgnoreCase("track")){
        	tracksFilterAdapter.replaceTrack(j , (TracksModel) getTracks.get(0)); 
        	tracksFilterAdapter.notifyDataSetChanged();
         	owner.tracksPager.invalidate();
        }
        
   // check for sub-tracks for main tracks
   if(AppConstants.selectedTrack != null && AppConstants.selectedTrack.trim().length()>0){
      	owner.subTracksContainer.setVisibility(View.VISIBLE);
      
      	if(AppConstants.selectedSubTrack != null && AppConstants.selectedSubTrack.trim().length()==0){
      		owner.subTrackText.setText(owner.getResources().getString(R.string.sub_track_text));
      	}
      	
      	else if(AppConstants.selectedSubTrack != null && AppConstants.selectedSubTrack.trim().length()>0){
      		owner.subTrackText.setText(AppConstants.selectedSubTrack);
      	
      }
      	
       }
   else{owner.subTracksContainer.setVisibility(View.GONE);}
        
        // "All day" (any case) makes SessionDaySessionsLoadTask search every day instead of splitting the
        // key.
        new SessionDaySessionsLoadTask(owner, paramContext).execute(new Object[] { "all day" });
         break;
        
        case 1: 
        	tracksFilterAdapter.replaceTrack(j , (TracksModel) getTracks.get(0)); 
        	tracksFilterAdapter.notifyDataSetChanged();
         	owner.tracksPager.invalidate();
        	
        new SessionDaySessionsLoadTask(owner, paramContext).execute(new Object[] { "all day" });
        break;

        default:
        break;
      }
    }
    else
      new SessionDaySessionsLoadTask(owner, paramContext).execute(new Object[] { "all day" });
  }
}
