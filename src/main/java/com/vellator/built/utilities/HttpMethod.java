/*
 * The four HTTP verbs; request code passes their toString names to RequestDispatcher.
 */
package com.vellator.built.utilities;

public enum HttpMethod {
	GET,
	POST,
	PUT,
	DELETE
}
