/*
 * Runnable that switches a MenuController's host between menu and content views.
 */
package com.welnelio.carmanager;

class MenuToggleTask implements Runnable {
	final MenuController menuController;
	private final boolean opening;
	private final boolean secondary;

	MenuToggleTask(MenuController menuController, boolean opening,
			boolean secondary) {
		this.menuController = menuController;
		this.opening = opening;
		this.secondary = secondary;
	}

	@Override
	public void run() {
		// opening selects a menu: secondary picks showSecondaryMenu, otherwise showMenu. When not
		// opening, the content is shown and secondary is ignored.
		if (opening) {
			if (secondary) {
				menuController.host.showSecondaryMenu(false);
			} else {
				menuController.host.showMenu(false);
			}
		} else {
			menuController.host.showContent(false);
		}
	}
}
