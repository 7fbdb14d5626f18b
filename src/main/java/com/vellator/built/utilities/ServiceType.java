package com.vellator.built.utilities;

/**
 * The service a request is addressed to.
 */
public enum ServiceType {
	BUILTCLOUD,
	BUILTANALYTICS,
	BUILTAPI
}
