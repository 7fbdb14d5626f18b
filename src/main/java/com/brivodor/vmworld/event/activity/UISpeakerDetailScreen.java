/*
 * Shows speakers one per page in a pager whose swiping is turned off, so only the arrow image
 * views, with their click listeners, move between pages. onCreate picks the speaker list from a
 * deep-link URI or from intent extras, where the "from" extra chooses the query, then opens the
 * pager at the "position" extra and sets the arrow backgrounds to show which way is open. With no
 * speakers the activity finishes at once. Two receivers, for a session action and for the Twitter
 * authentication broadcast, are registered in onCreate and removed in onDestroy.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.SpeakerDetailPagerAdapter;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.view.CustomViewPagerWithNoScroll;

import java.util.ArrayList;

import twitter4j.Status;

/**
 * This class UISpeakerDetailScreen shows details of the speaker in a slider view.
 * */
public class UISpeakerDetailScreen extends com.actionbarsherlock.app.SherlockFragmentActivity implements OnTweetSelectedListener {
	private View actionBarView;
	private ImageButton leftMenuButton;
	private ImageButton rightMenuButton;

	private TextView titleTextView;
	private ImageView bottomImageView;
	Context context;
	CustomViewPagerWithNoScroll pager;
	QueryOrm queryOrm;
	SpeakerDetailPagerAdapter speakerAdapter;
	ImageView leftArrowImageView,rightArrowImageView;
	private String speakerId;
	private String searchText;
	/**
	 * Page opened first; it is 0 unless the extras carry a "position" value.
	 */
	int position;
	private String fromScreen;
	private View twitterImageView;
private Handler handler=new Handler();
	/**
	 * Starts empty, so when neither the URI nor the extras supply speakers the size check in
	 * onCreate finishes the activity; onDestroy sets it to null.
	 */
	ArrayList<SpeakerModel> speakers=new ArrayList<SpeakerModel>();
	private ImageView starUnstarImageView;
	/**
	 * One listener serves both the Twitter icon and the close icon.
	 */
	private View.OnClickListener clickListener = new SpeakerDetailShareClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);
		setContentView(R.layout.activity_speaker_details);

		// Receivers are registered before the list is loaded, so they are registered even when
		// onCreate ends in finish(); onDestroy still runs and unregisters them.
		IntentFilter filter = new IntentFilter();
		filter.addAction("VMworld_session_action");
		context.registerReceiver(sessionReceiver, filter);

		IntentFilter twitterIntent = new IntentFilter("TWITTER_AUTHENTICATION_DONE_BROADCAST");
		registerReceiver(twitterReceiver, twitterIntent);


		queryOrm=QueryOrm.getInstance(context);
		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
		super.getSupportActionBar().setCustomView(actionBarView);
		super.getSupportActionBar().setDisplayShowCustomEnabled(true);

		pager=(CustomViewPagerWithNoScroll)findViewById(R.id.pager);
		pager.setPagingEnabled(false);
		
		leftArrowImageView=(ImageView)findViewById(R.id.leftArrowImageView);
		rightArrowImageView=(ImageView)findViewById(R.id.rightArrowImageView);
		starUnstarImageView = (ImageView) findViewById(R.id.starUnstarImageView);

		leftMenuButton = (ImageButton) actionBarView.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView.findViewById(R.id.right_menu_btn);
		titleTextView = (TextView) actionBarView.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView.findViewById(R.id.bottomImageView);
		twitterImageView = findViewById(R.id.twitterImageView);

		titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));

		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);
		bottomImageView.setVisibility(View.VISIBLE);
		twitterImageView.setVisibility(View.VISIBLE);
		starUnstarImageView.setVisibility(View.GONE);


		twitterImageView.setOnClickListener(clickListener);
		bottomImageView.setOnClickListener(clickListener);
		titleTextView.setText(getResources().getString(R.string.speaker_text).toUpperCase());


		position=0;
		if(getIntent().getData()!=null){
			String path=getIntent().getData().toString();
			if(path.contains("/speaker")){
				// Takes everything after the scheme-plus-"speaker/" prefix as the user ref, so a
				// link ending in that prefix followed by abc123 gives abc123; if the prefix is
				// absent, indexOf returns -1 and the cut starts one character before the prefix
				// length.
				String userref=path.substring(path.indexOf("vmwareapp"+"://"+"speaker"+"/")+(new String("vmwareapp"+"://"+"speaker"+"/").length()), path.length());
				speakers=(ArrayList<SpeakerModel>)queryOrm.getSpeakerByIdUserRef(userref);
			}
		}


		// When extras exist they replace the URI result: "from" is checked first, then a non-empty
		// search text, and otherwise the full ordered speaker list is loaded.
		if(getIntent().getExtras()!=null){
			speakerId= getIntent().getStringExtra("id");
			position= getIntent().getIntExtra("position", 0);
			fromScreen=getIntent().getStringExtra("from");
			searchText=getIntent().getStringExtra("search_speaker_text");
			if(fromScreen!=null&&fromScreen.equalsIgnoreCase("SESSION_DETAIL_PAGER_ADAPTER")){

				// A failure loading the session's speakers is swallowed, leaving the list as it
				// was before.
				try{
					String sessionId=getIntent().getStringExtra("session_id");
					speakers=(ArrayList<SpeakerModel>)queryOrm.getSpeakersFromSessionList(sessionId);	

				}catch(Exception e){
				}
			}else if(fromScreen!=null&&fromScreen.equalsIgnoreCase("MY_INTEREST_SPEAKER_FRAGMENT")){
				speakers=(ArrayList<SpeakerModel>)queryOrm.getMyInterestsSpeaker();
			}else if(fromScreen!=null&&fromScreen.equalsIgnoreCase("APPUTILITIES")){
				speakers=(ArrayList<SpeakerModel>)queryOrm.getSpeakerByIdUserRef(speakerId);
			}else if(searchText!=null&&searchText.length()>0){
				speakers=(ArrayList<SpeakerModel>)queryOrm.searchSpeakers(searchText,0L);
			}else{
				speakers=(ArrayList<SpeakerModel>)queryOrm.getSpeakerByOrderList(true);
			}
		}

		if(speakers!=null&&speakers.size()>0){
			speakerAdapter=new SpeakerDetailPagerAdapter(this, speakers);

			pager.setAdapter(speakerAdapter);
			pager.setCurrentItem(position, true);

			// With 1 speaker both arrows are disabled; with 5 speakers, position 0 enables only
			// the right arrow, position 4 only the left, and positions 1 to 3 both.
			if(position==0&&1==speakers.size()){
				leftArrowImageView.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
				rightArrowImageView.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);

			}else if(position==0){
				leftArrowImageView.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
				rightArrowImageView.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
			}else if(position+1==speakers.size()){
				leftArrowImageView.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
				rightArrowImageView.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
			}else{
				leftArrowImageView.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
				rightArrowImageView.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
			}

			leftArrowImageView.setOnClickListener(new PreviousSpeakerClickListener(this));
			rightArrowImageView.setOnClickListener(new NextSpeakerClickListener(this));

			pager.setOnPageChangeListener(new SpeakerPageChangeListener(this));
		}else{
			
			finish();
		}
		
	
		
	}


	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
	}

	private BroadcastReceiver sessionReceiver = new SpeakerSearchReceiver(this);

	BroadcastReceiver twitterReceiver = new SpeakerShareReceiver(this);

	@Override
	protected void onDestroy() {
		speakers=null;
		// Both unregister calls share one try, so if the first throws the second is skipped and
		// the exception is only printed.
		try{
			unregisterReceiver(sessionReceiver);

			unregisterReceiver(twitterReceiver);
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public final void onTweetSelected(Status status, int position, ActionType actionType) {

	}

}
