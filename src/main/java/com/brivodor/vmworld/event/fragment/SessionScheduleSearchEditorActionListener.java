/*
 * Submits the schedule search when the keyboard's search action fires. It hides the keyboard using
 * the focused view of the hosting activity's window and posts SearchSubmitRunnable, which checks
 * the text and broadcasts it. Returning true consumes the action, while other actions return false
 * so default handling continues.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SessionScheduleSearchEditorActionListener implements TextView.OnEditorActionListener {
    final SessionScheduleFragment fragment;

    SessionScheduleSearchEditorActionListener(SessionScheduleFragment sessionScheduleFragment) {
        this.fragment = sessionScheduleFragment;
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is the IME "search" action
        if (i != 3) {
            return false;
        }
        // Casting context to Activity and reading getCurrentFocus means a window with no focused
        // view throws NullPointerException here, before anything is posted.
        SessionScheduleFragment sessionScheduleFragment = this.fragment;
        ((InputMethodManager) sessionScheduleFragment.context
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        ((Activity) sessionScheduleFragment.context)
                                .getWindow().getCurrentFocus()
                                .getWindowToken(),
                        0);

        sessionScheduleFragment.uiHandler.postDelayed(new SearchSubmitRunnable(this), 0);
        return true;
    }
}
