package com.welnelio.carmanager;

import android.view.View;

/**
 * Callback to the one hosting an {@linkplain ActionMenu action menu}
 * before the menu is prepared for showing.
 * 
 * @see ActionMenu
 */
public interface PanelCallback {
	
	/**
	 * Called before the {@linkplain ActionMenu action menu} is prepared for showing.
	 * 
	 * @param featureId
	 * @param view
	 * @param menu
	 * 
	 * @return true if the action menu should be shown, otherwise false.
	 */
	boolean onPreparePanel(int featureId, View view, ActionMenu menu);
	
}
