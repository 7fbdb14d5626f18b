/*
 * Maps each int RequestType constant, minus one, to a position from 1 to 6 in a table sized by
 * RequestType.values().
 */
package com.vellator.built;

final class RequestTypeMap {
	
	static final int[] ordinalMap = new int[RequestType.values().length];
	
	static {
		
		// Catching NoSuchFieldError leaves an absent constant's slot at zero instead of failing
		// class initialization.
		try {
			ordinalMap[RequestType.OBJECT - 1] = 1;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.UPLOAD - 1] = 2;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.OBJECT_LIST - 1] = 3;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.UPLOAD_LIST - 1] = 4;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.SCHEMA - 1] = 5;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.BROADCAST - 1] = 6;
		} catch (NoSuchFieldError error) {}
	}

}
