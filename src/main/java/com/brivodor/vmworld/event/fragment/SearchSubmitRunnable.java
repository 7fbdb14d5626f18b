/*
 * Submits the schedule search once the editor action posts it. Non-blank text is stored in
 * AppConstants.sessionSearchText and broadcast as "session_search_action" with position 0 and the
 * text. Blank text only shows a toast.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

final class SearchSubmitRunnable implements Runnable {
    final SessionScheduleSearchEditorActionListener listener;

    SearchSubmitRunnable(SessionScheduleSearchEditorActionListener searchEditorActionListener2) {
        this.listener = searchEditorActionListener2;
    }

    public void run() {
        if (this.listener.fragment.searchEditText
                .getText().toString().trim().length() > 0) {
            // Only the emptiness check trims; the stored and broadcast text keeps its spaces, so "
            // vm " is sent as " vm ".
            AppConstants.sessionSearchText = this.listener.fragment.searchEditText
                    .getText().toString();

            Intent intent = new Intent(
                    "session_search_action");
            intent.putExtra("position", 0);
            intent.putExtra("search_text",
                    AppConstants.sessionSearchText);

            this.listener.fragment.context.sendBroadcast(intent);

        } else {
            Toast.makeText(this.listener.fragment.context, this.listener.fragment.context
                    .getResources().getString(
                            R.string.search_cannot_be_blank),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
