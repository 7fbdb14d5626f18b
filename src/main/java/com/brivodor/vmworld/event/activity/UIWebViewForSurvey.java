/*
 * Shows a survey page from the launching intent's url extra in a WebView, under a fixed survey
 * title and an action bar showing only a back button. onCreate sets up the view and the no-cache
 * headers, attaches the chrome and navigation clients and the back listener, and then loads the
 * page. SurveyWebChromeClient, SurveyWebViewClient and SurveyBackClickListener each receive this
 * activity, and the loading overlay field surveyLoading is package-visible.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

public class UIWebViewForSurvey extends com.actionbarsherlock.app.SherlockFragmentActivity {
	 private ImageButton backButton;
	 private ImageButton leftMenuButton;
	 private ImageButton rightMenuButton;
	 private TextView titleText;
	 private ImageView bottomImage;
	 private View actionBarView;
	 private WebView webView;
	 private String url;
	 HashMap<String, String> extraHeaders;
	  /**
	   * Loading overlay from the layout; this class makes it clickable but never changes its
	   * visibility.
	   */
	  RelativeLayout surveyLoading;
	  private View.OnClickListener backClickListener = new SurveyBackClickListener(UIWebViewForSurvey.this);

	  private Context context = UIWebViewForSurvey.this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflator = getLayoutInflater();
		actionBarView = inflator.inflate(R.layout.view_action_bar,null);
		getSupportActionBar().setCustomView(actionBarView);
		setContentView(com.brivodor.vmworld.event.pex.R.layout.activity_web_view_for_survey);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		this.webView = (WebView)findViewById(com.brivodor.vmworld.event.pex.R.id.webView);
		
		leftMenuButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.left_menu_btn);
		rightMenuButton = (ImageButton)  actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.right_menu_btn);
		titleText = (TextView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.titleTextView);
		bottomImage = (ImageView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.bottomImageView);
		backButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.back_btn);
		surveyLoading = (RelativeLayout) findViewById(R.id.surveyLoading);
		// A clickable view consumes taps, so touches on the overlay do not reach the page beneath
		// it.
		surveyLoading.setClickable(true);
		titleText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
				
		// webview 
		// enable zoom controls
		this.webView.getSettings().setBuiltInZoomControls(true);
		// high priority on render
		this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		// The default cache mode stays in use with the app cache off; freshness of the first load
		// comes from the headers below.
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
	    
		this.webView.getSettings().setAppCacheEnabled(false);
		this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		     
	
		// avoid zoom after long touch
		webView.getSettings().setLightTouchEnabled(false);
	
		// The page lays out at its own viewport width instead of the screen width.
		this.webView.getSettings().setUseWideViewPort(true);

		// set extra headers for webviews.
		   extraHeaders = new HashMap<String, String>(2);
		   // Both headers ask caches to revalidate; they are sent with the single loadUrl call
		   // below.
		   extraHeaders.put("Pragma", "no-cache");
           extraHeaders.put("Cache-Control", "no-cache");
            // set web chrome client
           this.webView.setWebChromeClient(new SurveyWebChromeClient(UIWebViewForSurvey.this));
		  // set webviewclient.
		  this.webView.setWebViewClient(new SurveyWebViewClient(UIWebViewForSurvey.this));

		// **************************************
		 // update actions 
		// **************************************
		leftMenuButton.setVisibility(View.GONE);
		// The left button is GONE but the right one INVISIBLE, so the right one still takes its
		// space in the bar.
		rightMenuButton.setVisibility(View.INVISIBLE);
	    bottomImage.setVisibility(View.GONE);
	
	    // show the back button
		backButton.setVisibility(View.VISIBLE);
		
		backButton.setOnClickListener(backClickListener);
		
		// The title is fixed from a string resource; no title from the intent is used.
		titleText.setText(this.context.getResources().getString(R.string.my_survey_single).toUpperCase());
		
		// With no extras, no url key or a null url, nothing is loaded and the WebView stays empty.
		if(getIntent().getExtras()!=null){
			if (getIntent().getExtras().containsKey("url")) {
				url = getIntent().getStringExtra("url");
				if(url !=null)
				  this.webView.loadUrl(url, extraHeaders);
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The exit slide is set on pause; handleSplashState receives true here and false in
		// onResume.
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);	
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
