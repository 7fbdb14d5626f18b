package com.brivodor.vmworld.event.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;

import java.util.ArrayList;

/**
 * Watches the tag field of a note. A comma ends a tag, which is added to the note; otherwise the
 * strip under the field suggests the known tags containing the text typed so far.
 */
final class SearchTextWatcher implements TextWatcher {
    final UINotesDetailScreen screen;

    SearchTextWatcher(UINotesDetailScreen uINotesDetailScreen) {
        screen = uINotesDetailScreen;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.contains(",")) {
            commitTag(screen, text);
            return;
        }
        screen.tagSuggestContainer.removeAllViews();
        if (text.trim().length() == 0) {
            screen.suggestionScrollView.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> suggestions = screen.getTagSuggestions(text);
        LayoutInflater inflater = LayoutInflater.from(screen.context);
        for (String suggestion : suggestions) {
            String tag = suggestion.trim();
            if (tag.length() == 0 || !tag.toLowerCase().contains(text.trim().toLowerCase()) || hasTag(screen, tag)) {
                continue;
            }
            View chip = inflater.inflate(R.layout.view_selection_button, null);
            chip.findViewById(R.id.tag_close_imageview).setVisibility(View.GONE);
            TextView label = (TextView) chip.findViewById(R.id.res);
            label.setTypeface(Typeface.createFromAsset(screen.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
            label.setText("  " + tag + "  ");
            label.setOnClickListener(new SuggestionClickListener(screen, tag));
            screen.tagSuggestContainer.addView(chip);
        }
        screen.suggestionScrollView.setVisibility(screen.tagSuggestContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Adds each comma-separated part of text not on the note yet, then clears the field. */
    static void commitTag(UINotesDetailScreen screen, String text) {
        for (String part : text.split(",")) {
            String tag = part.trim();
            if (tag.length() > 0 && !hasTag(screen, tag)) {
                screen.addTagView(tag);
            }
        }
        if (screen.tagEditText.getText().length() > 0) {
            screen.tagEditText.setText("");
        }
        screen.suggestionScrollView.setVisibility(View.GONE);
    }

    /** tagList holds the padded chip texts, so entries are compared trimmed. */
    static boolean hasTag(UINotesDetailScreen screen, String tag) {
        for (String existing : screen.tagList) {
            if (existing.trim().equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    /** A tapped suggestion becomes a tag of the note. */
    private static final class SuggestionClickListener implements View.OnClickListener {
        final UINotesDetailScreen screen;
        final String tag;

        SuggestionClickListener(UINotesDetailScreen screen, String tag) {
            this.screen = screen;
            this.tag = tag;
        }

        @Override
        public void onClick(View view) {
            commitTag(screen, tag);
        }
    }
}
