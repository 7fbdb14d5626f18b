/*
 * Sets up a one-shot 300 ms countdown that ticks every 150 ms, ignores the ticks, and calls
 * AgendaHostFragment.showAgenda for its fragment when it finishes. Nothing happens until start()
 * is called.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.CountDownTimer;

final class LoadingTimer extends CountDownTimer {
    final AgendaHostFragment parentFragment;

    public LoadingTimer(AgendaHostFragment fragment) {
        super(300, 150);
        parentFragment = fragment;
    }

    public final void onFinish() {
        AgendaHostFragment.showAgenda(parentFragment);
    }

    public final void onTick(long millisUntilFinished) {
    }
}
