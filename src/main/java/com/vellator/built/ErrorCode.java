/*
 * Integer status codes set on a RequestFailure through setStatus; the request builders shown use
 * LOCAL_ERROR when building a request throws.
 */
package com.vellator.built;

/**
 * Status values of a RequestFailure.
 */
public final class ErrorCode {
	public static final int DEFAULT = 0;
	public static final int FAILURE = 1;
	public static final int LOCAL_ERROR = 2;
	public static final int NOT_INITIALIZED = 3;
	public static final int SERVER_ERROR = 4;
	public static final int PROCESSING_ERROR = 5;
	public static final int EXCEPTION = 6;

	private ErrorCode() {
	}
}
