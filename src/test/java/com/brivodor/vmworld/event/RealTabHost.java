package com.brivodor.vmworld.event;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost and TabSpec run under the host (robolectric.properties names them): Robolectric's
 * default shadows keep the tab indicators out of the TabWidget, so they take no taps and code that reads the widget's
 * tabs fails.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
