package com.welnelio.carmanager;

/**
 * Opens the tapped menu item once the bounce finishes. Only callback c does anything, and it reads
 * the item list when the animation ends.
 */
class BounceAnimListener implements AnimationListener {
	final MenuItemClickListener clickListener;
	private final int position;

	BounceAnimListener(MenuItemClickListener clickListener, int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void a(Animator animation) {
	}

	@Override
	public void b(Animator animation) {
	}

	@Override
	public void c(Animator animation) {
		// Uses the position captured at tap time as an index into the live item list.
		clickListener.dialog.handleMenuItem(clickListener.dialog.menuItems
				.get(position));
	}

	@Override
	public void d(Animator animation) {
	}
}
