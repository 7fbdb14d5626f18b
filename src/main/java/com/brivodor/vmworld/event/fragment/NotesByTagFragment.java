/*
 * Lists notes grouped by tag, with one ViewPager page per distinct tag, a title and left and right
 * arrows. populateTags reads every note from QueryOrm, builds the sorted distinct tag list and
 * wires the pager. The arrow listeners, TagPageChangeListener and NotesUpdateReceiver share this
 * fragment's package-private fields; currentIndex is the page they all read, and
 * TagPageChangeListener writes it. The context saved in onAttach must be set before onCreateView,
 * which uses it for the store, the title font and receiver registration. A notes-update broadcast
 * reruns populateTags while the view exists.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.NotesPagerAdapter;
import com.brivodor.vmworld.event.dbmodel.NotesModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class NotesByTagFragment extends Fragment {
    /**
     * Raw tags gathered from all notes, duplicates kept; populateTags empties it at the start of
     * each run.
     */
    private ArrayList<String> allTags = new ArrayList<>();
    Context context;
    int currentIndex = 0;
    ImageView leftArrow;
    private QueryOrm queryOrm;
    ImageView rightArrow;
    private View rootView;
    /**
     * Static, so it holds the text view from the most recently created view of any instance.
     */
    public static TextView noDataText;
    private BroadcastReceiver updateReceiver = new NotesUpdateReceiver(this);
    ViewPager viewPager;
    TextView titleText;
    /**
     * Distinct, sorted tags backing the pager; null until a run finds at least one tag.
     */
    ArrayList<String> tags;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.view_list_by_tag, container, false);
        this.queryOrm = QueryOrm.getInstance(this.context);
        this.leftArrow = (ImageView) this.rootView.findViewById(R.id.leftArrowImageView);
        this.rightArrow = (ImageView) this.rootView.findViewById(R.id.rightArrowImageView);
        this.titleText = (TextView) this.rootView.findViewById(R.id.titleTextView);
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
        noDataText = (TextView) this.rootView.findViewById(R.id.notes_by_tag_NoData_TextView);
        this.titleText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
        // Each new view starts on the first tag page.
        this.currentIndex = 0;
        populateTags();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brivodor.vmworld.event.UPDATE_NOTES");
        // Registered on each view creation; onDestroyView() unregisters it.
        this.context.registerReceiver(this.updateReceiver, intentFilter);
        return this.rootView;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Saved for onCreateView and the listeners, which use it for resources and receiver
        // registration.
        this.context = activity;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (!(this.context == null || this.updateReceiver == null)) {
            this.context.unregisterReceiver(this.updateReceiver);
        }
    }

    // Collects the distinct tags of all notes and shows one page per tag, sorted
    final void populateTags() {
        List myNotesAllTags = this.queryOrm.getMyNotesAllTags();
        this.allTags.clear();
        for (int i = 0; i < myNotesAllTags.size(); i++) {
            // Example: the tags "work, home ,work" split into "work", " home " and "work", and
            // each trimmed piece is kept unless it is blank.
            if (!TextUtils.isEmpty(((NotesModel) myNotesAllTags.get(i)).tags) && ((NotesModel) myNotesAllTags.get(i)).tags.contains(",")) {
                String[] split = ((NotesModel) myNotesAllTags.get(i)).tags.split(",");
                for (int i2 = 0; i2 < split.length; i2++) {
                    if (split[i2].trim().length() > 0) {
                        this.allTags.add(split[i2].trim());
                    }
                }
            } else if (!TextUtils.isEmpty(((NotesModel) myNotesAllTags.get(i)).tags) && ((NotesModel) myNotesAllTags.get(i)).tags.trim().length() > 0) {
                // A tags string without a comma is added whole, without trimming.
                this.allTags.add(((NotesModel) myNotesAllTags.get(i)).tags);
            }
        }
        // When no note has a tag, the pager, title and arrows keep whatever state they had before.
        if (this.allTags != null && this.allTags.size() > 0) {
            // LinkedHashSet drops repeats but keeps first-seen order, so the example becomes
            // [work, home] before sorting.
            this.tags = new ArrayList<>(new LinkedHashSet(this.allTags));
            if (this.tags != null && this.tags.size() > 1) {
                // The subList spans every element, so the whole list is sorted in natural,
                // case-sensitive String order, giving [home, work] for the example.
                Collections.sort(this.tags.subList(0, this.tags.size()));
            }
            // A rebuilt list may hold fewer tags than the page shown before it.
            this.currentIndex = Math.min(this.currentIndex, this.tags.size() - 1);
            NotesPagerAdapter notesPagerAdapter = new NotesPagerAdapter(this.context, this.queryOrm, this.tags);
            this.viewPager.setOffscreenPageLimit(1);
            this.viewPager.setAdapter(notesPagerAdapter);
            try {
                this.viewPager.setCurrentItem(this.currentIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.titleText.setText((CharSequence) this.tags.get(this.currentIndex));
            // Arrow icons are gray on a side with no further page and blue otherwise, and both are
            // gray when there is one tag; enabled state is set only by TagPageChangeListener.
            if (this.currentIndex == 0 && 1 == this.tags.size()) {
                this.leftArrow.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_gray_arrow_back));
                this.rightArrow.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_gray_arrow_frwd));
            } else if (this.currentIndex == 0) {
                this.leftArrow.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_gray_arrow_back));
                this.rightArrow.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_blue_arrow_frwd));
            } else if (this.currentIndex + 1 == this.tags.size()) {
                this.leftArrow.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_blue_arrow_back));
                this.rightArrow.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_gray_arrow_frwd));
            } else {
                this.leftArrow.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_blue_arrow_back));
                this.rightArrow.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_blue_arrow_frwd));
            }
            this.leftArrow.setOnClickListener(new PreviousTagClickListener(this));
            this.rightArrow.setOnClickListener(new NextTagClickListener(this));
            this.viewPager.setOnPageChangeListener(new TagPageChangeListener(this));
        }
    }
}
