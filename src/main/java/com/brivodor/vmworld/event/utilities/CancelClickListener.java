/*
 * Dialog button handler that cancels the dialog, firing its cancel listener, then dismisses it.
 */
package com.brivodor.vmworld.event.utilities;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
		dialog.dismiss();
	}
}
