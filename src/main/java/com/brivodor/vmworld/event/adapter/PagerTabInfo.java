/*
 * Record for one TabsPagerAdapter page: the fragment class that getItem instantiates, args always
 * null, and the owning adapter. The private tag is not read in this class.
 */
package com.brivodor.vmworld.event.adapter;

import android.os.Bundle;

final class PagerTabInfo
{
	private final String	tag;
	final Class<?>			clazz;
	final Bundle			args;
	final TabsPagerAdapter owner;

	PagerTabInfo(TabsPagerAdapter tabsPagerAdapter, final String _tag, final Class _class)
	{
		owner = tabsPagerAdapter;
		tag = _tag;
		clazz = _class;
		args = null;
	}
}
