/*
 * Shows one image full screen in a zoomable PhotoView. The image is loaded by Picasso from the
 * "url" extra and scaled to fit the display. The action bar title comes from the
 * "mosconeCenterName" extra, and only the back control is left visible. onPause and onResume
 * report splash state to AppUtilities.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import uk.co.senab.photoview.PhotoView;

/**
 * Custom class to preview image in detail view
 * 
 */
public class UIImagePreview extends SherlockFragmentActivity {

	private PhotoView imagePreview;
	private View actionBarView;
	private ImageButton backButton, leftMenuButton, rightMenuButton;
	private TextView titleTextView;
	private ImageView bottomImageView;
	private String imageUrl;
	private String centerName;
	private ProgressBar progressBar;

	private View.OnClickListener backClickListener = new ImagePreviewCloseListener(
			this);
	/**
	 * Initialised with this activity in a field initializer. It is used for assets and for
	 * Picasso.
	 */
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar,
				null);
		super.getSupportActionBar().setCustomView(actionBarView);
		setContentView(R.layout.activity_image_preview);
		super.getSupportActionBar().setDisplayShowCustomEnabled(true);

		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			imageUrl = intent.getStringExtra("url");
			centerName = intent.getStringExtra("mosconeCenterName");
		}

		imagePreview = (PhotoView) findViewById(R.id.previewImageView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		leftMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.right_menu_btn);
		titleTextView = (TextView) actionBarView
				.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView
				.findViewById(R.id.bottomImageView);
		backButton = (ImageButton) actionBarView.findViewById(R.id.back_btn);

		// Without a name, the title keeps its layout text. When a name is given, it is shown in
		// upper case.
		if (centerName != null)
			titleTextView.setText(centerName.toUpperCase());
		titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));

		// The default display's size in pixels sets the target size for the image request.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// With resize plus centerInside, the image is scaled so that both sides fit the screen
		// while its aspect ratio is kept. For example, 4000x3000 on a 1080x1920 display becomes
		// 1080x810.
		com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.with(context).load(imageUrl);
		// noFade makes the loaded image appear at once, without Picasso's fade-in.
		imageRequest.noFade();
		imageRequest.resize(metrics.widthPixels, metrics.heightPixels).centerInside()
				.into(imagePreview, null);

		// All other action bar controls are hidden, so the back button is the only way out in the
		// bar.
		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.GONE);
		bottomImageView.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(backClickListener);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The splash state is set to true here and set back to false in onResume.
		new AppUtilities();
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new AppUtilities();
		AppUtilities.handleSplashState(this, false);
	}
}
