/*
 * Click handler for the four tabs of MyActivityFragment: points, surveys, sessions and QR codes.
 * Each case logs an analytics event and gives the clicked tab the selected background and the
 * other three the selector background. It colours the clicked tab's two labels blue and the other
 * six labels dark gray. It then replaces the child fragment in myActivityContainer with a fresh
 * fragment for that tab. All state it touches lives on the fragment passed in, so that fragment's
 * views and context must exist before any click arrives.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.fragment.MyActivityPointsFragment;
import com.brivodor.vmworld.event.fragment.MyAttendedSessionsFragment;
import com.brivodor.vmworld.event.fragment.QrCodeFragment;
import com.brivodor.vmworld.event.fragment.SurveysCompletedFragment;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class MyActivityTabListener implements View.OnClickListener {

	/**
	 * The fragment whose views, context and child-fragment fields this listener updates; it is set
	 * once in the constructor.
	 */
	final MyActivityFragment myActivityFragment;

	MyActivityTabListener(MyActivityFragment myActivityFragment) {
		super();
		this.myActivityFragment = myActivityFragment;
	}

	@Override
	public final void onClick(final View view) {
		// Dispatches on the clicked view's id; an id outside the four tabs matches no case and
		// changes nothing.
		switch (view.getId()) {
			// Points tab. The background and colour calls reset all four tabs, so the result does
			// not depend on which tab was selected before.
			case R.id.pointsView:
				// Logged before any view change, so the event is recorded even if a later call
				// throws.
				AppUtilities.trackEvent(myActivityFragment.context, "my_activity_clicked_total_points", null);
				// Only the clicked tab gets background_activity_layout_selected; the other three
				// go back to selector_activity_layout.
				myActivityFragment.pointsView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.background_activity_layout_selected));
				myActivityFragment.surveyView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));
				myActivityFragment.sessionView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));
				myActivityFragment.qrView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));
				// In every case the blue pair is set before the gray ones; the order has no effect
				// because each label is set exactly once per click.
				myActivityFragment.totalPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						R.color.blue));
				myActivityFragment.pointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						R.color.blue));

				// Gray comes from the framework's android.R.color.darker_gray, while blue comes
				// from the app's own R.color resources.
				myActivityFragment.surveyPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.surveyPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				myActivityFragment.sessionPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.sessionPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				myActivityFragment.qrPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.qrPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				// A new MyActivityPointsFragment is built on every click, even when this tab is
				// already showing, and replace drops whatever was in the container.
				myActivityFragment.myActivityListFragment = new MyActivityPointsFragment();
				// commit schedules the transaction rather than running it at once, so the
				// container changes on a later pass of the main thread.
				myActivityFragment.getChildFragmentManager().beginTransaction().replace(R.id.myActivityContainer, myActivityFragment.myActivityListFragment).commit();
				break;

			// Surveys tab: same steps as the points case, with surveyView and the survey labels as
			// the selected ones.
			case R.id.surveyView:

				AppUtilities.trackEvent(myActivityFragment.context, "my_activity_clicked_surveys", null);
				myActivityFragment.surveyView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.background_activity_layout_selected));
				myActivityFragment.pointsView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));
				myActivityFragment.sessionView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));
				myActivityFragment.qrView.setBackgroundDrawable(myActivityFragment.context.getResources().getDrawable(
						R.drawable.selector_activity_layout));
				myActivityFragment.surveyPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						R.color.blue));
				myActivityFragment.surveyPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						R.color.blue));

				myActivityFragment.totalPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.pointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				myActivityFragment.sessionPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.sessionPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				myActivityFragment.qrPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.qrPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				// The surveys fragment goes into sessionFragment; the sessions case below stores
				// its fragment in surveyFragment.
				myActivityFragment.sessionFragment = new SurveysCompletedFragment();
				myActivityFragment.getChildFragmentManager().beginTransaction().replace(R.id.myActivityContainer, myActivityFragment.sessionFragment).commit();

				break;

			// Sessions tab: selects sessionView and its labels, and greys the other three tabs.
			case R.id.sessionView:
				AppUtilities.trackEvent(myActivityFragment.context, "my_activity_clicked_sessions", null);
				myActivityFragment.sessionView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.background_activity_layout_selected));
				// The three unselected backgrounds come in a different order in each case; the set
				// is always the other three tabs.
				myActivityFragment.surveyView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));
				myActivityFragment.pointsView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));
				myActivityFragment.qrView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));

				myActivityFragment.sessionPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						R.color.blue));
				myActivityFragment.sessionPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						R.color.blue));

				myActivityFragment.surveyPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.surveyPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				myActivityFragment.totalPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.pointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				myActivityFragment.qrPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.qrPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				// MyAttendedSessionsFragment is kept in surveyFragment, the reverse of the surveys
				// case above.
				myActivityFragment.surveyFragment = new MyAttendedSessionsFragment();
				myActivityFragment.getChildFragmentManager().beginTransaction().replace(R.id.myActivityContainer, myActivityFragment.surveyFragment).commit();
				break;

			// QR tab: selects qrView and its labels in the same way.
			case R.id.qrView:
				AppUtilities.trackEvent(myActivityFragment.context, "my_activity_clicked_qr_codes", null);
				myActivityFragment.qrView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.background_activity_layout_selected));
				myActivityFragment.surveyView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));
				myActivityFragment.sessionView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));
				myActivityFragment.pointsView.setBackgroundDrawable(myActivityFragment.context.getResources()
						.getDrawable(R.drawable.selector_activity_layout));

				myActivityFragment.qrPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						R.color.blue));
				myActivityFragment.qrPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						R.color.blue));

				myActivityFragment.sessionPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.sessionPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				myActivityFragment.surveyPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.surveyPointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				myActivityFragment.totalPointsCountTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));
				myActivityFragment.pointsTextView.setTextColor(myActivityFragment.context.getResources().getColor(
						android.R.color.darker_gray));

				// Each tab has its own field, but only the one just assigned is what the container
				// shows; the other tabs' fields keep any older instances.
				myActivityFragment.qrFragment = new QrCodeFragment();
				// The transaction runs on the child fragment manager, so R.id.myActivityContainer
				// must be inside this fragment's own view.
				myActivityFragment.getChildFragmentManager().beginTransaction().replace(R.id.myActivityContainer, myActivityFragment.qrFragment).commit();
				break;
		}
	}

}
