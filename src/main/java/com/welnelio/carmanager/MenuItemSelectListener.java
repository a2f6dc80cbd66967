/*
 * Callback for a selected ActionBarSherlock menu item and its feature id.
 */
package com.welnelio.carmanager;

import com.actionbarsherlock.view.MenuItem;

public interface MenuItemSelectListener {

    boolean onMenuItemSelected(int featureId, MenuItem item);
}
