/*
 * Text watcher for the login screen that shows or hides clearPasswordImage as the watched text
 * changes. It keeps the text from before each edit to make that choice.
 */
package com.brivodor.vmworld.event.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class ClearButtonTextWatcher implements TextWatcher {
    String previousText = null;
    final UILoginScreen screen;

    ClearButtonTextWatcher(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        previousText = charSequence.toString();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The image is shown when the field had text before the edit or has text now. The next
        // check hides it whenever the result is empty, for example after deleting the last
        // character.
        if (!TextUtils.isEmpty(previousText) || editable.length() > 0) {
            screen.clearPasswordImage.setVisibility(View.VISIBLE);
        }
        if (editable.length() == 0) {
            screen.clearPasswordImage.setVisibility(View.GONE);
        }
    }
}
