package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.adapter.SponsorsAdapter;
import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.List;

/**
 * Class that handles fetching out sponsors as well as managing the search
 * bar on the top of the screen
 */
public final class SponsorSearchFragment extends Fragment {
	// View that holds the main containers
	private View rootView;
	
	// Reference to the database
	QueryOrm database;
	
	// Fragment information
	Context context;
	
	// MUST HAVE reference to the Adapter that handles the list
	SponsorsAdapter adapter;
	
	// Reference to the filtered exhibitors
	List<ExhibitorModelWithOrder> exhibitors;
	
	// Store reference to each sponsor type
	List<String> sponsorTypes;
	
	// Counters
	int hiddenCount = 0;
	/**
	 * typeCount is the size of the last loaded sponsorTypes. matchIndex is the index of the type
	 * equal to filterName, and ScrollToMatchRunnable uses it to pick a scroll correction.
	 */
	int typeCount = 0;
	int matchIndex = 0;
	String filterName;
	
	// List of counts for each sponsor type
	List<Integer> sectionCounts;
	
	// Widgets in the toolbar
	EditText searchEditText;
	
	// UI Grid view for displaying sponsors
	StickyGridHeadersGridView gridView;
	
	Button cancelButton;
	Button searchButton;
	
	RelativeLayout searchContainer;
	
	// Current search text
	public String searchText;
	
	// Click listener for the section headers and tiles
	private AdapterView.OnItemClickListener itemClickListener = new SponsorItemClickListener(this);
	
	// Scroll position
	int scrollOffset = 0;
	
	// Handler
	Handler handler = new Handler (new SponsorsMessageHandler(this));
	
	/**
	 * Builds the search UI. The grid, its click listener and the first search exist only when the
	 * arguments carry "name". The value "contribution" loads every sponsor. Any other value is
	 * kept as filterName so the loaded grid scrolls to that type.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Inflate the main view hierarchy
		rootView = inflater.inflate(R.layout.fragment_sponsors_by_contributors, container, false);
		
		// Load widgets
		searchEditText = (EditText) rootView.findViewById(R.id.sponsor_search_edit_text);
		// cancelButton is the clear icon inside the field and only empties the text. It and
		// searchButton swap visibility, so only one of them shows at a time.
		cancelButton = (Button) rootView.findViewById(R.id.sponsor_search_cancel_btn);
		searchButton = (Button) rootView.findViewById(R.id.sponsor_search_btn);		
		
		searchContainer = (RelativeLayout) rootView.findViewById(R.id.sponsor_search_container);
		// This button closes the whole search bar, unlike cancelButton, which only clears the
		// text.
		Button searchCancelBtn = (Button) rootView.findViewById(R.id.sponsor_search_cancel_container_btn);
		
		// Load the context
		context = getActivity();
		
		// Set cancel listener on the search bar cancel button
		searchCancelBtn.setOnClickListener(new SponsorSearchCancelClickListener(this));
		
		// Set fonts for newly created elements
		searchEditText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		searchCancelBtn.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		
		// Reference to the database
		database = QueryOrm.getInstance(context);
		
		// If lauched from a view all links set fields
		if(getArguments() != null && getArguments().containsKey("name")){
			// Create the grid view
			gridView = (StickyGridHeadersGridView) rootView.findViewById(R.id.gridView);
			
			// Check if searching for contributors
			if(getArguments().getString("name").equalsIgnoreCase("contribution")){
				// Load all sponsors by contribution
				runSearch(null);
				
			// Launched from view all link, filter by the sponsor type passed in
			}else{
				// filterName must be set before runSearch. The task reads it once the null-query
				// load finishes, then starts the type lookup that leads to the scroll.
				filterName = getArguments().getString("name");
				runSearch(null);
			}
			
			// Set click listener
			gridView.setOnItemClickListener(this.itemClickListener);
		}	
		
		// Add listener to the edit text
		this.searchEditText.addTextChangedListener(new SponsorSearchTextWatcher(this));
		
		// Add action listener to be notified of when the search button is click
		this.searchEditText.setOnEditorActionListener(new SponsorSearchEditorActionListener(this));
		
		// Add click listener to the clear button
		this.cancelButton.setOnClickListener(new ClearSearchClickListener(this));
		
		return rootView;
	}
	
	/**
	 * Helper method that executes a simple async task to search for results at
	 * a specific search string
	 * 
	 * @param searchString
	 */
	void runSearch(String searchString){
		// A null searchString loads all sponsors by contribution. Any other string filters the
		// types, counts and tiles by that text.
		SearchSponsorsTask searchTask = new SearchSponsorsTask(this, context, searchString);
		searchTask.execute();
	}
	
	/**
	 * Runs an async task that executes a database search for sponsors matching the query
	 * 
	 * @param context
	 * @param query
	 */
	public void search(Context context, String query){
		// Does the same as runSearch but with a caller-supplied context, which also replaces the
		// fragment's database reference.
		SearchSponsorsTask searchTask = new SearchSponsorsTask(this, context, query);
		searchTask.execute();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// With filterName cleared, later null-query loads no longer look up or scroll to the
		// earlier type.
		this.filterName = null;
	}
}
