/*
 * Builds and fills the explore screen's header. The constructor inflates the header layout, looks
 * up its labels, applies the bundled fonts and wires the leaderboard help icon. Static
 * addLeaderboardItem inflates one row per user into container, and addSessions prepares a padded
 * LinearLayout for a track and posts SessionTimesRunnable to the handler to fill the scroll view
 * later. addLeaderboardItem needs container to be non-null before it is called.
 */
package com.brivodor.vmworld.event.sync;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.model.LeaderboardUser;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;
import java.util.Locale;

public final class EventModel {
 
	public HorizontalScrollView tracksScrollView;
	public LinearLayout container;
	/**
	 * Created with the constructing thread's Looper, so EventModel must be built on a thread that
	 * has one; work posted here runs later on that thread, after the current call returns.
	 */
	public Handler handler = new Handler();
	public float screenWidth;
	public Context context;
	
	public View headerView;
	public TextView introTextView;
	public TextView tracksLabel;  
	/**
	 * Package-private so HelpClickListener can read it and take its Context.
	 */
	ImageView helpIcon; 
	
	public TextView sponsorsLabel;
	private TextView leaderBoardLabel;
	public TextView exploreNowLabel;
	public TextView popularSessionLabel;

	/**
	 * Static and given the model explicitly; rank is zero-based, so 0 maps to ic_1st, 1 to ic_2cd
	 * and 2 to ic_3rd.
	 */
	static void addLeaderboardItem(EventModel eventModel, LeaderboardUser user, int rank) {
		String firstName = user.firstName;
		String lastName = user.lastName;
		int totalPoints = user.totalPoints;
		// With a null parent the inflated root gets no layout params from the XML; the final
		// addView gives it the container's defaults.
		View itemView = LayoutInflater.from(eventModel.context).inflate(R.layout.view_leaderboard_with_image, null);
		TextView userNameTextView = (TextView) itemView.findViewById(R.id.userNameTextView);
		TextView pointsTextView = (TextView) itemView.findViewById(R.id.pointsTextView);
		ImageView badgeImageView = (ImageView) itemView.findViewById(R.id.leaderboard_image_points_badge);
		// Typeface.createFromAsset loads the font file on each call, so every row loads both fonts
		// again.
		userNameTextView.setTypeface(Typeface.createFromAsset(eventModel.context.getAssets(), "fonts/ProximaNova-Bold.otf"));
		pointsTextView.setTypeface(Typeface.createFromAsset(eventModel.context.getAssets(), "fonts/ProximaNova-Regular.otf"));

		// Only the top three ranks get a badge
		if (rank == 0) {
			badgeImageView.setBackgroundResource(R.drawable.ic_1st);
		} else if (rank == 1) {
			badgeImageView.setBackgroundResource(R.drawable.ic_2cd);
		} else if (rank == 2) {
			badgeImageView.setBackgroundResource(R.drawable.ic_3rd);
		}

		// Shown as the capitalised first name followed by the last name's initial
		char lastInitial = ' ';
		if (lastName != null && lastName.trim().length() > 0) {
			lastInitial = lastName.toUpperCase(Locale.getDefault()).charAt(0);
		}
		if (firstName != null && firstName.trim().toString().length() > 0) {
			// E.g. firstName "anna" and lastName "smith" show "Anna S"; with no last name the
			// space default follows, giving "Anna ".
			userNameTextView.setText(firstName.substring(0, 1).toUpperCase(Locale.getDefault()) + firstName.substring(1) + " " + lastInitial);
		} else {
			// With no first name only the last initial, or a single space, is shown.
			userNameTextView.setText(String.valueOf(lastInitial));
		}

		// Singular only for exactly 1, so 0 shows "0 points".
		if (totalPoints == 1) {
			pointsTextView.setText(totalPoints + " point");
		} else {
			pointsTextView.setText(totalPoints + " points");
		}
		// Each row is appended at the end, so on-screen order follows the order of calls.
		eventModel.container.addView(itemView);
	}

	public EventModel(Context context) {
		this.context = context;
		// Inflated without a parent, so the header is not attached to any view yet; each lookup
		// below expects its id in this layout, or the setTypeface calls would hit null.
		headerView = View.inflate(this.context, R.layout.view_header_explore_screen, null);
		popularSessionLabel = (TextView) headerView.findViewById(R.id.popularSessionlabelTextView);
		introTextView = (TextView) headerView.findViewById(R.id.exploreIntro_textview_intro);
		exploreNowLabel = (TextView) headerView.findViewById(R.id.explore_now_label);
		leaderBoardLabel = (TextView) headerView.findViewById(R.id.leaderBoardlabelTextView);
		sponsorsLabel = (TextView) headerView.findViewById(R.id.sponsorslabelTextView);
		tracksLabel = (TextView) headerView.findViewById(R.id.trackslabelTextView);
		helpIcon = (ImageView) headerView.findViewById(R.id.leader_board_help_icon);
		
		introTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		exploreNowLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		leaderBoardLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		sponsorsLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		tracksLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		popularSessionLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		
		// The listener keeps this model to reach helpIcon and its Context on click.
		helpIcon.setOnClickListener(new HelpClickListener(this));

		// The cast requires the intro text's parent to be a RelativeLayout; CENTER_IN_PARENT is
		// added to the existing rules and setLayoutParams is called so the change is laid out
		// again.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) introTextView.getLayoutParams();
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		introTextView.setLayoutParams(params);
	}

	/**
	 * Hides the tracks scroll view looked up in headerView, not the tracksScrollView field,
	 * together with its label; GONE removes both from layout.
	 */
	public final void hideTracks() {
		headerView.findViewById(R.id.tracksHorizontalScrollView).setVisibility(HorizontalScrollView.GONE);
		tracksLabel.setVisibility(View.GONE);
	}
	
	@TargetApi(16) public final void addSessions(HorizontalScrollView container, List<SessionTimeModel> tracks, String trackName) {
		// A HorizontalScrollView may hold only one direct child, so earlier content is cleared and
		// a repeated call replaces the track rather than adding to it.
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}

		LinearLayout trackItem = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// rightMargin is a raw value of 2, whereas the padding below goes through
		// AppUtilities.dpToPx.
		layoutParams.rightMargin = 2;
		
		int padding = AppUtilities.dpToPx(context, 2);
		trackItem.setPadding(padding, padding, padding, padding);
		trackItem.setLayoutParams(layoutParams);

		// The track item is only prepared here; SessionTimesRunnable receives it with the tracks,
		// track name and target container, and as a posted task it runs after this method returns.
		handler.post(new SessionTimesRunnable(this, tracks, trackName, trackItem, container));
	}	
}
