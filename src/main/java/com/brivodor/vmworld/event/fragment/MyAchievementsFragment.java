/*
 * Shows the logged-in user's earned achievements in a grid. The user row is looked up by the
 * stored UID, its achievements text is rewritten into a parenthesized list and passed to the
 * database query, and the results feed an AchievementsAdapter. When there is no user, no
 * achievements text or no matching rows, a no-achievements message is shown.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.AchievementsAdapter;
import com.brivodor.vmworld.event.dbmodel.AchievementsModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.UserModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.HashMap;
import java.util.List;

/**
 *
 * Fragment to show the achievements list which user has earned.
 *
 */
public class MyAchievementsFragment extends Fragment
{
    private View rootView;
    private GridView gridView;
    private TextView noDataView;
    Context context;
    /**
     * GridView click listener
     */
    private AdapterView.OnItemClickListener itemClickListener = new AchievementItemClickListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_my_achievements, container, false);
        context = getActivity();
        AppUtilities.trackEvent(context, "my_achievements", (HashMap) null);
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        noDataView=(TextView)rootView.findViewById(R.id.achivements_NoData_TextView);

        // Only the first returned row is used; a null or empty list shows the no-data message.
        List<UserModel> userList = QueryOrm.getInstance(context).getUserData(AppPreferences.getLoggedInUserUID(context));

        if (userList != null && userList.size() > 0)
        {
            UserModel userModel = userList.get(0);
            String myachivements=userModel.achievements;
            if(myachivements!=null){
                String updatedAchievements;
                // Bracketed text becomes parenthesized, e.g. "[3,7]" becomes "(3,7)"; text without
                // both brackets is wrapped, e.g. "3,7" becomes "( 3,7 )". A value holding only one
                // bracket takes the wrapping path.
                if(myachivements.contains("[") && myachivements.contains("]")) {
                    updatedAchievements = myachivements.replace("[", "(").replace("]", ")");
                }else
                    updatedAchievements = "( " + myachivements + " )";
                List<AchievementsModel> myAchievementsList=QueryOrm.getInstance(context).getMyAchievements(updatedAchievements);
                if (myAchievementsList != null && myAchievementsList.size() > 0) {
                    noDataView.setVisibility(View.GONE);

                }else{
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText(context.getResources().getString(R.string.no_achievements));
                }

                // The adapter is set even when the query returned nothing, so the grid may be
                // backed by an empty or null list while the message shows.
                AchievementsAdapter adapter = new AchievementsAdapter(getActivity(), myAchievementsList);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(itemClickListener);
            }else{
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setText(context.getResources().getString(R.string.no_achievements));
            }
        }
        else
        {
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(context.getResources().getString(R.string.no_achievements));
        }

        return rootView;
    }
}
