package com.brivodor.vmworld.event.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.LegalModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UITradeMarkAndCopyRight extends com.actionbarsherlock.app.SherlockFragmentActivity{

	private ImageButton backButton;
	private ImageButton leftMenuButton;
	private ImageButton rightMenuButton;
	private TextView titleText;
	private ImageView bottomImage;
	private View actionBarView;
	private WebView webView;
	RelativeLayout loadingContainer;
	/**
	 * Stays null when the query returns null or an empty list; each later step that reads it
	 * checks for null first.
	 */
	private LegalModel legal;

	  private View.OnClickListener backClickListener = new TradeMarkBackClickListener(UITradeMarkAndCopyRight.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Here the content view is set before the custom bar, whose view is inflated without a
		// parent.
		setContentView(com.brivodor.vmworld.event.pex.R.layout.activity_terms_and_condition);
		overridePendingTransition(R.anim.pull_in_from_right,R.anim.hold);
		LayoutInflater inflator = getLayoutInflater();
		actionBarView = inflator.inflate(com.brivodor.vmworld.event.pex.R.layout.view_action_bar,null);
		getSupportActionBar().setCustomView(actionBarView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		leftMenuButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.left_menu_btn);
		rightMenuButton = (ImageButton)  actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.right_menu_btn);
		titleText = (TextView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.titleTextView);
		bottomImage = (ImageView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.bottomImageView);
		backButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.back_btn);
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));
		webView = (WebView)findViewById(com.brivodor.vmworld.event.pex.R.id.webView);

   		rightMenuButton.setVisibility(View.INVISIBLE);
		bottomImage.setVisibility(View.GONE);
		leftMenuButton.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
		
		loadingContainer = (RelativeLayout) findViewById(R.id.loadingContainer);
		// The overlay starts visible; this class hides it only when there is no record to load.
		loadingContainer.setVisibility(View.VISIBLE);
		
		TextView loadingText = (TextView) loadingContainer.findViewById(R.id.loadingText);
		loadingText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		loadingText.setTextColor(getResources().getColor(R.color.white));
		
		// The legal query runs on the main thread within onCreate.
		QueryOrm myDatabaseHelper = QueryOrm.getInstance(this); 
		List<LegalModel> list = myDatabaseHelper.getLegalList();
		// Only the first record is used; any others are ignored.
		if (list!=null && list.size()>0){
			legal = list.get(0);
		}
		if (legal != null) {
			// Without a record the title keeps the text from the layout.
			titleText.setText(legal.trademark_copyright_title.toUpperCase());
		}
		
		// set extra headers for webviews.
		   Map<String, String> extraHeaders = new HashMap<String, String>(2);
		   // Both headers ask caches to revalidate instead of serving a stored copy, and they go
		   // with this one request.
		   extraHeaders.put("Pragma", "no-cache");
           extraHeaders.put("Cache-Control", "no-cache");
           
		if (legal != null) {
			webView.loadUrl(legal.trademark_copyright_href,extraHeaders);
		} else {
			loadingContainer.setVisibility(View.GONE);
		}
		  // set webviewclient.
		  webView.setWebViewClient(new TradeMarkWebViewClient(UITradeMarkAndCopyRight.this));   
		  // set listeners
		  backButton.setOnClickListener(backClickListener);
	}

	/**
	 * The exit slide is set on pause, so it applies to whatever transition is pending when the
	 * screen leaves the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition( R.anim.hold,R.anim.push_out_to_right);
	}
}
