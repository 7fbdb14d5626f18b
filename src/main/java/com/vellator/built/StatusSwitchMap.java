package com.vellator.built;

/**
 * Maps a TaskStatus (minus one) to the case BackgroundTask.executeOnExecutor switches on:
 * 1 for a running task, 2 for a finished one, 0 for a pending one.
 */
final class StatusSwitchMap {
	static final int[] values = new int[3];

	static {
		values[TaskStatus.PENDING - 1] = 0;
		values[TaskStatus.RUNNING - 1] = 1;
		values[TaskStatus.FINISHED - 1] = 2;
	}

	private StatusSwitchMap() {
	}
}
