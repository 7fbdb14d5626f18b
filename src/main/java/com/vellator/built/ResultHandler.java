package com.vellator.built;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers task results (message what=1) to onPostExecute on the main thread.
 */
final class ResultHandler extends Handler {

	ResultHandler(byte unused) {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			TaskResult result = (TaskResult) msg.obj;
			BackgroundTask.finish(result.task, result.data);
		}
	}
}
