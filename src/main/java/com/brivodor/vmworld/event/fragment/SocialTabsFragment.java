/*
 * Presents the social section as two child fragments in one container, with the photo feed visible
 * and important links hidden. Both tab buttons share one click listener built with this fragment.
 * onCreateView logs a "social" tracking event, styles the buttons and commits both fragments in a
 * single child transaction.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

/**
 * used to create tabs for the SocialTabsFragment container.
 */
public class SocialTabsFragment extends Fragment {

    /**
     * The view.
     */
    private View view;

    /**
     * The button which shows all feed.
     */
    Button allFeedButton;

    /**
     * The important links button.
     */
    Button impLinkButton;


    /**
     * This fragment has instance of PhotoFeedFragment
     */
    PhotoFeedFragment photoFragment;

    /**
     * This fragment has the instance of ImportantLinksFragment
     */
    public ImportantLinksFragment feedFragment;

    /**
     * The transaction.
     */
    private FragmentTransaction transaction;

    /**
     * The context of the application.
     */
    private Context context;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without attaching to a parent; the caller's container adds the view.
        view = inflater.inflate(R.layout.view_social, null, false);
        context = getActivity();
        AppUtilities
                .trackEvent(context, "social", null);
        // Any failure while setting up the buttons or child fragments is caught and ignored, so
        // the view is still returned, possibly without working tabs.
        try {
            allFeedButton = (Button) view.findViewById(R.id.social_tabs_all_feed_button);
            impLinkButton = (Button) view.findViewById(R.id.social_tabs_imp_link_button);
            allFeedButton.setTypeface(Typeface
                    .createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            impLinkButton.setTypeface(Typeface
                    .createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

            allFeedButton.setOnClickListener(tabClickListener);
            impLinkButton.setOnClickListener(tabClickListener);
            // New child fragments are created on every view creation and added through the child
            // fragment manager, so their lifecycle follows this fragment.
            photoFragment = new PhotoFeedFragment();
            feedFragment = new ImportantLinksFragment();


            transaction = getChildFragmentManager().beginTransaction();

            // Both go into sessionFragmentContainer. Show and hide in the same transaction set the
            // starting tab without either fragment replacing the other.
            transaction.add(R.id.sessionFragmentContainer, photoFragment).show(photoFragment);
            transaction.add(R.id.sessionFragmentContainer, feedFragment).hide(feedFragment);
            transaction.commit();

        } catch (Exception e) {

        }

        return view;
    }

    /**
     * The tab click listener.
     */
    View.OnClickListener tabClickListener = new SocialTabClickListener(this);
}
