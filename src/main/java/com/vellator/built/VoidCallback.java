package com.vellator.built;

abstract public class VoidCallback extends RequestCallback {
		
		/**
		 * Left empty, so nothing runs after onError or onSuccess.
		 */
		@Override
		void always() {
		}

		@Override
		void onRequestFail(RequestFailure requestFailure) {
			onError();
			always();
		}

		/**
		 * <p>
		 * This abstract method is called when the request fails.
		 */
		abstract public void onError();

		/**
		 * <p>
		 * This abstract method receives the result of a successful request.
		 *
		 * @param object the result.
		 *
		 */
		abstract public void onSuccess(Object object);
	}
