package com.vellator.built;

/**
 * Runs doInBackground on the executor's thread and posts its result.
 */
final class TaskWorker extends WorkerCallable {
	final BackgroundTask task;

	TaskWorker(BackgroundTask task) {
		this.task = task;
	}

	@Override
	public Object call() throws Exception {
		task.taskInvoked.set(true);
		return BackgroundTask.dispatchResult(task, task.doInBackground(params));
	}
}
