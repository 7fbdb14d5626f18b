/*
 * Holds a module name, fixed at construction, and a method and parameter map that stay null until
 * their setters are called.
 */
package com.vellator.built;

import java.util.HashMap;

public final class ModuleRequest {

    protected String method;
    protected String name;
    protected HashMap<String, Object> params;


    public ModuleRequest(String name) {
    	this.name = name;
    }


    public final void setMethod(String method) {
        this.method = method;
    }


    public final void setParams(HashMap<String, Object> params) {
        this.params = params;
    }


}
