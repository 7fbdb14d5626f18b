/*
 * Opens the detail screen for a tapped venue row, passing the row's _id as the "id" extra to
 * UIMosconeCenterDetail.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UIMosconeCenterDetail;
import com.brivodor.vmworld.event.dbmodel.MosconeCenterModel;

final class MosconeCenterItemClickListener implements AdapterView.OnItemClickListener
{
	MosconeCenterItemClickListener(VenueListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> av, View v, int position, long id)
	{
		// The row is read back from the list's own adapter at the tapped position, so that adapter
		// must hold MosconeCenterModel items or the cast fails.
		MosconeCenterModel venue = (MosconeCenterModel) av.getAdapter().getItem(position);
		Intent intent = new Intent(fragment.context, UIMosconeCenterDetail.class);
		intent.putExtra("id", venue._id);
		fragment.startActivity(intent);
	}

	final VenueListFragment fragment;
}
