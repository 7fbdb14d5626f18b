/*
 * Carries failure details; status starts at ErrorCode.DEFAULT until setStatus changes it.
 */
package com.vellator.built;

import java.util.HashMap;

public final class RequestFailure {
	
	public int code;
    public String message;
    public HashMap<String, Object> data;
    protected int status = ErrorCode.DEFAULT;
    
    public final void setStatus(int status) {
    	this.status = status;
    }

}
