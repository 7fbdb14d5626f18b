/*
 * Sets up an action bar with only a back button and the upper-cased title, then loads the image
 * named by the "url" extra into a zoomable PhotoView sized to the screen width. A local path is
 * read as a File with the progress bar hidden at once; otherwise an AQuery bitmap callback fetches
 * the address and drives the progress bar. With no url nothing loads. Pause and resume pass true
 * and false to AppUtilities.handleSplashState.
 */
package com.brivodor.vmworld.event.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

/**
 * Previews a note image with the image loader: a local file when the "Local" extra is
 * "FromLocal", otherwise an uploaded image fetched with the user's auth token. The "title" extra
 * is the note title.
 */
public class UIAQueryImagePreview extends com.actionbarsherlock.app.SherlockFragmentActivity {

	private View.OnClickListener backClickListener = new QueryImagePreviewCloseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
		getSupportActionBar().setCustomView(actionBarView);
		setContentView(R.layout.activity_image_preview);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		String url = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");
		// Only the exact value "FromLocal" picks a file; a missing or different extra means a
		// remote address.
		boolean isLocal = "FromLocal".equals(getIntent().getStringExtra("Local"));

		PhotoView imagePreview = (PhotoView) findViewById(R.id.previewImageView);
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
		TextView titleTextView = (TextView) actionBarView.findViewById(R.id.titleTextView);
		((ImageButton) actionBarView.findViewById(R.id.left_menu_btn)).setVisibility(View.GONE);
		((ImageButton) actionBarView.findViewById(R.id.right_menu_btn)).setVisibility(View.GONE);
		((ImageView) actionBarView.findViewById(R.id.bottomImageView)).setVisibility(View.GONE);
		ImageButton backButton = (ImageButton) actionBarView.findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(backClickListener);
		titleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));
		if (title != null) {
			titleTextView.setText(title.toUpperCase());
		}

		// Both branches below need a url, since new File(null) throws; without one the spinner is
		// hidden and the view stays empty.
		if (url == null) {
			progressBar.setVisibility(View.GONE);
			return;
		}
		// The display width in pixels is the target width, so a 4000-pixel-wide image on a
		// 1080-pixel screen is loaded scaled down rather than at full size.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		com.androidquery.AQuery imageLoader = new com.androidquery.AQuery(this);
		if (isLocal) {
			progressBar.setVisibility(View.GONE);
			imageLoader.id(imagePreview).image(new File(url), metrics.widthPixels);
		} else {
			// Uploaded note images need the signed-in user's token.
			com.androidquery.callback.BitmapAjaxCallback callback = new com.androidquery.callback.BitmapAjaxCallback();
			callback.url(url);
			// With no signed-in user the request still goes out, just without the token header.
			if (com.vellator.built.DataLink.getCurrentUser() != null) {
				callback.header("authtoken", com.vellator.built.DataLink.getCurrentUser().getAuthToken());
			}
			callback.targetWidth(metrics.widthPixels);
			imageLoader.id(imagePreview).progress(progressBar).image(callback);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppUtilities.handleSplashState(this, false);
	}
}
