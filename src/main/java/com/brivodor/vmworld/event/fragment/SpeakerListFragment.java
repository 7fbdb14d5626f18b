/*
 * Lists speakers with a search bar and page-by-page loading on scroll. onCreateView inflates the
 * views, sets fonts, wires listener objects that each keep this fragment and change its fields,
 * and starts SpeakerSearchTask. That task loads page 0 into speakers and sends message 1 to
 * handler, and SpeakerMessageCallback then builds and binds SpeakersAdapter. The current query
 * lives in the static AppConstants.speakerSearchText, which is cleared in onDestroyView.
 * canLoadMore controls SpeakerScrollListener's paging; the search listeners set it true, and
 * onToggle sets it either way.
 */
package com.brivodor.vmworld.event.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.adapter.SpeakersAdapter;
import com.brivodor.vmworld.event.callback.OnToggleListener;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.List;

public final class SpeakerListFragment extends Fragment implements OnToggleListener{

    /**
     * The tasks and the search action listener replace this list reference outright, not only its
     * contents.
     */
    public List<SpeakerModel> speakers;
    /**
     * Stays null until the first message from SpeakerSearchTask is handled; the scroll listener
     * checks for that.
     */
    public SpeakersAdapter adapter;
    private View view;
    EditText searchEditText;
    Button cancelButton;
    Button searchButton;
    QueryOrm queryOrm;
    public boolean canLoadMore = true;
    RelativeLayout searchContainer;
    private Button clearContainerButton;
    ListView listView;
    /**
     * Messages are handled on the looper of the constructing thread, which is where
     * SpeakerSearchTask's onPostExecute sends its result.
     */
    Handler handler = new Handler(new SpeakerMessageCallback(this));


    public SpeakerListFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppUtilities.trackEvent(getActivity(),"speaker",null);

        view = inflater.inflate(R.layout.view_speakers_with_section, container, false);
        listView = (ListView) view.findViewById(R.id.speakerListView);

        searchEditText = (EditText) view.findViewById(R.id.speaker_search_edit_text);
        cancelButton = (Button) view.findViewById(R.id.speaker_search_cancel_btn);
        searchButton = (Button) view.findViewById(R.id.speaker_search_btn);
        clearContainerButton = (Button) view.findViewById(R.id.speaker_search_cancel_container_btn);
        searchContainer = (RelativeLayout) view.findViewById(R.id.speaker_search_container);

        clearContainerButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Regular.otf"));
        searchEditText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Regular.otf"));

        clearContainerButton.setOnClickListener(new SpeakerListSearchCancelClickListener(this));

        queryOrm = QueryOrm.getInstance(getActivity());

        // The first load is unfiltered, starting at offset 0.
        SpeakerSearchTask task = new SpeakerSearchTask(this, getActivity());
        task.execute();

        listView.setOnItemClickListener(new SpeakerListItemClickListener(this));
        searchEditText.addTextChangedListener(new SpeakerListSearchTextWatcher(this));
        searchEditText.setOnEditorActionListener(new SpeakerListSearchEditorActionListener(this));

        cancelButton.setOnClickListener(new SearchResetClickListener(this));
        listView.setOnScrollListener(new SpeakerScrollListener(this));

        return view;
    }

    /**
     * Sets the paging gate that SpeakerScrollListener checks before it starts
     * SpeakersPaginationTask.
     */
    @Override
    public void onToggle(boolean bisibility) {
        this.canLoadMore = bisibility;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static value outlives this view and is read by SpeakerListItemClickListener and
        // SpeakerLoadTask, so a new view starts with no filter.
        AppConstants.speakerSearchText = "";
    }
}
