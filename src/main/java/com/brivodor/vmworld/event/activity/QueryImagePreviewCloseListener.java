/*
 * Click handler that closes the UIAQueryImagePreview activity it holds by calling finish, whatever
 * view was clicked.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class QueryImagePreviewCloseListener implements View.OnClickListener {

	final UIAQueryImagePreview preview;

	QueryImagePreviewCloseListener(UIAQueryImagePreview activity) {
		super();
		preview = activity;
	}

	@Override
	public final void onClick(final View view) {
		preview.finish();
	}

}
