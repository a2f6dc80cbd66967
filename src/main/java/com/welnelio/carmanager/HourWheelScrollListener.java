/*
 * Tracks whether the hour wheel is being scrolled, so that change events are skipped during a
 * scroll. When the scroll ends, it rebuilds the minute wheel once.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.widget.wheel.WheelView;

class HourWheelScrollListener implements OnWheelScrollListener {
	final OrderDateChooseDialog dialog;

	HourWheelScrollListener(OrderDateChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		dialog.hourScrolling = true;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// The flag is cleared before the rebuild so that later change events work again.
		dialog.hourScrolling = false;

		dialog.updateMinuteWheel(dialog.hourOptions[dialog.hourWheel.getCurrentItem()]);
	}
}
