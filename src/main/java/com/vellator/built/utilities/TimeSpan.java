package com.vellator.built.utilities;

/**
 * Units in which an elapsed time is shown.
 */
public enum TimeSpan {
	SECONDS,
	MINUTES,
	HOURS,
	DAY,
	WEEK
}
