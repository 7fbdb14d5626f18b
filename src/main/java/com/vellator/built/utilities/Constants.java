package com.vellator.built.utilities;

public final class Constants {

	/** Appended to the package name to form the action of realtime broadcasts. */
	public static final String socketActionSuffix = ".BUILT_SOCKET_EVENT";

	private Constants() {
	}
}
