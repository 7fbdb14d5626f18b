/*
 * Timer task that, on each tick, builds a ScheduledTask for its EventModel and runs it on the
 * timer's thread.
 */
package com.vellator.built;

import java.util.TimerTask;

final class FlushTask extends TimerTask {

    final EventModel outer;

    FlushTask(EventModel outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
         new ScheduledTask(this.outer, (byte) 0).run();
    }
}
