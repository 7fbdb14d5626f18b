/*
 * Runs a subclass's doInBackground through an Executor and hands its result back through one
 * Handler shared by all tasks. The constructor wraps a TaskWorker in a TaskFuture.
 * executeOnExecutor then moves status from PENDING to RUNNING, stores the params on the worker and
 * submits the future. A result passed to postResult is queued as message 1 on handler, paired with
 * its task in a TaskResult. finish later calls onPostExecute unless cancelled is set, and marks
 * the task FINISHED.
 */
package com.vellator.built;

import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class BackgroundTask<Params, Progress, Result> {

    public static final Executor threadPoolExecutor;
    public static final Executor serialExecutor;

    private static final int core = 5;
    private static final int max_threads = 128;
    private static final int keep_alive = 1;
    private static final BlockingQueue<Runnable> workQueue;
    private static final ThreadFactory threadFactory;
    private static final ResultHandler handler;
    /**
     * Volatile, so a default set on one thread is seen by the others; it starts as serialExecutor.
     */
    private static volatile Executor defaultExecutor;

    /**
     * Checked by finish: once true, onPostExecute is skipped but the task is still marked
     * FINISHED.
     */
    final AtomicBoolean cancelled = new AtomicBoolean();
    final AtomicBoolean taskInvoked = new AtomicBoolean();
    private final WorkerCallable<Params, Result> worker;
    private final FutureTask<Result> future;

    /**
     * Volatile, so a status written on one thread is seen by reads on any other.
     */
    volatile int status = TaskStatus.PENDING;
    
    static {
        threadFactory = new TaskThreadFactory();
        workQueue = new LinkedBlockingQueue<>(10);
        // The first 5 submissions each start a core thread and the next 10 wait in workQueue. Only
        // the 16th starts a sixth thread. With 128 threads busy and 10 jobs queued, the 139th
        // submission is refused with RejectedExecutionException. Threads above the 5 core ones
        // exit after 1 second idle.
        threadPoolExecutor = new ThreadPoolExecutor(core, max_threads, keep_alive, TimeUnit.SECONDS, workQueue, threadFactory);
        serialExecutor = new SerialExecutor((byte) 0);
        handler = new ResultHandler((byte) 0);
        defaultExecutor = serialExecutor;
    }

   public BackgroundTask(){

        worker = new TaskWorker(this);
        // TaskFuture is handed the worker, so the worker has to be built first; both keep a
        // reference to this task.
        future = new TaskFuture(this, worker);
    }

    /**
     * Package-level static route to the private postResult; it returns the same result it was
     * given.
     */
    static Object dispatchResult(BackgroundTask task, Object result) {
        return task.postResult(result);
    }

    // posts the result only when the worker has not already done so
    static void postResultIfNotInvoked(BackgroundTask task, Object result) {
        if (!task.taskInvoked.get()) {
            task.postResult(result);
        }
    }

    // delivers the result unless cancelled and marks the task finished
    static void finish(BackgroundTask task, Object result) {
        if (!task.cancelled.get()) {
            task.onPostExecute(result);
        }
        task.status = TaskStatus.FINISHED;
    }

    protected static void onPreExecute() {

    }

    public final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        if (status != TaskStatus.PENDING) {
            // A status other than PENDING is looked up at index status - 1 in
            // StatusSwitchMap.values. A value of 1 or 2 throws, and any other value lets execution
            // go on.
            switch (StatusSwitchMap.values[status - 1]) {
                case 1:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case 2:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed " + "(a task can be executed only once)");
            }
        }

        // Set before the future is submitted, so by the time the work can run, or a second call
        // checks, status is no longer PENDING.
        status = TaskStatus.RUNNING;
        // The params are stored before the future is handed over, so the worker already holds them
        // when it runs.
        worker.params = params;
        // If the executor refuses the future, its exception reaches the caller while status is
        // already RUNNING.
        executor.execute(future);

        return this;
    }

    protected void onPostExecute(Result result) {

    }

    protected abstract Result doInBackground(Params... params);

    private Result postResult(Result result) {
        // Message code 1 carries a TaskResult pairing this task with its result, and sendToTarget
        // queues it on the shared handler.
        Message message = handler.obtainMessage(1, new TaskResult(this, result));
        message.sendToTarget();
        
        // Returning the result unchanged lets the caller hand it straight on.
        return result;
    }



}
