/*
 * Browses the external storage tree as a list, rebuilding items for each folder shown and tracking
 * it in currentDir. root is the top the user can reach. Names are sorted case-insensitively. In a
 * sub-folder a synthetic back row sits at position 0, shifting every real entry down by one. The
 * back key climbs one level before it leaves the screen.
 */
package com.brivodor.vmworld.event.utilities;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.brivodor.vmworld.event.pex.R;

import java.io.File;
import java.util.Arrays;

/**
 * A file explorer over the external storage. Tapping a folder opens it (the first row of a
 * sub-folder goes back up); tapping a file asks to choose it, and SelectFileClickListener then
 * returns its "fileName" and "filePath" as the result.
 */
public class UIAndroidExplorerScreen extends ListActivity {
    /**
     * Rows of the current list, indexed by list position, with the back row included.
     */
    ExplorerItem[] items;
    /**
     * Name of the last tapped file, set before the confirm dialog shows.
     */
    String fileName;
    private File root;
    private File currentDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brivodor_list_choose_file_name);
        root = Environment.getExternalStorageDirectory();
        showDirectory(root);
    }

    private void showDirectory(File dir) {
        currentDir = dir;
        // File.list returns null when the path is not a readable directory; that case shows an
        // empty folder.
        String[] names = dir.list(new VisibleFileFilter(this));
        if (names == null) {
            names = new String[0];
        }
        Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
        // This test is repeated in onListItemClick and onBackPressed and must stay the same there,
        // or row 0 would be read wrongly.
        boolean hasParent = !dir.equals(root) && dir.getParentFile() != null;
        int offset = hasParent ? 1 : 0;
        items = new ExplorerItem[names.length + offset];
        if (hasParent) {
            items[0] = new ExplorerItem(this, getString(R.string.brivodor_back), R.drawable.ic_brivodor_folder);
        }
        for (int i = 0; i < names.length; i++) {
            // For example, entries "b.txt" and "Camera" in a sub-folder give the rows [back,
            // b.txt, Camera], with an offset of 1.
            int icon = new File(dir, names[i]).isDirectory() ? R.drawable.ic_brivodor_folder : R.drawable.ic_brivodor_file;
            items[i + offset] = new ExplorerItem(this, names[i], icon);
        }
        setListAdapter(new ExplorerListAdapter(this, this, items));
        setTitle(dir.getAbsolutePath());
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // Recomputed from currentDir so position 0 means back exactly when showDirectory added
        // that row.
        boolean hasParent = !currentDir.equals(root) && currentDir.getParentFile() != null;
        if (hasParent && position == 0) {
            showDirectory(currentDir.getParentFile());
            return;
        }
        // A non-back row's label is the entry name, so it rebuilds the file inside currentDir.
        File chosen = new File(currentDir, items[position].label);
        if (chosen.isDirectory()) {
            showDirectory(chosen);
            return;
        }
        fileName = chosen.getName();
        // Cancel only closes the dialog; fileName keeps the last tapped name.
        new AlertDialog.Builder(this)
                .setMessage(fileName)
                .setPositiveButton(android.R.string.ok, new SelectFileClickListener(this, currentDir.getAbsolutePath()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Moves up one level until root is reached, then falls back to the normal back behaviour.
        if (!currentDir.equals(root) && currentDir.getParentFile() != null) {
            showDirectory(currentDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
