package com.vellator.built;

abstract public class CloudCallListener extends RequestCallback {
		
		/**
		 * The success path calls onAlways directly, after onSuccess.
		 */
		void onRequestFinish(Object object) {
			onSuccess(object);
			onAlways();

		}
		
		@Override
		void always() {
			onAlways();
		}

		@Override
		void onRequestFail(RequestFailure requestFailure) {
			onError(requestFailure);
			always();
		}
		
		/**
		 * <p>
		 * This abstract method is called to notify a cloud call failure.
		 * 
		 * @param requestFailure details of the failure.
		 */
		abstract public void onError(RequestFailure requestFailure);

		/**
		 * <p>
		 * This abstract method is called to notify a cloud call success.
		 *
		 * @param object the response.
		 */
		abstract public void onSuccess(Object object);
		
		/**
		 * <p>
		 * This abstract method is always called after onError or
		 * onSuccess method.
		 */
		abstract public void onAlways();
	}
