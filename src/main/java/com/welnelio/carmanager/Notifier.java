/*
 * Declares a single notifyChanged() hook for signalling that something changed.
 */
package com.welnelio.carmanager;

public interface Notifier {
	public void notifyChanged();
}
