/*
 * Completes logout after the installation update. The success and error hooks are empty, so all
 * the work sits in onAlways, which clears client state and marks the user session inactive through
 * FlagConstants.
 */
package com.brivodor.vmworld.event.utilities;

import com.vellator.built.RequestFailure;
import com.vellator.built.utilities.FlagConstants;
import com.vellator.built.SimpleCallback;
import com.vellator.built.BuiltClient;

final class LogoutFinishCallback extends SimpleCallback
{
	final LogoutCallback outer;

	LogoutFinishCallback(LogoutCallback outer)
	{
		this.outer = outer;
	}

	@Override
	public void onSuccess() 
	{}

	@Override
	public void onError(RequestFailure error) 
	{}

	@Override
	public void onAlways() 
	{
		try
		{
			BuiltClient.clearState();
			FlagConstants.isUserSessionActive = false;
		} 
		catch (Exception e) 
		{
		}
	}
}
