/*
 * Record for one ColoredTabHelper tab: its tag and fragment class, with args always null and the
 * fragment filled in once found or created.
 */
package com.brivodor.vmworld.event.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class ColoredTabInfo
{
	final String			tag;
	final Class<?>			clazz;
	final Bundle			args;
	Fragment				fragment;

	ColoredTabInfo(final String _tag, final Class<?> _class)
	{
		tag = _tag;
		clazz = _class;
		args = null;
	}
}
