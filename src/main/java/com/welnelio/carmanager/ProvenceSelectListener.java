package com.welnelio.carmanager;

/**
 * Told which province abbreviation was picked in a ProvenceDialog; null when its done button was
 * pressed.
 */
public interface ProvenceSelectListener {
	/**
	 * provence is null for the done button, so check for null first.
	 */
	void onSelect(String provence);
}
