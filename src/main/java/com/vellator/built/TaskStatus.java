package com.vellator.built;

/**
 * States of a BackgroundTask, numbered from 1.
 */
final class TaskStatus {
	static final int PENDING = 1;
	static final int RUNNING = 2;
	static final int FINISHED = 3;

	private TaskStatus() {
	}
}
