package com.welnelio.carmanager;

import android.view.View;
import com.actionbarsherlock.view.Menu;

/**
 * Callback to the one hosting an {@linkplain Menu action menu}
 * before the menu is prepared for showing.
 * 
 * @see Menu
 */
public interface PanelCallback {
	
	/**
	 * Called before the {@linkplain Menu action menu} is prepared for showing.
	 * 
	 * @param featureId
	 * @param view
	 * @param menu
	 * 
	 * @return true if the action menu should be shown, otherwise false.
	 */
	boolean onPreparePanel(int featureId, View view, Menu menu);
	
}
