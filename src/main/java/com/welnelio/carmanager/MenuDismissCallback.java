package com.welnelio.carmanager;

/**
 * Implemented by an activity that wants to know when the search menu has
 * been closed.
 */
public interface MenuDismissCallback {
	/**
	 * Called after the close animation ends, just before the dialog dismisses itself.
	 */
	public void onMenuDismissed();
}
