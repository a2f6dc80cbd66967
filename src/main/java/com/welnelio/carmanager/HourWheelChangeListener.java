/*
 * Rebuilds the minute options from the newly selected hour whenever the hour wheel changes.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.widget.wheel.WheelView;

class HourWheelChangeListener implements OnWheelChangedListener {
	final OrderDateChooseDialog dialog;

	HourWheelChangeListener(OrderDateChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// While the user is scrolling, the rebuild waits for HourWheelScrollListener's finish
		// callback.
		if (dialog.hourScrolling) return;

		dialog.updateMinuteWheel(dialog.hourOptions[dialog.hourWheel.getCurrentItem()]);
	}
}
