/*
 * Shows the logged-in user's attended sessions in a ListView. loadSessions reads the first user
 * row for the stored UID, turns its claimed_sessions text into a parenthesised filter, and puts
 * the matching sessions into a SessionListAdapter. The package-private fields are shared with
 * MyAttendedSessionItemClickListener and SessionsUpdateReceiver. The listener writes
 * selectedPosition and reads sessions and context. The receiver replaces sessions, reuses adapter
 * and scrolls sessionList. The receiver is registered after the first load and unregistered when
 * the view is destroyed.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.SessionListAdapter;
import com.brivodor.vmworld.event.callback.OnToggleListener;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SessionTimeWithMyActivity;
import com.brivodor.vmworld.event.dbmodel.UserModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.List;

/*
This class is responsible to show Session Attended fragment
 */

public final class MyAttendedSessionsFragment extends Fragment implements OnToggleListener {
    Context context;
    ListView sessionList;
    UserModel user;
    List<SessionTimeWithMyActivity> sessions;
    SessionListAdapter adapter;
    QueryOrm queryOrm;
    private TextView headerText;
    private View rootView;
    /**
     * -1 means no row has been tapped. MyAttendedSessionItemClickListener sets it, and
     * SessionsUpdateReceiver uses it to restore the scroll position.
     */
    int selectedPosition = -1;
    //broadcast receiver to reload the sessions list when the user's activity is updated
    private BroadcastReceiver updateReceiver = new SessionsUpdateReceiver(this);
    /**
     * Created once per fragment instance, and attached to the ListView again each time
     * loadSessions builds a new adapter.
     */
    private AdapterView.OnItemClickListener itemClickListener = new MyAttendedSessionItemClickListener(this);


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_session_attended, container, false);
        context = getActivity();
        queryOrm = QueryOrm.getInstance(context);
        sessionList = (ListView) rootView.findViewById(R.id.sessionListView);
        headerText = (TextView) rootView.findViewById(R.id.session_header_text_view);
        headerText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        headerText.setText("Sessions Attended");
        // Runs before the receiver is registered. When a user row with claimed_sessions is found,
        // the adapter that the receiver's refresh path reuses therefore exists before any
        // broadcast can arrive.
        loadSessions();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_MY_ACTIVITY_LIST");
        // Registered on every view creation and unregistered in onDestroyView(). The two must stay paired.
        context.registerReceiver(updateReceiver, intentFilter);
        return rootView;
    }


    /**
     * Only the first user row is used. With no rows, or a null claimed_sessions, the method
     * returns without touching the list, and any earlier adapter stays in place.
     */
    void loadSessions() {
        List<UserModel> users = queryOrm.getUserData(AppPreferences.getLoggedInUserUID(context));
        if (users != null && users.size() > 0) {
            user = users.get(0);
            String claimed_sessions = user.claimed_sessions;
            if (claimed_sessions != null) {
                String filter = null;
                // Example: "[12,15]" becomes "(12,15)". Text that lacks either bracket, such as
                // "12", is wrapped as "( 12 )".
                if (claimed_sessions.contains("[") && claimed_sessions.contains("]")) {
                    filter = claimed_sessions.replace("[", "(").replace("]", ")");
                } else {
                    filter = "( " + claimed_sessions + " )";
                }
                sessions = queryOrm.getSessionTimeWithMyActivity(filter);
                adapter = new SessionListAdapter(context,sessions);
                sessionList.setAdapter(adapter);
                sessionList.setOnItemClickListener(itemClickListener);
            }
        }
    }

    @Override
    public final void onToggle(boolean sessionData) {
    }

    @Override
    public final void onDestroyView() {
        // Reset before the view goes away, so a recreated view starts with no remembered row to
        // scroll to.
        selectedPosition = -1;
        super.onDestroyView();
        if (context != null && updateReceiver != null) {
            context.unregisterReceiver(updateReceiver);
        }
    }


}
