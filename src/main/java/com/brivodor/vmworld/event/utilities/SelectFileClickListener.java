/*
 * When the dialog button is pressed, hands the chosen file name and full path back to whoever
 * started the explorer screen, then closes that screen.
 */
package com.brivodor.vmworld.event.utilities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Returns the chosen file's name and path from {@link UIAndroidExplorerScreen} as its result and closes it.
 */
final class SelectFileClickListener implements DialogInterface.OnClickListener {

    final UIAndroidExplorerScreen screen;
    final String path;

    SelectFileClickListener(final UIAndroidExplorerScreen screen, final String path) {
        this.screen = screen;
        this.path = path;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int clicked) {
        final Intent result = new Intent();
        // fileName is read from the screen at click time, not when the listener was created.
        result.putExtra("fileName", screen.fileName);
        // Joins the path and name with one slash: "/sdcard/Download" and "a.pdf" give
        // "/sdcard/Download/a.pdf".
        result.putExtra("filePath", path + "/" + screen.fileName);
        screen.setResult(Activity.RESULT_OK, result);
        screen.finish();
    }
}
