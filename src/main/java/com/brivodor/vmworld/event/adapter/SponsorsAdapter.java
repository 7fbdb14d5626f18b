/*
 * Feeds a sticky-header grid of exhibitor logos grouped into sections. Each cell loads the
 * exhibitor's mobile logo through Picasso and shows its name, and each header shows its section
 * title rebuilt word by word. Section sizes come from sectionIndices and titles from
 * sectionTitles, which must line up by index with each other and with the order of the exhibitor
 * list. Headers are shrunk to 1 dp rather than removed when their sponsor type is hidden in the
 * database or, without tags, when their index is below headerThreshold.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.viewholder.IconLabelViewHolder;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.List;

public final class SponsorsAdapter extends BaseAdapter implements StickyGridHeadersBaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<String> sectionTitles;
	private List<Integer> sectionIndices;
	private AppUtilities urlHelper;
	private List<ExhibitorModelWithOrder> exhibitors;
	/**
	 * Only consulted when showHeaders is false; headers with an index below it are shrunk to 1 dp.
	 */
	private int headerThreshold;
	/**
	 * Chooses between the database hidden-type check and the headerThreshold rule for headers.
	 */
	private boolean showHeaders;
	private final QueryOrm queryOrm;

	public SponsorsAdapter(Context context, List<ExhibitorModelWithOrder> objects, List<String> tags, List<Integer> indices, int length, boolean hasTags) {
		this.context = context;
		// The context must be an Activity, since it is cast to obtain the inflater.
		this.inflater = ((Activity) this.context).getLayoutInflater();
		this.exhibitors = objects;
		this.sectionTitles = tags;
		this.sectionIndices = indices;
		this.urlHelper = new AppUtilities(this.context);
		this.headerThreshold = length;
		this.showHeaders = hasTags;
		this.queryOrm = QueryOrm.getInstance(context);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		IconLabelViewHolder holder = null;
		ExhibitorModelWithOrder exhibitor;
		// For a position past the end of the exhibitor list, no view is built and null is
		// returned.
		if (position < this.exhibitors.size()) {
			exhibitor = this.exhibitors.get(position);
			view = convertView;
			if (view == null) {
				view = (View) this.inflater.inflate(R.layout.grid_row_sponsors_by_contribution, null);
				holder = new IconLabelViewHolder();
				holder.iconView = ((ImageView) view.findViewById(R.id.sponsorsImageView));
				holder.labelView = ((TextView) view.findViewById(R.id.sponsorsTextView));
				holder.labelView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
				view.setTag(holder);
			} else {
				holder = (IconLabelViewHolder) view.getTag();
			}

			// Starting a new Picasso request into the same ImageView replaces the one a recycled
			// cell had pending. fit() waits for the view to be measured, and the same default
			// picture covers both loading and failure.
			com.squareup.picasso.RequestCreator req = com.squareup.picasso.Picasso.with(this.context).load(this.urlHelper.getMobileLogoUrl(exhibitor));
			req.noFade();
			req.fit();
			req.centerInside().placeholder(R.drawable.ic_default_pic).error(R.drawable.ic_default_pic).into(holder.iconView, null);

			holder.labelView.setText(exhibitor.exhibitor_name);
			// The text colour is reset on every bind, including for recycled cells.
			holder.labelView.setTextColor(this.context.getResources().getColor(R.color.text_color));
		}
		return view;
	}

	public final int getCount() {
		return this.exhibitors.size();
	}

	public final Object getItem(int section) {
		// Despite the parameter name, this is an item position in the flat exhibitor list.
		return this.exhibitors.get(section);
	}

	public final long getItemId(int section) {
		return section;
	}

	public final int getCountForHeader(int position) {
		// The number of cells under header number position; the grid lays out that many items per
		// header, so these counts should add up to getCount().
		return this.sectionIndices.get(position).intValue();
	}

	public final int getNumHeaders() {
		return this.sectionTitles.size();
	}

	public final View getHeaderView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflating against the parent without attaching gives the view layout params, which
			// the height changes below read and modify.
			view = this.inflater.inflate(R.layout.view_sponsor_contribution_header, parent, false);
		}

		ViewGroup.LayoutParams params;
		TextView headerTextView2;
		if (this.showHeaders) {
			if (this.sectionTitles != null) {
				String head = this.sectionTitles.get(position).toString();
				if (head != null) {
					// A hidden sponsor type keeps its header slot, because getNumHeaders fixes the
					// count, but shrinks to 1 dp.
					if (! this.queryOrm.isSponsorTypeHidden(head.trim())) {
						// Splitting on single spaces yields empty pieces for repeated spaces;
						// those are skipped. Each remaining word is passed through
						// AppUtilities.capitalizeFirst and prefixed with one space, so the result
						// always starts with a space.
						String[] array = head.split(" ");
						String updatedHead = "";
						for (int i = 0; i < array.length; i++) {
							if (!TextUtils.isEmpty(array[i])) {
								updatedHead = updatedHead + " " + AppUtilities.capitalizeFirst((CharSequence) array[i]);
							}
						}
						TextView headerTextView = (TextView) view.findViewById(R.id.headerTextView);
						headerTextView.setText(updatedHead);
						headerTextView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
						params = view.getLayoutParams();
						// Visible headers get 35 dp through AppUtilities.dpToPx, and collapsed
						// ones get 1 dp.
						params.height = AppUtilities.dpToPx(this.context, 35);
						view.setLayoutParams(params);
					} else {
						params = view.getLayoutParams();
						params.height = AppUtilities.dpToPx(this.context, 1);
						view.setLayoutParams(params);
					}
				} else {
					params = view.getLayoutParams();
					params.height = AppUtilities.dpToPx(this.context, 1);
					view.setLayoutParams(params);
				}
			}
		} else {
			// Example: with headerThreshold 2, headers 0 and 1 shrink to 1 dp and headers from 2
			// onward show their titles.
			if (this.headerThreshold > position) {
				params = view.getLayoutParams();
				params.height = AppUtilities.dpToPx(this.context, 1);
				view.setLayoutParams(params);
			}
			else if (this.sectionTitles != null) {
				String head = this.sectionTitles.get(position).toString();
				if (head != null) {
					String[] array = head.split(" ");
					head = "";
					for (int i = 0; i < array.length; i++) {
						if (!TextUtils.isEmpty(array[i])) {
							head = head + " " + AppUtilities.capitalizeFirst((CharSequence) array[i]);
						}
					}
					headerTextView2 = (TextView) view.findViewById(R.id.headerTextView);
					headerTextView2.setText(head);
					headerTextView2.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
					params = view.getLayoutParams();
					params.height = AppUtilities.dpToPx(this.context, 35);
					view.setLayoutParams(params);
				}
			}
		}
		return view;
	}
}
