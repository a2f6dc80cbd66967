package com.welnelio.carmanager;

import com.actionbarsherlock.view.Menu;

/**
 * Callback for creating the menu of a panel.
 */
public interface PanelMenuCallback {

    /**
     * Called to create the menu of a panel.
     *
     * @param featureId The identifier of the panel.
     * @param menu The menu of the panel.
     * @return Whether the panel menu was created.
     */
    boolean onCreatePanelMenu(int featureId, Menu menu);

}
