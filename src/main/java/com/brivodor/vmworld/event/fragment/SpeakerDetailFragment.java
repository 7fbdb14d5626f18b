/*
 * Shows one speaker's header and sessions. The caller creates it with newInstance and sets the
 * arguments "from", "speakerPosition" and "speakerList". onCreateView reads those arguments into
 * fields, sets queryOrm and starts SpeakerLoadTask, which reads from, speakers, speakerPosition,
 * view and context and fills listView, sessionAdapter and callback. While the task runs, the view
 * fades in. onAttach expects the activity to implement OnValueReadyListener; if it does not,
 * callback stays null.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivodor.vmworld.event.adapter.SpeakerSessionsAdapter;
import com.brivodor.vmworld.event.callback.OnValueReadyListener;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

public final class SpeakerDetailFragment extends Fragment {

    QueryOrm queryOrm;
    View view;
    ListView listView;

    /**
     * Selects how SpeakerLoadTask finds the speaker.
     */
    String from;
    List<SpeakerModel> speakers;

    /**
     * Index into speakers, or into the search results when from matches none of the known sources.
     */
    int speakerPosition;

    public SpeakerSessionsAdapter sessionAdapter;

    private int animationDuration;

    Context context;
    OnValueReadyListener callback;

    public SpeakerDetailFragment() {
        super();
    }

    public static SpeakerDetailFragment newInstance(Context context) {
        SpeakerDetailFragment fragmentFirst = new SpeakerDetailFragment();
        // A context exists before attachment this way; onAttach later replaces it with the
        // activity.
        fragmentFirst.context = context;
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null) {
            from = args.getString("from");
            speakerPosition = args.getInt("speakerPosition");

            // Stays null when the argument is absent, and SpeakerLoadTask then finds no speaker
            // for the list-based sources.
            speakers = (List<SpeakerModel>) args.getSerializable("speakerList");
        }

        view = inflater.inflate(R.layout
                .view_speakers_detail_pager_adapter, container, false);

        // Must be set before the task starts, because its background step may query through it.
        queryOrm = QueryOrm.getInstance(context);

        animationDuration = 1800;

        SpeakerLoadTask task = new SpeakerLoadTask(this, (byte) 0);
        task.execute();

        // Starts fully transparent, then animates alpha to 1 over 1800 ms.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);

        view.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(null);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            context = activity;
            // A failed cast is caught here, so context keeps the activity while callback remains
            // null.
            callback = (OnValueReadyListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
