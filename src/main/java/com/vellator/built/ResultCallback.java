package com.vellator.built;

abstract public class ResultCallback extends RequestCallback {


	/**
	 * <p>
	 * This abstract method is called when the request fails.
	 */
	abstract public void onError();
	
	/**
	 * <p>
	 * This abstract method receives the response of a successful request.
	 * 
	 * @param responseData the response.
	 * 
	 */
	abstract public void onSuccess(ResponseData responseData);
	
	/**
	 * <p>
	 * This abstract method is always called after onError.
	 */
	abstract public void onAlways();
	
	
	/**
	 * onError runs first, then always(), which calls onAlways, so onAlways follows every failure.
	 */
	@Override
	void onRequestFail(RequestFailure requestFailure) {
		onError();
		always();
	}


	@Override
	void always() {
		onAlways();
	}

}
