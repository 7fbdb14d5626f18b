package com.vellator.built;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The Class SaveTask. Notifies the listeners once a save has finished.
 */
final class SaveTask extends SimpleCallback {

	/**
	 * All fields are fixed at construction and are read only after the request finishes.
	 */
	final ResponseHandler owner;
	final JSONObject data;
	final DataItem model;
	final String path;
	final ArrayList relations;
	final String callbackKey;
	final ArrayList callbacks;
	
	/**
	 * Instantiates a new save task.
	 *
	 * @param owner the owner
	 * @param data the data
	 * @param model the model
	 * @param path the path
	 * @param relations the relations
	 * @param callbackKey the callback key
	 * @param callbacks the callbacks
	 */
	SaveTask(ResponseHandler owner, JSONObject data, DataItem model, String path, ArrayList relations, String callbackKey, ArrayList callbacks) {
		this.owner	   	   =    owner;
		this.data 		   =	data;
		this.model 		   =	model;
		this.path 		   =	path;
		this.relations		=	relations;
		this.callbackKey	=	callbackKey;
		this.callbacks		=	callbacks;
	}
	
	/**
	 * Overrided, onSuccess, this method has been called when the 
	 * http call get success
	 * Fire the notifyListener return type to void
	 */
	@Override
	public final void onSuccess() {
		try {
			/** Put the model's resource into the data */
			data.put("resource", model.toJSON());
			
			// An exception anywhere in this block becomes a PROCESSING_ERROR on owner.error. This
			// includes exceptions thrown by listeners during notification. The same callbacks are
			// then notified of failure.
			DataResponseHolder heroicResponse = new DataResponseHolder();
			/** The action type of the response */
			heroicResponse.actionType =  RequestType.OBJECT;
			
			/** Fill the response object */
			heroicResponse.applyResponse(path, data, model, relations);
		
			/** Notify the listeners with the response */
			ResponseHandler.notifyListeners(callbackKey, heroicResponse, callbacks);
			
		} catch(Exception exception) {
			/** RequestFailure Object has been created */
			owner.error	  		=	 new  RequestFailure();
			/** The Message has been set to RequestFailure Object */
			owner.error.message =	 exception.toString();
			/** The status has been set to RequestFailure */
			owner.error.setStatus(ErrorCode.PROCESSING_ERROR);
			/** Notify the listeners about the failure */
			owner.notifyListenersFailed(callbacks);
		}
	
	}
	
	/**
	 * Overrided, onError, this method has been called when the 
	 * http call has failed.
	 * Fire the notifyListener return type to void.
	 */
	@Override
	public final void onError(RequestFailure heroicError) {
		// The error argument is not passed on here. Listeners are reached only through the owner.
		owner.notifyListenersFailed(callbacks);
	}
	
	/**
	 * This does nothing, so the final always step of SimpleCallback has no effect here.
	 */
	@Override
	public final void onAlways(){};
}
