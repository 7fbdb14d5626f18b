/*
 * Used as WebFragment's WebView touch listener; it gives the touched view input focus when it does
 * not already have it.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.MotionEvent;
import android.view.View;

final class FocusOnTouchListener implements View.OnTouchListener {

    final WebFragment fragment;

    FocusOnTouchListener(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only action codes 0 and 1 request focus; every other action passes straight through.
        switch (event.getAction()) {
            case 0:
            case 1:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false;
    }
}
