package com.welnelio.carmanager;

import com.welnelio.carmanager.widget.wheel.WheelView;

/**
 * Told when a wheel starts moving (drag or fling) and when it has settled on an item.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	/**
	 * The wheel has settled here, so its current item is final.
	 */
	void onScrollingFinished(WheelView wheel);
}
