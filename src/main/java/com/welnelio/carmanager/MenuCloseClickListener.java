/*
 * Handles the menu's close button by fading the grid cells down one after another and the search
 * container up. The container's animation then dismisses the dialog.
 */
package com.welnelio.carmanager;

import android.view.View;

class MenuCloseClickListener implements View.OnClickListener {
	final SearchMenuDialog dialog;

	MenuCloseClickListener(SearchMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < dialog.menuGrid.getChildCount(); i++) {
			View view = dialog.menuGrid.getChildAt(i);
			// Delay grows by 30 per child: the first cell waits 30, the third 90.
			AnimationHelper.with(AnimationType.FadeOutDown).duration(150)
					.delay((i + 1) * 30).playOn(view);
		}
		AnimationHelper.with(AnimationType.FadeOutUp)
				.withListener(new MenuCloseAnimListener(this)).duration(300)
				.playOn(dialog.searchContainer);
	}
}
