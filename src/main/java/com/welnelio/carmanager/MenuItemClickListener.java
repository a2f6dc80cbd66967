/*
 * Bounces a tapped grid cell. Opening its menu item waits for the bounce to end, through a
 * BounceAnimListener that carries the tapped position.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final SearchMenuDialog dialog;

	MenuItemClickListener(SearchMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AnimationHelper.with(AnimationType.Bounce)
				.withListener(new BounceAnimListener(this, position))
				.duration(500).playOn(view);
	}
}
