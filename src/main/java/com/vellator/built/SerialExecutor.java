/*
 * Queues runnables and passes them one at a time to BackgroundTask.threadPoolExecutor; each
 * wrapper starts the next one when its task ends, even if it throws.
 */
package com.vellator.built;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one after another, in the order given, on BackgroundTask's thread pool.
 */
final class SerialExecutor implements Executor {
	private final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	private Runnable active;

	SerialExecutor(byte unused) {
	}

	@Override
	public synchronized void execute(final Runnable runnable) {
		tasks.offer(new Runnable() {
			@Override
			public void run() {
				try {
					runnable.run();
				} finally {
					scheduleNext();
				}
			}
		});
		// Only an idle executor starts the queue itself; otherwise the running wrapper starts this
		// one later.
		if (active == null) {
			scheduleNext();
		}
	}

	private synchronized void scheduleNext() {
		active = tasks.poll();
		if (active != null) {
			BackgroundTask.threadPoolExecutor.execute(active);
		}
	}
}
