package com.vellator.built.utilities;

/**
 * Client-wide settings. baseUrl is set by BuiltClient.setHost; every request path starts with "/" + apiVersion.
 */
public final class Config {

	public static boolean debug = false;

	public static String apiVersion = "v1";

	public static String baseUrl = null;

	/**
	 * While the realtime socket is not connected, requests go over HTTP only when this is true.
	 */
	public static boolean useRelay = true;

	public static boolean isAnalyticsEnabled = true;

	private Config() {
	}
}
