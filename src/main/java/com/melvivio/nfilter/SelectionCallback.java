/*
 * Leaves all four callbacks doing nothing; the false from onCreateActionMode is what stops the
 * mode, and the other falses mean nothing was prepared or handled.
 */
package com.melvivio.nfilter;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Text-selection callback of the secure input fields: it refuses to start the selection
 * action mode, so no copy, cut or paste menu opens on a field that holds secret input.
 */
public class SelectionCallback implements ActionMode.Callback {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false makes the platform abort the action mode before it is shown.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
