/*
 * Handles a tap on the filter dialog's remove-filter button by posting a task to the fragment's
 * handler. position is fixed when the dialog is built: 0 picks a track-level task and 1 a
 * technical-level task. trackFilterActions chooses between two task classes for each position. Any
 * other position ignores the tap.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

final class ClearFilterClickListener implements View.OnClickListener {

    ClearFilterClickListener(TracksFilterDialogFragment fragment, boolean trackFilterActions, int position) {
        this.fragment = fragment;
        this.trackFilterActions = trackFilterActions;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (trackFilterActions) {
            switch (position) {
                case 0:
                    // A zero delay still defers the work to a later turn of the handler's queue,
                    // so onClick returns before the broadcast and dismissal run.
                    fragment.handler.postDelayed(new ShowAllTracksRunnable(this), 0);
                    break;

                case 1:
                    fragment.handler.postDelayed(new ClearTechLevelRunnable(this), 0);
                    break;

                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    fragment.handler.postDelayed(new AllTracksSelectRunnable(this), 0);
                    break;

                case 1:
                    fragment.handler.postDelayed(new TechnicalLevelSelectRunnable(this), 0);
                    break;

                default:
                    break;
            }
        }
    }
    final int position;
    final TracksFilterDialogFragment fragment;
    final boolean trackFilterActions;
}
