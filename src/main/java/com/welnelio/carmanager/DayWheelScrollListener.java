/*
 * Tracks whether the day wheel is being scrolled, so that change events are skipped during a
 * scroll. When the scroll ends, it rebuilds the hour wheel once.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.widget.wheel.WheelView;

class DayWheelScrollListener implements OnWheelScrollListener {
	final OrderDateChooseDialog dialog;

	DayWheelScrollListener(OrderDateChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		dialog.dayScrolling = true;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// The flag is cleared before the rebuild so that later change events work again.
		dialog.dayScrolling = false;

		dialog.updateHourWheel(dialog.dayOptions[dialog.dayWheel.getCurrentItem()]);
	}
}
