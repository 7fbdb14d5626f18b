package com.vellator.built;

import java.util.concurrent.Callable;

/**
 * The work of a BackgroundTask, holding the parameters it runs with.
 */
abstract class WorkerCallable<Params, Result> implements Callable<Result> {
	Params[] params;
}
