/*
 * Handles the result of a logout request on the backend client. On success it blanks the saved
 * installation's auth token and sends that update, handing completion to LogoutFinishCallback. On
 * error it clears the current user when one exists and resets client state, swallowing any
 * exception raised while doing so.
 */
package com.brivodor.vmworld.event.utilities;

import com.vellator.built.RequestFailure;
import com.vellator.built.InstallationModel;
import com.vellator.built.SimpleCallback;
import com.vellator.built.DataLink;
import com.vellator.built.BuiltClient;

final class LogoutCallback extends SimpleCallback
{
	final AppUtilities outer;

	LogoutCallback(AppUtilities outer) 
	{
		this.outer = outer;
	}

	@Override
	public void onSuccess() 
	{
		InstallationModel currentInstall = InstallationModel.getSavedInstallation();
		// Acts only when InstallationModel.getSavedInstallation() returns an instance. The authtoken is set to "" before the
		// follow-up call, which LogoutFinishCallback completes.
		if (currentInstall != null) {
			currentInstall.set("authtoken", "");
			currentInstall.update(null, new LogoutFinishCallback(this));
		}
	}

	@Override
	public void onAlways() 
	{}

	@Override
	public void onError(RequestFailure error) 
	{
		try
		{
			// Checked first so that clearCurrentUser runs only when a user is set.
			if (DataLink.getCurrentUser() != null)
			{
				DataLink.getCurrentUser();
				DataLink.clearCurrentUser();
			}

			BuiltClient.clearState();
		} 
		catch (Exception e)
		{

		}
	}
}
