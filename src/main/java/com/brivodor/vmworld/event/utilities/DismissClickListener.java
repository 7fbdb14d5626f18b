/*
 * Dialog button handler that dismisses the dialog without invoking its cancel listener.
 */
package com.brivodor.vmworld.event.utilities;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int id) 
	{
		dialog.dismiss();
	}
}
