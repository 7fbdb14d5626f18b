/*
 * Opens a web page named by the launching intent in a WebView, under an action bar that shows only
 * a back button and a title. The optional orientation extra picks the entry animation and a mode
 * flag, and onPause uses that flag to choose the matching exit animation. A deep link carrying a
 * fixed marker replaces the page with a fixed address and sets AppConstants.deepLinkWebViewOpen,
 * which finish clears. WebViewChromeClient, WebViewNavigationClient and WebViewBackClickListener
 * each receive this activity.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

public class UIWebView extends com.actionbarsherlock.app.SherlockFragmentActivity {
	private ImageButton backButton;
	private ImageButton leftMenuButton;
	private ImageButton rightMenuButton;
     TextView titleText;
	private ImageView bottomImage;
	private View actionBarView;
	 WebView webView;
	 HashMap<String, String> extraHeaders;
	 /**
	  * Set on a modal entry; onPause reads it and clears it, so only the first pause after a modal
	  * entry slides down.
	  */
	 private boolean modalMode = false;
	 private boolean pushMode =  false;
	 ProgressBar progressBar;
	 private String title;
	 boolean showTitle = false;
	 private String url;
	 
	 private View.OnClickListener backClickListener = new WebViewBackClickListener(UIWebView.this);

	 Context context = UIWebView.this;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
						
		LayoutInflater inflator = getLayoutInflater();
		actionBarView = inflator.inflate(R.layout.view_action_bar,null);
		getSupportActionBar().setCustomView(actionBarView);
		
		// The custom bar view is inflated and set first, and custom display is switched on after
		// the content view.
		setContentView(com.brivodor.vmworld.event.pex.R.layout.activity_web_view);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		this.webView = (WebView)findViewById(com.brivodor.vmworld.event.pex.R.id.webView);
		
		leftMenuButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.left_menu_btn);
		rightMenuButton = (ImageButton)  actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.right_menu_btn);
		titleText = (TextView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.titleTextView);
		bottomImage = (ImageView) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.bottomImageView);
		backButton = (ImageButton) actionBarView.findViewById(com.brivodor.vmworld.event.pex.R.id.back_btn);
		progressBar = (ProgressBar) findViewById(com.brivodor.vmworld.event.pex.R.id.progrss);
		titleText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
				
		// webview 
		// enable zoom controls
		this.webView.getSettings().setBuiltInZoomControls(true);
		// high priority on render
		this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		// The default cache mode stays in use with the app cache off; the no-cache headers below
		// go with the loads made in this class.
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
	    
		this.webView.getSettings().setAppCacheEnabled(false);
		this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		     
		// avoid zoom after long touch
		webView.getSettings().setLightTouchEnabled(false);
	
		// The page lays out at its own viewport width instead of the screen width.
		this.webView.getSettings().setUseWideViewPort(true);
		
		// set extra headers for webviews.
		   extraHeaders = new HashMap<String, String>(2);
		   // One header map serves both loadUrl calls below, the one for the url extra and the one
		   // for the deep link.
		   extraHeaders.put("Pragma", "no-cache");
           extraHeaders.put("Cache-Control", "no-cache");
		// set webchromeclient 
         webView.setWebChromeClient(new WebViewChromeClient(UIWebView.this));
		  // set webviewclient.
		  this.webView.setWebViewClient(new WebViewNavigationClient(UIWebView.this));

		// ****************************************
	     // update actions 
		// ****************************************
			leftMenuButton.setVisibility(View.GONE);
			// GONE here, so the right button takes no space in the bar.
			rightMenuButton.setVisibility(View.GONE);
		    bottomImage.setVisibility(View.GONE);
		
		    // show the back button
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(backClickListener);
		// check for mode
		if(getIntent().getExtras()!=null){
			showTitle = getIntent().getExtras().getBoolean("isShowTitle",false);
			// A missing orientation, or any value other than modal or push, gets the slide-in from
			// the right; with no extras at all no entry animation is set.
			if(getIntent().getExtras().containsKey("orientation")){
				String orientation = getIntent().getExtras().getString("orientation");
				if(orientation.equalsIgnoreCase("modal")){
					// A modal entry slides up, and onPause pairs it with a slide down.
					modalMode = true;
					overridePendingTransition(R.anim.slide_up, R.anim.hold);
					
				}else if(orientation.equalsIgnoreCase("push")){
					pushMode = true;
					overridePendingTransition(R.anim.pull_in_from_right,R.anim.hold);
					
				}else{
					overridePendingTransition(R.anim.pull_in_from_right,R.anim.hold);
				}
			}else{
				overridePendingTransition(R.anim.pull_in_from_right,R.anim.hold);
			}
			// The title is set only when a url key exists; otherwise the bar keeps the layout's
			// text.
			if(getIntent().getExtras().containsKey("url")){
				url = getIntent().getStringExtra("url");
				if(url !=null){
					this.webView.loadUrl(url,extraHeaders);
				}
				if(getIntent().getExtras().containsKey("title")){
					title = getIntent().getStringExtra("title");
					if(title!=null){
						// Example: a title of "News" becomes "NEWS" plus two spaces. The fallbacks
						// use the app name with the same padding under the alternate style, or
						// another string without padding.
						titleText.setText(title.toUpperCase()+"  ");
					}  else if(AppConstants.alternateStyle){
						titleText.setText(this.context.getResources().getString(R.string.app_name).toUpperCase() + "  ");
					}else{
						titleText.setText(this.context.getResources().getString(R.string.vmworld2014_text).toUpperCase());
					}
				}else if(AppConstants.alternateStyle){
					titleText.setText(this.context.getResources().getString(R.string.app_name).toUpperCase() + "  ");
				}else{
					titleText.setText(this.context.getResources().getString(R.string.vmworld2014_text).toUpperCase());
				}
			}
		}
		
		// update logic for deep linking 
		   if(getIntent().getData() != null && getIntent().getData().toString().contains("com.brivodor.vmworld.event://vmwareapp/webview/vmwarelink")){
                 // This runs after the extras, so for a matching deep link this load replaces any
                 // url from the extras; the title is left as set above.
                 AppConstants.deepLinkWebViewOpen = true;
                 this.url = "http://www.company.example/go/patents";
                 this.webView.loadUrl(url,extraHeaders);
		   }
	}

	/**
	 * Clears the deep-link flag on every exit that goes through finish, before the activity
	 * closes.
	 */
	@Override
	public void finish() {
		AppConstants.deepLinkWebViewOpen = false;
		super.finish();
	}
	
	/**
	 * Modal entries leave by sliding down and all others by pushing out to the right. Both mode
	 * flags are cleared on the first pause, so a later pause after resuming uses the push-out
	 * exit.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(modalMode){
			modalMode = false;
			overridePendingTransition(R.anim.hold, R.anim.slide_down);
		}else{
			if(pushMode){
				pushMode =false;
			
			}
			overridePendingTransition( R.anim.hold,R.anim.push_out_to_right);
		}
		// handleSplashState receives true on pause and false in onResume.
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
