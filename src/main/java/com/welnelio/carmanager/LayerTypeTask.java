/*
 * Runnable that applies one layer type to a SlidingMenu's content view, menu view and, if present,
 * secondary menu view.
 */
package com.welnelio.carmanager;

import android.util.Log;

import com.welnelio.carmanager.slidingmenu.SlidingMenu;

public class LayerTypeTask implements Runnable {
	final SlidingMenu menu;
	private final int layerType;

	public LayerTypeTask(SlidingMenu slidingmenu, int i) {
		menu = slidingmenu;
		layerType = i;
	}

	@Override
	public void run() {
		Log.v(SlidingMenu.i(), (new StringBuilder()).append(
				"changing layerType. hardware? ")
				.append(layerType == 2).toString());
		menu.getContent().setLayerType(layerType, null);
		menu.getMenu().setLayerType(layerType, null);
		// The secondary menu is optional and may be null, so it is checked first.
		if (menu.getSecondaryMenu() != null) {
			menu.getSecondaryMenu().setLayerType(layerType, null);
		}
	}

}
