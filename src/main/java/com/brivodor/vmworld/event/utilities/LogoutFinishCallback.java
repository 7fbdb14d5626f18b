package com.brivodor.vmworld.event.utilities;

import com.vellator.built.ao;
import com.vellator.built.b.a_2;
import com.vellator.built.bi;
import com.vellator.built.o;

final class LogoutFinishCallback extends bi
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
	public void onError(ao error) 
	{}

	/**
	 * All the work is here, since onSuccess and onError are empty.
	 */
	@Override
	public void onAlways() 
	{
		try
		{
			o.a();
			// Set to false only if o.a() above did not throw.
			a_2.q = false;
		} 
		catch (Exception e) 
		{
		}
	}
}
