/*
 * Tag picker for notes. The tags passed in through the "list" extra are shown as removable views
 * in a FlowLayout, and the search bubble always sits last. getAllTags and getMatchingTags split
 * each note's comma-separated tags field and return distinct tags in first-seen order. Both read
 * screen.self, so they work only after onCreate has set it. The listeners change selectedTags and
 * the views, and finishWithTags returns the list to the caller under the same "list" key.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.NotesModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.view.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class UINotesTag extends com.actionbarsherlock.app.SherlockFragmentActivity {

	private View actionBarView;
	private ImageButton leftMenuButton, rightMenuButton;
	private TextView titleView;
	private ImageView bottomImageView;
	ListView tagListView;
	EditText searchEditText;
	ArrayList<String> selectedTags, allTags;
	FlowLayout tagsLayout;
	View searchBubble;
	private TextView doneTextView; 
	/**
	 * A raw ArrayAdapter declared here; nothing in this class assigns it, and any assignment
	 * happens elsewhere.
	 */
	ArrayAdapter tagAdapter;

	/**
	 * Set to this in onCreate; the static tag queries use it as their Context.
	 */
	UINotesTag self;

	private AppUtilities settings;
	String currentQuery = "";

	private View.OnClickListener closeClickListener = new TagBottomClickListener(this);

	/** COLLECT THE DISTINCT TAGS OF ALL NOTES */
	static ArrayList<String> getAllTags(UINotesTag screen) {

		// Split example: notes tagged "a,b" and "b" give [a, b, b], and the dedup step below
		// returns [a, b]. Parts are not trimmed, so "a, b" yields "a" and " b" as two separate
		// tags.
		List<NotesModel> notes = QueryOrm.getInstance(screen.self)
				.getMyNotesAllTags();
		ArrayList<String> tags = new ArrayList<String>();

		for (int i = 0; i < notes.size(); i++) {
			// A value without a comma is added whole; null or empty tags fields are skipped.
			if (!TextUtils.isEmpty(notes.get(i).tags)
					&& notes.get(i).tags.contains(",")) {
				String[] split = notes.get(i).tags.split(",");
				for (int j = 0; j < split.length; j++)
					tags.add(split[j]);
			} else if (!TextUtils.isEmpty(notes.get(i).tags)) {
				tags.add(notes.get(i).tags);
			}
		}

		/** REMOVE DUPLICATES, KEEPING THE ORDER */
		return new ArrayList<String>(new LinkedHashSet<String>(tags));
	}

	/** COLLECT THE DISTINCT TAGS OF THE NOTES MATCHING THE GIVEN TAG */
	static ArrayList<String> getMatchingTags(UINotesTag screen, String query) {

		// Same splitting and dedup as getAllTags, but only over notes that getMyNotesbyTAG returns
		// for the query.
		List<NotesModel> notes = QueryOrm.getInstance(screen.self)
				.getMyNotesbyTAG(query);
		ArrayList<String> tags = new ArrayList<String>();

		for (int i = 0; i < notes.size(); i++) {
			if (!TextUtils.isEmpty(notes.get(i).tags)
					&& notes.get(i).tags.contains(",")) {
				String[] split = notes.get(i).tags.split(",");
				for (int j = 0; j < split.length; j++)
					tags.add(split[j]);
			} else if (!TextUtils.isEmpty(notes.get(i).tags)) {
				tags.add(notes.get(i).tags);
			}
		}

		/** REMOVE DUPLICATES, KEEPING THE ORDER */
		return new ArrayList<String>(new LinkedHashSet<String>(tags));
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);

		self = this;
		// settings is built with this activity as its argument.
		settings = new AppUtilities(self);

		/** SET THE CUSTOM ACTION BAR */
		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar,
				null);
		getSupportActionBar().setCustomView(actionBarView);

		/** SET THE CONTENT VIEW */
		setContentView(R.layout.activity_notes_tag);

		getSupportActionBar().setDisplayShowCustomEnabled(true);

		searchBubble = LayoutInflater.from(self).inflate(
				R.layout.view_search_bubble, null);

		searchEditText = (EditText) searchBubble.findViewById(R.id.search);

		tagListView = (ListView) findViewById(R.id.tagListView);
		tagsLayout = (FlowLayout) findViewById(R.id.tagsContainer);

		leftMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.right_menu_btn);
		titleView = (TextView) actionBarView.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView
				.findViewById(R.id.bottomImageView);
		doneTextView = (TextView) actionBarView.findViewById(R.id.doneTextView);

		titleView.setTypeface(Typeface.createFromAsset(self.getAssets(),
				"fonts/ProximaNova-Regular.otf"));

		leftMenuButton.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);
		bottomImageView.setVisibility(View.VISIBLE);
		bottomImageView.setOnClickListener(closeClickListener);

		titleView.setText(("TAG").toUpperCase());

		// The search bubble is added first so each later addTagButton call can move it behind the
		// newly inserted tag.
		tagsLayout.addView(searchBubble);
		// May be null when the caller passed no list; selectedTags then stays null, and
		// finishWithTags sends that null back.
		selectedTags = getIntent().getStringArrayListExtra("list");
		if (selectedTags != null && selectedTags.size() > 0)
			for (int ii = 0; ii < selectedTags.size(); ii++)
				addTagButton(selectedTags.get(ii), tagsLayout, searchBubble);

		searchEditText.addTextChangedListener(new TagTextWatcher(this));
		tagListView.setOnItemClickListener(new TagItemClickListener(this));

		doneTextView.setVisibility(View.VISIBLE);
		doneTextView.setOnClickListener(new TagDoneClickListener(this));

	}

	/**
	 * The caller receives the current selectedTags as an OK result under the "list" key.
	 */
	final void finishWithTags() {

		Intent intent = new Intent();
		intent.putExtra("list", selectedTags);

		setResult(RESULT_OK, intent);

		finish();
	}

	@Override
	public void onBackPressed() {
		// finishWithTags already sets the result and finishes; the back press therefore returns
		// the current selection as well.
		finishWithTags();
		super.onBackPressed();
	}

	final void addTagButton(String tag, FlowLayout container, View mask) {

		LayoutInflater mInflater = LayoutInflater.from(this);

		View view = mInflater.inflate(R.layout.view_selection_button, null);

		TextView cross = (TextView) view.findViewById(R.id.res);
		cross.setVisibility(View.VISIBLE);
		// Two spaces on each side pad the tag text inside its view; the remove listener below gets
		// the unpadded tag.
		cross.setText("  " + tag + "  ");

		// The mask is taken out and appended again after the new tag so it stays last. Example:
		// [bubble] becomes [x, bubble] after adding "x".
		container.removeView(mask);
		container.addView(view);

		cross.setOnClickListener(new TagRemoveClickListener(this, tag));

		container.addView(mask);
	}

}
