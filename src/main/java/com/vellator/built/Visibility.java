package com.vellator.built;

/**
 * The Class Visibility. Has the values
 * PRIVATE,
 * PUBLIC
 */
public final class Visibility {
		/** The Constant PRIVATE. */
	public static final int PRIVATE = 1;
	
	/**
	 * The values start at 1, so an unset int visibility (0) matches neither constant.
	 */
	public static final int PUBLIC = 2;
	
	
	/** The Constant VALUES. Holds all visibility values */
	private static final int[] VALUES = {PRIVATE, PUBLIC};
	
	/**
	 * Instantiates a new visibility.
	 */
	protected Visibility() {
		
	}
}
