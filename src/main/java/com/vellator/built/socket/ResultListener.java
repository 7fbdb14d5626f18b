package com.vellator.built.socket;

/**
 * Receives the values a realtime socket answers with (acknowledgements and inbound messages).
 */
public interface ResultListener {

	void onResult(Object... result);
}
