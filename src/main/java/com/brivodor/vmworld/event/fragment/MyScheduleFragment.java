/*
 * Hosts two child fragments in one container, the day-tabbed schedule and the interest list, and
 * switches between them with two buttons through MyScheduleTabClickListener. onCreateView removes
 * any restored children with the same tags, then adds both with the schedule shown and leaves a
 * loading overlay visible. Child code reaches the overlay through the public loadingContainer
 * field to show or hide it, and onRefresh hides it. onDetach clears the child fragment manager
 * field by reflection.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.callback.OnRefreshListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class MyScheduleFragment extends Fragment implements OnRefreshListener {
    Button scheduleButton;
    Button interestButton;
    Context context;
    public MyScheduleTabsFragment tabsFragment;
    private View rootView;
    public MyInterestSessionFragment interestFragment;
    private Handler handler = new Handler();
    /**
     * Public so child fragments and their listeners can show or hide the overlay; it is null until
     * onCreateView runs.
     */
    public RelativeLayout loadingContainer;
    /**
     * One listener serves both buttons and tells them apart by view identity.
     */
    View.OnClickListener tabClickListener = new MyScheduleTabClickListener(this);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceBundle) {
        this.rootView = layoutInflater.inflate(R.layout.view_schedule_interest, viewGroup, false);
        AppUtilities.trackEvent(getActivity(), "my_schedule", (HashMap) null);
        this.scheduleButton = (Button) this.rootView.findViewById(R.id.my_schedule_button);
        this.interestButton = (Button) this.rootView.findViewById(R.id.my_schedule_interest_button);
        this.loadingContainer = (RelativeLayout) this.rootView.findViewById(R.id.my_schedule_interest_loading_container);
        this.scheduleButton.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        this.interestButton.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        this.loadingContainer.setVisibility(View.GONE);
        this.scheduleButton.setOnClickListener(tabClickListener);
        this.interestButton.setOnClickListener(tabClickListener);
        // The overlay stays visible until other code hides it, for example HideContainerRunnable
        // or onRefresh.
        this.loadingContainer.setVisibility(View.VISIBLE);
        this.tabsFragment = new MyScheduleTabsFragment();
        this.interestFragment = new MyInterestSessionFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Children the fragment manager restored under these tags are removed in the same
        // transaction, so only the new instances remain under the tags.
        removeRestoredChild(transaction, "my_schedule_tabs");
        removeRestoredChild(transaction, "my_schedule_interest");
        // The schedule tab starts selected: tabsFragment gets show and interestFragment gets hide. These
        // are the same calls MyScheduleTabClickListener makes when scheduleButton is clicked.
        transaction.add(R.id.my_schedule_fragment_container, this.tabsFragment, "my_schedule_tabs").show(this.tabsFragment);
        transaction.add(R.id.my_schedule_fragment_container, this.interestFragment, "my_schedule_interest").hide(this.interestFragment);
        // commit() is asynchronous, so the children are not yet attached when onCreateView
        // returns.
        transaction.commit();
        return this.rootView;
    }

    /**
     * Queues removal of the child with this tag if the child fragment manager holds one; a missing
     * tag adds nothing to the transaction.
     */
    private void removeRestoredChild(FragmentTransaction transaction, String tag) {
        Fragment restored = getChildFragmentManager().findFragmentByTag(tag);
        if (restored != null) {
            transaction.remove(restored);
        }
    }

    @Override
    public final void onRefresh() {
        // Requires onCreateView to have run, since loadingContainer is set there.
        this.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // onCreateView reads context for the button fonts, so it depends on onAttach having run
        // first.
        this.context = activity;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Field field = null;
        try {
            // Resets the Fragment field "mChildFragmentManager" through reflection
            field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
