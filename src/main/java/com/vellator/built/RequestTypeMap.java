package com.vellator.built;

final class RequestTypeMap {
	
	/**
	 * Indexed by a RequestType value minus one, so values 1 to N map to slots 0 to N-1; a slot
	 * stays 0 if its entry is never assigned.
	 */
	static final int[] ordinalMap = new int[RequestType.values().length];
	
	static {
		
		try {
			// A NoSuchFieldError is swallowed so a constant missing at run time leaves its slot at
			// 0 instead of failing class initialisation.
			ordinalMap[RequestType.FIRST - 1] = 1;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.SECOND - 1] = 2;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.THIRD - 1] = 3;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.FOURTH - 1] = 4;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.FIFTH - 1] = 5;
		} catch (NoSuchFieldError error) {}
		
		try {
			ordinalMap[RequestType.SIXTH - 1] = 6;
		} catch (NoSuchFieldError error) {}
	}

}
