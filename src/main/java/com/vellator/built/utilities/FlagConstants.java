package com.vellator.built.utilities;

/**
 * Flags and paths shared by the client.
 */
public final class FlagConstants {

	public static boolean isDebugEnabled = false;

	/** File that keeps the signed-in user's profile across launches; set by BuiltClient.initialize. */
	public static String userProfileFilePath = null;

	/** True while a current user is set; DataLink sets and clears it. */
	public static boolean isUserSessionActive = false;

	private FlagConstants() {
	}
}
