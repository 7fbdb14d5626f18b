/*
 * Builds the bottom-anchored filter dialog: a list of tracks or technical levels with cancel and
 * remove-filter buttons, all configured from the fragment arguments. The list's adapter and its
 * listeners depend on position, trackFilterActions and isSubTrack. Taps go to listener classes
 * that post work to this fragment's handler and finally dismiss dialog; dialog and handler are
 * package-private and are read by those classes.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.TrackListAdapter;
import com.brivodor.vmworld.event.adapter.TracksAdapter;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class TracksFilterDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        // No title bar, and a touch outside the window does not dismiss it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.view_tracks_filter_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Anchors the window to the bottom of the screen and stretches it to full width.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        queryOrm = QueryOrm.getInstance(getActivity());

        dropDownList = (ListView) dialog.findViewById(R.id.drop_down_listview);
        cancelButton = (Button) dialog.findViewById(R.id.cancel_drop_down);
        removeFilterButton = (Button) dialog.findViewById(R.id.remove_filter);
        filterContainer = (RelativeLayout) dialog.findViewById(R.id.select_filter_container);
        titleView = (TextView) dialog.findViewById(R.id.filter_tracks_title_tv);
        titleView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        removeFilterButton.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

        // Without arguments no adapter, row listener or remove listener is set; the dialog shows
        // an empty list with a working cancel button.
        if (getArguments() != null) {
            getArguments().getString("type");
            splitDay = getArguments().getString("splitDay");
            position = getArguments().getInt("position");
            String filterTrackTitle = getArguments().getString("filterTrackTitle");
            // The remove button stays hidden unless this flag is true.
            boolean isRemoveFilterVisible = getArguments().getBoolean("isRemoveFilterVisible", false);

            titleView.setText(filterTrackTitle);
            if (isRemoveFilterVisible) {
                removeFilterButton.setVisibility(View.VISIBLE);
            } else {
                removeFilterButton.setVisibility(View.GONE);
            }
            boolean trackFilterActions = getArguments().getBoolean("trackFilterActions", false);
            // Both listeners get the same position and flag, which together decide the runnable
            // each one posts.
            dropDownList.setOnItemClickListener(new FilterItemClickListener(this, trackFilterActions, position));
            removeFilterButton.setOnClickListener(new ClearFilterClickListener(this, trackFilterActions, position));

            // map must be present and hold the rows under the key "list", or the lookup below
            // fails.
            HashMap map = (HashMap) getArguments().getSerializable("map");
            // In sub-track mode both listeners set just above are replaced, so trackFilterActions
            // and position no longer affect taps.
            if (getArguments().getBoolean("isSubTrack", false)) {
                ArrayList subTrackList = (ArrayList) map.get("list");
                TrackListAdapter adapter = new TrackListAdapter(getActivity(), subTrackList);
                dropDownList.setAdapter(adapter);
                dropDownList.setOnItemClickListener(new SubTrackItemClickListener(this));
                removeFilterButton.setOnClickListener(new RemoveSubTracksClickListener(this));
            } else {
                // The adapter must fit the runnables for this position: at 0 they cast items to
                // TracksModel, at 1 the name runnables cast items to String.
                if (position == 0) {
                    ArrayList trackList = (ArrayList) map.get("list");
                    TracksAdapter adapter = new TracksAdapter(getActivity(), trackList);
                    dropDownList.setAdapter(adapter);
                } else {
                    ArrayList trackList = (ArrayList) map.get("list");
                    TrackListAdapter adapter = new TrackListAdapter(getActivity(), trackList);
                    dropDownList.setAdapter(adapter);
                }
            }
        }
        // Cancel is wired whether or not arguments were given.
        cancelButton.setOnClickListener(new DismissDialogClickListener(this));
        // The animation style is applied by writing to the window's attribute object directly.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    /**
     * Created in onCreateDialog and closed by the cancel listener and the dismiss runnables.
     */
    Dialog dialog;
    /**
     * Created with the looper of the thread that constructs the fragment; the listener classes
     * post here, so their work runs one queue turn after the tap.
     */
    Handler handler = new Handler();
    private String splitDay;
    private ListView dropDownList;
    private Button cancelButton;
    private Button removeFilterButton;
    private RelativeLayout filterContainer;
    private TextView titleView;
    private QueryOrm queryOrm;
    private int position;
}
