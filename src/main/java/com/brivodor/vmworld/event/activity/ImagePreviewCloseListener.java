/*
 * Click handler that closes the UIImagePreview activity it was given by calling finish on any
 * click.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class ImagePreviewCloseListener implements View.OnClickListener {

	final UIImagePreview preview;

	ImagePreviewCloseListener(UIImagePreview activity) {
		super();
		preview = activity;
	}

	@Override
	public final void onClick(final View view) {
		preview.finish();
	}

}
