package com.vellator.built;

/**
 * A task's result on its way to the main thread.
 */
final class TaskResult {
	final BackgroundTask task;
	final Object data;

	TaskResult(BackgroundTask task, Object data) {
		this.task = task;
		this.data = data;
	}
}
