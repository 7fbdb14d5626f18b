/*
 * Android Service that opens the realtime socket connection after it is created. onCreate posts a
 * RealTimeStartTask to the service's Handler, so connect runs on a later turn of that Handler's
 * looper rather than inside onCreate. subscribeChannels attaches a fresh BroadcastSocketListener
 * to each stored channel. onTaskRemoved schedules a restart about one second later.
 */
package com.vellator.built;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import com.vellator.built.utilities.ChannelStore;

import java.util.ArrayList;

public final class RealTimeService extends Service {

    private String tag = "RealTimeService";
    /**
     * Built at field initialization, so it is bound to the looper of the thread that constructs
     * the service; listeners post onto it.
     */
    Handler handler = new Handler();
    protected ResponseHandler dataStore = new ResponseHandler();
    
    @Override
    public IBinder onBind(Intent paramIntent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onCreate(){
        super.onCreate();
        handler.post(new RealTimeStartTask(this));
    }
    
 
    @SuppressLint("NewApi")
	@Override
  	public void onTaskRemoved(Intent rootIntent) {
	   
       Intent restartService = new Intent(getApplicationContext(),this.getClass());
       restartService.setPackage(getPackageName());
       // Request code 1 with FLAG_ONE_SHOT gives a PendingIntent that can be sent only once.
       PendingIntent restartServicePI = PendingIntent.getService(getApplicationContext(), 1,restartService,PendingIntent.FLAG_ONE_SHOT);

       //Restart the service one second after its task is removed
       AlarmManager alarmService = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);
       // ELAPSED_REALTIME does not wake the device, so if the device is asleep the restart waits
       // until it wakes.
       alarmService.set(AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime() + 1000, restartServicePI); 

  		super.onTaskRemoved(rootIntent);
  	}
    protected void subscribeChannels(final Context context) {
        
        try {
        if(context != null){
            // A null context subscribes nothing. Any exception ends the loop, and channels already
            // subscribed stay subscribed.
            ArrayList<String> channels = ChannelStore.getChannels(context);
            if(channels.size()>0){
                for(int i=0;i<channels.size();i++){
                    
                    String channelName = channels.get(i).toString();
                    BuiltClient.subscribe(channelName, new BroadcastSocketListener(this, context));
                }
            }  
        }} catch (Exception e) {
            // subscription failures are ignored
        }
           
        
    }
    
}
