package com.vellator.built.socket;

import org.json.JSONObject;

/**
 * Stand-in for the realtime socket client library (a socket.io-style client with varargs
 * acknowledgements) that the backend client's realtime part runs on. That library is not served by
 * any package registry, and the app never uses realtime, so this stand-in never connects:
 * isConnected() stays false, every API request of the client goes over HTTP, and a message sent
 * anyway is answered at once with a "not connected" error in the {statusCode, body} form.
 */
public final class SocketClient {

	private String url;

	public boolean isConnected() {
		return false;
	}

	/**
	 * Remembers where to connect; no socket is opened.
	 */
	public void connect(String url, boolean reconnect, ResultListener listener) {
		this.url = url;
	}

	/**
	 * Sends a request envelope on a channel; the acknowledgement reports that no socket is open.
	 */
	public void send(String channel, ResultListener ack, JSONObject payload) {
		answerNotConnected(ack);
	}

	/**
	 * Emits an event; the acknowledgement reports that no socket is open.
	 */
	public void emit(String event, ResultListener ack, JSONObject payload) {
		answerNotConnected(ack);
	}

	private void answerNotConnected(ResultListener ack) {
		if (ack == null) {
			return;
		}
		try {
			JSONObject body = new JSONObject();
			body.put("error_code", 503);
			body.put("error_message", "Realtime socket not connected" + (url == null ? "." : " to " + url + "."));
			JSONObject answer = new JSONObject();
			answer.put("statusCode", 503);
			answer.put("body", body);
			ack.onResult(answer);
		} catch (Exception e) {
			ack.onResult(e.toString());
		}
	}
}
