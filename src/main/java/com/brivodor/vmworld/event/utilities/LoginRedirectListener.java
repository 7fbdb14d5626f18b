/*
 * Dialog button handler that starts the UILoginScreen activity through the Context captured when
 * the listener is built; the clicked dialog and button id are ignored.
 */
package com.brivodor.vmworld.event.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brivodor.vmworld.event.activity.UILoginScreen;

final class LoginRedirectListener implements DialogInterface.OnClickListener
{
	final Context context;

	LoginRedirectListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		Intent intent = new Intent(context, UILoginScreen.class);
		context.startActivity(intent);
	}
}
