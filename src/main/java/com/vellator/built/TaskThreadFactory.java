package com.vellator.built;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of BackgroundTask's pool; they do not keep the process alive.
 */
final class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, "BuiltTask #" + count.getAndIncrement());
		thread.setDaemon(true);
		return thread;
	}
}
