/*
 * Shows one sponsor's details in a pager with paging disabled, with left and right arrows for
 * stepping between sponsors. onCreate builds the custom action bar, reads the sponsor id,
 * position, source and search text from the launching intent, and starts a count task for two
 * sources; onRestoreInstanceState does the same from saved state. setupSponsorPager stores the
 * count and index, fills the pager through showSponsorFragment and wires the arrow listeners.
 * onValueReady later sets the title and the arrow backgrounds from that stored index and count. A
 * receiver for the Twitter authentication broadcast is registered in onCreate and removed in
 * onDestroy.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.FragmentListPagerAdapter;
import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.callback.OnValueReadyListener;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.fragment.SponsorDetailFragment_V2;
import com.brivodor.vmworld.event.fragment.SpeakerDetailFragment;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.view.CustomViewPagerWithNoScroll;

import twitter4j.Status;

public class UISponsorDetailScreen_V2 extends com.actionbarsherlock.app.SherlockFragmentActivity implements
											OnValueReadyListener,
											OnTweetSelectedListener{
	private ImageButton backButton;
	private ImageButton leftMenuButton;
	private ImageButton rightMenuButton;
	private TextView titleText;
	private ImageView bottomImage;
	private View actionBarView;
	/**
	 * Id of the sponsor to show, from the "id" extra or from saved state; passed into each
	 * SponsorDetailFragment_V2.
	 */
	private String exhibitorId;
	private ImageView starUnstarIcon;
	/**
	 * Start position from the "position" extra, 0 when that extra is absent; saved and restored
	 * with the other three keys.
	 */
	int position;
	/**
	 * Source list the screen was opened from; only SPONSORS_BY_CONTRIBUTION and APPUTILITIES start
	 * the count task, and the value is passed into each fragment.
	 */
	String fromSource;
	private TextView twitterIcon;
	/**
	 * Search text of the launching list, kept across recreation and passed into each fragment.
	 */
	String sponsorSearchText;
	
	ExhibitorModelWithOrder exhibitorModel;

	CustomViewPagerWithNoScroll pager;
	FragmentListPagerAdapter pagerAdapter;
	private final int pageLimit = 4;


	ImageView  leftArrow,rightArrow;	
	Context context;
	/**
	 * Written together with currentIndex in setupSponsorPager and read by onValueReady to pick the
	 * arrow states; both stay 0 until the pager is set up.
	 */
	long totalCount;
	int currentIndex;
	QueryOrm queryOrm;

	  /**
	   * Method used for registering notifications
	   */
	  private void registerForTwitterAuthentication(){
		  IntentFilter filter = new IntentFilter("TWITTER_AUTHENTICATION_DONE_BROADCAST");
		  registerReceiver(twitterAuthReceiver,filter);
	  }

	  /**
	   * Method used for unregistering notifications
	   */
	  private void unRegisterForTwitterAuthentication(){
		  unregisterReceiver(twitterAuthReceiver);
	  }
	  
	  
	  /**
	   * Twitter authentication receiver 
	   */
	  BroadcastReceiver twitterAuthReceiver = new SponsorShareReceiverV2(this);

	/**
	 * One listener instance is attached to both the back button and the Twitter icon.
	 */
	private View.OnClickListener navClickListener = new SponsorDetailV2ClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// The entry animation chosen by this flag is matched by the exit animation that finish
		// chooses from the same flag.
		if(AppConstants.alternateStyle){
			overridePendingTransition(R.anim.pull_in_from_right,R.anim.hold);
		}else{
			overridePendingTransition(R.anim.up_from_bottom,R.anim.hold);
		}
		
		// The activity itself serves as the context for assets, resources, the database instance
		// and the fragments.
		this.context = UISponsorDetailScreen_V2.this;
		
		queryOrm = QueryOrm.getInstance(this.context);
		
		
		// action bar setup
		// -----------------		
		LayoutInflater inflator = getLayoutInflater();
		// The bar view is inflated without a parent and handed to the action bar; custom display
		// is switched on after the content view is set.
		actionBarView = inflator.inflate(R.layout.view_action_bar,null);
		getSupportActionBar().setCustomView(actionBarView);
		
		setContentView(R.layout.activity_session_detail_screen);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		
		this.pager = (CustomViewPagerWithNoScroll) findViewById(R.id.pager);			
		// With paging off, the sponsor changes only through the arrow listeners set in
		// setupSponsorPager.
		this.pager.setPagingEnabled(false);
		
		// arrow icons
		leftArrow = (ImageView) findViewById(com.brivodor.vmworld.event.pex.R.id.leftArrowImageView);
		rightArrow = (ImageView)findViewById(com.brivodor.vmworld.event.pex.R.id.rightArrowImageView);
		starUnstarIcon = (ImageView) findViewById(R.id.starUnstarImageView);
		this.twitterIcon = (TextView)findViewById(R.id.twitterImageView);
		
		leftMenuButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.left_menu_btn);
		rightMenuButton = (ImageButton)  actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.right_menu_btn);
		titleText = (TextView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.titleTextView);
		bottomImage = (ImageView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.bottomImageView);
		backButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.back_btn);
		
		titleText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		
		// register for twitter 
		registerForTwitterAuthentication();
		// hide star unstar icon
		starUnstarIcon.setVisibility(View.GONE);
		  
		// hide menu buttons
		leftMenuButton.setVisibility(View.GONE);
		// INVISIBLE rather than GONE, so the right button still takes its space in the bar while
		// the left one takes none.
		rightMenuButton.setVisibility(View.INVISIBLE);

		// back
		backButton.setVisibility(View.VISIBLE);
		// The back button shares the listener with the Twitter icon set up below.
		backButton.setOnClickListener(navClickListener);
	  
		// add twitter icons
		this.twitterIcon.setVisibility(View.VISIBLE);
		
		// set font awesome
		Typeface font = Typeface.createFromAsset(this.context.getAssets(), "fonts/fontawesome-webfont.ttf");
		this.twitterIcon.setTypeface(font);
		// The icon is a text glyph: the icon font is applied and the string resource, parsed as
		// HTML, supplies the character to draw.
		this.twitterIcon.setText(Html.fromHtml(this.context.getResources().getString(R.string.fa_twitter)));

		// update color
		twitterIcon.setTextColor(getResources().getColor(R.color.text_description));
		this.twitterIcon.setOnClickListener(navClickListener);
		
		// detect deeplink 
		if(getIntent().getData() != null){
         	Uri data = getIntent().getData();
         	String uri = data.toString();
         	if(uri.contains("/exhibitor")){
         		String sponsorId = uri.substring(uri.indexOf("vmwareapp://exhibitor/")+ ("vmwareapp://exhibitor/").length() , uri.length());
         	}
		}
		
		// The count query starts only for the sources SPONSORS_BY_CONTRIBUTION and APPUTILITIES,
		// compared ignoring case. Any other source, no extras at all, or a recreated screen (which
		// onRestoreInstanceState counts) starts no count task here.
		if(savedInstanceState==null && getIntent().getExtras()!=null){
			// Extras are read only on a first launch; position falls back to 0 when it is missing.
			exhibitorId = getIntent().getStringExtra("id");
			position =  getIntent().getIntExtra("position",0);
			fromSource = getIntent().getStringExtra("from");
			sponsorSearchText = getIntent().getStringExtra("sponsor_search_text");
			
			if(fromSource!=null && fromSource.equalsIgnoreCase("SPONSORS_BY_CONTRIBUTION")){
				new com.brivodor.vmworld.event.activity.SponsorCountTask(this).execute();
			}else if(fromSource!=null && fromSource.equalsIgnoreCase("APPUTILITIES")){
				new com.brivodor.vmworld.event.activity.SponsorCountTask(this).execute();
			}
	
		}
	}
	/**
	 * The cast and toUpperCase throw unless the model is an ExhibitorModelWithOrder with a
	 * non-null name. The branches are tested in order, so the last-item case must stay ahead of
	 * the both-enabled case, and the single-item case ahead of the first-item case.
	 */
	@Override
	public void onValueReady(Object model) {
		
		exhibitorModel = (ExhibitorModelWithOrder) model;
		titleText.setText(exhibitorModel.exhibitor_name.toUpperCase());
		
		// Examples: index 0 of 1 disables both arrows; index 2 of 3 enables only left; index 0 of
		// 5 enables only right; index 1 of 5 enables both. With a count of 0 no branch matches and
		// the arrows keep their earlier backgrounds.
		if(currentIndex == 0 && totalCount == 1){
			
			// disable both arrows
			leftArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.bg_shape_left_blue_tracks_disabled);
			rightArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.bg_shape_right_blue_tracks_disabled);
		}
		else if(currentIndex > 0 && currentIndex + 1  == totalCount ){
		
			// left enable & right disable
			leftArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.selector_left_blue_tracks_session_detail);
			rightArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.bg_shape_right_blue_tracks_disabled);
		}
		else if(currentIndex == 0 && totalCount > 0){
		
			// left disable & right enable
			leftArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.bg_shape_left_blue_tracks_disabled);
			rightArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.selector_right_blue_tracks_session_detail);
		}
		else if(currentIndex > 0 && totalCount > 0){
			
			// both left & right are enabled
			leftArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.selector_left_blue_tracks_session_detail);
			rightArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.selector_right_blue_tracks_session_detail);		
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}	
    
	/**
	 * Because finish itself is overridden, every exit path that calls it plays the exit animation
	 * matching the entry chosen in onCreate.
	 */
	@Override
	public void finish() {
		super.finish();
		if(AppConstants.alternateStyle){
			overridePendingTransition( R.anim.hold,R.anim.push_out_to_right);
		}else{
			overridePendingTransition( R.anim.hold,R.anim.up_from_bottom_rev);
		}
	}
	
	/**
	 * Android reports a leaked receiver if an activity is destroyed while still registered, so the
	 * receiver from onCreate is removed here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// remove registration
		if(twitterAuthReceiver !=null)
		  unRegisterForTwitterAuthentication();
	}

	
	private class SponsorCountTask extends AsyncTask<Void, Void, Long> {

		@Override
		protected Long doInBackground(Void... params) {
			return UISponsorDetailScreen_V2.this.queryOrm.getSponsorCount(fromSource,sponsorSearchText);
		}

		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			Message msg = new Message();
			msg.obj = result;
			msg.what = 1;
			UISponsorDetailScreen_V2.this.handler.sendMessage(msg);
		}
	}
	/**
	 * Count messages go to a SponsorCountHandler callback built with this activity; the Handler
	 * binds to the thread that creates the activity.
	 */
	Handler handler = new Handler(new SponsorCountHandler(this));
	
	/**
	 * Sets up the pager and the arrows once the total count is known.
	 */
	void setupSponsorPager(long count, int index){
		// Index and count are stored before the fragment is made, so onValueReady, which reads
		// them, sees the new values.
		this.currentIndex = index;
		this.totalCount = count;
		
		// create adapter
		this.pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
		this.pager.setAdapter(this.pagerAdapter);
		
		showSponsorFragment(index, count);
		
		// Both arrows start enabled here; onValueReady then disables the ends as needed.
		leftArrow.setVisibility(View.VISIBLE);
		rightArrow.setVisibility(View.VISIBLE);
		leftArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.selector_left_blue_tracks_session_detail);
		rightArrow.setBackgroundResource(com.brivodor.vmworld.event.pex.R.drawable.selector_right_blue_tracks_session_detail);
		// Each listener captures count at this moment, so a later change to totalCount does not
		// reach it.
		leftArrow.setOnClickListener(new PreviousItemClickListener(this, count));
		rightArrow.setOnClickListener(new NextItemClickListener(this, count));
	}
	
	/**
	 * Requires the pagerAdapter created in setupSponsorPager, which is null before that. The
	 * position parameter hides the field of the same name, so the fragment gets the argument and
	 * not the stored start position.
	 */
	final  void showSponsorFragment(int position,long totalCount){
		Bundle args = new Bundle();
		
		SpeakerDetailFragment fragment = new SpeakerDetailFragment();
		
		// add fragment into the list
		// The pager holds one page: the new sponsor replaces the one shown.
		pagerAdapter.clearFragments();
		// exhibitorId, fromSource and sponsorSearchText come from the fields, while the position
		// and the count come from the arguments.
		pagerAdapter.addFragment(SponsorDetailFragment_V2.newInstance(context,position, fromSource,exhibitorId,totalCount,sponsorSearchText));
	} 

	@Override
	public final void onTweetSelected(Status tweetObject, int position, ActionType status) {
		// not used
		
	}


	/**
	 * Saves under the same keys as the intent extras; index and count are not saved, and the count
	 * task started in onRestoreInstanceState recomputes them.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("id",exhibitorId);
		outState.putString("from",fromSource);
		outState.putInt("position",position);
		outState.putString("sponsor_search_text", sponsorSearchText);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Uses the same two-source rule as onCreate, so other sources restore their fields but
		// start no count.
		if(savedInstanceState!=null){
			exhibitorId = savedInstanceState.getString("id");
			fromSource = savedInstanceState.getString("from");
			position = savedInstanceState.getInt("position");
			sponsorSearchText = savedInstanceState.getString("sponsor_search_text");
			
			// get total count
			if(fromSource!=null && fromSource.equalsIgnoreCase("SPONSORS_BY_CONTRIBUTION")){
				new com.brivodor.vmworld.event.activity.SponsorCountTask(this).execute();
			}else if(fromSource!=null && fromSource.equalsIgnoreCase("APPUTILITIES")){
				new com.brivodor.vmworld.event.activity.SponsorCountTask(this).execute();
			}
		}
		
	}
	/**
	 * handleSplashState receives true here and false in onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		AppUtilities appUtilities = new AppUtilities();
		appUtilities.handleSplashState(this,true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AppUtilities appUtilities = new AppUtilities();
		appUtilities.handleSplashState(this,false);	
	}

}
