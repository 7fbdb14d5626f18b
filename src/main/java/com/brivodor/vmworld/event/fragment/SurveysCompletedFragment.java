/*
 * Lists the completed surveys of the logged-in user. loadSurveys reads the first user row for the
 * stored UID and turns its claimed_survey text into a parenthesised filter. It then queries the
 * activity records of type "survey" that match the filter into a SurveysCompletedAdapter.
 * MySurveysReloadReceiver calls loadSurveys again on each UPDATE_MY_ACTIVITY_LIST broadcast while
 * the view exists.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.SurveysCompletedAdapter;
import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.dbmodel.MyActivityModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.UserModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/*
 This class is responsible to show completed surveys
  */


public final class SurveysCompletedFragment extends Fragment {
    private Context context;
    private ListView surveyList;
    private QueryOrm queryOrm;
    private UserModel user;
    private ModelParser parser;
    private TextView headerText;
    private View rootView;
    //broadcast receiver to reload the surveys list when the user's activity is updated
    private BroadcastReceiver updateReceiver = new MySurveysReloadReceiver(this);


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_survey_completed, container, false);
        context = getActivity();
        parser = new ModelParser(context);
        queryOrm = QueryOrm.getInstance(context);
        surveyList = (ListView) rootView.findViewById(R.id.surveyListView);
        headerText = (TextView) rootView.findViewById(R.id.survey_header_text_view);
        headerText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        headerText.setText("Surveys Completed");
        // context, queryOrm and surveyList are set just above, because loadSurveys reads all
        // three.
        loadSurveys();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_MY_ACTIVITY_LIST");
        // Registered here and unregistered in onDestroyView(). The two must stay paired.
        context.registerReceiver(updateReceiver, intentFilter);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // super runs first; the receiver is then unregistered from the same context it was
        // registered with.
        super.onDestroyView();
        if (context != null && updateReceiver != null) {
            context.unregisterReceiver(updateReceiver);
        }
    }

    /*
    This method used to load completed surveys
     */
    void loadSurveys() {
        // Only the first user row is used. With no rows, or a null claimed_survey, nothing
        // changes.
        List<UserModel> surveysList = queryOrm.getUserData(AppPreferences.getLoggedInUserUID(context));
        if (surveysList != null && surveysList.size() > 0) {
            user = surveysList.get(0);
            String claimed_survey = user.claimed_survey;
            if (claimed_survey != null) {
                String filter = null;
                // Example: "[4,9]" becomes "(4,9)". Text lacking either bracket, such as "4",
                // becomes "( 4 )".
                if (claimed_survey.contains("[") && claimed_survey.contains("]")) {
                    filter = claimed_survey.replace("[", "(").replace("]", ")");
                } else {
                    filter = "( " + claimed_survey + " )";
                }
                if (filter != null) {
                    // The cast requires getMyActivityModelByType to return an ArrayList; otherwise
                    // a ClassCastException is thrown.
                    ArrayList<MyActivityModel> activityList = (ArrayList<MyActivityModel>) queryOrm.getMyActivityModelByType("survey", filter);
                    // An empty or null result sets no adapter, so the list keeps whatever it
                    // showed before, for example during a broadcast-driven reload.
                    if (activityList != null && activityList.size() > 0) {
                        SurveysCompletedAdapter activityAdapter = new SurveysCompletedAdapter(context, activityList);
                        surveyList.setAdapter(activityAdapter);
                    }
                }
            }
        }

    }

}
