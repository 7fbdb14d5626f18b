package com.vellator.built;

import java.util.TimerTask;

/**
 * Timer task that hands each tick back to the tracker's runScheduledTask.
 */
final class ScheduledTask extends TimerTask {
    final AnalyticsTracker tracker;

    private ScheduledTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    ScheduledTask(AnalyticsTracker tracker, byte unused) {
        this(tracker);
    }

    @Override
    public final void run() {
        tracker.runScheduledTask();
    }
}
