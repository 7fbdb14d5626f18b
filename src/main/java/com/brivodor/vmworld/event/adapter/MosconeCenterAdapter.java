/*
 * Binds a list of center models to two-line rows, with the model's name as the title and its
 * address as the subtitle. Rows are recycled through a holder kept in the view tag, so view
 * lookups and font loading happen only when a row is first inflated.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.MosconeCenterModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.viewholder.TitleSubtitleViewHolder;

import java.util.List;

public final class MosconeCenterAdapter extends ArrayAdapter<MosconeCenterModel> {
	private int layoutId;
	private LayoutInflater inflater;
	private Context context;
	private List<MosconeCenterModel> centers;

	public MosconeCenterAdapter(Context context,
			List<MosconeCenterModel> centers) {
		super(context, R.layout.list_row_moscone, centers);
		this.context = context;
		this.layoutId = R.layout.list_row_moscone;
		// The context must be an Activity, because its layout inflater is taken through a cast;
		// any other context throws ClassCastException here.
		this.inflater = ((Activity) context).getLayoutInflater();
		this.centers = centers;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		TitleSubtitleViewHolder holder;

		if (convertView == null) {
			holder = new TitleSubtitleViewHolder();
			convertView = inflater.inflate(layoutId, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.moscone_row_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.moscone_row_desc);
			holder.titleView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.subtitleView.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/ProximaNova-Regular.otf"));
			// Storing the holder lets recycled rows skip findViewById and loading the semibold and
			// regular asset fonts.
			convertView.setTag(holder);
		} else {
			holder = (TitleSubtitleViewHolder) convertView.getTag();
		}

		MosconeCenterModel item = centers.get(position);

		// TextUtils.isEmpty covers both null and empty values, and these are written as empty text
		// so a recycled row never keeps the previous item's name or address.
		if (!TextUtils.isEmpty(item.name)) {
			holder.titleView.setText(item.name);
		} else {
			holder.titleView.setText("");
		}
		if (!TextUtils.isEmpty(item.address)) {
			holder.subtitleView.setText(item.address);
		} else {
			holder.subtitleView.setText("");
		}
		
		return convertView;
	}

	@Override
	public final int getCount() {
		// A null list reports zero rows instead of throwing.
		return centers != null ? centers.size() : 0;
	}

}
