/*
 * Builds one ViewPager page per session time. Each page reloads its session from the local
 * database through QueryOrm and fills a list header with title, room and time, track color,
 * sub-tracks, hashtag, levels, segment, topic, audience, type and abstract. The session's speakers
 * are listed below the header. The header's two schedule containers get ScheduleClickListener and
 * UnscheduleClickListener, which share this adapter's context, QueryOrm, player-state listener and
 * showLoginDialog. Because getItemPosition returns POSITION_NONE, a notifyDataSetChanged rebuilds
 * each page from the database.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class SessionDetailPagerAdapter extends PagerAdapter {
	/**
	 * Taken from the Activity in the constructor and used only for the header; page layouts and
	 * row views use LayoutInflater.from(context) instead.
	 */
	private LayoutInflater inflater;
	/**
	 * Only the id of each entry and the list size are used; every detail shown on a page is read
	 * again from the database.
	 */
	private List<SessionTimeModel> sessions;
	/**
	 * Package-private so the click listeners in this package can show toasts and dialogs and read
	 * resources with it.
	 */
	Context context;
	QueryOrm queryOrm;
	/**
	 * Passed unchanged into the callbacks created by the schedule and unschedule listeners.
	 */
	final OnPlayerStateListener listener;

	/**
	 * The context must be an Activity, since its layout inflater is taken through a cast that
	 * throws ClassCastException otherwise.
	 */
	public SessionDetailPagerAdapter(Context context,OnPlayerStateListener listener,
			List<SessionTimeModel> sessions) {
		this.context = context;
		this.sessions = sessions;
		queryOrm = QueryOrm.getInstance(context);
		inflater = ((Activity) context).getLayoutInflater();
		this.listener=listener;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Only the id of the list entry is used; the session is fetched again so the schedule flag
		// and details come from the current database rows.
		final SessionTimeModel model = sessions.get(position);
		List<SessionTimeModel> session = queryOrm.getSession(model._id);
		View layout = LayoutInflater.from(context).inflate(R.layout.view_session_detail_pager_adapter, null);

		ListView sessionDetailListView = (ListView) layout.findViewById(R.id.sessionDetailListView);
		View header = inflater.inflate(R.layout.view_header_session_detail_screen, null);

		// With a null or empty result the page is the bare inflated layout, with no header, no
		// speaker adapter and no listeners.
		if (session != null && session.size() > 0) {
			final SessionTimeModel sessionModel = session.get(0);
			// The local addedToScheduleContainer holds the view with id addToMyScheduleContainer,
			// and addToScheduleContainer holds the view with id addedToScheduleContainer; the
			// visibility and listener code below goes by these local names.
			final RelativeLayout addedToScheduleContainer = (RelativeLayout) header
					.findViewById(R.id.addToMyScheduleContainer);
			final TextView add_myschedule = (TextView) addedToScheduleContainer.
					findViewById(R.id.session_detail_add_to_schedule_tv_label);
			// Each typeface is created from its asset again for every view; nothing is cached
			// between views or pages.
			add_myschedule.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
			final RelativeLayout addToScheduleContainer = (RelativeLayout) header
					.findViewById(R.id.addedToScheduleContainer);;
			final TextView added_myschedule = (TextView) addToScheduleContainer.
					findViewById(R.id.session_detail_added_to_schedule_tv_label);
			added_myschedule.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			
			RelativeLayout speakerContainer = (RelativeLayout) header
					.findViewById(R.id.speakercontainer);
			
			// Looked up here because the skill-level section further down fills it.
			final LinearLayout skill_level_container = (LinearLayout) header.findViewById(R.id.sessionDetail_skilllevel_container);

			// The title row is shown for any non-null title, so an empty title still makes the row
			// visible.
			if (sessionModel.sessionModel.title!= null) {
				TextView sessionDisplayNameTextView = (TextView) header
						.findViewById(R.id.sessionDisplayNameTextView);
				sessionDisplayNameTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
				sessionDisplayNameTextView.setText(sessionModel.sessionModel.title);
				sessionDisplayNameTextView.setVisibility(View.VISIBLE);
			}

			// isMySession equal to 1 shows the view with id addedToScheduleContainer and hides
			// addToMyScheduleContainer; any other value does the reverse.
			if (sessionModel.isMySession == 1) {
				addToScheduleContainer.setVisibility(View.VISIBLE);
				addedToScheduleContainer.setVisibility(View.GONE);
			} else {
				addToScheduleContainer.setVisibility(View.GONE);
				addedToScheduleContainer.setVisibility(View.VISIBLE);
			}

			// A start_date equal to the fixed date literal, compared ignoring case, hides both
			// containers; a null start_date skips this check.
			if(sessionModel.start_date!=null)
			{
			if(sessionModel.start_date.equalsIgnoreCase("2020-01-01"))
			{
				addToScheduleContainer.setVisibility(View.GONE);
				addedToScheduleContainer.setVisibility(View.GONE);
			}}
			// This database check runs last, so a session QueryOrm reports as completed has both
			// containers hidden whatever isMySession says.
			if(queryOrm.isSessionCompleted(sessionModel._id))
			{
				addToScheduleContainer.setVisibility(View.GONE);
				addedToScheduleContainer.setVisibility(View.GONE);
			}
			// Listeners are attached whatever the visibility. The unschedule listener goes on the
			// view with id addedToScheduleContainer, the one shown when isMySession is 1. The
			// schedule listener goes on the addToMyScheduleContainer view.
			addToScheduleContainer.setOnClickListener(new UnscheduleClickListener(this,sessionModel,position,addedToScheduleContainer,addToScheduleContainer));  	
			addedToScheduleContainer.setOnClickListener(new ScheduleClickListener(this,sessionModel,position,addedToScheduleContainer,addToScheduleContainer));	
			   
			// Room and time appear only when the room has non-blank text, so a session without a
			// room shows no time line either.
			if (sessionModel.room != null  && sessionModel.room.trim().length() > 0) {

				TextView txtLocationTime = (TextView) header
						.findViewById(R.id.locationAndTimeTextView);
				TextView txtLocationTimeVal = (TextView) header
						.findViewById(R.id.sessionTimeTextView);
				
				txtLocationTime.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				txtLocationTime.setText("" + sessionModel.room);

				// Day, month and date each pass through capitalizeFirst and are joined by spaces,
				// then a comma, then the start and end times from formatIsoTime joined by " - ".
				txtLocationTimeVal.setText(AppUtilities.capitalizeFirst(sessionModel.session_start_day)
										+ " "
										+ AppUtilities.capitalizeFirst(sessionModel.session_start_month)
										+ " "
										+ AppUtilities.capitalizeFirst(sessionModel.session_start_date)
										+ ", "
										+ AppUtilities.formatIsoTime(sessionModel.start_date_in_format)
										+ " - " + AppUtilities.formatIsoTime(sessionModel.end_date_in_format));
				txtLocationTimeVal.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				
				txtLocationTime.setVisibility(View.VISIBLE);
				txtLocationTimeVal.setVisibility(View.VISIBLE);
				
				
			}

			TextView trackTextViewValue = (TextView) header
					.findViewById(R.id.sessionDetail_trackTextView_value);
			TextView trackTextViewId = (TextView) header
					.findViewById(R.id.sessionDetail_trackTextView_id);
			TextView sessionTrackSymbol = (TextView) header
					.findViewById(R.id.session_detail_track_color);

			// The check and the color lookup use the outer tracks field, while the text shown
			// comes from the nested sessionModel.tracks.
			if (sessionModel.tracks != null
					&& sessionModel.tracks.toString().trim().length() > 0) {
				// A track named "No Track" in any case hides the label and value, but the color
				// symbol below is still set and shown.
				if(!sessionModel.tracks.equalsIgnoreCase("No Track"))
				{
					trackTextViewValue.setText(sessionModel.sessionModel.tracks);
					trackTextViewValue
					.setVisibility(View.VISIBLE);
					trackTextViewId
					.setVisibility(View.VISIBLE);
				}else{
					trackTextViewValue
					.setVisibility(View.GONE);
					trackTextViewId
					.setVisibility(View.GONE);
				}
				trackTextViewValue.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				trackTextViewId.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
				String track_color_value = queryOrm
						.getTracksColorByName(sessionModel.tracks);
				// Color.parseColor needs a leading '#', so a stored value such as "3366CC" is
				// prefixed. A value that still fails to parse throws IllegalArgumentException,
				// which is caught here to fall back to the same default color used for an empty
				// lookup.
				if (track_color_value != null && track_color_value.length() > 0) {
					try
					{
						if(track_color_value.contains("#")){
							sessionTrackSymbol.setBackgroundColor(Color
									.parseColor(track_color_value));
						}
						else
						{
							sessionTrackSymbol.setBackgroundColor(Color
									.parseColor("#"+track_color_value));
							
						}
					}
					catch(Exception e)
					{
						sessionTrackSymbol.setBackgroundColor(Color
								.parseColor("#242424"));
					}
				} else {
					sessionTrackSymbol.setBackgroundColor(Color
							.parseColor("#242424"));
				}
				sessionTrackSymbol.setVisibility(View.VISIBLE);
			}
			
			/*####################################################*/
			/*#########################SUb-Track###################*/
			/*####################################################*/
					
			if ( !TextUtils.isEmpty(sessionModel.sessionModel.sub_tracks) ) {
					LinearLayout sub_track_container_value = (LinearLayout) header.findViewById(R.id.sessionDetail_subtrack_container_value);	
					TextView sub_track_container_id = (TextView) header.findViewById(R.id.sessionDetail_subTrackSectionTextView_id);
					sub_track_container_value.setVisibility(View.VISIBLE);
					sub_track_container_id.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
					sub_track_container_id.setVisibility(View.VISIBLE);
							 
					// A comma list becomes one row per part, so "A,B,C" gives three rows. Parts
					// are not trimmed, so "A, B" shows " B". The last row gets bg_white_cursor
					// with no explicit padding. The others get the grey bottom line and padding of
					// 15 and 8 raw pixels, unlike the dp-converted padding of the audience rows.
					if(sessionModel.sessionModel.sub_tracks.contains(","))
					{
						String subtracks[]=sessionModel.sessionModel.sub_tracks.split(",");
						for(int s=0;s<subtracks.length;s++)
						{

							TextView 	audienceTextViewValue = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_session_deails_value, null);										
							audienceTextViewValue.setText(subtracks[s]);
							audienceTextViewValue.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));	
							if(s==subtracks.length-1)
							{
							   
							audienceTextViewValue.setBackgroundResource(R.drawable.bg_white_cursor);
							}
							else
							{
							audienceTextViewValue.setBackgroundResource(R.drawable.layerlist_bottom_grey_line);
							audienceTextViewValue.setPadding(15, 8, 15, 8);
							}
							sub_track_container_value.addView(audienceTextViewValue);								
						}
							
					}else
					{
						// A single value becomes one row with the inflated layout's own background
						// and padding.
						TextView 	audienceTextViewValue = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_session_deails_value, null);					
						audienceTextViewValue.setText(sessionModel.sessionModel.sub_tracks);
						audienceTextViewValue.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));		
						sub_track_container_value.addView(audienceTextViewValue);
					}
								
				}
			
			
			
			
			/*####################################################*/
			/*####################Twitter Hash tag################*/
			/*####################################################*/
			
			if ( !TextUtils.isEmpty(sessionModel.sessionModel.abbreviation) ) {
				TextView sessionDetailTwitteIdTextView  = (TextView) header
						.findViewById(R.id.sessionDetail_twitter_hash_tag_id);
				TextView sessionDetailTwitteTextView = (TextView) header
						.findViewById(R.id.sessionDetail_twitter_hash_tag_value);

				
				String hashTagText=null;
				// Hyphens are stripped from the abbreviation only when the parent abbreviation
				// contains one, so "AB-12" becomes "AB12"; otherwise it is used unchanged. The
				// result is shown with a "#" in the hashtag row and without it in the second
				// labelled row.
				if(sessionModel.parent_abbreviation.contains("-")){
					 hashTagText=sessionModel.sessionModel.abbreviation.replaceAll("-", "");
				}else{
					hashTagText=sessionModel.sessionModel.abbreviation;
				}

				
				sessionDetailTwitteIdTextView.setVisibility(View.VISIBLE);
				sessionDetailTwitteTextView.setVisibility(View.VISIBLE);
				sessionDetailTwitteIdTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
				sessionDetailTwitteTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				sessionDetailTwitteTextView.setText("#"+hashTagText);
				
				
				

				TextView textview_value=(TextView)header.findViewById(R.id.sessionDetail_textview_value);
				textview_value.setText(hashTagText);
				textview_value.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				
				textview_value.setVisibility(View.VISIBLE);
				TextView textview_id=(TextView)header.findViewById(R.id.sessionDetail_textview_id);
				textview_id.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
				textview_id.setVisibility(View.VISIBLE);
				
			}			
			
			/*####################################################*/
			/*####################Session Technical level#########*/
			/*####################################################*/
			
			
			if ( !TextUtils.isEmpty(sessionModel.sessionModel.technical_level) ) {
				TextView technical_level_id=(TextView)header.findViewById(R.id.sessionDetail_technical_level_id);
				TextView technical_level_value=(TextView)header.findViewById(R.id.sessionDetail_technical_level_value);
				
				technical_level_id.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
				technical_level_value.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				
				technical_level_id.setVisibility(View.VISIBLE);
				technical_level_value.setVisibility(View.VISIBLE);
				technical_level_value.setText(sessionModel.sessionModel.technical_level);
			}
			
			/*####################################################*/
			/*####################Session Market segment##########*/
			/*####################################################*/
			
			
			if ( !TextUtils.isEmpty(sessionModel.sessionModel.market_segment) ) {
				TextView market_segment_id=(TextView)header.findViewById(R.id.sessionDetail_market_segment_id);
				TextView market_segment_value=(TextView)header.findViewById(R.id.sessionDetail_market_segment_value);
				
				market_segment_id.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
				market_segment_value.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				
				market_segment_id.setVisibility(View.VISIBLE);
				market_segment_value.setVisibility(View.VISIBLE);
				market_segment_value.setText(sessionModel.sessionModel.market_segment);
			}
			
			/*####################################################*/
			/*####################Product And Topic###############*/
			/*####################################################*/
			if ( !TextUtils.isEmpty(sessionModel.sessionModel.product_and_topic) ) {
				
				TextView product_n_topic_id  = (TextView) header.findViewById(R.id.sessionDetail_product_n_topic_id);
				TextView product_n_topic_value = (TextView) header.findViewById(R.id.sessionDetail_product_n_topic_value);
								
				
				product_n_topic_id.setVisibility(View.VISIBLE);
				product_n_topic_value.setVisibility(View.VISIBLE);
				product_n_topic_value.setText(sessionModel.sessionModel.product_and_topic);				
				product_n_topic_id.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
				product_n_topic_value.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
			}
					//sessions audiance print
			if ( !TextUtils.isEmpty(sessionModel.sessionModel.audience) ) {
				LinearLayout audience_container_value = (LinearLayout) header.findViewById(R.id.sessionDetail_audience_container_value);				
							 
				// Each audience item becomes one row. replaceFirst removes one space only at
				// the start. So " Developers" becomes "Developers",
				// and "Big Data" stays "Big Data".
				String audience[]=sessionModel.sessionModel.audience.split(",");
				int count=audience.length;
				for(int a=0;a<count;a++)
				{
					 
					TextView 	audienceTextViewValue = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_session_deails_value, null);
					String audienceWithoutWhiteSpace=audience[a].replaceFirst("^ ", "");
					audienceTextViewValue.setText(audienceWithoutWhiteSpace);
					audienceTextViewValue.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));	
					// Unlike the sub-track and skill rows, every audience row gets the same
					// padding, converted from 15 dp on the sides and 8 dp top and bottom, whether
					// it is last or not.
					if(a==count-1)
					{					
					audienceTextViewValue.setBackgroundResource(R.drawable.bg_white_cursor);
					audienceTextViewValue.setPadding(AppUtilities.dpToPx(context, 15), AppUtilities.dpToPx(context, 8),
							AppUtilities.dpToPx(context, 15),AppUtilities.dpToPx(context, 8));	
					}
					else
					{
					
					audienceTextViewValue.setBackgroundResource(R.drawable.layerlist_bottom_grey_line);
					audienceTextViewValue.setPadding(AppUtilities.dpToPx(context, 15), AppUtilities.dpToPx(context, 8),
							AppUtilities.dpToPx(context, 15),AppUtilities.dpToPx(context, 8));
					}
					audience_container_value.addView(audienceTextViewValue);								 
				}
				audience_container_value.setVisibility(View.VISIBLE);
				TextView audience_container_id = (TextView) header.findViewById(R.id.sessionDetail_audience_container_id);				
				audience_container_id.setVisibility(View.VISIBLE);
				audience_container_id.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
				
			}
			
			/*####################################################*/
			/*####################Session Type####################*/
			/*####################################################*/
			
			if ( !TextUtils.isEmpty(sessionModel.sessionModel.type) ) {					
				TextView session_type_id = (TextView) header.findViewById(R.id.sessionDetail_session_type_id);
				TextView session_type_value = (TextView) header.findViewById(R.id.sessionDetail_session_type_value);
				session_type_id.setVisibility(View.VISIBLE);
				session_type_value.setVisibility(View.VISIBLE);
				session_type_value.setText(sessionModel.sessionModel.type);
				session_type_value.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				session_type_id.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
			}
			
			/*####################################################*/
			/*####################skill Level#####################*/
			/*####################################################*/
			
			if (sessionModel.sessionModel.skill_level != null && sessionModel.sessionModel.skill_level.toString().trim().length() > 0) {
				// The enclosing check requires text that is non-blank after trimming, like the
				// track check. The other sections use TextUtils.isEmpty, which lets a value of
				// only spaces through.
				TextView skill_level_id = (TextView) header.findViewById(R.id.sessionDetail_skilllevel_id);
				skill_level_id.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				skill_level_id.setVisibility(View.VISIBLE);
				skill_level_container.setVisibility(View.VISIBLE);
				
				// Clears any rows already in the container before adding new ones, so rows never
				// accumulate in it.
				if(skill_level_container.getChildCount()>0)
				{
					skill_level_container.removeAllViews();
				}
					
					
				// Same scheme as the sub-tracks: one untrimmed row per comma-separated part, the
				// last on bg_white_cursor and the others with the grey line and raw pixel padding.
				if(sessionModel.sessionModel.skill_level.contains(","))
				{
					String split[]=sessionModel.sessionModel.skill_level.split(",");
							
						for(int s=0;s<split.length;s++)
							{

								TextView 	skill_levelTextViewValue = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_session_deails_value, null);										
								skill_levelTextViewValue.setText(split[s]);
								skill_levelTextViewValue.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));	
								if(s==split.length-1)
								{				   
								skill_levelTextViewValue.setBackgroundResource(R.drawable.bg_white_cursor);
								}
								else
								{
								skill_levelTextViewValue.setBackgroundResource(R.drawable.layerlist_bottom_grey_line);
								skill_levelTextViewValue.setPadding(15, 8, 15, 8);
								}
								
								skill_level_container.addView(skill_levelTextViewValue);								
							}
							
				}else
					{
						TextView skill_levelTextViewValue = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_session_deails_value, null);					
						skill_levelTextViewValue.setText(sessionModel.sessionModel.skill_level);
						skill_levelTextViewValue.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));		
						skill_level_container.addView(skill_levelTextViewValue);
					}
				
							
			}
			// The trimmed abstract is parsed with Html.fromHtml, so markup in it renders as styled
			// text rather than literal tags; an empty abstract still makes the view visible.
			if (sessionModel.sessionModel.session_abstract != null) {
				TextView sessionDescriptionTextView = (TextView) header
						.findViewById(R.id.sessionDescriptionTextView);
				sessionDescriptionTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNova-Regular.otf"));
				sessionDescriptionTextView
						.setText(Html.fromHtml(sessionModel.sessionModel.session_abstract.trim()));
				sessionDescriptionTextView.setVisibility(View.VISIBLE);
			}

			// The header is added before setAdapter; on older Android versions addHeaderView
			// throws IllegalStateException once an adapter has been set.
			sessionDetailListView.addHeaderView(header);

			// Speakers are looked up by the nested session's id, not by the session time id used
			// for the schedule listeners.
			ArrayList<SpeakerModel> list = (ArrayList<SpeakerModel>) queryOrm.getSpeakersFromSessionList(sessionModel.sessionModel._id);

			if (list != null && list.size() > 0) {
				speakerContainer.setVisibility(View.VISIBLE);
				TextView speakerSectionTextView = (TextView) header
						.findViewById(R.id.sessionDetails_speakerSectionTextView);
				speakerSectionTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/ProximaNovaSoft-Semibold.otf"));
				// The plural string is formatted with the speaker count; a single speaker uses the
				// singular string with the argument 1.
				if (list.size() > 1) {
					((TextView) header.findViewById(R.id.sessionDetails_speakerSectionTextView))
							.setText(context.getString(R.string.speakers_capital_name_text, list.size()));
				} else {
					((TextView) header.findViewById(R.id.sessionDetails_speakerSectionTextView))
							.setText(context.getString(R.string.speaker_capital_name_text, 1));
				}
			}

			// A null list leaves the ListView without an adapter. An empty list still gets one,
			// with no speaker rows and the speaker section left hidden.
			if (list != null) {
				SpeakerListAdapter adapter = new SpeakerListAdapter(context,
						list);
				sessionDetailListView.setAdapter(adapter);
			}

			/** Speaker onclick listener to Display speakers details */
			sessionDetailListView
			.setOnItemClickListener(new SpeakerClickListener(this,list,sessionModel,list));

		}

		// The page is added in every case, and the same view is returned as the page key, which
		// isViewFromObject compares by identity.
		container.addView(layout);
		return layout;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells ViewPager that no page keeps its place, so after
		// notifyDataSetChanged every page is destroyed and instantiated again, reloading its data.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the page view returned by instantiateItem, so removing it undoes that
		// method's addView.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Counts the list passed to the constructor, which is held by reference and not copied.
		return sessions.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public void showLoginDialog() {
		// The stored click function name is set to null before the user is asked to log in.
		AppPreferences.setClickFunctionName(context, null);
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				context);
		// Back presses and outside taps can't dismiss the dialog; Yes goes to OpenLoginListener
		// and No to CancelPromptListener, both given this adapter.
		alertDialogBuilder.setTitle("Login Required");
		alertDialogBuilder
				.setMessage(
						"You need to be logged-in to access this feature. Do you want to login?")
				.setCancelable(false)
				.setPositiveButton("Yes", new OpenLoginListener(this ))
				.setNegativeButton("No", new CancelPromptListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
}
