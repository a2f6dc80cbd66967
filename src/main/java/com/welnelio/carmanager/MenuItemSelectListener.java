package com.welnelio.carmanager;

/**
 * Callback for a selected options menu item, with the feature id as its first argument.
 */
public interface MenuItemSelectListener {

    boolean onMenuItemSelected(int featureId, OptionsMenuItem item);
}
