/*
 * Opens with a slide-up animation, keeps only a close icon active in the action bar, and looks up
 * the achievement for the "id" extra through QueryOrm, using the first record returned. The name
 * goes to both the title bar, upper-cased, and the body; the two info fields are rendered from
 * HTML. Fields that are null keep their layout text. Picasso loads the badge with the default
 * image as placeholder and error image, and the same default is set when there is no record or no
 * image URL.
 */
package com.brivodor.vmworld.event.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.AchievementsModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

/**
 * Shows one achievement (the "id" extra): its badge, name and description.
 */
public class UIAchievementDetail extends com.actionbarsherlock.app.SherlockFragmentActivity {

	private View.OnClickListener closeClickListener = new AchievementDetailCloseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);
		View actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
		getSupportActionBar().setCustomView(actionBarView);
		setContentView(R.layout.activity_achievement_detail);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		TextView titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
		ImageButton leftMenuButton = (ImageButton) actionBarView.findViewById(R.id.left_menu_btn);
		ImageButton rightMenuButton = (ImageButton) actionBarView.findViewById(R.id.right_menu_btn);
		ImageView closeImageView = (ImageView) actionBarView.findViewById(R.id.bottomImageView);
		titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));
		leftMenuButton.setVisibility(View.GONE);
		// INVISIBLE, not GONE, keeps the right button's space in the layout.
		rightMenuButton.setVisibility(View.INVISIBLE);
		closeImageView.setImageDrawable(getResources().getDrawable(R.drawable.close_icon_selector));
		closeImageView.setVisibility(View.VISIBLE);
		closeImageView.setOnClickListener(closeClickListener);

		ImageView badgeView = (ImageView) findViewById(R.id.achievementDetailImageView);
		TextView nameView = (TextView) findViewById(R.id.achievementDetailNameTextView);
		TextView shortInfoView = (TextView) findViewById(R.id.achievementDetailShortInfoTextView);
		TextView infoView = (TextView) findViewById(R.id.achievementDetailInfoTextView);
		nameView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		shortInfoView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));
		infoView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));

		List<AchievementsModel> achievements = QueryOrm.getInstance(this).getAchievement(getIntent().getStringExtra("id"));
		// With no record, only the default badge is set and the title and texts are left
		// untouched.
		if (achievements == null || achievements.isEmpty()) {
			badgeView.setImageResource(R.drawable.ic_default_achievement);
			return;
		}
		// If several records come back, all but the first are ignored.
		AchievementsModel achievement = achievements.get(0);
		if (achievement.name != null) {
			titleView.setText(achievement.name.toUpperCase());
			nameView.setText(achievement.name);
		}
		if (achievement.short_info != null) {
			// Html.fromHtml turns markup such as <b> into styled text instead of showing the tags.
			shortInfoView.setText(Html.fromHtml(achievement.short_info));
		}
		if (achievement.info != null) {
			infoView.setText(Html.fromHtml(achievement.info));
		}
		if (achievement.image_url != null) {
			// fit() waits for the view's size and resizes to it, and centerInside keeps the whole
			// badge visible inside those bounds.
			com.squareup.picasso.Picasso.with(this).load(achievement.image_url).noFade().fit().centerInside()
					.placeholder(R.drawable.ic_default_achievement).error(R.drawable.ic_default_achievement)
					.into(badgeView, null);
		} else {
			badgeView.setImageResource(R.drawable.ic_default_achievement);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Set in onPause so the closing screen slides back down instead of using the default exit
		// transition.
		overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppUtilities.handleSplashState(this, false);
	}
}
