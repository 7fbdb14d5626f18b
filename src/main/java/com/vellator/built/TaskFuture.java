/*
 * Wraps a task's WorkerCallable; when the future ends, its result goes to
 * BackgroundTask.postResultIfNotInvoked. Cancellation posts null, an interruption is only logged,
 * and an exception from the work is rethrown as a RuntimeException.
 */
package com.vellator.built;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Future of a BackgroundTask; a task cancelled before its work ran still posts a (null) result.
 */
final class TaskFuture extends FutureTask {
	final BackgroundTask task;

	TaskFuture(BackgroundTask task, WorkerCallable worker) {
		super(worker);
		this.task = task;
	}

	@Override
	protected void done() {
		try {
			BackgroundTask.postResultIfNotInvoked(task, get());
		} catch (InterruptedException e) {
			com.vellator.built.utilities.Logger.error("BackgroundTask", e.toString());
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		} catch (CancellationException e) {
			BackgroundTask.postResultIfNotInvoked(task, null);
		}
	}
}
