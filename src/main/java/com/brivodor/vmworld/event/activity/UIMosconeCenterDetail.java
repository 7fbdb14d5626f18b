/*
 * Detail screen for one Moscone center record. The record is looked up by the "id" intent extra
 * through QueryOrm, and its image, name, address and info fill the views. A custom action bar view
 * is inflated and installed before setContentView. The shared click listener is attached to the
 * back button or the bottom image, depending on the style, and to the picture only when an image
 * URL exists. Transitions and the splash state are handled in onPause and onResume.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.MosconeCenterModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

public class UIMosconeCenterDetail extends com.actionbarsherlock.app.SherlockFragmentActivity {

	/** CREATE GLOBAL OBJECT */
	private ImageView mosconeImage;
	private TextView addressView, descriptionView;
	private String centerId;
	/**
	 * Set only when the record has a non-blank name; it is null otherwise.
	 */
	String centerName;
	private List<MosconeCenterModel> centerModels;
	private View actionBarView;
	private ImageButton leftMenuButton, rightMenuButton, backButton;
	private TextView titleView;
	private ImageView bottomImageView;

	Context context = this;
	/**
	 * Set only when a non-blank image URL was loaded, which is also the only case in which
	 * mosconeImage gets the click listener.
	 */
	String imageUrlValue;

	/**
	 * A single listener instance shared by the back button or bottom image and by the picture; it
	 * receives this activity.
	 */
	private View.OnClickListener clickListener = new MosconeCenterDetailClickListener(this);

	@Override
	protected void onCreate(Bundle arg0) {

		super.onCreate(arg0);
		if (AppConstants.alternateStyle) {

			overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);

		} else {

			overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);

		}

		/** SET THE CUSTOM ACTION BAR */
		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar,
				null);
		// Installing the custom view does not show it; setDisplayShowCustomEnabled below makes it
		// visible.
		getSupportActionBar().setCustomView(actionBarView);

		/** SET THE CONTENT VIEW */
		setContentView(R.layout.activity_moscone_center);

		getSupportActionBar().setDisplayShowCustomEnabled(true);

		/** SET THE REFERENCES */
		mosconeImage = (ImageView) findViewById(R.id.mosconeImageView);
		addressView = (TextView) findViewById(R.id.addressTextView);
		descriptionView = (TextView) findViewById(R.id.descriptionTextView);
		leftMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.right_menu_btn);
		titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView
				.findViewById(R.id.bottomImageView);
		backButton = (ImageButton) actionBarView.findViewById(R.id.back_btn);

		/** SET THE FONTS */
		titleView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		addressView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/ProximaNovaSoft-Semibold.otf"));
		descriptionView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/ProximaNova-Regular.otf"));

		/** SET THE VISIBILITY */
		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);
		// In the alternate style the back button is the close control; in the default style the
		// bottom image takes that role.
		if (AppConstants.alternateStyle) {

			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(clickListener);
		} else {
			bottomImageView.setVisibility(View.VISIBLE);
			bottomImageView.setOnClickListener(clickListener);
		}

		/** SET THE HEADING */
		titleView.setText(getResources().getString(R.string.moscone_center_text)
				.toUpperCase());

		/** GET VALUES FROM PREVIOUS ACTIVITY */
		if (getIntent().getExtras() != null) {

			centerId = getIntent().getStringExtra("id");
			// Only the first element of the returned list is used; a null or empty list leaves the
			// layout's default texts and image in place.
			centerModels = QueryOrm.getInstance(this).getMosconeCenterById(
					centerId);
			if (centerModels != null){
			if (centerModels.size() > 0) {
				// This local variable shadows the field of the same name, so this.centerModels is
				// the list and centerModels is its first record.
				MosconeCenterModel centerModels = this.centerModels.get(0);
				if (centerModels.imageUrl != null
						&& centerModels.imageUrl.trim().toString().length() > 0) {
					// fit() and centerInside() scale the picture into the view's bounds, and the
					// default picture is shown both while loading and on failure.
					com.squareup.picasso.RequestCreator reqCreator = com.squareup.picasso.Picasso.with(context).load(
							centerModels.imageUrl);

					reqCreator.noFade();
					reqCreator.fit();
					reqCreator.centerInside()
							.placeholder(R.drawable.ic_default_pic)
							.error(R.drawable.ic_default_pic)
							.into(mosconeImage, null);
					imageUrlValue = centerModels.imageUrl;
					mosconeImage.setOnClickListener(clickListener);

				}
				if (centerModels.name != null
						&& centerModels.name.trim().length() > 0) {

					// Replaces the default heading with the record's name in upper case.
					titleView.setText(centerModels.name.toUpperCase());
					
					centerName = centerModels.name;
				}
				if (centerModels.address != null
						&& centerModels.address.trim().length() > 0) {

					addressView.setText(centerModels.address);
					// The address view is shown only for a non-blank address, so no empty gap is
					// left when it is missing.
					addressView.setVisibility(View.VISIBLE);

				} else
					addressView.setVisibility(View.GONE);
				if (centerModels.info != null
						&& centerModels.info.trim().length() > 0) {

					// A blank info field leaves the description view with its layout text.
					descriptionView.setText(centerModels.info);
				}
			}
			}
		} else
			this.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The exit animation mirrors the entry animation chosen in onCreate for the same style.
		if (AppConstants.alternateStyle) {

			overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);

		} else {
			overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);

		}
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
