package com.welnelio.carmanager;

/**
 * Tells the host activity, if it implements the callback, before the dialog is dismissed.
 */
class MenuCloseAnimListener implements AnimationListener {
	final MenuCloseClickListener closeListener;

	MenuCloseAnimListener(MenuCloseClickListener closeListener) {
		this.closeListener = closeListener;
	}

	@Override
	public void a(Animator animation) {
	}

	@Override
	public void b(Animator animation) {
	}

	@Override
	public void c(Animator animation) {
		if (closeListener.dialog.getActivity() instanceof MenuDismissCallback) {
			((MenuDismissCallback) closeListener.dialog.getActivity())
					.onMenuDismissed();
		}

		// The dismiss happens only after the fade-out, so the close animation stays visible.
		closeListener.dialog.dismiss();
	}

	@Override
	public void d(Animator animation) {
	}
}
