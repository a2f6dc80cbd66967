/*
 * Plays the search box's entrance bounce and attaches the grid adapter, only once per dialog
 * instance, guarded by the dialog's animated flag.
 */
package com.welnelio.carmanager;

class MenuEntranceRunnable implements Runnable {
	final SearchMenuDialog dialog;

	MenuEntranceRunnable(SearchMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		if (!dialog.animated) {
			AnimationHelper.with(AnimationType.BounceInDown).duration(300)
					.playOn(dialog.searchContainer);

			dialog.menuGrid.setAdapter(new MenuGridAdapter(dialog,
					dialog.menuItems));
			dialog.animated = true;
		}
	}
}
