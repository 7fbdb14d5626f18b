/*
 * Feeds rows to a home-screen widget's collection view from a session list read from serialized
 * storage once, in the constructor. onDataSetChanged does nothing, so the list stays as loaded for
 * the life of the factory. Each getViewAt call builds a fresh row: index 5 becomes a see-more row,
 * and other entries show a title, a time or on-now label, a track colour strip and a room. Every
 * row carries a fill-in intent for the widget's click template.
 */
package com.brivodor.vmworld.event.adapter;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.viewholder.RemoteWidgetHolder;

import java.util.List;

@SuppressLint("NewApi")
public final class SessionWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
	private Context context = null;
	private final int appWidgetId ;
	private List<SessionTimeModel> sessions; 
	public SessionWidgetFactory(Context context, Intent intent) {
		this.context = context;
		// Falls back to INVALID_APPWIDGET_ID when the launching intent carries no widget id.
		appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,  
	            AppWidgetManager.INVALID_APPWIDGET_ID);  
		sessions = AppUtilities.readSerializedList(context, "com.brivodor.vmworld.event.WIDGETLISTONDISK",
				"com.brivodor.vmworld.event.WIDGETLISTONDISKMODEL");
	}
	
	@Override
	public void onCreate() {
		
	}
	
	@Override
	public void onDataSetChanged() {
		
	}
	
	@Override
	public void onDestroy() {}
	
	@Override
	public int getCount() {
		return sessions != null? sessions.size() : 0;}
	
	@Override
	public int getViewTypeCount() {return 1;}
	
	@Override
	public long getItemId(int position) {return position;} 
	
	@Override
	public boolean hasStableIds() {return true;}
	
	@Override
	public RemoteViews getLoadingView() {return null; }
	
	@Override
	public RemoteViews getViewAt(int position) {
		RemoteViews rview = null;;
		try{
			rview = new RemoteViews(context.getPackageName(), R.layout.widget_row_layout);  
			SessionTimeModel session = sessions.get(position);
			RemoteWidgetHolder holder = new RemoteWidgetHolder(context);
			holder.session = session;
			holder.remoteViews = rview;
			
			holder.remoteViews.setViewVisibility(R.id.widget_see_more_textView, View.GONE);
			holder.remoteViews.setViewVisibility(R.id.sessionNameTextView, View.VISIBLE);
			holder.remoteViews.setViewVisibility(R.id.sessionTimeTextView, View.VISIBLE);
			holder.remoteViews.setViewVisibility(R.id.session_track_color, View.VISIBLE);
			holder.remoteViews.setViewVisibility(R.id.sessionPlaceTextView, View.VISIBLE);
			
			// Index 5 becomes a see-more row, and the other parts go INVISIBLE rather than GONE so
			// the row keeps its height. Because sessions.get runs first, this row appears only
			// when the list holds at least six sessions, since getCount bounds position.
			if(position == 5){
				holder.remoteViews.setViewVisibility(R.id.widget_see_more_textView, View.VISIBLE);
				holder.remoteViews.setViewVisibility(R.id.sessionNameTextView, View.INVISIBLE);
				holder.remoteViews.setViewVisibility(R.id.sessionTimeTextView, View.INVISIBLE);
				holder.remoteViews.setViewVisibility(R.id.session_track_color, View.INVISIBLE);
				holder.remoteViews.setViewVisibility(R.id.sessionPlaceTextView, View.INVISIBLE);
			}else{
				holder.remoteViews.setTextViewText(R.id.sessionNameTextView, holder.session.session_title);
				
				// A session running now shows the on-now string instead of its date-time range.
				if(AppUtilities.isWithinPeriod(holder.session.start_date_in_format,
						holder.session.end_date_in_format)){
					holder.remoteViews.setTextViewText(R.id.sessionTimeTextView, 
							holder.context.getResources().getString(R.string.on_now_text));
				}else{
					holder.remoteViews.setTextViewText(R.id.sessionTimeTextView, 
							AppUtilities.capitalizeFirst(holder.session.session_start_day)+" "+
							AppUtilities.capitalizeFirst(holder.session.session_start_month)+" "+
							AppUtilities.capitalizeFirst(holder.session.session_start_date) +", "+
							AppUtilities.formatIsoTime(holder.session.start_date_in_format)+ " - "+ 
							AppUtilities.formatIsoTime(holder.session.end_date_in_format));
				}
				
				String sColor = ""; try{
					if(holder.session.tracks!=null && holder.session.track_color!=null){
						sColor = holder.session.track_color;
						
						// The strip is a 5 dp by 250 dp bitmap filled with a hash plus the stored
						// colour. A missing track or colour, or any exception while parsing,
						// leaves the white colour resource instead.
						Bitmap bitmap = Bitmap.createBitmap(AppUtilities.dpToPx(holder.context, 5),
					            AppUtilities.dpToPx(holder.context, 250), Bitmap.Config.ARGB_8888);
					    bitmap.eraseColor(Color.parseColor("#"+sColor));
					    
					    holder.remoteViews.setImageViewBitmap(R.id.session_track_color, bitmap);
					    
					}else{
						holder.remoteViews.setImageViewResource(R.id.session_track_color, R.color.white);
					}
				}catch(Exception ex){
					holder.remoteViews.setImageViewResource(R.id.session_track_color, R.color.white);
				}
				
				// Shown again after the try block, so the strip is visible whether a bitmap or the
				// white fallback was set.
				holder.remoteViews.setViewVisibility(R.id.session_track_color, View.VISIBLE);
				
				if(holder.session.room!= null && holder.session.room.trim().length() >0){
					holder.remoteViews.setViewVisibility(R.id.sessionPlaceTextView, View.VISIBLE);
					holder.remoteViews.setTextViewText(R.id.sessionPlaceTextView, holder.session.room);
				}else{
					holder.remoteViews.setViewVisibility(R.id.sessionPlaceTextView, View.GONE);
				}
				
			}
			// The action key and the position key carry the same index. The fill-in intent is
			// merged into the click template set on the widget's collection view.
			Bundle extras = new Bundle();  
			extras.putInt("com.vmworld.android.LIST_ROW_ITEM_ACTION", position);  
			extras.putString("sessionid", session._id);
			extras.putString("track_color", session.track_color);
			extras.putInt("position", position);
			
			Intent fillInIntent = new Intent();  
			fillInIntent.putExtras(extras);  
			rview.setOnClickFillInIntent(R.id.mainSessionRelativeLayout, fillInIntent);
		}catch(Exception ex){
			ex.printStackTrace();
			rview = null;
		}
		return rview;
	}

}
