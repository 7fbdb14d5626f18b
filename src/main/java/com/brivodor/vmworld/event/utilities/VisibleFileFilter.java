/*
 * Filters a directory listing so that only existing, non-hidden files and folders appear in the
 * explorer.
 */
package com.brivodor.vmworld.event.utilities;

import java.io.File;
import java.io.FilenameFilter;

/**
 * {@link FilenameFilter} that shows user only visible files.
 */
final class VisibleFileFilter implements FilenameFilter {

    final UIAndroidExplorerScreen screen;

    VisibleFileFilter(final UIAndroidExplorerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean accept(final File dir,final String filename) {
        final File sel = new File(dir, filename);
        // Rejects entries that are neither a file nor a directory, such as a name that no longer
        // exists. Also rejects hidden ones, for example names starting with a dot.
        return (sel.isFile() || sel.isDirectory()) && !sel.isHidden();
    }
}
