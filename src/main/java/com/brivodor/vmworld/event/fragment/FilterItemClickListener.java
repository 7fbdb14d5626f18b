/*
 * Routes a tap on a row of the filter dialog's list to one of four runnables, posted to the
 * fragment's handler with the adapter and the tapped row index. position, fixed when the dialog is
 * built, picks track (0) or technical level (1). trackFilterActions picks the Sub-prefixed or
 * plain variant, and the two variants behave alike. Any other position ignores the tap.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;
import android.widget.AdapterView;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {

    FilterItemClickListener(TracksFilterDialogFragment dialogFragment, boolean trackFilterActions, int position) {
        this.dialogFragment = dialogFragment;
        this.trackFilterActions = trackFilterActions;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View arg1, int arg2, long arg3) {
        if (trackFilterActions) {
            switch (position) {
                case 0:
                    // The row index is captured now and looked up in the adapter only when the
                    // runnable runs, one handler turn later.
                    dialogFragment.handler.postDelayed(new SubTrackSelectRunnable(this, adapter, arg2), 0);
                    break;

                case 1:
                    dialogFragment.handler.postDelayed(new SubTrackNameRunnable(this, adapter, arg2), 0);
                    break;

                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    dialogFragment.handler.postDelayed(new TrackSelectRunnable(this, adapter, arg2), 0);
                    break;

                case 1:
                    dialogFragment.handler.postDelayed(new TrackNameRunnable(this, adapter, arg2), 0);
                    break;

                default:
                    break;
            }
        }
    }

    final TracksFilterDialogFragment dialogFragment;
    final int position;
    final boolean trackFilterActions;
}
