/*
 * Opens the lab detail screen for a tapped row, passing the lab's uid as the "id" extra and
 * starting it from the fragment's stored activity.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UIHandsOnLabDetail;
import com.brivodor.vmworld.event.dbmodel.HOLModel;

final class HandsOnLabsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final HandsOnLabsFragment fragment;

    HandsOnLabsItemClickListener(HandsOnLabsFragment handsonlabsfragment) {
        super();
        fragment = handsonlabsfragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
    	// The adapter must hold HOLModel items; any other type fails this cast.
    	HOLModel holModel = (HOLModel)adapterview.getAdapter().getItem(i);
        Intent intent = new Intent(fragment.activity, UIHandsOnLabDetail.class);
        intent.putExtra("id", holModel.uid);
        fragment.activity.startActivity(intent);
    }
}
