/*
 * Click listener that closes the UINewsDetails activity it was built with by calling its finish().
 */
package com.brivodor.vmworld.event;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final UINewsDetails activity;

	FinishClickListener(UINewsDetails activity){

		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
