/*
 * Rebuilds the hour options from the newly selected day whenever the day wheel changes.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.widget.wheel.WheelView;

class DayWheelChangeListener implements OnWheelChangedListener {
	final OrderDateChooseDialog dialog;

	DayWheelChangeListener(OrderDateChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// While the user is scrolling, the rebuild waits for DayWheelScrollListener's finish
		// callback.
		if (dialog.dayScrolling) return;

		dialog.updateHourWheel(dialog.dayOptions[dialog.dayWheel.getCurrentItem()]);
	}
}
