/*
 * Click handler for a tag chip on the notes detail screen. The first click reveals the chip's
 * remove icon, restyles the tag text with a light background and blue text, and clears focus from
 * the tag input field.
 */
package com.brivodor.vmworld.event.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.utilities.AppUtilities;

final class ExpandTagClickListener implements View.OnClickListener {
    final UINotesDetailScreen screen;
    final ImageView removeIcon;
    final TextView tagView;

    ExpandTagClickListener(UINotesDetailScreen uINotesDetailScreen, ImageView imageView, TextView textView) {
        screen = uINotesDetailScreen;
        removeIcon = imageView;
        tagView = textView;
    }

    @Override
    public final void onClick(View v) {
        // 8 is View.GONE, so this only acts while the icon is hidden; once the icon is shown,
        // later clicks do nothing. Padding is converted from dp so the spacing matches across
        // screen densities.
        if (removeIcon.getVisibility() == 8) {
            removeIcon.setBackgroundColor(screen.context.getResources().getColor(android.R.color.transparent));
            removeIcon.setVisibility(View.VISIBLE);
            removeIcon.setPadding(AppUtilities.dpToPx(screen.context, 3), AppUtilities.dpToPx(screen.context, 1),
                    AppUtilities.dpToPx(screen.context, 2), AppUtilities.dpToPx(screen.context, 1));
            tagView.setBackgroundColor(Color.parseColor("#eef3f8"));
            tagView.setTextColor(Color.parseColor("#448ac9"));
            screen.tagEditText.clearFocus();
        }
    }
}
