package com.welnelio.carmanager;

import com.welnelio.carmanager.widget.wheel.WheelView;

/**
 * Told each time a wheel's current item changes.
 */
public interface OnWheelChangedListener {
	/**
	 * oldValue is the previous current item and newValue is the new one.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
