package com.vellator.built;

/**
 * The abstract methods are package-private, so only classes in com.vellator.built can implement
 * them.
 */
public abstract class RequestCallback{

	abstract void onRequestFail(RequestFailure failure);
	abstract void always();
	
}
