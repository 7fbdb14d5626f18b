/*
 * Integer codes for kinds of realtime message content, numbered 1 to 6; values returns a copy of
 * the code array, so callers cannot change the shared one.
 */
package com.vellator.built;

/**
 * Kinds of realtime message content, numbered from 1 as DataResponseHolder.applyResponse expects.
 */
public final class RequestType {
	public static final int OBJECT = 1;
	public static final int UPLOAD = 2;
	public static final int OBJECT_LIST = 3;
	public static final int UPLOAD_LIST = 4;
	public static final int SCHEMA = 5;
	public static final int BROADCAST = 6;

	private static final int[] VALUES = {OBJECT, UPLOAD, OBJECT_LIST, UPLOAD_LIST, SCHEMA, BROADCAST};

	private RequestType() {
	}

	public static int[] values() {
		return VALUES.clone();
	}
}
