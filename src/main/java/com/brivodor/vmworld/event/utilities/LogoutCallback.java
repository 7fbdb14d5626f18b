package com.brivodor.vmworld.event.utilities;

import com.vellator.built.ao;
import com.vellator.built.aw;
import com.vellator.built.bi;
import com.vellator.built.bt;
import com.vellator.built.o;

final class LogoutCallback extends bi
{
	final AppUtilities outer;

	LogoutCallback(AppUtilities outer) 
	{
		this.outer = outer;
	}

	@Override
	public void onSuccess() 
	{
		aw currentInstall = aw.a();
		// Acts only when aw.a() returns an instance. The authtoken is set to "" before the
		// follow-up call, which LogoutFinishCallback completes.
		if (currentInstall != null) {
			currentInstall.a("authtoken", "");
			currentInstall.a(null, new LogoutFinishCallback(this));
		}
	}

	@Override
	public void onAlways() 
	{}

	@Override
	public void onError(ao error) 
	{
		// Any exception is caught and dropped, so onError never throws.
		try
		{
			if (bt.d() != null)
			{
				bt.d();
				bt.c();
			}

			o.a();
		} 
		catch (Exception e)
		{

		}
	}
}
