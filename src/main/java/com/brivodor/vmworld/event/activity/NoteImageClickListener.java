/*
 * Click handler for a note image marked as local. It hides the suggestion strip if it is showing,
 * then opens UIAQueryImagePreview with the image URL, the current note title and a "Local" marker
 * extra.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.view.View;

final class NoteImageClickListener implements View.OnClickListener {
    final UINotesDetailScreen screen;
    final String url;

    NoteImageClickListener(UINotesDetailScreen uINotesDetailScreen, String str) {
        screen = uINotesDetailScreen;
        url = str;
    }

    @Override
    public final void onClick(View v) {
        // 0 is View.VISIBLE.
        if (screen.suggestionScrollView.getVisibility() == 0) {
            screen.suggestionScrollView.setVisibility(View.GONE);
        }
        Intent intent = new Intent(screen.context, UIAQueryImagePreview.class);
        intent.putExtra("url", url);
        intent.putExtra("title", screen.titleEditText.getText().toString());
        intent.putExtra("Local", "FromLocal");
        screen.context.startActivity(intent);
    }
}
