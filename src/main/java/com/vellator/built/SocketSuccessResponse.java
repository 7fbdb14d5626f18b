package com.vellator.built;

import com.vellator.built.socket.ResultListener;
import com.vellator.built.utilities.Logger;

/**
 * Acknowledgement of the socket "auth" event; it is only logged.
 */
final class SocketSuccessResponse implements ResultListener {

	@Override
	public void onResult(Object... result) {
		for (Object value : result) {
			Logger.d("BuiltSocketResponse", String.valueOf(value));
		}
	}
}
