/*
 * TimerTask that calls the tracker's runScheduledTask each time the timer fires it.
 */
package com.vellator.built;

import java.util.TimerTask;

final class ScheduledTask extends TimerTask {
    final EventModel tracker;

    private ScheduledTask(EventModel tracker) {
        this.tracker = tracker;
    }

    /**
     * The byte argument is ignored.
     */
    ScheduledTask(EventModel tracker, byte unused) {
        this(tracker);
    }

    @Override
    public final void run() {
        tracker.runScheduledTask();
    }
}
